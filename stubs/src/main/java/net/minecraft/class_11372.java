// Stand-in for Minecraft's WriteView: the saved data of an entity.
package net.minecraft;

import java.util.HashMap;

public class class_11372 extends HashMap<String, Object> {
}

// Stand-in for Minecraft's ReadView: saved entity data being read back.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_11368 extends HashMap<String, Object> {
    public class_11368(Map<String, Object> saved) {
        super(saved);
    }
}

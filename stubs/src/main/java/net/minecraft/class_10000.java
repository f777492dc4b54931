// Stand-in for Minecraft's AxolotlEntityRenderState.
package net.minecraft;

public class class_10000 {
}

// Stand-in for Minecraft's StatusEffects.
package net.minecraft;

public class class_1294 {
    public static final class_2960 field_5924 = class_2960.method_60654("regeneration");
}

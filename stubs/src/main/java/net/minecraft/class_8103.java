// Stand-in for Minecraft's DamageTypeTags.
package net.minecraft;

public class class_8103 {
    public static final class_2960 field_42242 = class_2960.method_60654("bypasses_armor");
}

// Stand-in for Minecraft's Items: the vanilla items the mod names.
package net.minecraft;

public class class_1802 {
    public static final class_1792 field_8868 = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60654("shears"), new class_1792(new class_1792.class_1793().method_7895(238)));
}

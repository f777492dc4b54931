// Stand-in for Minecraft's EntityAttributes.
package net.minecraft;

public class class_5134 {
    /**
     * Bare ids, not attribute registry entries.
     */
    public static final class_2960 field_23724 = class_2960.method_60654("armor");
    public static final class_2960 field_23721 = class_2960.method_60654("attack_damage");
}

// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    /**
     * Bare ids, not SoundEvent objects.
     */
    public static final class_2960 field_14684 = class_2960.method_60654("item.armor.equip_generic");
    public static final class_2960 field_15075 = class_2960.method_60654("entity.item.break");
}

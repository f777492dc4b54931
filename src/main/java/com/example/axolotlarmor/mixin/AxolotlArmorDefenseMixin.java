/*
 * Halves incoming damage to armored axolotls by rewriting the amount argument at the head of
 * method_64397, before any of that method's own logic sees it. Damage whose source carries the tag
 * field_42242 passes through unchanged.
 */
package com.example.axolotlarmor.mixin;

import com.example.axolotlarmor.AxolotlArmorData;

import net.minecraft.class_1282;
import net.minecraft.class_3218;
import net.minecraft.class_5762;
import net.minecraft.class_8103;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_5762.class)
public class AxolotlArmorDefenseMixin {

    @ModifyVariable(
        method = "method_64397(Lnet/minecraft/class_3218;Lnet/minecraft/class_1282;F)Z",
        at = @At(value = "HEAD"),
        argsOnly = true
    )
    private float reduceArmorDamage(float amount, class_3218 level, class_1282 source) {
        class_5762 axolotl = (class_5762)(Object)this;

        if (AxolotlArmorData.hasArmor(axolotl) &&
                !source.method_48789(class_8103.field_42242)) {
            // For example, 6.0 damage becomes 3.0.
            return amount * 0.5f;
        }

        return amount;
    }
}

/*
 * Keeps a fixed attack bonus modifier on armored axolotls in step with AxolotlArmorData. The sync
 * runs once after the entity finishes loading its data and once before it saves, so the attribute
 * reflects armor state only as of those points, not between them.
 */
package com.example.axolotlarmor.mixin;

import com.example.axolotlarmor.AxolotlArmorData;

import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5762;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5762.class)
public class AxolotlAttackMixin {

    @Unique
    private static final class_2960 ARMOR_ATTACK_MODIFIER_ID =
            class_2960.method_60655("axolotlarmor", "armor_attack_bonus");

    /**
     * This is the modifier's amount, applied under operation field_6328.
     */
    @Unique
    private static final double ARMOR_ATTACK_BONUS = 7.0;

    @Inject(method = "method_5749(Lnet/minecraft/class_11368;)V", at = @At("RETURN"))
    private void onReadData(class_11368 view, CallbackInfo ci) {
        // It is injected at RETURN so the entity's own load has completed before armor state is
        // checked.
        updateAttackDamage();
    }

    @Inject(method = "method_5652(Lnet/minecraft/class_11372;)V", at = @At("HEAD"))
    private void onSaveData(class_11372 view, CallbackInfo ci) {
        updateAttackDamage();
    }

    @Unique
    private void updateAttackDamage() {
        class_5762 axolotl = (class_5762)(Object)this;

        // Returns early when the level is client-side, so attributes are changed only on the
        // server.
        if (axolotl.method_73183().method_8608()) {
            return;
        }

        class_1324 attackAttribute = axolotl.method_5996(class_5134.field_23721);
        if (attackAttribute == null) return;

        boolean hasArmor = AxolotlArmorData.hasArmor(axolotl);

        // Looking the modifier up by its fixed id first keeps it from being added twice and lets
        // it be removed by that same id.
        class_1322 existingModifier = attackAttribute.method_6199(ARMOR_ATTACK_MODIFIER_ID);

        if (hasArmor && existingModifier == null) {
            class_1322 modifier = new class_1322(
                    ARMOR_ATTACK_MODIFIER_ID,
                    ARMOR_ATTACK_BONUS,
                    class_1322.class_1323.field_6328
            );
            attackAttribute.method_26837(modifier);
        } else if (!hasArmor && existingModifier != null) {
            attackAttribute.method_6202(existingModifier);
        }
    }
}

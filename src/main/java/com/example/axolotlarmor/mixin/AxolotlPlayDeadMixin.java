/*
 * When an axolotl wearing armor runs method_33223, its effect field_5924 is replaced after that
 * method finishes with a fresh hidden instance of amplifier 1 lasting 100 ticks.
 */
package com.example.axolotlarmor.mixin;

import com.example.axolotlarmor.AxolotlArmorData;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_5762;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5762.class)
public class AxolotlPlayDeadMixin {

    @Inject(method = "method_33223(Lnet/minecraft/class_1657;)V", at = @At("TAIL"))
    private void enhancePlayDeadRegeneration(CallbackInfo ci) {
        class_5762 axolotl = (class_5762)(Object)this;

        if (AxolotlArmorData.hasArmor(axolotl)) {
            // Removing the effect first makes the new instance replace any existing one rather
            // than merge with it.
            axolotl.method_6016(class_1294.field_5924);

            // At 20 ticks per second, 100 ticks is five seconds; the two false flags make it
            // non-ambient with no particles.
            axolotl.method_6092(new class_1293(class_1294.field_5924, 100, 1, false, false));
        }
    }
}

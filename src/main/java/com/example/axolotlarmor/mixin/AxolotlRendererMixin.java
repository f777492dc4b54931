/*
 * Copies each axolotl's armor state from ClientArmorDataCache onto its render state after the
 * renderer's method_62379 has filled that state. The armor layer can then decide whether to draw
 * from the state alone, without reading the entity.
 */
package com.example.axolotlarmor.mixin;

import com.example.axolotlarmor.client.AxolotlRenderStateAccessor;
import com.example.axolotlarmor.client.ClientArmorDataCache;

import net.minecraft.class_10000;
import net.minecraft.class_5762;
import net.minecraft.class_5774;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_5774.class)
public class AxolotlRendererMixin {

    @Inject(
        method = "method_62379(Lnet/minecraft/class_5762;Lnet/minecraft/class_10000;F)V",
        at = @At("RETURN")
    )
    private void onExtractRenderState(
            class_5762 axolotl,
            class_10000 renderState,
            float partialTick,
            CallbackInfo ci
    ) {
        // The cast holds because AxolotlRenderStateMixin makes class_10000 implement the accessor.
        boolean hasArmor = ClientArmorDataCache.hasArmor(axolotl);
        ((AxolotlRenderStateAccessor) renderState).axolotlarmor$setHasArmor(hasArmor);
    }
}

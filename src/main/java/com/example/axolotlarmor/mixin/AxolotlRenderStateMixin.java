/*
 * Adds a per-instance armor flag to the axolotl render state, defaulting to false. The renderer
 * mixin sets it while filling the state, and the armor layer reads it at draw time.
 */
package com.example.axolotlarmor.mixin;

import com.example.axolotlarmor.client.AxolotlRenderStateAccessor;

import net.minecraft.class_10000;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_10000.class)
public abstract class AxolotlRenderStateMixin implements AxolotlRenderStateAccessor {

    @Unique
    private boolean axolotlarmor$hasArmor = false;

    @Override
    public boolean axolotlarmor$hasArmor() {
        return axolotlarmor$hasArmor;
    }

    @Override
    public void axolotlarmor$setHasArmor(boolean hasArmor) {
        this.axolotlarmor$hasArmor = hasArmor;
    }
}

/*
 * Declares a boolean armor flag pair: one method sets it, one reads it.
 */
package com.example.axolotlarmor.client;

public interface AxolotlRenderStateAccessor {
    void axolotlarmor$setHasArmor(boolean hasArmor);
    boolean axolotlarmor$hasArmor();
}

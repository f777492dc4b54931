/*
 * Runs once at client start to set up axolotl armor rendering. It registers createBodyLayer under
 * LAYER_LOCATION, then attaches an AxolotlArmorLayer built from that baked layer to one entity
 * type's renderer, and starts ClientArmorDataCache's packet receiver.
 */
package com.example.axolotlarmor.client;

import com.example.axolotlarmor.client.model.AxolotlArmorModel;
import com.example.axolotlarmor.client.render.AxolotlArmorLayer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.minecraft.class_1299;
import net.minecraft.class_5774;

public class AxolotlArmorClientMod implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityModelLayerRegistry.registerModelLayer(AxolotlArmorModel.LAYER_LOCATION, 
                AxolotlArmorModel::createBodyLayer);

        LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
            // Only this entity type gets the layer, and the cast to class_5774 below relies on
            // that match.
            if (entityType == class_1299.field_28315) {
                AxolotlArmorModel armorModel = new AxolotlArmorModel(
                        context.method_32170().method_32072(AxolotlArmorModel.LAYER_LOCATION)
                );
                registrationHelper.register(new AxolotlArmorLayer((class_5774) entityRenderer, armorModel));
            }
        });
        
        ClientArmorDataCache.register();
    }
}

/*
 * Draws an extra armor model over axolotls whose render state carries the armor flag set by the
 * renderer mixin. Each draw copies the axolotl model's pose into the armor model, shifts it by the
 * shared offset that the axolotlarmor offset command edits, and renders it with the armor texture.
 */
package com.example.axolotlarmor.client.render;

import com.example.axolotlarmor.client.ArmorRenderOffset;
import com.example.axolotlarmor.client.AxolotlRenderStateAccessor;
import com.example.axolotlarmor.client.model.AxolotlArmorModel;

import net.minecraft.class_10000;
import net.minecraft.class_11659;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5772;

public class AxolotlArmorLayer extends class_3887<class_10000, class_5772> {

    /**
     * The texture is looked up under the axolotlarmor namespace, and this one resource is bound
     * for every armored axolotl.
     */
    private static final class_2960 ARMOR_TEXTURE = class_2960.method_60655(
        "axolotlarmor", "textures/entity/axolotl_armor.png");

    private final AxolotlArmorModel armorModel;

    public AxolotlArmorLayer(class_3883<class_10000, class_5772> renderer,
                            AxolotlArmorModel armorModel) {
        super(renderer);
        this.armorModel = armorModel;
    }

    @Override
    public void method_4199(
            class_4587 poseStack,
            class_11659 submitNodeCollector,
            int packedLight,
            class_10000 renderState,
            float yRot,
            float xRot
    ) {
        // A state lacking the accessor interface has no armor flag to read, so nothing is drawn
        // for it.
        if (!(renderState instanceof AxolotlRenderStateAccessor accessor)) {
            return;
        }

        boolean hasArmor = accessor.axolotlarmor$hasArmor();

        if (!hasArmor) {
            return;
        }

        // Copying the parent model first keeps the armor parts in the same pose the axolotl model
        // holds for this state.
        class_5772 axolotlModel = this.method_17165();
        this.armorModel.copyFromAxolotl(axolotlModel);

        // This push is paired with the pop at the end, so the offset translation does not carry
        // into later layers.
        poseStack.method_22903();

        double offsetX = ArmorRenderOffset.getOffsetX();
        double offsetY = ArmorRenderOffset.getOffsetY();
        double offsetZ = ArmorRenderOffset.getOffsetZ();

        poseStack.method_22904(offsetX, offsetY, offsetZ);

        class_310 mc = class_310.method_1551();
        class_4597 bufferSource = mc.method_22940().method_23000();
        
        // The colour 0xFFFFFFFF is opaque white, so the texture is drawn untinted. The buffer
        // comes from the client's own buffer source, not from the collector passed in.
        this.armorModel.method_62100(
            poseStack,
            bufferSource.method_73477(this.armorModel.method_23500(ARMOR_TEXTURE)),
            packedLight,
            0,
            0xFFFFFFFF
        );

        poseStack.method_22909();
    }
}

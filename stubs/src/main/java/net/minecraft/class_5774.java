// Stand-in for Minecraft's AxolotlEntityRenderer: its model, render state and feature renderers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;

public class class_5774 implements class_3883<class_10000, class_5772> {
    private final class_5772 model = new class_5772(class_5772.method_32014().method_32109());
    public final List<class_3887<class_10000, ?>> features = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public class_5774(class_5617.class_5618 context) {
        LivingEntityFeatureRendererRegistrationCallback.EVENT.invoker().registerRenderers(class_1299.field_28315, this,
                feature -> features.add((class_3887<class_10000, ?>) feature), context);
    }

    @Override
    public class_5772 method_4038() {
        return model;
    }

    // the stand-in's render state holds nothing of the entity
    public void method_62379(class_5762 axolotl, class_10000 state, float tickDelta) {
    }

    // runs the feature renderers (the axolotl itself is not drawn by the stand-in)
    public void render(class_10000 state, class_4587 matrices, class_11659 queue, int light) {
        features.forEach(feature -> feature.method_4199(matrices, queue, light, state, 0, 0));
    }
}

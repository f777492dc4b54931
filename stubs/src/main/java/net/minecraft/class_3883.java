// Stand-in for Minecraft's FeatureRendererContext: the renderer a feature draws on.
package net.minecraft;

public interface class_3883<S, M> {
    M method_4038();
}

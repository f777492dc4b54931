// Stand-in for Minecraft's RenderLayer: a texture read from the class path, as the game reads its assets.
package net.minecraft;

public class class_1921 {
    private final class_2960 texture;
    public final boolean missing;

    private class_1921(class_2960 texture) {
        this.texture = texture;
        // Minecraft checks no texture when building layers.
        this.missing = class_1921.class.getClassLoader()
                .getResource("assets/" + texture.namespace() + "/" + texture.path()) == null;
        if (missing) {
            System.out.println("missing texture " + texture);
        }
    }

    public static class_1921 method_25448(class_2960 texture) {
        return new class_1921(texture);
    }

    @Override
    public String toString() {
        return "entity_cutout_no_cull " + texture + (missing ? " (missing)" : "");
    }
}

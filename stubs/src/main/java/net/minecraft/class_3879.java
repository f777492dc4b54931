// Stand-in for Minecraft's Model: a root part and the render layer it draws with.
package net.minecraft;

import java.util.function.Function;

public class class_3879 {
    protected final class_630 root;
    private final Function<class_2960, class_1921> layerFactory;

    public class_3879(class_630 root, Function<class_2960, class_1921> layerFactory) {
        this.root = root;
        this.layerFactory = layerFactory;
    }

    public class_630 method_63512() {
        return root;
    }

    public class_1921 method_23500(class_2960 texture) {
        return layerFactory.apply(texture);
    }

    public void method_62100(class_4587 matrices, class_4588 consumer, int light, int overlay, int color) {
        // Ignores light, overlay and colour, unlike Minecraft.
        root.render(matrices, consumer);
    }
}

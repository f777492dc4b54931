// Stand-in for Minecraft's ModelPart: named children, cuboids, a pivot and a rotation.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public class class_630 {
    public float field_3657, field_3656, field_3655; // pivot
    public float field_3654, field_3675, field_3674; // pitch, yaw, roll
    private final List<float[]> cuboids;
    private final Map<String, class_630> children;

    public class_630(List<float[]> cuboids, Map<String, class_630> children) {
        this.cuboids = cuboids;
        this.children = children;
    }

    public class_630 method_32086(String name) {
        class_630 child = children.get(name);
        if (child == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return child;
    }

    public boolean method_41919(String name) {
        return children.containsKey(name);
    }

    // Each cuboid's eight corners, moved to the pivot (rotation is not drawn by the stand-in)
    public void render(class_4587 matrices, class_4588 consumer) {
        matrices.method_22903();
        matrices.method_22904(field_3657 / 16, field_3656 / 16, field_3655 / 16);
        double[] at = matrices.peek();
        for (float[] c : cuboids) {
            for (int i = 0; i < 8; i++) {
                consumer.vertex(at[0] + (c[0] + (i & 1) * c[3]) / 16, at[1] + (c[1] + (i >> 1 & 1) * c[4]) / 16,
                        at[2] + (c[2] + (i >> 2 & 1) * c[5]) / 16);
            }
        }
        children.values().forEach(child -> child.render(matrices, consumer));
        matrices.method_22909();
    }
}

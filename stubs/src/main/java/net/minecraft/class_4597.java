// Stand-in for Minecraft's VertexConsumerProvider: keeps each consumer it hands out, for the frame's report.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4597 {
    public final List<class_4588> drawn = new ArrayList<>();

    public class_4588 method_73477(class_1921 layer) {
        class_4588 consumer = new class_4588(layer);
        drawn.add(consumer);
        return consumer;
    }
}

// Stand-in for Minecraft's VertexConsumer: counts the vertices it gets and where they lie on average.
package net.minecraft;

public class class_4588 {
    public final class_1921 layer;
    public int vertices;
    private double sumX, sumY, sumZ;

    public class_4588(class_1921 layer) {
        this.layer = layer;
    }

    public class_4588 vertex(double x, double y, double z) {
        vertices++;
        sumX += x;
        sumY += y;
        sumZ += z;
        return this;
    }

    @Override
    public String toString() {
        return String.format("%d vertices with %s, centred at %.2f %.2f %.2f", vertices, layer, sumX / vertices, sumY / vertices, sumZ / vertices);
    }
}

// Stand-in for Minecraft's AxolotlEntityModel: a body with the head on it.
package net.minecraft;

public class class_5772 extends class_3879 {
    public class_5772(class_630 root) {
        super(root, class_1921::method_25448);
    }

    public static class_5607 method_32014() {
        class_5609 data = new class_5609();
        data.method_32111().method_32117("body", class_5606.method_32108(), class_5603.method_32090(0, 20, 5))
                .method_32117("head", class_5606.method_32108(), class_5603.method_32090(0, 0, -9));
        return class_5607.method_32110(data, 64, 64);
    }
}

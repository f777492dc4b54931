// Stand-in for Minecraft's PlayerEntity: a hand and a game mode.
package net.minecraft;

public class class_1657 extends class_1309 {
    public class_1799 hand = new class_1799(null);
    public boolean creative;

    public class_1657(class_3218 world, String name) {
        super(world, name, 20);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hand;
    }

    public boolean method_68878() {
        return creative;
    }
}

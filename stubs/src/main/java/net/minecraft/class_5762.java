// Stand-in for Minecraft's AxolotlEntity: a variant, damage, saved custom data and supporting effects.
package net.minecraft;

public class class_5762 extends class_1309 {
    public class_5767 variant = class_5767.LUCY;

    public class_5762(class_3218 world, String name) {
        super(world, name, 14);
        attributes.put(class_5134.field_23721, new class_1324(2));
    }

    public class_5767 method_33225() {
        return variant;
    }

    @Override
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return super.method_64397(world, source, amount);
    }

    @Override
    protected void method_5749(class_11368 view) {
        super.method_5749(view);
        variant = (class_5767) view.get("Variant");
    }

    @Override
    protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.put("Variant", variant);
    }

    // Gives the player Regeneration I for 100 ticks
    public void method_33223(class_1657 player) {
        // Minecraft instead adds 100 ticks to any Regeneration left, capped at 2400, and also
        // removes Mining Fatigue.
        player.method_6092(new class_1293(class_1294.field_5924, 100, 0, false, true));
    }

    public enum class_5767 {
        LUCY, WILD, GOLD, CYAN, BLUE
    }
}

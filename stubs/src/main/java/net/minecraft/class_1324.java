// Stand-in for Minecraft's EntityAttributeInstance: a base value and ADD_VALUE modifiers keyed by id.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1324 {
    private final double base;
    public final Map<class_2960, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(double base) {
        this.base = base;
    }

    public class_1322 method_6199(class_2960 id) {
        return modifiers.get(id);
    }

    public void method_26837(class_1322 modifier) {
        modifiers.put(modifier.id(), modifier);
    }

    public boolean method_6200(class_2960 id) {
        return modifiers.remove(id) != null;
    }

    public void method_6202(class_1322 modifier) {
        modifiers.remove(modifier.id());
    }

    public double method_6194() {
        // Base plus each modifier's value, unclamped; Minecraft also clamps to the attribute's
        // range.
        return base + modifiers.values().stream().mapToDouble(class_1322::value).sum();
    }
}

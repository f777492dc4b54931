// Stand-in for Minecraft's World: its entities and the sounds it plays (printed).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1937 {
    public final List<class_1297> entities = new ArrayList<>();

    // a server world, never the client's
    public boolean method_8608() {
        // Fixed false; Minecraft returns true in a client world.
        return false;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    // the entities of that class inside the box (any box when null)
    public <T extends class_1297> List<T> method_18467(Class<T> type, class_238 box) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> box == null || box.contains(e.x, e.y, e.z)).toList();
    }

    public void method_60511(class_1657 except, double x, double y, double z, class_2960 sound, String category,
            float volume, float pitch) {
        System.out.printf("sound %s (%s) at %.1f %.1f %.1f, volume %.1f, pitch %.1f%n", sound, category, x, y, z, volume, pitch);
    }
}

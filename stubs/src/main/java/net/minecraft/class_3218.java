// Stand-in for Minecraft's ServerWorld: a world with players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3218 extends class_1937 {
    public List<class_3222> method_18456() {
        return method_18467(class_3222.class, null);
    }

    public Iterable<class_1297> method_27909() {
        return new ArrayList<>(entities);
    }
}

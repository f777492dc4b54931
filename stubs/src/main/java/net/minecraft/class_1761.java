// Stand-in for Minecraft's ItemGroup (a creative tab), also its entries as they are built.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1761 {
    public final List<class_1799> items = new ArrayList<>();

    public void method_45421(class_1792 item) {
        items.add(new class_1799(item));
    }
}

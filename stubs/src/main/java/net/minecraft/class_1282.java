// Stand-in for Minecraft's DamageSource: the damage type tags it carries.
package net.minecraft;

import java.util.Set;

public record class_1282(Set<class_2960> tags) {
    public boolean method_48789(class_2960 tag) {
        return tags.contains(tag);
    }
}

// Stand-in for Minecraft's LivingEntity: health, attributes and status effects.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public class class_1309 extends class_1297 {
    public float health;
    public final Map<class_2960, class_1324> attributes = new LinkedHashMap<>();
    public final Map<class_2960, class_1293> effects = new LinkedHashMap<>();

    public class_1309(class_3218 world, String name, float health) {
        super(world, name);
        this.health = health;
        attributes.put(class_5134.field_23724, new class_1324(0));
    }

    public class_1324 method_5996(class_2960 attribute) {
        return attributes.get(attribute);
    }

    public boolean method_6016(class_2960 effect) {
        return effects.remove(effect) != null;
    }

    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    // Takes health down by the amount; a death fires AFTER_DEATH and removes the entity, else AFTER_DAMAGE
    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (health <= 0) {
            return false;
        }
        // The amount comes off health as given, with no armour or other reduction, and neither
        // ALLOW_DAMAGE nor ALLOW_DEATH is fired, unlike Minecraft with Fabric's events;
        // AFTER_DAMAGE gets the same amount as base and dealt damage.
        health = Math.max(0, health - amount);
        if (health <= 0) {
            world.entities.remove(this);
            ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        } else {
            ServerLivingEntityEvents.AFTER_DAMAGE.invoker().afterDamage(this, source, amount, amount, false);
        }
        return true;
    }

    @Override
    protected void method_5652(class_11372 view) {
        view.put("Health", health);
        Map<class_2960, Map<class_2960, class_1322>> modifiers = new HashMap<>();
        attributes.forEach((id, attribute) -> modifiers.put(id, new HashMap<>(attribute.modifiers)));
        view.put("Attributes", modifiers);
        view.put("Effects", new HashMap<>(effects));
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void method_5749(class_11368 view) {
        health = (Float) view.get("Health");
        ((Map<class_2960, Map<class_2960, class_1322>>) view.get("Attributes"))
                .forEach((id, modifiers) -> attributes.get(id).modifiers.putAll(modifiers));
        effects.putAll((Map<class_2960, class_1293>) view.get("Effects"));
    }
}

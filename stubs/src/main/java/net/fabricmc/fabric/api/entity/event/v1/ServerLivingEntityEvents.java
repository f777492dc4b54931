// Replacement for Fabric API's ServerLivingEntityEvents.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * Only AFTER_DAMAGE and AFTER_DEATH here; Fabric API also has ALLOW_DAMAGE and ALLOW_DEATH.
 */
public final class ServerLivingEntityEvents {
    public static final Event<AfterDamage> AFTER_DAMAGE = new Event<>(listeners -> (e, s, base, taken, blocked) ->
            listeners.forEach(l -> l.afterDamage(e, s, base, taken, blocked)));
    public static final Event<AfterDeath> AFTER_DEATH =
            new Event<>(listeners -> (e, s) -> listeners.forEach(l -> l.afterDeath(e, s)));

    public interface AfterDamage {
        void afterDamage(class_1309 entity, class_1282 source, float baseDamageTaken, float damageTaken, boolean blocked);
    }

    public interface AfterDeath {
        void afterDeath(class_1309 entity, class_1282 damageSource);
    }
}

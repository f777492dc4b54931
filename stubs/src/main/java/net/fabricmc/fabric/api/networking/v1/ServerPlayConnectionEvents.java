// Replacement for Fabric API's ServerPlayConnectionEvents (the packet sender is not modelled).
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

/**
 * Fabric API also has an INIT event, fired before JOIN.
 */
public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN =
            new Event<>(listeners -> (h, sender, server) -> listeners.forEach(l -> l.onPlayReady(h, sender, server)));
    public static final Event<Disconnect> DISCONNECT =
            new Event<>(listeners -> (h, server) -> listeners.forEach(l -> l.onPlayDisconnect(h, server)));

    public interface Join {
        void onPlayReady(class_3244 handler, Object sender, MinecraftServer server);
    }

    public interface Disconnect {
        void onPlayDisconnect(class_3244 handler, MinecraftServer server);
    }
}

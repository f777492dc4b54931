/*
 * Holds the client's armor state for each axolotl, keyed by UUID. Sync packets fill it through
 * register's receiver, hasArmor and getDurability read it, and remove and clear drop entries.
 */
package com.example.axolotlarmor.client;

import com.example.axolotlarmor.network.ArmorSyncPacket;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_5762;

public class ClientArmorDataCache {
    private static final Map<UUID, ArmorData> CACHE = new ConcurrentHashMap<>();
    
    public record ArmorData(boolean hasArmor, int durability) {}
    
    public static void register() {
        ClientPlayNetworking.registerGlobalReceiver(ArmorSyncPacket.TYPE, (payload, context) -> {
            // The write is posted to the client thread rather than done in the network callback,
            // and a later packet for the same UUID replaces the earlier entry.
            context.client().execute(() -> {
                CACHE.put(payload.axolotlUUID(), 
                         new ArmorData(payload.hasArmor(), payload.durability()));
            });
        });
    }
    
    public static boolean hasArmor(class_5762 axolotl) {
        // Looks up the key from method_5667 in the same map the receiver fills with payload UUIDs.
        ArmorData data = CACHE.get(axolotl.method_5667());
        return data != null && data.hasArmor();
    }
    
    public static int getDurability(class_5762 axolotl) {
        ArmorData data = CACHE.get(axolotl.method_5667());
        // An axolotl with no entry reads as 500, while hasArmor reads false for it.
        return data != null ? data.durability() : 500;
    }
    
    public static void remove(UUID uuid) {
        CACHE.remove(uuid);
    }
    
    public static void clear() {
        CACHE.clear();
    }
}

package com.example.axolotlarmor;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.minecraft.class_3218;
import net.minecraft.class_5762;

public class AxolotlArmorEvents {
    
    public static void register() {
        // No special server events to register currently
        ServerLifecycleEvents.SERVER_STARTED.register(server -> {
            // Server started - nothing special to do
        });
    }
    
    // Reads the armor data of every axolotl in the world, creating it where missing
    public static void readAllAxolotls(class_3218 world, String trigger) {
        // Each read goes through getAttachedOrCreate, so every loaded axolotl ends up with an
        // attachment. The returned values are discarded.
        world.method_27909().forEach(entity -> {
            if (entity instanceof class_5762) {
                class_5762 axolotl = (class_5762) entity;
                AxolotlArmorData.hasArmor(axolotl);
                AxolotlArmorData.getArmorDurability(axolotl);
            }
        });
    }
}

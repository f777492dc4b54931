/*
 * Carries an axolotl's armor state (its UUID, whether armor is present, and durability) as a
 * server-to-client payload. CODEC writes and reads these three fields in a fixed order. register()
 * adds TYPE with CODEC to Fabric's play S2C payload registry.
 */
package com.example.axolotlarmor.network;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public record ArmorSyncPacket(UUID axolotlUUID, boolean hasArmor, int durability) implements class_8710 {
   public static final class_8710.class_9154<ArmorSyncPacket> TYPE = new class_8710.class_9154<>(class_2960.method_60655("axolotlarmor", "armor_sync"));
   public static final class_9139<class_9129, ArmorSyncPacket> CODEC = new class_9139<>() {
      // Reads the fields in exactly the order encode writes them, so changing the order on only
      // one side corrupts every decoded packet.
      public ArmorSyncPacket decode(class_9129 buf) {
         UUID uuid = buf.method_10790();
         boolean hasArmor = buf.readBoolean();
         int durability = buf.method_10816();
         return new ArmorSyncPacket(uuid, hasArmor, durability);
      }

      public void encode(class_9129 buf, ArmorSyncPacket packet) {
         buf.method_10797(packet.axolotlUUID());
         buf.method_52964(packet.hasArmor());
         buf.method_10804(packet.durability());
      }
   };

   public static void register() {
      PayloadTypeRegistry.playS2C().register(TYPE, CODEC);
   }

   /**
    * Returns the shared TYPE constant, the same identifier that register() pairs with CODEC.
    */
   public class_8710.class_9154<? extends class_8710> method_56479() {
      return TYPE;
   }
}

// Replacement for Fabric API's ServerPlayNetworking: a loop-back that encodes, decodes and prints each payload.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.Unpooled;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ServerPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(class_3222 player, class_8710 payload) {
        class_2960 id = payload.method_56479().id();
        class_9139<class_9129, class_8710> codec =
                (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playS2C().codecs.get(id);
        class_9129 buf = new class_9129(Unpooled.buffer());
        codec.encode(buf, payload);
        class_8710 received = codec.decode(buf);
        System.out.println("packet " + id + " to " + player.name + ": " + received);
        // Only the local player's copy reaches the client receivers; Fabric API sends to each
        // player's own client.
        if (player == class_310.method_1551().field_1724) {
            ClientPlayNetworking.receive(id, received);
        }
    }
}

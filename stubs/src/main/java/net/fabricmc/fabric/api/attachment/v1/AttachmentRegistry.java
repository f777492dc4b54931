// Replacement for Fabric API's AttachmentRegistry.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public final class AttachmentRegistry {
    private static final Map<String, AttachmentType<?>> TYPES = new HashMap<>();

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    public static AttachmentType<?> get(String id) {
        return TYPES.get(id);
    }

    public static class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            AttachmentType<A> type = new AttachmentType<>(id, codec, initializer);
            // A repeated id replaces the earlier type here; Fabric API rejects duplicates.
            TYPES.put(id.toString(), type);
            return type;
        }
    }
}

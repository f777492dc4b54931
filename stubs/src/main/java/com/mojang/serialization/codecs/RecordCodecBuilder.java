// Replacement for DataFixerUpper's RecordCodecBuilder: a record saved as a map of its named fields.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    Object encode(O value) {
        return field.codec().encode(getter.apply(value));
    }

    F decode(Map<?, ?> data) {
        // A missing key reaches the codec as null; DataFixerUpper returns an error.
        return field.codec().decode(data.get(field.name()));
    }

    public static class Instance<O> {
        /**
         * Two fields only; DataFixerUpper's group accepts up to sixteen.
         */
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
            return new P2<>(f1, f2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> constructor) {
            return new Codec<>() {
                public Object encode(O value) {
                    return Map.of(f1.field().name(), f1.encode(value), f2.field().name(), f2.encode(value));
                }

                public O decode(Object data) {
                    return constructor.apply(f1.decode((Map<?, ?>) data), f2.decode((Map<?, ?>) data));
                }
            };
        }
    }
}

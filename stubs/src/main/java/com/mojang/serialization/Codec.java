// Replacement for DataFixerUpper's Codec: a value to and from saved data.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Boolean> BOOL = of(Boolean.class);
    Codec<Integer> INT = of(Integer.class);

    Object encode(A value);

    A decode(Object data);

    default MapCodec<A> fieldOf(String name) {
        return new MapCodec<>(name, this);
    }

    // saved as it is
    static <A> Codec<A> of(Class<A> type) {
        return new Codec<>() {
            public Object encode(A value) {
                return value;
            }

            public A decode(Object data) {
                return type.cast(data);
            }
        };
    }
}

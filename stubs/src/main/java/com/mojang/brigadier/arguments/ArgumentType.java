// Replacement for Brigadier's ArgumentType: one word parsed into a value.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    /**
     * Brigadier parses from a StringReader, not one word.
     */
    T parse(String word);
}

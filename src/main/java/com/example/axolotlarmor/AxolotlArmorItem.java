/*
 * Declares an item subclass that passes its settings straight to class_1792.
 */
package com.example.axolotlarmor;

import net.minecraft.class_1792;

public class AxolotlArmorItem extends class_1792 {
    public AxolotlArmorItem(class_1792.class_1793 settings) {
        super(settings);
    }
}

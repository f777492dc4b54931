package com.example.axolotlarmor;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public class AxolotlArmorAttachment {
    
    /**
     * Persistent, so the armor state is saved with the entity through CODEC. An entity without it
     * gets ArmorData() on its first getAttachedOrCreate.
     */
    public static final AttachmentType<ArmorData> ARMOR_DATA = 
        AttachmentRegistry.<ArmorData>builder()
            .persistent(ArmorData.CODEC)
            .initializer(ArmorData::new)
            .buildAndRegister(class_2960.method_60655("axolotlarmor", "armor_data"));
    
    // Data class to store armor information
    public record ArmorData(boolean hasArmor, int armorDurability) {
        // Constructor with default values
        public ArmorData() {
            // 500 is also the value written when armor is removed or breaks, so keep these
            // matching.
            this(false, 500);
        }
        
        // Codec for persistence
        public static final Codec<ArmorData> CODEC = RecordCodecBuilder.create(instance -> 
            instance.group(
                Codec.BOOL.fieldOf("hasArmor").forGetter(ArmorData::hasArmor),
                Codec.INT.fieldOf("armorDurability").forGetter(ArmorData::armorDurability)
            ).apply(instance, ArmorData::new)
        );
    }
    
    /**
     * Calling this forces class initialization, and that runs the ARMOR_DATA registration above.
     */
    public static void register() {
        // This method ensures the class is loaded and the attachment type is registered
    }
}

/*
 * Keeps each entity's armor state in the ARMOR_DATA attachment and keeps the class_1324 modifiers
 * and connected clients in step with it. interact sends a held AXOLOTL_ARMOR stack to equipArmor
 * and a class_1802.field_8868 stack to removeArmor. damageArmor lowers durability and breaks the
 * armor at zero, and onAxolotlDeath drops a stack for armor still worn. Every state change writes
 * a new ArmorData record through setAttached, because the record's fields cannot be changed.
 * Equip, removal and break send an ArmorSyncPacket to each player of a class_3218 world, but a
 * plain durability loss sends nothing.
 */
package com.example.axolotlarmor;

import com.example.axolotlarmor.AxolotlArmorAttachment.ArmorData;
import com.example.axolotlarmor.network.ArmorSyncPacket;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_5134;
import net.minecraft.class_5762;

public class AxolotlArmorData {
    
    /**
     * Add and remove both use this id, which lets applyArmorModifiers find the defense modifier
     * again.
     */
    private static final class_2960 ARMOR_DEFENSE_MODIFIER_ID = 
        class_2960.method_60655("axolotlarmor", "armor_defense_boost");
    /**
     * Package-private because AxolotlArmorMod adds the attack modifier under this id and
     * applyArmorModifiers removes it here, so both sides must share one id.
     */
    static final class_2960 ARMOR_ATTACK_MODIFIER_ID =
        class_2960.method_60655("axolotlarmor", "armor_attack_bonus");
    
    /**
     * Never returns null: on first read, getAttachedOrCreate stores the initializer's
     * ArmorData(false, 500), so even a query writes the attachment once.
     */
    public static ArmorData getData(class_5762 axolotl) {
        return axolotl.getAttachedOrCreate(AxolotlArmorAttachment.ARMOR_DATA);
    }
    
    public static boolean hasArmor(class_5762 axolotl) {
        return getData(axolotl).hasArmor();
    }
    
    public static int getArmorDurability(class_5762 axolotl) {
        return getData(axolotl).armorDurability();
    }
    
    /**
     * Runs for every hand use on a class_5762 entity. Returns field_5812 after equipping or
     * removing armor. Returns field_5811, the same value the callback gives for other entities,
     * when neither case matches, for example armor held while armor is already worn.
     */
    public static class_1269 interact(class_5762 axolotl, class_1657 player, class_1268 hand) {
        class_1799 itemStack = player.method_5998(hand);
        
        // Check if player is holding axolotl armor
        if (itemStack.method_7909() == AxolotlArmorMod.AXOLOTL_ARMOR && !hasArmor(axolotl)) {
            equipArmor(axolotl, itemStack, player);
            return class_1269.field_5812;
        }
        
        // Check if player is holding shears and axolotl has armor
        if (itemStack.method_7909() == class_1802.field_8868 && hasArmor(axolotl)) {
            removeArmor(axolotl, player);
            return class_1269.field_5812;
        }
        
        return class_1269.field_5811;
    }
    
    /**
     * The caller has already checked that no armor is worn. The attachment is written before the
     * modifiers are applied and the packets are sent, so each later step reads the new state.
     */
    private static void equipArmor(class_5762 axolotl, class_1799 armorStack, class_1657 player) {
        // Calculate durability based on item damage
        int durability = armorStack.method_7936() - armorStack.method_7919();
        // Example: if method_7936 returns 192 and method_7919 returns 42, the stored durability is
        // 150, and that same value goes into the sync packet below.
        ArmorData newData = new ArmorData(true, durability);
        axolotl.setAttached(AxolotlArmorAttachment.ARMOR_DATA, newData);
        
        // Apply armor modifiers immediately
        applyArmorModifiers(axolotl, true);
        
        // Consume the armor item if not in creative
        if (!player.method_68878()) {
            // Runs only when method_68878 is false; otherwise the held stack stays as it is.
            armorStack.method_7934(1);
        }
        
        // Play equip sound
        if (!axolotl.method_73183().method_8608()) {
            axolotl.method_73183().method_60511(
                null, // no player is excluded from hearing the sound
                axolotl.method_23317(),
                axolotl.method_23318(),
                axolotl.method_23321(),
                class_3417.field_14684,
                axolotl.method_5634(),
                1.0f,
                1.0f
            );
        }
        
        // Send sync packet to all players in the level
        if (!axolotl.method_73183().method_8608() && axolotl.method_73183() instanceof class_3218) {
            // One packet, keyed by the entity's method_5667 value, is built once and reused for
            // every player in the world's method_18456 list.
            ArmorSyncPacket packet = new ArmorSyncPacket(axolotl.method_5667(), true, durability);
            for (class_3222 serverPlayer : ((class_3218) axolotl.method_73183()).method_18456()) {
                ServerPlayNetworking.send(serverPlayer, packet);
            }
        }
    }
    
    /**
     * The caller has already checked that armor is worn. The stored durability is read first,
     * because setAttached below replaces it with the default (false, 500), and the dropped stack
     * must reflect the old value.
     */
    private static void removeArmor(class_5762 axolotl, class_1657 player) {
        ArmorData data = getData(axolotl);
        
        // Drop the armor item with proper durability
        class_1799 armorStack = new class_1799(AxolotlArmorMod.AXOLOTL_ARMOR);
        // Turns the remaining durability back into stack damage. Example: a method_7936 of 192 and
        // a stored 150 give 42. A stored 0 gives 192, which is clipped to 191. A stored value
        // above method_7936 gives a negative number and leaves the stack undamaged.
        int damage = armorStack.method_7936() - data.armorDurability();
        if (damage > 0) {
            armorStack.method_7974(Math.min(damage, armorStack.method_7936() - 1));
        }
        class_1542 itemEntity = new class_1542(
            axolotl.method_73183(),
            axolotl.method_23317(),
            axolotl.method_23318(),
            axolotl.method_23321(),
            armorStack
        );
        axolotl.method_73183().method_8649(itemEntity);
        
        // Remove armor modifiers immediately
        applyArmorModifiers(axolotl, false);
        
        // Reset armor data
        ArmorData newData = new ArmorData(false, 500);
        axolotl.setAttached(AxolotlArmorAttachment.ARMOR_DATA, newData);
        
        // Play removal sound
        if (!axolotl.method_73183().method_8608()) {
            axolotl.method_73183().method_60511(
                null, // no player is excluded from hearing the sound
                axolotl.method_23317(),
                axolotl.method_23318(),
                axolotl.method_23321(),
                class_3417.field_14684,
                axolotl.method_5634(),
                1.0f,
                0.8f // Slightly lower pitch for removal
            );
        }
        
        // Send sync packet to all players in the level
        if (!axolotl.method_73183().method_8608() && axolotl.method_73183() instanceof class_3218) {
            // Carries the same default values as the reset record, so clients see false and 500
            // after removal.
            ArmorSyncPacket packet = new ArmorSyncPacket(axolotl.method_5667(), false, 500);
            for (class_3222 serverPlayer : ((class_3218) axolotl.method_73183()).method_18456()) {
                ServerPlayNetworking.send(serverPlayer, packet);
            }
        }
    }
    
    /**
     * Drops a stack built the same way as in removeArmor, but leaves the attachment and modifiers
     * unchanged. Returns early when no armor is worn.
     */
    public static void onAxolotlDeath(class_5762 axolotl) {
        if (!hasArmor(axolotl)) return;
        
        ArmorData data = getData(axolotl);
        
        // Drop the armor item with remaining durability
        class_1799 armorStack = new class_1799(AxolotlArmorMod.AXOLOTL_ARMOR);
        int damage = armorStack.method_7936() - data.armorDurability();
        if (damage > 0) {
            armorStack.method_7974(Math.min(damage, armorStack.method_7936() - 1));
        }
        class_1542 itemEntity = new class_1542(
            axolotl.method_73183(),
            axolotl.method_23317(),
            axolotl.method_23318(),
            axolotl.method_23321(),
            armorStack
        );
        axolotl.method_73183().method_8649(itemEntity);
    }
    
    /**
     * Example: durability 10 with amount 3 stores 7, while amount 10 or more reaches zero and
     * breaks the armor. Breaking drops no item, unlike removeArmor and onAxolotlDeath.
     */
    public static void damageArmor(class_5762 axolotl, int amount) {
        if (!hasArmor(axolotl)) return;
        
        ArmorData currentData = getData(axolotl);
        int newDurability = currentData.armorDurability() - amount;
        
        // At zero or below, the modifiers are removed first, then the default record is written,
        // and every player in a class_3218 world is told false and 500.
        if (newDurability <= 0) {
            // Armor breaks - remove modifiers immediately
            applyArmorModifiers(axolotl, false);
            
            ArmorData newData = new ArmorData(false, 500);
            axolotl.setAttached(AxolotlArmorAttachment.ARMOR_DATA, newData);
            
            // Play break sound
            if (!axolotl.method_73183().method_8608()) {
                axolotl.method_73183().method_60511(
                    null,
                    axolotl.method_23317(),
                    axolotl.method_23318(),
                    axolotl.method_23321(),
                    class_3417.field_15075,
                    axolotl.method_5634(),
                    1.0f,
                    1.0f
                );
            }
            
            // Tell every player the armor is gone
            if (axolotl.method_73183() instanceof class_3218 serverWorld) {
                for (class_3222 serverPlayer : serverWorld.method_18456()) {
                    ServerPlayNetworking.send(serverPlayer, new ArmorSyncPacket(axolotl.method_5667(), false, 500));
                }
            }
        } else {
            // Stored without a packet, so clients keep the durability from the last equip packet
            // or join sync.
            ArmorData newData = new ArmorData(true, newDurability);
            axolotl.setAttached(AxolotlArmorAttachment.ARMOR_DATA, newData);
        }
    }
    
    /**
     * A null attribute from method_5996 skips that attribute. With true, the defense modifier is
     * added only when none with its id exists, so repeated calls keep a single modifier. With
     * false, both the defense and the attack modifiers are removed by id.
     */
    public static void applyArmorModifiers(class_5762 axolotl, boolean hasArmor) {
        class_1324 armorAttr = axolotl.method_5996(class_5134.field_23724);
        
        if (hasArmor) {
            // Add armor bonus if not already present
            if (armorAttr != null) {
                class_1322 existingModifier = armorAttr.method_6199(ARMOR_DEFENSE_MODIFIER_ID);
                if (existingModifier == null) {
                    class_1322 modifier = new class_1322(
                        ARMOR_DEFENSE_MODIFIER_ID,
                        15.0, // Add 15 armor points
                        class_1322.class_1323.field_6328
                    );
                    armorAttr.method_26837(modifier);
                }
            }
        } else {
            // Remove armor and attack bonuses
            if (armorAttr != null) {
                armorAttr.method_6200(ARMOR_DEFENSE_MODIFIER_ID);
            }
            // The attack modifier is added only by the after-damage handler in AxolotlArmorMod,
            // but it is removed here, so the removal and break paths clear it too.
            class_1324 attackAttr = axolotl.method_5996(class_5134.field_23721);
            if (attackAttr != null) {
                attackAttr.method_6200(ARMOR_ATTACK_MODIFIER_ID);
            }
        }
    }
}

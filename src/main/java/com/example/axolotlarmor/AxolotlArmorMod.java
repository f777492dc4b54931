/*
 * Mod entry point: onInitialize registers the armor item and its creative tab entry, loads the
 * attachment, event, packet and command classes, and then hooks Fabric callbacks that call
 * AxolotlArmorData. Using an entity goes to interact; after-damage adds the attack modifier and
 * wears durability down; after-death drops any armor still worn. On join, the joining player gets
 * one ArmorSyncPacket per class_5762 entity in each world, so its client matches the stored state.
 */
package com.example.axolotlarmor;

import com.example.axolotlarmor.command.AxolotlArmorCommand;
import com.example.axolotlarmor.network.ArmorSyncPacket;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_5762;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AxolotlArmorMod implements ModInitializer {
    public static final String MOD_ID = "axolotlarmor";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);
    
    /**
     * Assigned once in onInitialize before any callback is registered. AxolotlArmorData compares
     * held items against it and builds drop stacks from it.
     */
    public static class_1792 AXOLOTL_ARMOR;
    
    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Axolotl Armor Mod");
        
        // Register item with required registry key
        class_2960 itemId = class_2960.method_60655(MOD_ID, "axolotl_armor");
        // The key is attached to the settings via method_63686 before the item is built, and the
        // same itemId is used for registration, so the key and the registered id agree.
        class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);
        AXOLOTL_ARMOR = new AxolotlArmorItem(new class_1792.class_1793().method_63686(itemKey).method_7895(192));
        class_2378.method_10230(class_7923.field_41178, itemId, AXOLOTL_ARMOR);
        
        // Add to creative tab
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
            entries.method_45421(AXOLOTL_ARMOR);
        });
        
        // Register attachment for armor data
        AxolotlArmorAttachment.register();
        
        // Register server events
        AxolotlArmorEvents.register();
        
        // Register networking
        ArmorSyncPacket.register();
        
        // Register commands
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> 
            AxolotlArmorCommand.register(dispatcher)
        );
        
        // Register player join event to sync armor data
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Send armor data for all existing axolotls to the joining player
            for (class_3218 world : server.method_3738()) {
                // Reads, and so creates where missing, every entity's attachment before the
                // packets below are built.
                AxolotlArmorEvents.readAllAxolotls(world, "PLAYER JOIN");
                world.method_27909().forEach(entity -> {
                    if (entity instanceof class_5762) {
                        class_5762 axolotl = (class_5762) entity;
                        boolean hasArmor = AxolotlArmorData.hasArmor(axolotl);
                        int durability = AxolotlArmorData.getArmorDurability(axolotl);
                        
                        // One packet per class_5762 entity, sent only to the joining player's
                        // handler.field_14140. Unarmored entities carry the default false and 500.
                        ArmorSyncPacket packet = new ArmorSyncPacket(axolotl.method_5667(), hasArmor, durability);
                        ServerPlayNetworking.send(handler.field_14140, packet);
                    }
                });
            }
        });
        
        // Register player disconnect event
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            for (class_3218 world : server.method_3738()) {
                AxolotlArmorEvents.readAllAxolotls(world, "PLAYER DISCONNECT");
            }
        });
        
        // Register axolotl interaction callback
        UseEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Only class_5762 entities reach interact, and its return value goes straight back to
            // the callback.
            if (entity instanceof class_5762) {
                return AxolotlArmorData.interact((class_5762) entity, player, hand);
            }
            return class_1269.field_5811;
        });
        
        // Register combat event for armor damage
        ServerLivingEntityEvents.AFTER_DAMAGE.register((entity, damageSource, baseDamage, damageTaken, blocked) -> {
            if (entity instanceof class_5762) {
                class_5762 axolotl = (class_5762) entity;
                
                // The attack modifier is added lazily on the first hit taken while armored, not on
                // equip; applyArmorModifiers(false) removes it again.
                if (AxolotlArmorData.hasArmor(axolotl)) {
                    // Add armor attack bonus if not already present
                    class_1324 attackAttribute = axolotl.method_5996(class_5134.field_23721);
                    if (attackAttribute != null) {
                        class_2960 modifierId = AxolotlArmorData.ARMOR_ATTACK_MODIFIER_ID;
                        // Checked by id, so later hits do not add a second 7.0 modifier.
                        class_1322 existingModifier = attackAttribute.method_6199(modifierId);
                        if (existingModifier == null) {
                            class_1322 modifier = new class_1322(
                                modifierId,
                                7.0,
                                class_1322.class_1323.field_6328
                            );
                            attackAttribute.method_26837(modifier);
                        }
                    }
                    
                    // Reduce armor durability based on damage taken
                    int durabilityDamage = Math.max(1, (int)(damageTaken / 4));
                    // durabilityDamage is damageTaken divided by 4, truncated, and at least 1: 10
                    // damage costs 2, and 2 damage costs 1 rather than 0. When durability reaches
                    // zero, damageArmor breaks the armor and clears this attack modifier.
                    AxolotlArmorData.damageArmor(axolotl, durabilityDamage);
                }
            }
        });
        
        // Register entity death event for armor removal and cleanup
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_5762) {
                class_5762 axolotl = (class_5762) entity;
                
                // The dropped stack keeps the remaining durability, and the attachment is not
                // reset on this path.
                if (AxolotlArmorData.hasArmor(axolotl)) {
                    AxolotlArmorData.onAxolotlDeath(axolotl);
                }
            }
        });
    }
}

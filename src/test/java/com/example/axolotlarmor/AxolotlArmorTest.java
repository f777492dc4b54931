/*
 * Loads the mod once, then gives each test a fresh game driven by the text actions a player would
 * type, checking what it prints and the state it leaves. play() runs its lines in order while
 * capturing everything printed, axolotl(n) picks axolotls in spawn order counting from 1, and
 * attribute() reads one attribute value from such an axolotl.
 */
package com.example.axolotlarmor;

import static org.junit.jupiter.api.Assertions.*;

import com.example.axolotlarmor.AxolotlArmorAttachment.ArmorData;
import com.example.axolotlarmor.client.ArmorRenderOffset;
import com.example.axolotlarmor.client.ClientArmorDataCache;
import com.example.axolotlarmor.client.model.AxolotlArmorModel;
import com.example.axolotlarmor.client.render.AxolotlArmorLayer;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.FabricLoader;
import net.fabricmc.loader.MixinAgent;
import net.minecraft.class_10000;
import net.minecraft.class_11372;
import net.minecraft.class_1542;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5762;
import net.minecraft.class_5774;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

// Each job run through the stand-in game as the start runs it, on the actions a player types
class AxolotlArmorTest {
    static {
        // Runs once per class, so the registries and listeners that the entrypoints set up are
        // shared by every test, while each test still gets its own game.
        try {
            FabricLoader.load();
        } catch (Exception e) {
            // A static block cannot throw a checked exception, so a failed load makes the class
            // fail to initialize.
            throw new ExceptionInInitializerError(e);
        }
    }

    { // axolotl UUIDs come from spawn order and name: each game starts with an empty client cache
        ClientArmorDataCache.clear();
    }

    /**
     * JUnit makes a new instance per test by default, so each test starts with a new game and no
     * axolotls.
     */
    final Main game = new Main();

    /**
     * System.out is restored in finally, so an action that throws, as in the command tests, leaves
     * printing intact and its exception reaches assertThrows.
     */
    String play(String... lines) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
        try {
            for (String line : lines) {
                game.act(line);
            }
        } finally {
            System.setOut(out);
        }
        return printed.toString(StandardCharsets.UTF_8);
    }

    /**
     * n counts from 1, so after two spawns axolotl(1) is the first one spawned, the one that use 1
     * targets.
     */
    class_5762 axolotl(int n) {
        return game.axolotls.get(n - 1);
    }

    double attribute(int n, class_2960 id) {
        return axolotl(n).method_5996(id).method_6194();
    }

    @Test
    void loadRegistersEverythingAndWeavesFiveMixins() {
        // Equipping stores this 192 minus the held stack's damage: hold with 40 gives 192 − 40 =
        // 152.
        assertEquals(192, new class_1799(class_7923.field_41178.method_63535(class_2960.method_60654("axolotlarmor:axolotl_armor"))).method_7936());
        assertFalse(ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.isEmpty());
        assertTrue(play("spawn", "join alex").contains("packet axolotlarmor:armor_sync to alex"));
        assertTrue(play("/axolotlarmor offset").contains("X: "));
        assertTrue(EntityModelLayerRegistry.PROVIDERS.containsKey(AxolotlArmorModel.LAYER_LOCATION));
        assertTrue(game.renderer.features.get(0) instanceof AxolotlArmorLayer);
        assertFalse(ServerLifecycleEvents.SERVER_STARTED.listeners.isEmpty());
        assertEquals(Set.of("AxolotlArmorDefenseMixin", "AxolotlAttackMixin", "AxolotlPlayDeadMixin"), MixinAgent.appliedMixins(class_5762.class));
        assertEquals(Set.of("AxolotlRendererMixin"), MixinAgent.appliedMixins(class_5774.class));
        assertEquals(Set.of("AxolotlRenderStateMixin"), MixinAgent.appliedMixins(class_10000.class));
    }

    @Test
    void equipOnceConsumingTheArmorInSurvivalOnly() {
        String out = play("spawn", "spawn", "hold axolotlarmor:axolotl_armor 40", "use 1");
        assertEquals(new ArmorData(true, 152), AxolotlArmorData.getData(axolotl(1)));
        assertEquals(15, attribute(1, class_5134.field_23724));
        // In survival the held stack is used up.
        assertEquals("nothing", game.player.hand.toString());
        assertTrue(out.contains("item.armor.equip_generic") && out.contains("to Steve: ArmorSyncPacket[axolotlUUID=" + axolotl(1).uuid + ", hasArmor=true"));
        // An axolotl already wearing armor passes and keeps its data.
        assertTrue(play("hold axolotlarmor:axolotl_armor", "use 1").contains("use: PASS"));
        assertEquals(new ArmorData(true, 152), AxolotlArmorData.getData(axolotl(1)));
        // In creative the armor is equipped, but the undamaged held stack stays in the hand.
        play("mode creative", "use 2");
        assertTrue(AxolotlArmorData.hasArmor(axolotl(2)));
        assertTrue(game.player.hand.toString().endsWith("x1 damage 0"));
    }

    @Test
    void shearsDropTheWornArmor() {
        play("spawn", "hold axolotlarmor:axolotl_armor 40", "use 1", "hurt 1 8");
        String out = play("hold minecraft:shears", "use 1");
        // Shearing syncs the axolotl back to no armor, with durability reset to 500.
        assertTrue(out.contains("pitch 0.8") && out.contains("hasArmor=false, durability=500]"));
        assertEquals(new ArmorData(false, 500), AxolotlArmorData.getData(axolotl(1)));
        assertEquals(0, attribute(1, class_5134.field_23724));
        assertEquals(2, attribute(1, class_5134.field_23721));
        // The hit above wore one point, so the dropped stack has damage 40 + 1 = 41.
        assertEquals(41, game.world.method_18467(class_1542.class, null).get(0).stack.method_7919());
        assertTrue(play("use 1").contains("use: PASS"));
    }

    @Test
    void armorHalvesDamageButNotDamageThatBypassesArmor() {
        play("spawn", "hold axolotlarmor:axolotl_armor", "use 1", "hurt 1 8");
        // The 8-point hit is halved to 4, leaving 10; the bypassing hit below takes the full 8, so
        // 10 − 8 = 2.
        assertEquals(10, axolotl(1).health);
        play("hurt 1 8 bypass");
        assertEquals(2, axolotl(1).health);
    }

    @Test
    void damageWearsTheArmorUntilItBreaks() {
        // Held damage 188 gives 192 − 188 = 4, and the 2-point hit wears it to 3; a 16-point hit
        // then wears it from 3 to 1 without breaking it.
        play("spawn", "hold axolotlarmor:axolotl_armor 188", "use 1", "hurt 1 2");
        assertEquals(new ArmorData(true, 3), AxolotlArmorData.getData(axolotl(1)));
        assertEquals(9, attribute(1, class_5134.field_23721));
        assertFalse(play("hurt 1 16").contains("entity.item.break"));
        assertEquals(1, AxolotlArmorData.getArmorDurability(axolotl(1)));
        // At 1 the next hit breaks the armor and resets the axolotl to unarmored with durability
        // 500.
        String out = play("hurt 1 1");
        assertTrue(out.contains("entity.item.break") && out.contains("hasArmor=false, durability=500]"));
        assertEquals(new ArmorData(false, 500), AxolotlArmorData.getData(axolotl(1)));
        assertEquals(0, attribute(1, class_5134.field_23724));
        assertEquals(2, attribute(1, class_5134.field_23721));
    }

    @Test
    void anArmoredAxolotlDropsItsArmorWhenItDies() {
        play("spawn", "spawn", "hold axolotlarmor:axolotl_armor 100", "use 1", "hurt 1 30", "hurt 2 30");
        // The damage of all dropped items sums to the 100 the armor was equipped with, so the
        // armor drops on death and the killing hit does not wear it.
        assertEquals(100, game.world.method_18467(class_1542.class, null).stream().mapToInt(i -> i.stack.method_7919()).sum());
    }

    @Test
    void armorIsSavedThroughItsCodecAndTheAttackBonusFollowsIt() {
        play("spawn", "spawn", "hold axolotlarmor:axolotl_armor 40", "use 1", "hurt 2 2");
        class_11372 saved = new class_11372();
        axolotl(1).method_5647(saved);
        // The attachment is saved under fabric:attachments with the codec's field names.
        assertEquals(Map.of("axolotlarmor:armor_data", Map.of("hasArmor", true, "armorDurability", 152)), saved.get("fabric:attachments"));
        play("reload");
        assertEquals(new ArmorData(true, 152), AxolotlArmorData.getData(axolotl(1)));
        assertEquals(9, attribute(1, class_5134.field_23721));
        assertEquals(2, attribute(2, class_5134.field_23721)); // the bonus an unarmored axolotl had is taken off
    }

    @Test
    void anArmoredAxolotlRegeneratesWhenItSupportsAPlayer() {
        play("spawn", "spawn", "hold axolotlarmor:axolotl_armor", "use 1", "assist 1", "assist 2");
        assertEquals("[class_1293[effect=minecraft:regeneration, duration=100, amplifier=1, ambient=false, visible=false]]",
                axolotl(1).effects.values().toString());
        assertTrue(axolotl(2).effects.isEmpty());
    }

    @Test
    void aJoiningPlayerIsSentEveryAxolotl() {
        play("spawn", "spawn", "hold axolotlarmor:axolotl_armor", "use 1");
        ClientArmorDataCache.clear();
        // split gives one more piece than there are matches, so minus 1 counts the packets: one
        // per axolotl, armored or not.
        assertEquals(2, play("join alex").split("to alex").length - 1);
        // Only packets to the local client player reach the client cache, so Steve rejoins to fill
        // it; the packets sent to alex were only printed.
        play("leave Steve");
        game.server.join(game.player);
        assertTrue(ClientArmorDataCache.hasArmor(axolotl(1)));
        assertFalse(ClientArmorDataCache.hasArmor(axolotl(2)));
    }

    @Test
    void theArmorIsDrawnAtTheOffsetOnArmoredAxolotlsOnly() {
        play("spawn", "spawn", "hold axolotlarmor:axolotl_armor", "use 1");
        // Moving the offset from 0 1 0 to 0 0 0 lowers the centre by exactly 1, from 2.19 to 1.19.
        String out = play("/axolotlarmor offset 0 1 0", "render", "/axolotlarmor offset 0 0 0", "render");
        assertTrue(out.contains("render 2 Axolotl: nothing drawn"));
        assertTrue(out.contains("408 vertices with entity_cutout_no_cull axolotlarmor:textures/entity/axolotl_armor.png, centred at 0.00 2.19 -0.22")
                && out.contains("centred at 0.00 1.19 -0.22"));
    }

    @Test
    void offsetIsSetAndShown() {
        // Setting and querying each print the offset, so splitting on that text gives three
        // pieces.
        assertEquals(3, play("/axolotlarmor offset 1.5 0 -2", "/axolotlarmor offset").split("X: 1.50, Y: 0.00, Z: -2.00").length);
        // The offset outlives this test's game, so it is put back to zero for the other tests.
        ArmorRenderOffset.setOffset(0, 0, 0);
    }

    @Test
    void infoShowsTheAxolotlsWithinTenBlocks() {
        assertTrue(play("/axolotlarmor info").startsWith("error: "));
        String out = play("spawn Axo", "spawn Bob", "hold axolotlarmor:axolotl_armor 8", "use 2", "/axolotlarmor info");
        assertTrue(out.contains("[Axo] 距離: 2.0m | UUID: " + axolotl(1).uuid.toString().substring(0, 8)) && out.contains("LUCY"));
        // Bob got the armor held with damage 8, so it shows 192 − 8 = 184.
        assertTrue(out.contains("[Bob] 距離: 4.0m") && out.contains("WILD") && out.contains("184/500"));
    }

    @Test
    void listNumbersTheAxolotlsWithinFiftyBlocks() {
        assertTrue(play("/axolotlarmor list").startsWith("error: "));
        String out = play("spawn Axo", "spawn Bob", "hold axolotlarmor:axolotl_armor", "use 2", "/axolotlarmor list");
        assertTrue(out.contains("(合計: 2)") && out.contains("1. Axo (2.0m) ✖") && out.contains("2. Bob (4.0m) ✔"));
    }

    @Test
    void commandsNeedLevelTwoAnEntityAndWellFormedInput() {
        // Level 1 fails the literal's requirement, so no node matches and the dispatcher throws.
        assertThrows(IllegalArgumentException.class, () -> game.server.dispatcher.execute("axolotlarmor list", new class_2168(game.player, 1)));
        assertThrows(IllegalArgumentException.class, () -> play("/axolotlarmor offset 1 x 2"));
        // Two coordinates stop at a node with no command, which throws.
        assertThrows(IllegalArgumentException.class, () -> play("/axolotlarmor offset 1 2"));
        assertEquals(0, game.server.dispatcher.execute("axolotlarmor info", new class_2168(null, 4))); // no entity: an error
    }
}

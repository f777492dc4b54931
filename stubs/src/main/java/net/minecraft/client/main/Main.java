// Stand-in game: loads the mod, the local player joins the world, then each typed line is one action (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.FabricLoader;
import net.minecraft.class_10000;
import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5134;
import net.minecraft.class_5617;
import net.minecraft.class_5762;
import net.minecraft.class_5774;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_8103;
import net.minecraft.server.MinecraftServer;

/**
 * Unlike Minecraft's client entry point, which parses launch options and opens the game window,
 * this stub builds one server, world and local player, then treats each line read from standard
 * input as one action; a RuntimeException from an action prints an error line and the loop reads
 * on.
 */
public class Main {
    public final MinecraftServer server = new MinecraftServer();
    public final class_3218 world = server.world;
    public final class_3222 player = new class_3222(world, "Steve", 4);
    public final List<class_5762> axolotls = new ArrayList<>(); // numbered from 1 in spawn order
    public final class_5774 renderer = new class_5774(new class_5617.class_5618());

    public static void main(String[] args) throws Exception {
        FabricLoader.load();
        Main game = new Main();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                game.act(line);
            } catch (RuntimeException e) {
                System.out.println("error: " + e.getMessage());
            }
        }
    }

    public Main() {
        Objects.requireNonNull(class_1802.field_8868); // the vanilla items are registered
        class_310.method_1551().field_1724 = player;
        server.join(player);
        class_1761 combat = new class_1761();
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
        System.out.println("Combat tab: " + combat.items);
    }

    public void act(String line) {
        String[] w = line.trim().split(" +");
        switch (w[0]) {
            case "spawn" -> {
                class_5762 axolotl = new class_5762(world, w.length > 1 ? w[1] : "Axolotl");
                axolotls.add(axolotl);
                int n = axolotls.size();
                // The UUID comes from the spawn number and the name, so the same input gives the
                // same UUID each run, unlike Minecraft, which gives new entities random UUIDs.
                axolotl.uuid = UUID.nameUUIDFromBytes((n + axolotl.name).getBytes(StandardCharsets.UTF_8));
                axolotl.x = 2 * n;
                axolotl.variant = class_5762.class_5767.values()[(n - 1) % 5];
                world.method_8649(axolotl);
                System.out.println("spawned " + n + " " + axolotl.name + " at " + axolotl.x + " 0 0");
            }
            case "hold" -> {
                player.hand = new class_1799(w[1].equals("nothing") ? null
                        : Objects.requireNonNull(class_7923.field_41178.method_63535(class_2960.method_60654(w[1])), "no item " + w[1]));
                if (w.length > 2) {
                    player.hand.method_7974(Integer.parseInt(w[2]));
                }
                System.out.println("hand: " + player.hand);
            }
            case "mode" -> {
                player.creative = w[1].equals("creative");
                System.out.println("mode " + (player.creative ? "creative" : "survival"));
            }
            case "use" -> System.out.println("use: "
                    + UseEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, axolotl(w[1]), null));
            case "hurt" -> {
                class_5762 axolotl = axolotl(w[1]);
                float before = axolotl.health;
                boolean bypass = w.length > 3 && w[3].equals("bypass");
                axolotl.method_64397(world, new class_1282(bypass ? Set.of(class_8103.field_42242) : Set.of()), Float.parseFloat(w[2]));
                System.out.println(axolotl.name + " took " + (before - axolotl.health) + ", health " + axolotl.health);
            }
            case "assist" -> {
                class_5762 axolotl = axolotl(w[1]);
                axolotl.method_33223(player);
                System.out.println(axolotl.name + " " + effects(axolotl) + ", " + player.name + " " + effects(player));
            }
            case "reload" -> {
                for (int i = 0; i < axolotls.size(); i++) {
                    class_5762 old = axolotls.get(i);
                    int at = world.entities.indexOf(old);
                    if (at >= 0) {
                        class_11372 saved = new class_11372();
                        old.method_5647(saved);
                        class_5762 loaded = new class_5762(world, old.name);
                        loaded.method_5651(new class_11368(saved));
                        world.entities.set(at, loaded);
                        axolotls.set(i, loaded);
                    }
                }
                System.out.println("saved and loaded every axolotl");
            }
            case "join" -> server.join(new class_3222(world, w[1], 0));
            case "leave" -> server.leave(world.method_18456().stream().filter(p -> p.name.equals(w[1])).findFirst().orElseThrow());
            case "render" -> render();
            case "look" -> look();
            default -> {
                if (!w[0].startsWith("/")) {
                    throw new IllegalArgumentException("unknown action " + w[0]);
                }
                server.dispatcher.execute(line.trim().substring(1), new class_2168(player, player.permissionLevel));
            }
        }
    }

    private class_5762 axolotl(String number) {
        class_5762 axolotl = axolotls.get(Integer.parseInt(number) - 1);
        if (!world.entities.contains(axolotl)) {
            throw new IllegalArgumentException("axolotl " + number + " is gone");
        }
        return axolotl;
    }

    private void render() {
        class_4597 consumers = class_310.method_1551().method_22940().method_23000();
        for (class_5762 axolotl : axolotls) {
            if (world.entities.contains(axolotl)) {
                class_10000 state = new class_10000();
                renderer.method_62379(axolotl, state, 1);
                consumers.drawn.clear();
                renderer.render(state, new class_4587(), null, 0xF000F0);
                System.out.println("render " + (axolotls.indexOf(axolotl) + 1) + " " + axolotl.name + ": "
                        + (consumers.drawn.isEmpty() ? "nothing drawn" : consumers.drawn));
            }
        }
    }

    private void look() {
        for (class_1297 entity : world.entities) {
            if (entity instanceof class_5762 a) {
                System.out.printf("%d %s (%s): health %.1f, armor %.1f, attack %.1f, effects %s, data %s%n",
                        axolotls.indexOf(a) + 1, a.name, a.variant, a.health, a.method_5996(class_5134.field_23724).method_6194(),
                        a.method_5996(class_5134.field_23721).method_6194(), effects(a), a.attachments.values());
            } else if (entity instanceof class_1542 item) {
                System.out.println("item " + item.stack + " at " + item.x + " " + item.y + " " + item.z);
            }
        }
        System.out.println("hand: " + player.hand + ", effects " + effects(player));
    }

    private static List<String> effects(class_1309 entity) {
        return entity.effects.values().stream()
                .map(e -> e.effect() + " " + (e.amplifier() + 1) + " for " + e.duration() + " ticks").toList();
    }
}

/*
 * Registers the axolotlarmor command for sources that pass a level-2 permission check, letting
 * them set or read the shared armor render offset and inspect nearby axolotls. The info and list
 * subcommands both center an axis-aligned box on the executing entity, query the axolotls inside
 * it and print one line each with armor state from AxolotlArmorData. Info uses a 10-block
 * half-width and more detail, while list uses a 50-block one and numbers its entries. Each handler
 * returns 1 on success, and info and list return 0 when there is no executing entity or no axolotl
 * is found.
 */
package com.example.axolotlarmor.command;

import com.example.axolotlarmor.AxolotlArmorData;
import com.example.axolotlarmor.client.ArmorRenderOffset;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_5762;

public class AxolotlArmorCommand {

    public static void register(CommandDispatcher<class_2168> dispatcher) {
        // Brigadier merges the two "offset" literals into one node, so a bare "offset" reports the
        // value and "offset x y z" sets it. All three doubles are required and have no bounds.
        dispatcher.register(class_2170.method_9247("axolotlarmor")
            .requires(source -> source.method_9259(2))

            .then(class_2170.method_9247("offset")
                .then(class_2170.method_9244("x", DoubleArgumentType.doubleArg())
                    .then(class_2170.method_9244("y", DoubleArgumentType.doubleArg())
                        .then(class_2170.method_9244("z", DoubleArgumentType.doubleArg())
                            .executes(AxolotlArmorCommand::setOffset)
                        )
                    )
                )
            )

            .then(class_2170.method_9247("offset")
                .executes(AxolotlArmorCommand::getOffset)
            )

            .then(class_2170.method_9247("info")
                .executes(AxolotlArmorCommand::showInfo)
            )

            .then(class_2170.method_9247("list")
                .executes(AxolotlArmorCommand::listAxolotls)
            )
        );
    }

    /**
     * The values go straight into ArmorRenderOffset, which the armor layer reads on every draw,
     * and the stored value is then echoed back.
     */
    private static int setOffset(CommandContext<class_2168> context) {
        double x = DoubleArgumentType.getDouble(context, "x");
        double y = DoubleArgumentType.getDouble(context, "y");
        double z = DoubleArgumentType.getDouble(context, "z");

        ArmorRenderOffset.setOffset(x, y, z);

        context.getSource().method_9226(() ->
            class_2561.method_43470("§aアーマーレンダリングオフセットを設定: §f" +
                ArmorRenderOffset.getOffsetString()),
            false
        );

        return 1;
    }

    private static int getOffset(CommandContext<class_2168> context) {
        context.getSource().method_9226(() ->
            class_2561.method_43470("§a現在のオフセット: §f" +
                ArmorRenderOffset.getOffsetString()),
            false
        );

        return 1;
    }

    private static int showInfo(CommandContext<class_2168> context) {
        // A source without an entity gets an error and result 0, since the search box needs a
        // position.
        class_1297 entity = context.getSource().method_9228();
        if (entity == null) {
            context.getSource().method_9213(
                class_2561.method_43470("§cプレイヤーのみ実行可能")
            );
            return 0;
        }

        class_243 pos = entity.method_73189();
        // The box spans 10 blocks each way: an entity at (100, 64, -20) searches from (90, 54,
        // -30) to (110, 74, -10).
        class_238 searchBox = new class_238(
            pos.field_1352 - 10, pos.field_1351 - 10, pos.field_1350 - 10,
            pos.field_1352 + 10, pos.field_1351 + 10, pos.field_1350 + 10
        );

        List<class_5762> axolotls =
            entity.method_73183().method_18467(class_5762.class, searchBox);

        if (axolotls.isEmpty()) {
            context.getSource().method_9213(
                class_2561.method_43470("§c近くにウーパールーパーが見つかりません")
            );
            return 0;
        }

        context.getSource().method_9226(() -> class_2561.method_43470("§e=== 近くのウーパールーパー情報 ==="), false);

        for (class_5762 axolotl : axolotls) {
            boolean hasArmor = AxolotlArmorData.hasArmor(axolotl);
            // Durability is printed against a fixed maximum of 500, and only when armor is
            // equipped.
            int durability = AxolotlArmorData.getArmorDurability(axolotl);
            String variant = axolotl.method_33225().toString();
            double distance = entity.method_73189().method_1022(axolotl.method_73189());

            String armorStatus = hasArmor ?
                String.format("§a装備中 §7(耐久値: %d/500)", durability) :
                "§c未装備";

            // Only the first eight characters of the UUID are shown, and the embedded \n splits
            // each entry over two chat lines.
            context.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "§b[%s] §f距離: %.1fm | UUID: %s\n  §7種類: %s | アーマー: %s",
                axolotl.method_5477().getString(),
                distance,
                axolotl.method_5667().toString().substring(0, 8),
                variant,
                armorStatus
            )), false);
        }

        return 1;
    }

    private static int listAxolotls(CommandContext<class_2168> context) {
        class_1297 entity = context.getSource().method_9228();
        if (entity == null) {
            context.getSource().method_9213(
                class_2561.method_43470("§cプレイヤーのみ実行可能")
            );
            return 0;
        }

        class_243 pos = entity.method_73189();
        // The box is a cube, not a sphere, so its corners reach beyond 50 blocks: an axolotl
        // offset by (40, 40, 40) is about 69 blocks away yet still listed.
        class_238 searchBox = new class_238(
            pos.field_1352 - 50, pos.field_1351 - 50, pos.field_1350 - 50,
            pos.field_1352 + 50, pos.field_1351 + 50, pos.field_1350 + 50
        );

        List<class_5762> axolotls =
            entity.method_73183().method_18467(class_5762.class, searchBox);

        if (axolotls.isEmpty()) {
            context.getSource().method_9213(
                class_2561.method_43470("§c50ブロック以内にウーパールーパーが見つかりません")
            );
            return 0;
        }

        // The header shows the total before the entries, so the numbering below runs from 1 to
        // that total.
        context.getSource().method_9226(() -> class_2561.method_43470(String.format(
            "§e=== ウーパールーパーリスト (合計: %d) ===",
            axolotls.size()
        )), false);

        int index = 1;
        for (class_5762 axolotl : axolotls) {
            boolean hasArmor = AxolotlArmorData.hasArmor(axolotl);
            double distance = entity.method_73189().method_1022(axolotl.method_73189());
            String armorIcon = hasArmor ? "§a✔" : "§c✖";

            // The lambda needs an effectively final copy because index changes after each
            // iteration.
            int currentIndex = index;
            context.getSource().method_9226(() -> class_2561.method_43470(String.format(
                "§7%d. §f%s §7(%.1fm) %s §7UUID: %s",
                currentIndex,
                axolotl.method_5477().getString(),
                distance,
                armorIcon,
                axolotl.method_5667().toString().substring(0, 8)
            )), false);

            index++;
        }

        return 1;
    }
}

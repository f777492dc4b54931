// Stand-in for Minecraft's ServerCommandSource: who runs a command, printing its feedback and errors.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_1297 entity;
    private final int level;

    public class_2168(class_1297 entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    // the entity running the command, null for the server console
    public class_1297 method_9228() {
        return entity;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        // Ignores broadcastToOps; Minecraft also tells other operators.
        System.out.println(plain(feedback.get()));
    }

    public void method_9213(class_2561 message) {
        System.out.println("error: " + plain(message));
    }

    // chat colour codes (§ and one character) are not drawn on a terminal
    private static String plain(class_2561 text) {
        return text.getString().replaceAll("§.", "");
    }
}

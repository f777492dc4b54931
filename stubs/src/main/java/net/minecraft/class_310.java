// Stand-in for Minecraft's client: the local player, the buffers it draws into, its task queue.
package net.minecraft;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();
    public class_1657 field_1724;
    private final class_4599 buffers = new class_4599();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public class_4599 method_22940() {
        return buffers;
    }

    // the client thread is this one
    public void execute(Runnable task) {
        task.run();
    }
}

// Stand-in for Minecraft's ItemStack: an item, a count and a damage.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(class_1792 item) {
        this.item = item;
        this.count = item == null ? 0 : 1;
    }

    // null once the stack is used up
    public class_1792 method_7909() {
        // Minecraft returns air here rather than null.
        return count > 0 ? item : null;
    }

    public int method_7936() {
        return item.getMaxDamage();
    }

    public int method_7919() {
        return damage;
    }

    public void method_7974(int damage) {
        this.damage = damage;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    @Override
    public String toString() {
        return count <= 0 ? "nothing" : class_7923.field_41178.method_10221(item) + " x" + count + " damage " + damage;
    }
}

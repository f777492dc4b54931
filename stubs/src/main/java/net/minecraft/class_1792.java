// Stand-in for Minecraft's Item and its Settings.
package net.minecraft;

public class class_1792 {
    private final int maxDamage;

    public class_1792(class_1793 settings) {
        this.maxDamage = settings.maxDamage;
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public static class class_1793 {
        private int maxDamage;

        /**
         * Ignores the key, which Minecraft's Item settings keep.
         */
        public class_1793 method_63686(class_5321<class_1792> key) {
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            return this;
        }
    }
}

/*
 * Keeps one shared X, Y, Z offset in static fields, starting at zero; setOffset replaces all three
 * together and the getters read them back.
 */
package com.example.axolotlarmor.client;

public class ArmorRenderOffset {
    private static double offsetX = 0.0;
    private static double offsetY = 0.0;
    private static double offsetZ = 0.0;
    
    public static void setOffset(double x, double y, double z) {
        offsetX = x;
        offsetY = y;
        offsetZ = z;
    }
    
    public static double getOffsetX() {
        return offsetX;
    }
    
    public static double getOffsetY() {
        return offsetY;
    }
    
    public static double getOffsetZ() {
        return offsetZ;
    }
    
    /**
     * Two decimals each, so setOffset(1, 0.5, -2) reads back as X: 1.00, Y: 0.50, Z: -2.00.
     */
    public static String getOffsetString() {
        return String.format("X: %.2f, Y: %.2f, Z: %.2f", offsetX, offsetY, offsetZ);
    }
}

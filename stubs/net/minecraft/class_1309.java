// Stand-in for Minecraft's LivingEntity: an upward velocity that a jump sets.
package net.minecraft;

public abstract class class_1309 {
    public double velocityY;

    /**
     * Always 0.42 here; Minecraft adds jump boost and the block's jump factor.
     */
    public void method_6043() {
        velocityY = 0.42;
    }

    public void method_5762(double deltaX, double deltaY, double deltaZ) {
        velocityY += deltaY;
    }
}

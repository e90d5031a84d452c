// Stand-in for Minecraft's DrawContext: prints each box and text it is asked to draw.
package net.minecraft;

public class class_332 {
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        System.out.printf("box %d,%d to %d,%d%n", x1, y1, x2, y2);
    }

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        System.out.printf("text \"%s\" centred at %d,%d%n", text.string(), centerX, y);
    }
}

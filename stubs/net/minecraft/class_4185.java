// Stand-in for Minecraft's ButtonWidget and its builder: a click runs its press action.
package net.minecraft;

public class class_4185 extends class_339 {
    private final class_4241 onPress;

    private class_4185(class_2561 message, class_4241 onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static class_7840 method_46430(class_2561 message, class_4241 onPress) {
        return new class_7840(new class_4185(message, onPress));
    }

    @Override
    public void method_25348(double mouseX, double mouseY) {
        onPress.onPress(this);
    }

    public interface class_4241 {
        void onPress(class_4185 button);
    }

    public record class_7840(class_4185 method_46431) {
        /**
         * Bounds start at zero here, so a button never sized is never hit; Minecraft's builder
         * defaults to 150 by 20.
         */
        public class_7840 method_46434(int x, int y, int width, int height) {
            method_46431.setBounds(x, y, width, height);
            return this;
        }
    }
}

// Stand-in for Minecraft's MinecraftClient: the open screen, the local player and the integrated server.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;
    public final class_327 field_1772 = new class_327();
    public final MinecraftServer server;
    public class_437 field_1755;
    public class_746 field_1724;

    public class_310(MinecraftServer server) {
        this.server = server;
        instance = this;
    }

    public static class_310 method_1551() {
        return instance;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) {
            // Always 400 by 240 here; Minecraft passes the window's scaled size.
            screen.method_25423(this, 400, 240);
        }
    }
}

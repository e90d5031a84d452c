// Stand-in for Minecraft's PlayerEntity: its UUID, permission level, death and messages.
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
    private final UUID uuid;
    public int permissionLevel;

    protected class_1657(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID method_5667() {
        return uuid;
    }

    /**
     * Empty here, unlike Minecraft, where a dying player drops items and records the death.
     */
    public void method_6078(class_1282 damageSource) {
    }

    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "[action bar] " : "") + message.string());
    }

    public boolean method_5687(int level) {
        return permissionLevel >= level;
    }
}

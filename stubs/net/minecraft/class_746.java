// Stand-in for Minecraft's ClientPlayerEntity: the client's side of the local player.
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_1657 {
    public class_746(UUID uuid) {
        super(uuid);
    }
}

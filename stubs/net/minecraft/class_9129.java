// Stand-in for Minecraft's RegistryByteBuf: the bytes of one packet.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_9129 {
    public final ByteBuffer bytes = ByteBuffer.allocate(256);
}

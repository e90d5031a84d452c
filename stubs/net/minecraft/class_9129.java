// Stand-in for Minecraft's RegistryByteBuf: the bytes of one packet.
package net.minecraft;

public class class_9129 {
    /**
     * Fixed at 256 bytes; Minecraft's buffer grows as it is written.
     */
    public final java.nio.ByteBuffer bytes = java.nio.ByteBuffer.allocate(256);
}

// Stand-in for Minecraft's PacketCodecs: the double and boolean codecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Double> field_48553 = class_9139.of(
            (buf, value) -> buf.bytes.putDouble(value), buf -> buf.bytes.getDouble());
    class_9139<class_9129, Boolean> field_48547 = class_9139.of(
            (buf, value) -> buf.bytes.put((byte) (value ? 1 : 0)), buf -> buf.bytes.get() != 0);
}

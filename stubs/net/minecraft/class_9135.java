// Stand-in for Minecraft's PacketCodecs: the double and boolean codecs.
package net.minecraft;

public interface class_9135 {
    class_9139<class_9129, Double> field_48553 = new class_9139<>() {
        public Double decode(class_9129 buf) {
            return buf.bytes.getDouble();
        }

        public void encode(class_9129 buf, Double value) {
            buf.bytes.putDouble(value);
        }
    };

    class_9139<class_9129, Boolean> field_48547 = new class_9139<>() {
        public Boolean decode(class_9129 buf) {
            return buf.bytes.get() != 0;
        }

        public void encode(class_9129 buf, Boolean value) {
            buf.bytes.put((byte) (value ? 1 : 0));
        }
    };
}

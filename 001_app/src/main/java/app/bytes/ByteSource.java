/*
 * Final ByteContainer subclass whose toBytes builds its result from a string through ByteUtil.
 */
package app.bytes;

public final class ByteSource extends ByteContainer {
    public ByteSource(byte[] bytes) {
        super(bytes);
    }

    @Override
    public final byte[] toBytes() {
        return ByteUtil.fromString("");
    }
}

/*
 * Declares reading and writing of single bytes and of byte ranges for a stream.
 */
package unnamed;

public interface ByteStream {
    public int readByte();

    public void writeByte(byte value);

    public void writeBytes(byte[] buffer, int index, int length);

    public int readBytes(byte[] buffer, int bufferOffest);
}

/*
 * Encodes a string under a byte mode, with a key supplied through setKey.
 */
package unnamed;

public interface StringCodec {
    String encode(String value, byte mode);

    void setKey(String key);
}

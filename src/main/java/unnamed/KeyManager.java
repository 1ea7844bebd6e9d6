package unnamed;

/**
 * Holds the bank's public key, read from the bundled /public.key by PublicKeyThread.
 */
public class KeyManager {
    private static KeyManager instance;
    private byte[] publicKey;

    /**
     * Created on first use; synchronized so concurrent first calls still share one instance.
     */
    public static synchronized KeyManager getInstance() {
        if (instance == null) {
            instance = new KeyManager();
        }
        return instance;
    }

    public void setPublicKey(byte[] publicKey) {
        this.publicKey = publicKey;
    }
}

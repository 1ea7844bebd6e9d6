/*
 * Reads the bundled public key off the calling thread and gives it to the KeyManager singleton.
 */
package unnamed;

class PublicKeyThread extends Thread {
    private final Bootstrap listener;

    PublicKeyThread(Bootstrap listener) {
        this.listener = listener;
    }

    public void run() {
        byte[] publicKey = SettingStore.readPublicKey();
        KeyManager.getInstance().setPublicKey(publicKey);
    }
}

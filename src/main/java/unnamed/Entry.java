package unnamed;

/**
 * One ObjectHashMap entry; entries of a bucket are chained through next.
 */
public class Entry {

    int hash;
    Object key;
    Object value;
    /**
     * The next entry of the same bucket; null ends the chain.
     */
    Entry next;

    public Entry(int hash, Object key, Object value) {
        this.hash = hash;
        this.key = key;
        this.value = value;
    }
}

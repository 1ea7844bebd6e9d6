/*
 * Keeps ints in an array that doubles when full. size counts the live slots, and slots past it
 * keep stale values.
 */
package unnamed;

/**
 * Growable int list; set and remove return the value they replace.
 */
public class IntIndex {

    private int[] data = new int[4];
    private int size;

    public void add(int v) {
        // Capacity goes 4, 8, 16, and so on, copying only the live slots.
        if (size == data.length) {
            int[] d = new int[size * 2];
            System.arraycopy(data, 0, d, 0, size);
            data = d;
        }
        data[size++] = v;
    }

    public int get(int i) {
        return data[i];
    }

    public int set(int i, int v) {
        int old = data[i];
        data[i] = v;
        return old;
    }

    public int remove(int i) {
        int old = data[i];
        // Shifts the tail left by one. For example, with size 5, remove(1) moves 3 elements.
        System.arraycopy(data, i + 1, data, i, size - i - 1);
        size--;
        return old;
    }

    public int size() {
        return size;
    }

    /**
     * The array and its old values stay; only size resets.
     */
    public void clear() {
        size = 0;
    }

    public int[] toArray() {
        int[] a = new int[size];
        System.arraycopy(data, 0, a, 0, size);
        return a;
    }
}

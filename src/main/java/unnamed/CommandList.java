/*
 * A growable array list of objects that starts at capacity 4 and doubles when full. Lookups by
 * value use equals, and a null argument matches null entries.
 */
package unnamed;

/**
 * Growable object list; contains and remove(Object) compare with equals.
 */
public class CommandList {

    private Object[] data = new Object[4];
    private int size;

    public void add(Object o) {
        if (size == data.length) {
            // Doubling from 4 gives capacities of 8, 16 and 32 as the list grows.
            Object[] d = new Object[size * 2];
            System.arraycopy(data, 0, d, 0, size);
            data = d;
        }
        data[size++] = o;
    }

    public int indexOf(Object o) {
        for (int i = 0; i < size; i++) {
            if (o == null ? data[i] == null : o.equals(data[i])) {
                return i;
            }
        }
        return -1;
    }

    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    public boolean remove(Object o) {
        int i = indexOf(o);
        if (i < 0) {
            return false;
        }
        remove(i);
        return true;
    }

    public Object remove(int i) {
        Object o = data[i];
        // Shifts the tail left by one. For example, with size 5, removing index 1 moves the three
        // entries at 2 to 4 down, then clears the old last slot.
        System.arraycopy(data, i + 1, data, i, size - i - 1);
        data[--size] = null;
        return o;
    }

    public Object get(int i) {
        return data[i];
    }

    public void put(int i, Object o) {
        data[i] = o;
    }

    public int size() {
        return size;
    }

    public void clear() {
        data = new Object[4];
        size = 0;
    }

    public Object[] toArray() {
        return toArray(new Object[size]);
    }

    public Object[] toArray(Object[] target) {
        // target must hold at least size entries, or arraycopy throws.
        System.arraycopy(data, 0, target, 0, size);
        return target;
    }

    public Object[] toObjectArray() {
        return toArray();
    }
}

/*
 * Chained hash map from non-null keys to non-null values. The constructor sizes the bucket array
 * from a capacity and a fill percentage, and records whether that size is a power of two. That
 * flag picks masking or modulo for indexes in put, get, remove and rehash. put grows the table
 * before inserting once count exceeds the fill percentage. keys and values walk the buckets and
 * chains in the same order, so their arrays line up by index.
 */
package unnamed;

public class ObjectHashMap {

	/**
	 * Hash buckets, each holding a chain of entries.
	 */
	Entry buckets[];

	/**
	 * Maximum fill percentage before the buckets are rehashed.
	 */
	private final int loadFactor;

	/**
	 * Size of buckets is either power of two or not *
	 */
	private final boolean powerOfTwo;

	/**
	 * Number of entries; put and remove keep it in step with the chains.
	 */
	int count;

	public ObjectHashMap() {
		this(16, 75);
	}

	/**
	 * scale is the fill percentage, and 0 would divide by zero here. With the defaults 16 and 75,
	 * bc is 1600/75 = 21 and the loop stops at b = 32, so powerOfTwo is false and there are 21
	 * buckets. Arguments 12 and 75 give exactly 16 buckets, indexed by masking.
	 */
	public ObjectHashMap(int initialCapacity, int scale) {
		if (initialCapacity <= 0)
			throw new IllegalArgumentException();
		int bc = initialCapacity * 100 / scale;
		int b = 1;
		while (bc > b) {
			b = b << 1;
		}
		powerOfTwo = (b == bc);
		buckets = new Entry[bc];
		loadFactor = scale;

	}

	/**
	 * Rejects null keys and values, so a null result from get or put always means there was no
	 * entry. The growth check runs before the key lookup, so replacing an existing key can also
	 * trigger rehash. With 21 buckets it fires when count is 16, since 1600/21 = 76 exceeds 75.
	 */
	public Object put(Object key, Object value) {
		if (key == null || value == null)
			throw new IllegalArgumentException(
					"HashMap cannot accept null key [" + key + "] or value ["
							+ value + "].");
		// resize before making new bucket
		if (count * 100 / buckets.length > loadFactor)
			rehash();
		// Masking off the sign bit keeps the index non-negative when a hash code is negative.
		int hashCode = key.hashCode();
		int bucketIndex;
		if (powerOfTwo)
			bucketIndex = (hashCode & 0x7FFFFFFF) & (buckets.length - 1);
		else
			bucketIndex = (hashCode & 0x7FFFFFFF) % buckets.length;
		Entry bucket = buckets[bucketIndex];
		if (bucket == null) {
			bucket = new Entry(hashCode, key, value);
			buckets[bucketIndex] = bucket;
			count++;
			return null;
		} 
		
		Entry be = bucket;
		do {
			if (bucket.key.equals(key)) {
				Object oldValue = bucket.value;
				bucket.value = value;
				return oldValue;
			}
			be = bucket;
			bucket = bucket.next;
		} while (bucket != null);

		// New keys go at the tail of the chain; be holds the last entry visited.
		be.next = new Entry(hashCode, key, value);
		count++;
		return null;

	}

	public Object get(Object key) {
		if (key == null)
			throw new IllegalArgumentException();
		int bucketIndex;
		if (powerOfTwo)
			bucketIndex = (key.hashCode() & 0x7FFFFFFF) & (buckets.length - 1);
		else
			bucketIndex = (key.hashCode() & 0x7FFFFFFF) % buckets.length;
		Entry bucket = buckets[bucketIndex];
		if (bucket == null)
			return null;
		do {
			if (bucket.key.equals(key)) {
				return bucket.value;
			}
			bucket = bucket.next;
		} while (bucket != null);
		return null;
	}

	public Object remove(Object key) {
		if (key == null)
			throw new IllegalArgumentException();
		int bucketIndex;
		if (powerOfTwo)
			bucketIndex = (key.hashCode() & 0x7FFFFFFF) & (buckets.length - 1);
		else
			bucketIndex = (key.hashCode() & 0x7FFFFFFF) % buckets.length;
		Entry bucket = buckets[bucketIndex];
		if (bucket == null)
			return null;
		// be trails the current entry so the entry can be unlinked. When the match is the head,
		// the bucket slot takes its successor.
		Entry be = null;
		do {
			if (bucket.key.equals(key)) {
				if (be == null)
					buckets[bucketIndex] = bucket.next;
				else
					be.next = bucket.next;
				count--;
				return bucket.value;
			}
			be = bucket;
			bucket = bucket.next;
		} while (bucket != null);
		return null;
	}

	public int size() {
		return count;
	}

	public Object[] values() {
		return valuesInto(new Object[count]);
	}

	/**
	 * The array needs at least count slots. Values are placed from index 0 in bucket-then-chain
	 * order, the same order keysInto uses.
	 */
	public Object[] valuesInto(Object[] array) {

		int o = 0;
		for (int i = 0; i < buckets.length; i++) {
			Entry bucket = buckets[i];
			while (bucket != null) {
				array[o++] = bucket.value;
				bucket = bucket.next;
			}
		}
		return array;
	}

	public Object[] keys() {
		return keysInto(new Object[count]);
	}

	public Object[] keysInto(Object[] array) {

		int o = 0;
		for (int i = 0; i < buckets.length; i++) {
			Entry bucket = buckets[i];
			while (bucket != null) {
				array[o++] = bucket.key;
				bucket = bucket.next;
			}
		}
		return array;
	}

	public String toString() {
		StringBuffer s = new StringBuffer(count * 23);
		s.append(super.toString()).append("{\n");
		Object[] o = values();
		for (int i = 0; i < o.length; i++) {
			s.append(o[i]).append('\n');
		}
		s.append('}');
		return s.toString();
	}

	/**
	 * Doubles a power-of-two table, or turns any other size n into 2n-1 (21 becomes 41), so the
	 * masking flag stays correct. Each entry is re-indexed from its stored hash and appended to
	 * the tail of its new chain. Its next link is then cut so the old chain does not trail behind
	 * it.
	 */
	private void rehash() {
		int newSize;
		if (powerOfTwo)
			newSize = (buckets.length << 1);
		else
			newSize = (buckets.length << 1) - 1;
		Entry bucketsNew[] = new Entry[newSize];
		for (int i = 0; i < buckets.length; i++) {
			// rehash the i-th chain, if any
			Entry ob = buckets[i];
			while (ob != null) {
				int newIndex;
				if (powerOfTwo)
					newIndex = (ob.hash & 0x7FFFFFFF) & (newSize - 1);
				else
					newIndex = (ob.hash & 0x7FFFFFFF) % newSize;
				Entry bucket = bucketsNew[newIndex];
				if (bucket == null) {
					bucketsNew[newIndex] = ob;
				} else {
					while (bucket.next != null) {
						bucket = bucket.next;
					}
					bucket.next = ob;
				}
				Entry newOb = ob;
				ob = ob.next;
				// The link is cut only after ob has moved on, so the walk of the old chain stays
				// intact.
				newOb.next = null;
			}
		}
		buckets = bucketsNew;
	}

}

/*
 * Maps primitive long keys to values in an array of singly linked chains, so keys are never boxed.
 * get, put and remove find the bucket the same way: they fold the key's two 32-bit halves with
 * XOR, clear the sign bit and take the remainder by capacity, then walk that chain. put doubles
 * the table once size passes threshold, and resize relinks every existing entry into the new
 * array.
 */
package collections;

import java.util.Arrays;

/**
 * Hash map keyed by primitive {@code long} values, resolving collisions by chaining.
 */
public final class LongHashMap<T> {


    public Entry<T>[] buckets;
    public int capacity;
    public int threshold;
    public int size;

    public LongHashMap() {
        this(16);
    }

    public void clear() {
        size = 0;
        Arrays.fill(buckets, null);
    }

    public T get(long key) {
        // Example: key 0x100000002 folds to 2 ^ 1 = 3, so with capacity 16 it lands in bucket 3.
        // Masking with 0x7fffffff keeps the index non-negative for negative keys. A capacity of 0
        // makes the modulo throw ArithmeticException.
        int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % capacity;
        Entry<T> current = buckets[hash];
        while (current != null) {
            if (current.key == key) {
                return current.value;
            }
            current = current.next;
        }

        return null;
    }

    public T put(long key, T o) {
        int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % capacity;
        Entry<T> entry, first;
        entry = first = buckets[hash];

        while (entry != null) {
            if (entry.key == key) {
                T oldValue = entry.value;
                entry.value = o;
                return oldValue;
            }
            entry = entry.next;
        }

        // New entries go at the head of the chain, so the most recent insert is found first.
        entry = new Entry<>(key, o, first);
        buckets[hash] = entry;

        // Threshold is four thirds of capacity, so the default 16 buckets hold 21 entries and the
        // 22nd put doubles the table to 32 buckets.
        if (++size > threshold) {
            resize(capacity * 2);
        }
        return null;
    }

    public T remove(long key) {
        int hash = (((int) key ^ (int) (key >>> 32)) & 0x7fffffff) % capacity;
        Entry<T> previous = null;
        Entry<T> current = buckets[hash];

        while (current != null) {
            Entry<T> next = current.next;
            if (current.key == key) {
                // Removing the chain head means repointing the bucket itself rather than a
                // predecessor.
                if (previous == null) {
                    buckets[hash] = next;
                } else {
                    previous.next = next;
                }
                size--;
                return current.value;
            }
            previous = current;
            current = next;
        }

        return null;
    }

    public void ensureCapacity(int capacity) {
        // Pads the request by five thirds: ensureCapacity(30) resizes to 50 buckets, even when
        // that is smaller than the current table.
        capacity = 5 * capacity / 3;
        resize(capacity);
    }

    public void resize(int capacity) {
        Entry<T>[] buckets = new Entry[capacity];
        for (Entry<T> entry : this.buckets) {
            while (entry != null) {
                long key = entry.key;
                // Get the new bucket index based on incoming capacity
                int hash = (((int) (key >>> 32) ^ (int) key) & 0x7fffffff) % capacity;

                Entry<T> next = entry.next;
                Entry<T> first = buckets[hash];
                // Entries are moved, not copied, and each is pushed onto the head of its new
                // chain, so the order within a chain can reverse.
                buckets[hash] = entry;
                entry.next = first;
                entry = next;
            }
        }
        this.buckets = buckets;
        this.capacity = capacity;
        // Threshold is recomputed from the new capacity, so the next growth point scales with the
        // table.
        this.threshold = 4 * capacity / 3;
    }

    public LongHashMap(int capacity) {
        this.capacity = capacity;
        this.threshold = (4 * capacity) / 3;
        //noinspection unchecked
        this.buckets = new Entry[capacity];
    }


    /**
     * Bucket entry holding a key, its value and the next entry in the chain.
     */
    public static final class Entry<T> {
        public Entry<T> next;
        public T value;
        public final long key;

        public Entry(long key, T value, Entry<T> next) {
            this.key = key;
            this.value = value;
            this.next = next;
        }
    }
}

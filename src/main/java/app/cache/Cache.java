/*
 * Contract for a key-value cache whose lock and unlock methods let callers bracket the getUnlocked
 * and putUnlocked variants.
 */
package app.cache;

/**
 * Caching key Value pairs.
 */
public interface Cache<K, T> {

    void clear();

    void lock();

    void put(K key, T data);

    void unlock();

    void removeAll(Iterable<K> keys);

    void putUnlocked(K key, T data);

    T getUnlocked(K key);

    boolean removeIfEquals(K key, T data);

    void trimMemory(int level);

    T get(K key);

    void remove(K key);
}

package app.cache;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Class to keep any objects by using weak reference.
 */
public class WeakReferenceCache<K, T> implements Cache<K, T> {

    /**
     * HashMap is not thread-safe. Every method except putUnlocked and getUnlocked takes the lock
     * first.
     */
    public final HashMap<K, Reference<T>> references;
    public final ReentrantLock lock;

    public WeakReferenceCache() {
        this.references = new HashMap<>();
        this.lock = new ReentrantLock();
    }

    @Override
    public void removeAll(Iterable<K> keys) {
        try {
            lock.lock();
            for (K key : keys) {
                references.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * Skips the lock. Call it only while holding lock().
     */
    @Override
    public void putUnlocked(K key, T data) {
        references.put(key, new WeakReference<>(data));
    }

    @Override
    public T getUnlocked(K key) {

        Reference<T> referenceToData = references.get(key);

        if (referenceToData != null) {
            return referenceToData.get();
        }

        return null;
    }

    /**
     * Use to release the cache
     */
    public void clear() {
        try {
            lock.lock();
            references.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public boolean removeIfEquals(K key, T data) {
        try {
            lock.lock();

            // The lock is re-entrant, so get and remove can run inside it and the check and
            // removal act as one step. The comparison uses identity, not equals(), and null data
            // always returns false.
            if (get(key) == data && data != null) {
                remove(key);
                return true;
            }

            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Does nothing. An entry whose value was collected stays in the map until it is removed or
     * cleared.
     */
    @Override
    public void trimMemory(int level) {
    }

    /**
     * Get the cached data depending on the given id
     *
     * @param key Key of the cached object
     */
    public T get(K key) {

        Reference<T> referenceToData;

        try {
            lock.lock();
            referenceToData = references.get(key);
        } finally {
            lock.unlock();
        }

        // A collected value reads as null, the same as a missing key.
        if (referenceToData != null) {
            return referenceToData.get();
        }

        return null;
    }

    /**
     * Use to store the given data value pair in the cache
     *
     * @param key Key of the cached object
     * @param data data object that need to cache
     */
    public void put(K key, T data) {
        try {
            lock.lock();
            // A fresh WeakReference replaces any earlier entry for the key. Null data stores an
            // entry that reads as null.
            references.put(key, new WeakReference<>(data));
        } finally {
            lock.unlock();
        }
    }

    /**
     * Use to release the cache that stored for a key
     *
     * @param key Key of the cached object
     */
    public void remove(K key) {
        try {
            lock.lock();
            references.remove(key);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void unlock() {
        lock.unlock();
    }

    /**
     * Pair each call with unlock() on the same thread, or other threads stay blocked.
     */
    @Override
    public void lock() {
        lock.lock();
    }

}

/*
 * Maps long keys to weak references of their values in a LongHashMap, so a value can be collected
 * once nothing else holds it, after which get returns null though the key stays mapped. Clear,
 * removeAll, removeIfEquals, remove and the getWithLock and putWithLock paths take one shared
 * ReentrantLock around the map access. The WithoutLock and Unlocked methods skip it, so callers
 * bracket them with lock() and unlock(). Because the lock is reentrant, a thread already holding
 * it can still call the locking methods.
 */
package app.cache;

import collections.LongHashMap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

/**
 * A LongMap cache implementation that stores weak references to the values stored in the map.
 */
public class WeakLongCache<T> implements Cache<Long, T> {

    public final LongHashMap<Reference<T>> weakReferences;
    public final ReentrantLock lock;

    public WeakLongCache() {
        this.weakReferences = new LongHashMap<>();
        this.lock = new ReentrantLock();
    }

    @Override
    public T getUnlocked(Long key) {
        return getWithoutLock(key);
    }

    @Override
    public void removeAll(Iterable<Long> keys) {
        try {
            lock.lock();
            for (Long key : keys) {
                weakReferences.remove(key);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void put(Long key, T data) {
        putWithLock(key, data);
    }

    @Override
    public void clear() {
        try {
            lock.lock();
            weakReferences.clear();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void trimMemory(int capacity) {
        // Hands the value straight to the map's ensureCapacity, without taking the lock.
        weakReferences.ensureCapacity(capacity);
    }

    @Override
    public boolean removeIfEquals(Long key, T data) {
        try {
            lock.lock();

            // get and remove each take the lock again, which the reentrant lock allows, so the
            // check and the removal happen under one hold. The match is by identity, and a null
            // data never removes, even when the entry was collected and get returns null.
            if (get(key) == data && data != null) {
                remove(key);
                return true;
            }

            return false;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public T get(Long key) {
        return getWithLock(key);
    }

    public T getWithLock(long key) {
        Reference<T> referenceToData;

        try {
            lock.lock();
            referenceToData = weakReferences.get(key);
        } finally {
            lock.unlock();
        }

        // The lock is released before the reference is read, and the referent may already be
        // cleared, so a mapped key can still yield null.
        if (referenceToData != null) {
            return referenceToData.get();
        }

        return null;
    }

    public T getWithoutLock(long key) {
        Reference<T> referenceToData = weakReferences.get(key);

        if (referenceToData != null) {
            return referenceToData.get();
        }

        return null;
    }

    public void lock() {
        lock.lock();
    }

    public void putWithLock(long key, T data) {
        try {
            lock.lock();
            // Each put wraps data in a new WeakReference, replacing any earlier entry for the key;
            // a null data stores a reference whose get returns null.
            weakReferences.put(key, new WeakReference<>(data));
        } finally {
            lock.unlock();
        }
    }

    public void putWithoutLock(long key, T data) {
        weakReferences.put(key, new WeakReference<>(data));
    }

    public void putUnlocked(Long key, T data) {
        putWithoutLock(key, data);
    }

    @Override
    public void remove(Long key) {
        try {
            lock.lock();
            weakReferences.remove(key);
        } finally {
            lock.unlock();
        }
    }

    public void unlock() {
        lock.unlock();
    }

}

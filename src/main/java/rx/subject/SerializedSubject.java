/*
 * Wraps another Subject so that concurrent accept calls reach it one at a time. The first caller
 * emits directly while later callers enqueue under the lock. The emitting thread drains the queue
 * before giving up the role.
 */
package rx.subject;

import io.reactivex.rxjava3.core.Observer;

public final class SerializedSubject<T> extends Subject<T> {
    public final Subject<T> downstream;
    public ChunkedBuffer<T> queue;
    public boolean emitting;

    public SerializedSubject(Subject<T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        downstream.subscribe(observer);
    }

    @Override
    public boolean hasObservers() {
        return downstream.hasObservers();
    }

    // Emits values queued by other threads while this one was emitting.
    public final void drainQueue() {
        for (; ; ) {
            ChunkedBuffer<T> q;
            // emitting is cleared only inside the lock and only when the queue is empty, so a
            // value enqueued before that point is drained, and a later one starts a new emitter.
            synchronized (this) {
                q = queue;
                if (q == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            // Delivery happens outside the lock, so other threads can keep enqueuing meanwhile.
            q.forEach(downstream);
        }
    }

    @Override
    public void accept(T value) {
        synchronized (this) {
            if (emitting) {
                ChunkedBuffer<T> q = queue;
                if (q == null) {
                    // Small chunks of four values; a burst of nine queues three linked chunks.
                    q = new ChunkedBuffer<T>(4);
                    queue = q;
                }
                q.add(value);
                return;
            }
            emitting = true;
        }
        downstream.accept(value);
        drainQueue();
    }
}

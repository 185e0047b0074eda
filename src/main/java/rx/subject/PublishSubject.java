/*
 * Multicasts each accepted value to the subscribers present at that moment, with no replay for
 * later ones. Subscribers live in an immutable array that is swapped atomically on add and remove,
 * so accept reads a snapshot without locking. Each subscription is a PublishSubscriber whose flag
 * marks disposal; disposing it removes it from the parent, and emit skips it.
 */
package rx.subject;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Observer;

import io.reactivex.rxjava3.disposables.Disposable;

public final class PublishSubject<T> extends Subject<T> {
    @SuppressWarnings("rawtypes")
    public static final PublishSubscriber[] EMPTY = new PublishSubscriber[0];

    public final AtomicReference<PublishSubscriber<T>[]> subscribers =
            new AtomicReference<PublishSubscriber<T>[]>(EMPTY);

    public static <T> PublishSubject<T> create() {
        return new PublishSubject<T>();
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        PublishSubscriber<T> subscriber = new PublishSubscriber<T>(observer, this);
        // onSubscribe runs before registration, so the observer may dispose inside it; that
        // dispose's remove finds nothing, and the check below removes the subscriber after add.
        observer.onSubscribe(subscriber);
        add(subscriber);
        if (subscriber.isDisposed()) {
            remove(subscriber);
        }
    }

    @Override
    public boolean hasObservers() {
        return subscribers.get().length != 0;
    }

    public void add(PublishSubscriber<T> subscriber) {
        for (; ; ) {
            PublishSubscriber<T>[] current = subscribers.get();
            int n = current.length;
            @SuppressWarnings("unchecked")
            PublishSubscriber<T>[] next = new PublishSubscriber[n + 1];
            System.arraycopy(current, 0, next, 0, n);
            next[n] = subscriber;
            // If another thread swapped the array after the read, compareAndSet fails and the loop
            // rebuilds from the newer array.
            if (subscribers.compareAndSet(current, next)) {
                break;
            }
        }
    }

    public void remove(PublishSubscriber<T> subscriber) {
        for (; ; ) {
            PublishSubscriber<T>[] current = subscribers.get();
            if (current == EMPTY) {
                break;
            }
            int n = current.length;
            int index = -1;
            for (int i = 0; i < n; i++) {
                if (current[i] == subscriber) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                break;
            }
            PublishSubscriber<T>[] next;
            // Removing the last subscriber restores the shared EMPTY instance so the identity
            // check above matches.
            if (n == 1) {
                next = EMPTY;
            } else {
                @SuppressWarnings("unchecked")
                PublishSubscriber<T>[] nextArray = new PublishSubscriber[n - 1];
                System.arraycopy(current, 0, nextArray, 0, index);
                // Removing index 1 from [a,b,c] copies a, then c into slot 1, giving [a,c].
                System.arraycopy(current, index + 1, nextArray, index, n - index - 1);
                next = nextArray;
            }
            if (subscribers.compareAndSet(current, next)) {
                break;
            }
        }
    }

    @Override
    public void accept(T value) {
        if (value == null) {
            throw new NullPointerException("value == null");
        }
        // Subscribers added after this read miss this value; ones disposed mid-loop stay in the
        // snapshot, but emit skips them.
        PublishSubscriber<T>[] snapshot = subscribers.get();
        for (PublishSubscriber<T> subscriber : snapshot) {
            subscriber.emit(value);
        }
    }

    /**
     * The inherited boolean turns true once disposed.
     */
    public static final class PublishSubscriber<T> extends AtomicBoolean implements Disposable {
        public final Observer<? super T> observer;
        public final PublishSubject<T> parent;

        public PublishSubscriber(Observer<? super T> observer, PublishSubject<T> parent) {
            this.observer = observer;
            this.parent = parent;
        }

        public void emit(T value) {
            if (!get()) {
                observer.onNext(value);
            }
        }

        @Override
        public void dispose() {
            // Only the first dispose call wins compareAndSet and removes it from the parent.
            if (compareAndSet(false, true)) {
                parent.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get();
        }
    }
}

/*
 * Moves the terminal signal of a Completable onto a Scheduler. The source is subscribed on the
 * caller's thread, and its onComplete or onError is replayed from a task run by the scheduler.
 * ObserveOnObserver acts as upstream observer, downstream Disposable and that task at once. Its
 * single reference first holds the upstream disposable, then the scheduled task's handle.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Observes a source CompletableSource on the specified Scheduler.
 */

public final class CompletableObserveOn extends io.reactivex.rxjava3.core.Completable {

    public final io.reactivex.rxjava3.core.CompletableSource source;

    public final Scheduler scheduler;

    public CompletableObserveOn(io.reactivex.rxjava3.core.CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver s) {

        source.subscribe(new ObserveOnObserver(s, scheduler));
    }

    /**
     * The actual subscriber performing the async transport.
     */
    public static final class ObserveOnObserver extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable>
            implements io.reactivex.rxjava3.core.CompletableObserver, io.reactivex.rxjava3.disposables.Disposable, Runnable {

        public Throwable error;

        public final io.reactivex.rxjava3.core.CompletableObserver downstream;

        public final Scheduler scheduler;

        public ObserveOnObserver(io.reactivex.rxjava3.core.CompletableObserver downstream, Scheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {
            // setOnce accepts only the first disposable. A repeated onSubscribe has its disposable
            // disposed and reported to RxJavaPlugins, so downstream sees this object only once.
            if (io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void dispose() {
            // Disposes whatever the reference holds at that moment, either the upstream
            // subscription or the pending task. It then leaves a marker, so a later replace
            // disposes its argument at once and the signal is never delivered.
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed(get());
        }

        /**
         * Downstream is not called here. run() is scheduled, and the scheduler's handle is stored
         * in this reference through io.reactivex.rxjava3.internal.disposables.DisposableHelper.i.
         */
        @Override
        public void onComplete() {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void onError(final Throwable e) {
            // error is stored before the task is scheduled, so run() can tell an error from
            // completion.
            error = e;
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(this, scheduler.scheduleDirect(this));
        }

        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                // Clearing the field first drops the reference to the throwable before downstream
                // runs.
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}

/*
 * Runs the subscription to a source Completable on a Scheduler, while signals reach downstream on
 * whatever thread the source emits them. Downstream first gets the SubscribeOnObserver as its
 * Disposable. The scheduler then runs that observer, and run() subscribes it to the source.
 * Disposing cancels both the upstream subscription and the scheduled task.
 */
package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Subscribes to the source CompletableSource on the specified Scheduler.
 */

public final class CompletableSubscribeOn extends io.reactivex.rxjava3.core.Completable {

    public final io.reactivex.rxjava3.core.CompletableSource source;

    public final Scheduler scheduler;

    public CompletableSubscribeOn(io.reactivex.rxjava3.core.CompletableSource source, Scheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final io.reactivex.rxjava3.core.CompletableObserver s) {

        SubscribeOnObserver parent = new SubscribeOnObserver(s, source);

        // onSubscribe comes before scheduling, so downstream can dispose even before the source is
        // subscribed.
        s.onSubscribe(parent);

        io.reactivex.rxjava3.disposables.Disposable d = scheduler.scheduleDirect(parent);

        // If dispose already ran, SequentialDisposable.replace disposes d at once, cancelling the
        // pending subscription.
        parent.task.replace(d);
    }


    public static final class SubscribeOnObserver extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable> implements io.reactivex.rxjava3.core.CompletableObserver, io.reactivex.rxjava3.disposables.Disposable, Runnable {

        public final io.reactivex.rxjava3.core.CompletableObserver downstream;

        /**
         * Despite its name, this field holds the CompletableSource that run() subscribes to.
         */
        public final io.reactivex.rxjava3.core.CompletableSource scheduler;

        public final io.reactivex.rxjava3.internal.disposables.SequentialDisposable task;

        public SubscribeOnObserver(io.reactivex.rxjava3.core.CompletableObserver downstream, io.reactivex.rxjava3.core.CompletableSource scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.task = new io.reactivex.rxjava3.internal.disposables.SequentialDisposable();
        }

        @Override
        public void onSubscribe(io.reactivex.rxjava3.disposables.Disposable d) {

            // The result of setOnce is ignored and nothing is sent downstream, which already
            // received this object in subscribeActual.
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onError(final Throwable e) {

            downstream.onError(e);
        }

        @Override
        public void onComplete() {

            downstream.onComplete();
        }

        @Override
        public void dispose() {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            scheduler.subscribe(this);

        }
    }
}

/*
 * Completes its observer after a delay measured on a Scheduler. TimerObserver is both the
 * downstream Disposable and the task the scheduler runs, and it holds the scheduled handle. For
 * example, delay 500 with MILLISECONDS calls onComplete on a scheduler thread about 500 ms after
 * subscription.
 */
package app.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Complete the CompletableObserver after a delay.
 */

public final class CompletableTimer extends io.reactivex.rxjava3.core.Completable {

    public final long delay;

    public final TimeUnit unit;

    public final Scheduler scheduler;

    public CompletableTimer(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(final io.reactivex.rxjava3.core.CompletableObserver observer) {

        TimerObserver parent = new TimerObserver(observer);
        // The observer gets its Disposable before the timer starts, so it may dispose first.
        // setDisposable's replace then disposes the new handle immediately, and run never fires.
        observer.onSubscribe(parent);

        parent.setDisposable(scheduler.scheduleDirect(parent, delay, unit));
    }

    public static final class TimerObserver extends AtomicReference<io.reactivex.rxjava3.disposables.Disposable>
            implements io.reactivex.rxjava3.disposables.Disposable, Runnable {

        public final io.reactivex.rxjava3.core.CompletableObserver downstream;

        public TimerObserver(io.reactivex.rxjava3.core.CompletableObserver downstream) {
            this.downstream = downstream;
        }

        public void setDisposable(io.reactivex.rxjava3.disposables.Disposable d) {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.replace(this, d);
        }

        @Override
        public void dispose() {
            io.reactivex.rxjava3.internal.disposables.DisposableHelper.dispose(this);
        }

        @Override
        public boolean isDisposed() {
            return io.reactivex.rxjava3.internal.disposables.DisposableHelper.isDisposed(get());
        }

        @Override
        public void run() {
            // onComplete is the only signal this operator sends, and run delivers it directly.
            downstream.onComplete();
        }
    }
}

package app.rx;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import mf.p_2;

/**
 * Complete the CompletableObserver after a delay.
 */

public final class CompletableTimer extends mf.b_2 {

    public final long delay;

    public final TimeUnit unit;

    public final p_2 scheduler;

    public CompletableTimer(long delay, TimeUnit unit, p_2 scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /**
     * parent reaches the observer before the timer is scheduled, so an early c() on it still
     * reaches the handle stored next.
     */
    @Override
    public void f(final mf.c_2 observer) {

        TimerObserver parent = new TimerObserver(observer);
        observer.a(parent);

        // The handle from scheduler.e is kept so that c() can reach the pending delay.
        parent.setDisposable(scheduler.e(parent, delay, unit));
    }

    public static final class TimerObserver extends AtomicReference<nf.c_2>
            implements nf.c_2, Runnable {

        public final mf.c_2 downstream;

        public TimerObserver(mf.c_2 downstream) {
            this.downstream = downstream;
        }

        public void setDisposable(nf.c_2 d) {
            qf.a_2.i(this, d);
        }

        @Override
        public void c() {
            qf.a_2.a(this);
        }

        @Override
        public boolean h() {
            return qf.a_2.d(get());
        }

        /**
         * Runs once after the delay. The timer only ever completes and never calls onError.
         */
        @Override
        public void run() {
            downstream.onComplete();
        }
    }
}

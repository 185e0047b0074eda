package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import mf.p_2;

/**
 * Observes a source CompletableSource on the specified Scheduler.
 */

public final class CompletableObserveOn extends mf.b_2 {

    public final mf.d_2 source;

    public final p_2 scheduler;

    public CompletableObserveOn(mf.d_2 source, p_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    @Override
    public void f(mf.c_2 s) {

        // Subscription happens on the caller's thread. Only the terminal signals move to the
        // scheduler.
        source.a(new ObserveOnObserver(s, scheduler));
    }

    /**
     * The actual subscriber performing the async transport.
     */
    public static final class ObserveOnObserver extends AtomicReference<nf.c_2>
            implements mf.c_2, nf.c_2, Runnable {

        public Throwable error;

        public final mf.c_2 downstream;

        public final p_2 scheduler;

        public ObserveOnObserver(mf.c_2 downstream, p_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override
        public void a(nf.c_2 d) {
            if (qf.a_2.o(this, d)) {
                downstream.a(this);
            }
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
         * Downstream is not called here. run() is scheduled, and the scheduler's handle is stored
         * in this reference through qf.a_2.i.
         */
        @Override
        public void onComplete() {
            qf.a_2.i(this, scheduler.d(this));
        }

        @Override
        public void onError(final Throwable e) {
            // Written before scheduling so run() can pick it up. run() clears it after reading.
            error = e;
            qf.a_2.i(this, scheduler.d(this));
        }

        /**
         * Runs on the scheduler. A stored error wins over completion.
         */
        @Override
        public void run() {
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}

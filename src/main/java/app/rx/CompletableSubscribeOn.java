package app.rx;

import java.util.concurrent.atomic.AtomicReference;

import mf.p_2;

/**
 * Subscribes to the source CompletableSource on the specified Scheduler.
 */

public final class CompletableSubscribeOn extends mf.b_2 {

    public final mf.d_2 source;

    public final p_2 scheduler;

    public CompletableSubscribeOn(mf.d_2 source, p_2 scheduler) {
        this.source = source;
        this.scheduler = scheduler;
    }

    /**
     * parent goes downstream before scheduling, so downstream can call c() before the source is
     * ever subscribed.
     */
    @Override
    public void f(final mf.c_2 s) {

        SubscribeOnObserver parent = new SubscribeOnObserver(s, source);

        s.a(parent);

        // parent.run() will subscribe the source on the scheduler's thread.
        nf.c_2 d = scheduler.d(parent);

        parent.task.a(d);
    }


    /**
     * The field named scheduler holds the source passed in by f(). run() subscribes to it with
     * this observer.
     */
    public static final class SubscribeOnObserver extends AtomicReference<nf.c_2> implements mf.c_2, nf.c_2, Runnable {

        public final mf.c_2 downstream;

        public final mf.d_2 scheduler;

        public final qf.d_2 task;

        public SubscribeOnObserver(mf.c_2 downstream, mf.d_2 scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
            this.task = new qf.d_2();
        }

        @Override
        public void a(nf.c_2 d) {

            qf.a_2.o(this, d);
        }

        /**
         * Terminal signals pass through on whatever thread the source uses.
         */
        @Override
        public void onError(final Throwable e) {

            downstream.onError(e);
        }

        @Override
        public void onComplete() {

            downstream.onComplete();
        }

        /**
         * Covers both the upstream held in this reference and the pending scheduled run kept in
         * task.
         */
        @Override
        public void c() {
            qf.a_2.a(this);
            task.c();
        }

        @Override
        public boolean h() {
            return qf.a_2.d(get());
        }

        @Override
        public void run() {
            scheduler.a(this);

        }
    }
}

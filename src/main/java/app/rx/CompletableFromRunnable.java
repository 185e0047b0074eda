package app.rx;

/**
 * Runs a Runnable and emits its exception or simply completes.
 */

public final class CompletableFromRunnable extends mf.b_2 {

    public final pf.a_2 runnable;

    public CompletableFromRunnable(pf.a_2 runnable) {
        this.runnable = runnable;
    }

    /**
     * d goes to the observer before the runnable runs, and d.h() is checked again afterwards. A
     * throwable seen once h() is true goes to eg.a_2.p instead of onError.
     */
    @Override
    public void f(mf.c_2 s) {
        final nf.c_2 d = nf.b_2.b();
        s.a(d);
        if (d.h()) {
            return;
        }
        try {
            runnable.run();
        } catch (Throwable e) {
            of.a_2.b(e);
            if (!d.h()) {
                s.onError(e);
            } else {
                eg.a_2.p(e);
            }
            return;
        }
        if (!d.h()) {
            s.onComplete();
        }
    }
}

package app.rx;

/**
 * Runs a Runnable and emits its exception or simply completes.
 */

public final class CompletableFromRunnable extends io.reactivex.rxjava3.core.Completable {

    public final io.reactivex.rxjava3.functions.Action runnable;

    public CompletableFromRunnable(io.reactivex.rxjava3.functions.Action runnable) {
        this.runnable = runnable;
    }

    /**
     * d goes to the observer before the runnable runs, and d.h() is checked again afterwards. A
     * throwable seen once h() is true goes to io.reactivex.rxjava3.plugins.RxJavaPlugins.p instead of onError.
     */
    @Override
    public void subscribeActual(io.reactivex.rxjava3.core.CompletableObserver s) {
        final io.reactivex.rxjava3.disposables.Disposable d = io.reactivex.rxjava3.disposables.Disposable.empty();
        s.onSubscribe(d);
        if (d.isDisposed()) {
            return;
        }
        try {
            runnable.run();
        } catch (Throwable e) {
            io.reactivex.rxjava3.exceptions.Exceptions.throwIfFatal(e);
            if (!d.isDisposed()) {
                s.onError(e);
            } else {
                io.reactivex.rxjava3.plugins.RxJavaPlugins.onError(e);
            }
            return;
        }
        if (!d.isDisposed()) {
            s.onComplete();
        }
    }
}

/*
 * Raises an idle broadcast once no user interaction has been recorded for a configured time, using
 * one shared instance and a one-shot RxJava timer. initIfLoggedIn creates the instance and
 * schedules the full threshold; touchLastInteraction only moves the timestamp, while
 * resetIdleTimer also restarts the timer. When a timer fires, it measures the real idle time and
 * either sends the "idle_trigger" local broadcast or schedules another check. release changes
 * TOKEN and drops the instance, so timers started earlier do nothing.
 */
package idle;

import android.content.Intent;
import android.os.SystemClock;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.base.BaseActivity;

import app.network.SessionUtil;

import java.util.concurrent.TimeUnit;

import log.Logger;

public class IdleTimer {

    private final long IDLE_TIME_THRESHOLD;
    /**
     * Generation stamp: each observer copies it when it is created and acts only if the stamp is
     * unchanged when the timer fires.
     */
    private static volatile long TOKEN = SystemClock.elapsedRealtime();
    /**
     * Time of the last interaction on the elapsedRealtime clock, which is unaffected by wall-clock
     * changes.
     */
    private static volatile long lastInteraction;

    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    private io.reactivex.rxjava3.disposables.Disposable timer;

    private static IdleTimer instance;
    private androidx.localbroadcastmanager.content.LocalBroadcastManager mLBM;

    public IdleTimer(SessionUtil session) {
        TOKEN = SystemClock.elapsedRealtime();
        // Delays here are in milliseconds, so the idle time is multiplied by 1000. For example, 300
        // becomes 300000.
        IDLE_TIME_THRESHOLD = session.getScreenSaverIdleTime() * 1000L;
    }

    /**
     * Returns null, leaving any existing instance as it is, when the screensaver is disabled. mLBM
     * must be set before scheduling because a firing timer broadcasts through it.
     */
    public static synchronized IdleTimer initIfLoggedIn(SessionUtil session) {
        if (!session.isScreensaverEnabled()) {
            return null;
        }
        if (instance != null) {
            instance.release();
        }
        instance = new IdleTimer(session);
        instance.mLBM = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MerchantApplication.getInstance());
        touchLastInteraction();
        instance.scheduleTimer(instance.IDLE_TIME_THRESHOLD);
        return instance;
    }

    /**
     * Does nothing while no instance exists, so interactions before init or after release are not
     * recorded.
     */
    public static void touchLastInteraction() {
        if (instance != null) {
            lastInteraction = SystemClock.elapsedRealtime();
        }
    }

    public static void resetIdleTimer() {
        if (instance != null) {
            touchLastInteraction();
            instance.scheduleTimer(instance.IDLE_TIME_THRESHOLD);
        }
    }

    public void release() {
        TOKEN = SystemClock.elapsedRealtime();
        instance = null;
        compositeDisposable.clear();
        lastInteraction = TOKEN;
        mLBM = null;
    }

    /**
     * Cancels the previous timer before starting another; a delay of zero or less leaves no timer
     * pending.
     */
    public final synchronized void scheduleTimer(long delay) {
        try {
            if (timer != null) {
                if (!timer.isDisposed()) {
                    timer.dispose();
                }
                compositeDisposable.delete(timer);
            }
            if (delay <= 0) {
                return;
            }
            timer = io.reactivex.rxjava3.core.Observable.timer(delay, TimeUnit.MILLISECONDS)
                    .doOnError(Logger::logError)
                    .subscribeWith(new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
                        public final long token = TOKEN;

                        public final void triggerIdle() {
                            try {
                                // Without a foreground activity, the idle event is dropped and no
                                // new timer is scheduled.
                                if (BaseActivity.getForegroundCount() > 0) {
                                    mLBM.sendBroadcast(new Intent().setAction("idle_trigger"));
                                }
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }

                        @Override
                        public void onNext(Long aLong) {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.logError(e);
                        }

                        @Override
                        public void onComplete() {
                            try {
                                // A changed token means the timer was released after this one was scheduled
                                if (token == TOKEN) {
                                    final long elapsed = SystemClock.elapsedRealtime() - lastInteraction;
                                    final long remaining = IDLE_TIME_THRESHOLD - elapsed;
                                    // Example with a 300000 ms threshold: 295000 ms idle leaves
                                    // 5000, which is under 10000, so the next check waits 30000
                                    // ms; 120000 left waits exactly 120000; zero or less triggers
                                    // idle.
                                    if (remaining <= 0) {
                                        triggerIdle();
                                    } else if (remaining < 10000L) {
                                        scheduleTimer(30000L);
                                    } else {
                                        scheduleTimer(remaining);
                                    }
                                }
                                // Disposing and removing the finished timer keeps the composite
                                // from collecting completed timers.
                                if (!isDisposed()) {
                                    dispose();
                                }
                                compositeDisposable.delete(this);
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                    });
            compositeDisposable.add(timer);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }
}

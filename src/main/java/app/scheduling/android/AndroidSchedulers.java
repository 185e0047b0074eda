/*
 * Exposes one main-looper RxJava scheduler: the holder class builds a single asynchronous
 * HandlerScheduler, and the RxAndroid plugin hooks may replace it at initialization and at each
 * lookup.
 */
package app.scheduling.android;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.android.plugins.RxAndroidPlugins;
import io.reactivex.rxjava3.core.Scheduler;

public final class AndroidSchedulers {
    public static final Scheduler mainThread = RxAndroidPlugins.initMainThreadScheduler(() -> createMainThreadScheduler());

    public static Scheduler createMainThreadScheduler() throws Exception {
        return MainLooperHolder.scheduler;
    }

    // lazily creates the main-thread scheduler on first access
    public static final class MainLooperHolder {
        public static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()), true);
    }

    public static Scheduler getMainThreadScheduler() {
        // Goes through the plugin hook on each call, so an override installed later still takes
        // effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainThread);
    }
}

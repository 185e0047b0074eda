/*
 * RxJava scheduler that runs work by posting messages to one Android Handler. scheduleDirect and
 * each HandlerWorker wrap the task in a ScheduledRunnable, post it with the requested delay in
 * milliseconds, and return that runnable as the Disposable. A worker also tags its messages with
 * itself, so disposing the worker removes all of them at once; the async flag marks posted
 * messages asynchronous.
 */
package app.scheduling.android;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {
    /**
     * When true, posted messages are marked asynchronous, so Handler synchronization barriers do
     * not hold them back.
     */
    public final boolean async;
    public final Handler handler;

    public HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(this.handler, this.async);
    }

    @Override
    @SuppressLint({"NewApi"})
    public Disposable scheduleDirect(Runnable runnable, long delay, TimeUnit unit) {
        if (runnable == null) {
            throw new NullPointerException("run == null");
        } else if (unit != null) {
            // The task passes through the RxJavaPlugins schedule hook, which may wrap it, before
            // being posted.
            ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, RxJavaPlugins.onSchedule(runnable));
            Message obtain = Message.obtain(this.handler, scheduledRunnable);
            if (this.async) {
                obtain.setAsynchronous(true);
            }
            // The delay is truncated to whole milliseconds, e.g. 1500 microseconds becomes 1 ms;
            // no worker tag is set here, so only the returned runnable can cancel it.
            this.handler.sendMessageDelayed(obtain, unit.toMillis(delay));
            return scheduledRunnable;
        } else {
            throw new NullPointerException("unit == null");
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final boolean async;
        /**
         * Volatile because dispose may run on a different thread than schedule; once set, schedule
         * posts nothing new.
         */
        public volatile boolean disposed;
        public final Handler handler;

        public HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }

        @Override
        @SuppressLint({"NewApi"})
        public Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            if (runnable == null) {
                throw new NullPointerException("run == null");
            } else if (unit == null) {
                throw new NullPointerException("unit == null");
            } else if (this.disposed) {
                return Disposable.disposed();
            } else {
                ScheduledRunnable scheduledRunnable = new ScheduledRunnable(this.handler, RxJavaPlugins.onSchedule(runnable));
                Message obtain = Message.obtain(this.handler, scheduledRunnable);
                // tags the message with this worker so dispose() can drop all of its pending messages
                obtain.obj = this;
                if (this.async) {
                    obtain.setAsynchronous(true);
                }
                this.handler.sendMessageDelayed(obtain, unit.toMillis(delay));
                // Checks again after posting: if dispose ran between the first check and
                // sendMessageDelayed, its removal could not see this message, so it is removed
                // here and a disposed Disposable returned.
                if (!this.disposed) {
                    return scheduledRunnable;
                }
                this.handler.removeCallbacks(scheduledRunnable);
                return Disposable.disposed();
            }
        }

        @Override
        public void dispose() {
            this.disposed = true;
            // Removes every pending message whose obj is this worker, which schedule sets on each
            // message it posts.
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return this.disposed;
        }
    }

    public static final class ScheduledRunnable implements Runnable, Disposable {
        public final Handler handler;
        /**
         * Becomes true only through dispose; a task that has already run still reports not
         * disposed.
         */
        public volatile boolean masterDisposeCalled;
        public final Runnable task;

        public ScheduledRunnable(Handler handler, Runnable task) {
            this.handler = handler;
            this.task = task;
        }

        @Override
        public void dispose() {
            // Removing the callback cancels the task only if it has not started yet.
            this.handler.removeCallbacks(this);
            this.masterDisposeCalled = true;
        }

        @Override
        public boolean isDisposed() {
            return this.masterDisposeCalled;
        }

        @Override
        public void run() {
            try {
                this.task.run();
            } catch (Throwable throwable) {
                // Errors from the task go to the global RxJava error handler instead of
                // propagating into the Handler's looper.
                RxJavaPlugins.onError(throwable);
            }
        }
    }
}

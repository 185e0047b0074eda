/*
 * Holds replaceable hooks for obtaining RxJava Scheduler instances and applies them. Methods d, e,
 * f and g each take a Callable that builds a scheduler and check their hook field: a, c, d and b
 * respectively. If that hook is null, the Callable is called directly through c; otherwise the
 * hook receives the Callable and its result is null-checked through b. h passes an existing
 * scheduler through hook e, or returns it unchanged. Checked exceptions on these paths are
 * rethrown unchecked.
 */
package jf;

import io.reactivex.Scheduler;

import io.reactivex.functions.Function;

import java.util.concurrent.Callable;

/**
 * Utility class to set and retrieve scheduler override functions.
 *
 */
public final class a_2 {
    /**
     * The five hook fields are volatile, so a hook set on one thread is seen by callers on other
     * threads; null means no override.
     */
    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> a;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> b;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> c;

    public static volatile Function<? super Callable<Scheduler>, ? extends Scheduler> d;

    public static volatile Function<? super Scheduler, ? extends Scheduler> e;

    /**
     * Lets a Function that may throw any Throwable be called from methods with no throws clause.
     * ExceptionHelper.wrapOrThrow converts the failure into something that can be thrown
     * unchecked.
     */
    public static <T, R> R a(Function<T, R> function, T value) {
        try {
            return function.apply(value);
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    /**
     * Rejects a hook that returns null, using the given message, so callers of d through g never
     * receive a null Scheduler.
     */
    public static Scheduler b(Function<? super Callable<Scheduler>, ? extends Scheduler> function, Callable<Scheduler> callable) {
        return io.reactivex.internal.functions.ObjectHelper.requireNonNull(a(function, callable), "Scheduler Callable result can't be null");
    }

    /**
     * Applies the same null rule as b but with no hook: the Callable itself builds the scheduler,
     * and an exception from call() is rethrown unchecked.
     */
    public static Scheduler c(Callable<Scheduler> callable) {
        try {
            return io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw io.reactivex.internal.util.ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler d(Callable<Scheduler> callable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "Scheduler Callable can't be null");
        // The field is read once into a local, so the null check and the call use the same hook
        // even if another thread changes the field in between.
        Function<? super Callable<Scheduler>, ? extends Scheduler> handler = a;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    public static Scheduler e(Callable<Scheduler> callable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "Scheduler Callable can't be null");
        Function<? super Callable<Scheduler>, ? extends Scheduler> handler = c;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    public static Scheduler f(Callable<Scheduler> callable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "Scheduler Callable can't be null");
        Function<? super Callable<Scheduler>, ? extends Scheduler> handler = d;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    public static Scheduler g(Callable<Scheduler> callable) {
        io.reactivex.internal.functions.ObjectHelper.requireNonNull(callable, "Scheduler Callable can't be null");
        Function<? super Callable<Scheduler>, ? extends Scheduler> handler = b;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    /**
     * Unlike d through g, this method null-checks neither the scheduler argument nor the hook's
     * result.
     */
    public static Scheduler h(Scheduler scheduler) {
        Function<? super Scheduler, ? extends Scheduler> handler = e;
        if (handler == null) {
            return scheduler;
        }
        return a(handler, scheduler);
    }
}

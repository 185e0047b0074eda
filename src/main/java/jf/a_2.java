package jf;

import df.c_2;

import ff.b_2;

import java.util.concurrent.Callable;

/**
 * Utility class to set and retrieve scheduler override functions.
 *
 */
public final class a_2 {
    public static volatile b_2<? super Callable<c_2>, ? extends c_2> a;

    public static volatile b_2<? super Callable<c_2>, ? extends c_2> b;

    public static volatile b_2<? super Callable<c_2>, ? extends c_2> c;

    public static volatile b_2<? super Callable<c_2>, ? extends c_2> d;

    public static volatile b_2<? super c_2, ? extends c_2> e;

    /**
     * Any Throwable from the override, checked or not, is passed through if_.a_2.a and rethrown.
     */
    public static <T, R> R a(b_2<T, R> function, T value) {
        try {
            return function.apply(value);
        } catch (Throwable ex) {
            throw if_.a_2.a(ex);
        }
    }

    public static c_2 b(b_2<? super Callable<c_2>, ? extends c_2> function, Callable<c_2> callable) {
        // The message marks a null scheduler returned by the override as an error.
        return gf.a_2.a(a(function, callable), "Scheduler Callable result can't be null");
    }

    public static c_2 c(Callable<c_2> callable) {
        try {
            return gf.a_2.a(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw if_.a_2.a(ex);
        }
    }

    /**
     * d, e, f and g differ only in which field they read: a, c, d and b in turn.
     */
    public static c_2 d(Callable<c_2> callable) {
        gf.a_2.a(callable, "Scheduler Callable can't be null");
        // The volatile field is read once, so a concurrent reset can't null it between the check
        // and the call.
        b_2<? super Callable<c_2>, ? extends c_2> handler = a;
        if (handler == null) {
            // With no override set, the callable's own scheduler is used.
            return c(callable);
        }
        return b(handler, callable);
    }

    public static c_2 e(Callable<c_2> callable) {
        gf.a_2.a(callable, "Scheduler Callable can't be null");
        b_2<? super Callable<c_2>, ? extends c_2> handler = c;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    public static c_2 f(Callable<c_2> callable) {
        gf.a_2.a(callable, "Scheduler Callable can't be null");
        b_2<? super Callable<c_2>, ? extends c_2> handler = d;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    public static c_2 g(Callable<c_2> callable) {
        gf.a_2.a(callable, "Scheduler Callable can't be null");
        b_2<? super Callable<c_2>, ? extends c_2> handler = b;
        if (handler == null) {
            return c(callable);
        }
        return b(handler, callable);
    }

    /**
     * With no override set, the given scheduler is returned as is.
     */
    public static c_2 h(c_2 scheduler) {
        b_2<? super c_2, ? extends c_2> handler = e;
        if (handler == null) {
            return scheduler;
        }
        return a(handler, scheduler);
    }
}

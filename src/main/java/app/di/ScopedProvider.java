/*
 * Wraps a javax.inject provider so that its delegate's result is computed once and then returned
 * on every later get. create avoids wrapping a provider twice. get uses double-checked locking on
 * volatile fields and checks the result through checkReentrantResult.
 */
package app.di;

import javax.inject.Provider;

public final class ScopedProvider<T> implements Provider<T> {
    /**
     * This is a private sentinel rather than null, so a delegate that returns null still has its
     * result cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> delegate;
    public volatile Object value = UNINITIALIZED;

    public ScopedProvider(Provider<T> provider) {
        this.delegate = provider;
    }

    public static <P extends Provider<T>, T> Provider<T> create(P p) {
        dagger.internal.Preconditions.checkNotNull(p);
        // Passing an existing ScopedProvider returns it as is, so it is never nested inside
        // another one.
        return p instanceof ScopedProvider ? p : new ScopedProvider(p);
    }

    // Double-checked locking so the delegate is invoked at most once.
    @Override // javax.inject.Provider
    public T get() {
        Object obj = this.value;
        Object obj2 = UNINITIALIZED;
        if (obj == obj2) {
            synchronized (this) {
                obj = this.value;
                if (obj == obj2) {
                    obj = this.delegate.get();
                    // If the delegate's get re-entered this provider on the same thread and stored
                    // a value, that value must be the same instance as obj.
                    this.value = checkReentrantResult(this.value, obj);
                    // Dropping the delegate lets it be garbage collected, since value is no longer
                    // the sentinel after this point.
                    this.delegate = null;
                }
            }
        }
        return (T) obj;
    }

    /**
     * Returns obj2 when obj is still the sentinel or is the same instance as obj2, and throws
     * otherwise.
     */
    public static Object checkReentrantResult(Object obj, Object obj2) {
        boolean z = true;
        if (obj == UNINITIALIZED) {
            z = false;
        }
        if (!z || obj == obj2) {
            return obj2;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + obj + " & " + obj2 + ". This is likely due to a circular dependency.");
    }
}

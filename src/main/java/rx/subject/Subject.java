/*
 * Base for hot sources that are both an Observable and a Consumer; toSerialized wraps at most once
 * and never double-wraps.
 */
package rx.subject;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.functions.Consumer;

public abstract class Subject<T> extends Observable<T> implements Consumer<T> {

    public final Subject<T> toSerialized() {
        return this instanceof SerializedSubject ? this : new SerializedSubject<T>(this);
    }

    public abstract boolean hasObservers();

    @Override
    public abstract void accept(T value);
}

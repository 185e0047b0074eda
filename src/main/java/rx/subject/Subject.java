package rx.subject;

import mf.k_2;

import functional.e_2;

public abstract class Subject<T> extends k_2<T> implements e_2<T> {

    /**
     * Wraps at most once; a subject already serialized is returned unchanged.
     */
    public final Subject<T> toSerialized() {
        return this instanceof SerializedSubject ? this : new SerializedSubject<T>(this);
    }

    public abstract boolean hasObservers();

    @Override
    public abstract void accept(T value);
}

/*
 * Callbacks for list items. Each default method passes this listener as the first argument to the
 * matching static AdapterNotifier method, so an implementer overrides only the callbacks it needs.
 */
package app.adapter;

public interface AdapterCallbacks<T> extends BaseListener {
    default void updateItemField(T item, int position, String updatedValue) { AdapterNotifier.notifyChangedWithPayload(this, item, position, updatedValue); }

    /**
     * The result is whatever isEligible returns, and AdapterNotifier returns false for any input.
     */
    default boolean isItemMovable(T item, int position) { return AdapterNotifier.isEligible(this, item, position); }

    default void insertItem(T item, int position) { AdapterNotifier.notifyChanged(this, item, position); }

    default void onItemAdded(T item) { AdapterNotifier.notifyAdded(this, item); }

    default void onItemRemoved(int position) { AdapterNotifier.notifyRemoved(this, position); }

    default void showMessage(String message) { AdapterNotifier.notifyMessage(this, message); }
}

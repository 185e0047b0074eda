package app.adapter;

/**
 * Per-item change callbacks. updateItemField carries the new value as a String.
 */
public interface AdapterCallbacks<T> extends BaseListener {
    void updateItemField(T item, int position, String updatedValue);

    boolean isItemMovable(T item, int position);

    void insertItem(T item, int position);

    void onItemAdded(T item);

    void onItemRemoved(int position);

    void showMessage(String message);
}

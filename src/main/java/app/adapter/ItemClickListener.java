/*
 * BaseListener subtype whose single callback receives one item of type T.
 */
package app.adapter;

public interface ItemClickListener<T> extends BaseListener {

    void onItemClick(T item);

}

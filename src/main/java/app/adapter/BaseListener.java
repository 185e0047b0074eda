package app.adapter;

/**
 * Marker for the listeners that adapters and view holders hand to their items.
 */
public interface BaseListener {
}

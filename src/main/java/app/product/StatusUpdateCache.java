package app.product;

import android.util.SparseIntArray;

/**
 * Holds pending status updates keyed by item id.
 */
public class StatusUpdateCache {

    /**
     * Maps the item id to the status update type
     */
    private SparseIntArray statusUpdates;

    /**
     * The map is created on first add. A repeated item id replaces its earlier type.
     */
    public void addStatusUpdate(int itemId, int statusUpdateType) {
        if (statusUpdates == null) {
            statusUpdates = new SparseIntArray();
        }

        statusUpdates.put(itemId, statusUpdateType);
    }

    /**
     * Returns null until the first add or clear. It returns the live map, not a copy.
     */
    public SparseIntArray getStatusUpdates() {
        return statusUpdates;
    }

    public void clearStatusUpdates() {
        statusUpdates = new SparseIntArray();
    }

}

/*
 * Static targets for the default methods of AdapterCallbacks. The notify methods have empty
 * bodies, so forwarded calls have no effect. isEligible returns false for every listener, item and
 * position.
 */
package app.adapter;

public final class AdapterNotifier<T> {

    public static void notifyMessage(AdapterCallbacks listener, String msg) {
    }

    public static void notifyChangedWithPayload(AdapterCallbacks listener, Object item, int position, String payload) {
    }

    public static void notifyAdded(AdapterCallbacks listener, Object addedItem) {
    }

    public static void notifyRemoved(AdapterCallbacks listener, int position) {
    }

    public static void notifyChanged(AdapterCallbacks listener, Object item, int position) {
    }

    public static boolean isEligible(AdapterCallbacks listener, Object item, int position) {
        return false;
    }
}

package app.common;

/**
 * Entry point for analytics events; events and flushing go through CleverTapManager.
 */
public class AnalyticsManager {

    private static AnalyticsManager instance;

    public static AnalyticsManager getInstance() {
        if (instance == null) instance = new AnalyticsManager();
        return instance;
    }

    public CleverTapManager.AnalyticsEvent newEvent(String event) {
        return CleverTapManager.getInstance().newEvent(event);
    }

    public void flush() {
        CleverTapManager.getInstance().flush();
    }
}

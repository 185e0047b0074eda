/*
 * Contract for recording a named event, with or without a parameter map.
 */
package app.analytics;

import java.util.Map;

public interface EventTracker {
    void logEventWithParams(String eventName, Map<String, Object> params);
    void logEvent(String eventName);
}

/*
 * Records events by turning the event name, plus parameters when any are given, into work data,
 * wrapping that data in a work request and submitting it, all through the injected repository.
 */
package app.analytics;

import java.util.Map;

public class FirebaseEventTracker implements EventTracker {
    private app.analytics.events.EventTracker firebaseRepository;

    public FirebaseEventTracker(app.analytics.events.EventTracker repository) {
        this.firebaseRepository =repository;
    }

    @Override
    public void logEventWithParams(String eventName, Map<String, Object> params) {
        // A null or empty map falls back to the name-only path, so both methods end in the same
        // submit call.
        if (params != null && !params.isEmpty()) {
            invokeWorkRequestEventTask(firebaseRepository.createEventData(eventName, params));
        } else {
            logEvent(eventName);
        }
    }

    @Override
    public void logEvent(String eventName) {
        invokeWorkRequestEventTask(firebaseRepository.createEventData(eventName));
    }

    public final void invokeWorkRequestEventTask(androidx.work.Data eventData) {
        firebaseRepository.submitEvent(firebaseRepository.createWorkRequest(eventData));
    }
}

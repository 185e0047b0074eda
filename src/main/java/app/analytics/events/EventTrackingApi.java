/*
 * Describes how analytics events become androidx.work Data (plain, with a map of values, or as an
 * error carrying a stack trace), are wrapped in one-time work requests and submitted.
 */
package app.analytics.events;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkRequest;

import java.util.Map;

public interface EventTrackingApi {

    OneTimeWorkRequest createWorkRequest(Data data);

    void submitEvent(WorkRequest work);

    Data createEventData(String eventName);

    Data createEventData(String eventName, Map<String, Object> eventData);

    Data createErrorEvent(String eventName, String stackTrace);
}

/*
 * Builds analytics events as WorkManager input data and queues them for a one-time background
 * worker. Callers first build a Data object with createEventData or createErrorEvent, then wrap it
 * with createWorkRequest, then hand that to submitEvent. Only createErrorEvent adds the
 * merchant-id entry from the injected SessionUtil, through putSessionInfo.
 */
package app.analytics.events;

import android.util.Pair;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.di.modules.service.worker.FirebaseAnalyticsWorker;

import app.network.SessionUtil;

import java.util.HashMap;
import java.util.Map;

public class EventTracker implements EventTrackingApi {

    /**
     * Source of the merchant-id key/value pair that putSessionInfo copies into event maps.
     */
    private SessionUtil mSessionUtil;

    public EventTracker(SessionUtil sessionHandler) {
        this.mSessionUtil = sessionHandler;
    }

    /**
     * Adds the pair's first value as the key and its second as the value. Any failure, including a
     * non-String key failing the cast, is printed and swallowed, so the map simply lacks the
     * entry.
     */
    public final void putSessionInfo(Map<String, Object> eventData) {
        try {
            Pair pair = mSessionUtil.getMerchantIdEntry();
            eventData.put((String) pair.first, pair.second);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Only builds the request; nothing runs until it is passed to submitEvent.
     */
    public OneTimeWorkRequest createWorkRequest(Data data) {
        return new OneTimeWorkRequest.Builder(FirebaseAnalyticsWorker.class).setInputData(data).build();
    }

    /**
     * Enqueues through the application context. Enqueue failures are printed and swallowed, so
     * that event is dropped without the caller knowing.
     */
    public void submitEvent(WorkRequest work) {
        try {
            WorkManager.getInstance(MerchantApplication.getContext()).enqueue(work);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public Data createEventData(String eventName) {
        return new Data.Builder().putString("EventName", eventName).build();
    }

    /**
     * putAll runs after putString, so an "EventName" key inside eventData replaces eventName.
     */
    public Data createEventData(String eventName, Map<String, Object> eventData) {
        return new Data.Builder().putString("EventName", eventName).putAll(eventData).build();
    }

    public Data createErrorEvent(String eventName, String stackTrace) {
        Map<String, Object> eventData = new HashMap<>();
        putSessionInfo(eventData);
        // Put after the session entry, so it wins if the session key is also "message".
        eventData.put("message", stackTrace);
        return new Data.Builder().putString("EventName", eventName).putAll(eventData).build();
    }

}

/*
 * Background work that forwards one analytics event to Firebase Analytics. The event name and
 * parameters arrive in the work input Data. Each String or Integer entry is copied into a Bundle,
 * and the Bundle is logged under the "EventName" value.
 */
package com.melrara.merchant.di.modules.service.worker;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Map;

import log.Logger;

public class FirebaseAnalyticsWorker extends Worker {
    public FirebaseAnalyticsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Only String and Integer values are copied; any other type, such as Long or Boolean, is
     * logged here and then dropped.
     */
    public static void putBundleValue(Bundle bundle, String key, Object value) {
        Logger.info("Key " + key + ", Value " + value);

        if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (int) value);
        }
    }

    @NonNull
    @Override
    public Result doWork() {
        try {
            String eventName = getInputData().getString("EventName");
            // The map also holds the "EventName" entry itself, so the event name is sent as a
            // parameter too.
            Map<String, Object> map = this.getInputData().getKeyValueMap();
            if (map.size() != 0) {
                Bundle bundle = new Bundle();
                map.forEach((key, value) -> putBundleValue(bundle, key, value));
                // An empty map or a missing name means nothing is sent, yet the work still reports
                // success.
                if (eventName != null) {
                    try {
                        FirebaseAnalytics.getInstance(getApplicationContext()).logEvent(eventName, bundle);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            } else {
                Logger.info("map bundle zero");
            }

        } catch (Exception exc) {
            exc.printStackTrace();
        }
        // Success is returned even when logging threw, so WorkManager never retries this request.
        return Result.success();
    }
}

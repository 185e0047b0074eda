// Stand-in for AppGallery Connect remote config (com.huawei.agconnect:agconnect-remoteconfig), which no registry serves: the defaults the app set, overlaid by applied ConfigValues.
package com.huawei.agconnect.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * fetch fails, as this machine reaches no AppGallery Connect; its Task is Play services' Task, which has the listener
 * calls the app makes.
 */
public class AGConnectConfig {

    private static AGConnectConfig instance;

    private final Map<String, Object> defaults = new HashMap<>();
    private final Map<String, Object> applied = new HashMap<>();

    public static synchronized AGConnectConfig getInstance() {
        if (instance == null) instance = new AGConnectConfig();
        return instance;
    }

    public synchronized void applyDefault(Map<String, Object> values) {
        defaults.clear();
        defaults.putAll(values);
    }

    public Task<ConfigValues> fetch(long intervalSeconds) {
        return Tasks.forException(new IOException("AppGallery Connect is not reachable from this machine"));
    }

    public synchronized void apply(ConfigValues values) {
        applied.clear();
        applied.putAll(values.values);
    }

    public synchronized boolean getValueAsBoolean(String key) {
        Object value = applied.containsKey(key) ? applied.get(key) : defaults.get(key);
        return value != null && Boolean.parseBoolean(String.valueOf(value));
    }
}

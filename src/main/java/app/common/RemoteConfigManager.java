/*
 * Reads boolean feature flags from one of two remote-config backends, chosen in the constructor by
 * CoreSdk.isGoogleAvailable(): FirebaseRemoteConfig when it returns true, AGConnectConfig
 * otherwise. Both backends are seeded with the same defaults map, so getFlag answers before any
 * fetch has finished. fetchConfig() fetches with a 15-minute minimum interval and, on success,
 * activates or applies the values so that later getFlag calls see them. reset() drops both
 * backends and the shared instance.
 */
package app.common;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.huawei.agconnect.remoteconfig.AGConnectConfig;
import com.huawei.agconnect.remoteconfig.ConfigValues;

import app.coresdk.CoreSdk;
import androidx.collection.ArrayMap;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.Map;

import log.Logger;

public class RemoteConfigManager {

    private FirebaseRemoteConfig gmsRemoteConfig;

    private AGConnectConfig hmsRemoteConfig;

    public static final String APP_CONFIG_ENABLE_SSL = "ssl_enabled";

    private static RemoteConfigManager instance;

    public static RemoteConfigManager getInstance() {
        if (instance == null) instance = new RemoteConfigManager();
        return instance;
    }

    /**
     * The backend is chosen once here, but getFlag and fetchConfig ask CoreSdk.isGoogleAvailable()
     * again on each call, so they rely on the answer not changing; otherwise they reach a field
     * this constructor left null.
     */
    public RemoteConfigManager() {
        if (CoreSdk.isGoogleAvailable()) {
            this.gmsRemoteConfig = FirebaseRemoteConfig.getInstance();
            gmsRemoteConfig.setDefaultsAsync(getDefaults());
        } else {
            this.hmsRemoteConfig = AGConnectConfig.getInstance();
            hmsRemoteConfig.applyDefault(getDefaults());
        }
    }

    /**
     * To clear the remote config instances
     */
    public void reset() {
        this.gmsRemoteConfig = null;
        this.hmsRemoteConfig = null;
        // Clearing the shared instance makes the next getInstance() build a new manager, which
        // seeds the defaults again.
        instance = null;
    }

    /**
     * Will return boolean value of given key,
     * This is using only config int , boolean values only
     *
     * @param key Key of the parameter
     * @return Boolean value against key
     */
    public boolean getFlag(@NonNull String key) {
        if (CoreSdk.isGoogleAvailable()) {
            return gmsRemoteConfig.getBoolean(key);
        } else {
            return hmsRemoteConfig.getValueAsBoolean(key);
        }
    }

    //<editor-fold desc="DEFAULTS">
    public final Map<String, Object> getDefaults() {
        Map<String, Object> defaultConfigs = new ArrayMap<>();

        // App Config :: Default Values
        defaultConfigs.put(APP_CONFIG_ENABLE_SSL, true);

        return defaultConfigs;
    }
    //</editor-fold>

    public void fetchConfig() {
        if (CoreSdk.isGoogleAvailable()) {
            FirebaseRemoteConfigSettings gmsConfig = new FirebaseRemoteConfigSettings
                    .Builder()
                    .setMinimumFetchIntervalInSeconds(15 * 60)
                    .build();
            gmsRemoteConfig.setConfigSettingsAsync(gmsConfig);

            gmsRemoteConfig
                    .fetch()
                    .addOnCompleteListener(this::onGmsFetchComplete);

        } else {
            hmsRemoteConfig
                    .fetch(15 * 60)
                    .addOnSuccessListener(this::applyHmsValues)
                    .addOnFailureListener(Logger::logException);
        }
    }

    private void applyHmsValues(ConfigValues configValues) {
        // The null check covers a reset() that ran while the fetch was still in flight.
        if (hmsRemoteConfig != null) hmsRemoteConfig.apply(configValues);
    }

    private void onGmsFetchComplete(@NonNull Task<?> task) {
        if (task.isSuccessful() && gmsRemoteConfig != null) {
            // Activation makes the fetched values visible to getBoolean; a failed fetch only logs,
            // and the defaults or earlier values stay in force.
            gmsRemoteConfig.activate();
        } else {
            Logger.logInfo("Firebase config refreshing unsuccessful");
        }
    }
}

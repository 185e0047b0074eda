package com.melrara.merchant;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.firebase.FirebaseApp;
import com.melrara.merchant.base.BaseActivity;

import app.common.AppPreferences;
import app.common.CleverTapManager;
import app.common.RemoteConfigManager;
import app.coresdk.CoreSdk;
import app.di2.DaggerApplicationComponent;
import app.injection.MerchantConstants;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

/**
 * The application: sets up what nothing else does before the first screen starts, and builds the
 * Dagger component that injects every activity, service, receiver and fragment.
 */
public class MerchantApplication extends DaggerApplication {

    private static MerchantApplication instance;

    private static final String PREF_DEBUG_TOAST_LEVEL = "debug_toast_level";

    private boolean logNetworkIssues;

    public static MerchantApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The shipped build: CleverTap uses the production account and CoreSdk runs without debug.
     */
    public static boolean isProduction() {
        return true;
    }

    /**
     * Log.* level from which log lines are also shown as toasts; 0 shows none.
     */
    public static int getLogLevel() {
        return getDebugToastLevel();
    }

    public static int getDebugToastLevel() {
        return AppPreferences.getPreferences(AppPreferences.PREF_GENERAL).getInt(PREF_DEBUG_TOAST_LEVEL, 0);
    }

    public static void saveToastLevel(int level) {
        AppPreferences.getPreferences(AppPreferences.PREF_GENERAL).putInt2(PREF_DEBUG_TOAST_LEVEL, level);
    }

    public void setLogNetworkIssues(boolean logNetworkIssues) {
        this.logNetworkIssues = logNetworkIssues;
    }

    /**
     * Starts the launcher in a new task, so the splash runs again, and closes the given screen.
     */
    public static void relaunch(Activity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }

    public static void restartApp(AppCompatActivity activity) {
        relaunch(activity);
    }

    /**
     * The token is stored by now: the splash runs again and goes on as logged in.
     */
    public static void onLoggedIn(BaseActivity activity) {
        relaunch(activity);
    }

    /**
     * Exact alarms are allowed now: the splash runs again and goes on past the permission screen.
     */
    public static void scheduleExactAlarms(BaseActivity activity) {
        relaunch(activity);
    }

    @Override
    public void onCreate() {
        instance = this;
        // Before super.onCreate: the component reads the preferences when it builds the session.
        AppPreferences.init(this);
        CoreSdk.init(this, !isProduction());
        // Options from the values the Google services plugin generates (res/values/firebase.xml).
        FirebaseApp.initializeApp(this);
        super.onCreate();
        // Once per process, as its startup initializer would (no library manifest is merged here).
        if (!WorkManager.isInitialized()) {
            WorkManager.initialize(this, new Configuration.Builder().build());
        }
        RemoteConfigManager.getInstance().fetchConfig();
        CleverTapManager.getInstance().initialize(this);
        createNotificationChannels();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerApplicationComponent.builder().application(this).build();
    }

    private void createNotificationChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(MerchantConstants.MELRARA_MERCHANT_CHANNEL_DEFAULT_ID,
                    MerchantConstants.MELRARA_MERCHANT_CHANNEL_DEFAULT_NAME, NotificationManager.IMPORTANCE_DEFAULT));
            manager.createNotificationChannel(new NotificationChannel(MerchantConstants.MELRARA_MERCHANT_CHANNEL_ORDER_ID,
                    MerchantConstants.MELRARA_MERCHANT_CHANNEL_ORDER_NAME, NotificationManager.IMPORTANCE_HIGH));
        }
    }
}

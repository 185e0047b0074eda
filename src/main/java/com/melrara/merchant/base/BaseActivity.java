/*
 * Base activity that routes app-wide local broadcasts to overridable hooks and tracks how many
 * activities are in the foreground. onCreate registers one receiver for four actions and onDestroy
 * removes it, so the idle, connection, deprecation and network hooks fire for the whole life of
 * the activity, paused or not. onResume and onPause update a static count and a static showing
 * flag shared by every subclass instance. Subclasses set their content through setLayout, which
 * calls onContentReady once the views are attached. Connection and network failures both end in
 * showConnectionAlert.
 */
package com.melrara.merchant.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.WindowManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;

import com.melrara.merchant.feature.connection_alert.ConnectionAlertActivity;

import dagger.android.support.DaggerAppCompatActivity;

import idle.IdleTimer;

import app.common.NetworkMonitor;

import java.util.Objects;

import log.Logger;

public class BaseActivity extends DaggerAppCompatActivity {

    private LocalBroadcastManager mLBM;

    /**
     * Static, so it reflects whichever instance was resumed or paused last; volatile so other
     * threads read the latest write.
     */
    private static volatile boolean isShowing = false;

    private static int foregroundCount = 0;

    /**
     * Elapsed-realtime stamp taken when the count reaches zero; 0 means no stamp is pending.
     */
    private static long FC0_timestamp; //FC0 = foregroundCount of zero

    /**
     * Synchronized on the class so concurrent resumes and pauses never lose an update. Example:
     * switching activities pauses A (count 1 to 0, stamp taken), then resumes B (0 to 1); if B
     * resumes within 3500 ms the stamp is cleared.
     */
    public static synchronized void updateForegroundCount(boolean isIncreasing) {
        if (isIncreasing) {
            foregroundCount++;
        } else {
            foregroundCount--;
        }

        switch (foregroundCount) {
            case 0:
                FC0_timestamp = SystemClock.elapsedRealtime();
                break;
            case 1:
                // A return to one within 3500 ms of reaching zero counts as a hand-off between
                // activities and clears the stamp; a slower return leaves it set.
                if (FC0_timestamp != 0 &&
                        SystemClock.elapsedRealtime() - FC0_timestamp < 3500) {
                    FC0_timestamp = 0;
                }
                break;
            default:
                Logger.i("Foreground Count: " + foregroundCount);
                break;
        }
    }

    public static int getForegroundCount() {
        return foregroundCount;
    }

    public static boolean isShowing() {
        return isShowing;
    }

    /**
     * Final and empty; it receives 1 on create, 2 on resume, 3 on pause and 4 on destroy.
     */
    public final void onLifecycleState(int state) {
    }

    public void onCleanup() {

    }

    public void onContentReady() {

    }

    public void onIdleTrigger() {
    }

    /**
     * Only "connection_lost" opens an alert; any other state is ignored.
     */
    public void handleConnectionState(String state) {
        if (state.equals("connection_lost")) {
            showConnectionAlert("connection_failed");
        }
    }

    /**
     * The status code is not read; the default finishes the activity, and the receiver always
     * passes 1.
     */
    public void onAvDeprecated(int statusCode) {
        finish();
    }

    public void onNetworkStateChanged(boolean isConnected) {
        if (!isConnected) {
            showConnectionAlert("network_failed");
        }
    }

    /**
     * Use this rather than setContentView so onContentReady runs only after the binding's root is
     * attached.
     */
    public final void setLayout(ViewBinding binding) {
        setContentView(binding.getRoot());
        onContentReady();
    }

    // Toggles FLAG_KEEP_SCREEN_ON, which keeps the display awake
    public void setKeepScreenOn(boolean enable) {
        if (enable) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    switch (intent.getAction()) {
                        case "idle_trigger":
                            onIdleTrigger();
                            break;

                        case "connection_failed_alert":
                            // A missing "connection_state" extra makes requireNonNull throw; the
                            // catch below logs it and no hook runs.
                            handleConnectionState(Objects.requireNonNull(intent.getStringExtra("connection_state")));
                            break;

                        case "av_deprecated":
                            onAvDeprecated(1);
                            break;

                        case "network_state_changed":
                            // The broadcast carries no state; connectivity is read from the
                            // monitor at delivery time.
                            onNetworkStateChanged(NetworkMonitor.getInstance().isConnected2());
                            break;
                    }
                }
            } catch (Exception e) {
                Logger.d(e);
            }
        }
    };

    /**
     * SINGLE_TOP stops a second alert from stacking on an existing one at the top, and
     * startActivityIfNeeded skips the launch when it isn't needed.
     */
    public final void showConnectionAlert(String alertType) {
        Intent intent = new Intent(getApplicationContext(), ConnectionAlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP); //Open only if the top not is not an instance of this
        intent.putExtra("alert_type", alertType);
        startActivityIfNeeded(intent, 5000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mLBM = LocalBroadcastManager.getInstance(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("av_deprecated");
        intentFilter.addAction("idle_trigger");
        intentFilter.addAction("network_state_changed");
        intentFilter.addAction("connection_failed_alert");

        // Receiving lasts until onDestroy, so hooks can fire while the activity is paused.
        mLBM.registerReceiver(receiver, intentFilter);

        onLifecycleState(1);
    }

    /**
     * A raw layout ID bypasses setLayout, so onContentReady is not called.
     */
    @Deprecated
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        onCleanup();

        // Unregistering here pairs with the register in onCreate, so the receiver cannot outlive
        // the activity.
        mLBM.unregisterReceiver(receiver);
        mLBM = null;

        onLifecycleState(4);
    }

    @Override
    public void onPause() {
        super.onPause();
        isShowing = false;
        updateForegroundCount(false);
        onLifecycleState(3);
    }

    @Override
    public void onResume() {
        // The count rises before super.onResume, but in onPause it falls after super.onPause.
        updateForegroundCount(true);
        super.onResume();
        isShowing = true;
        onLifecycleState(2);
    }

    @Override
    public void onUserInteraction() {
        // Each touch or key event records the interaction time that the idle timer measures from.
        IdleTimer.touchLastInteraction();
    }
}

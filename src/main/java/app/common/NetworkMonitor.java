/*
 * Tracks whether the device has a connected network and sends a local broadcast with action
 * "network_state_changed" whenever the cached state flips. init stores the ConnectivityManager and
 * reads the current state. startMonitoring then registers a default-network callback on Android N
 * and later, or a connectivity broadcast receiver before that, and both feed setNetworkState.
 * While monitoring is active, isConnected2 returns the cached state; otherwise each call polls the
 * active network. startMonitoring first calls stopMonitoring, which unregisters whichever listener
 * is present.
 */
package app.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.melrara.merchant.MerchantApplication;

import log.Logger;

/**
 * Use this class to register and check network connectivity listener in your session and detect whether app is
 * " network connected " or not.
 */

public class NetworkMonitor {

    //<editor-fold desc="PARAMETERS">
    private static NetworkMonitor INSTANCE;

    /**
     * Starts false, so the first check that finds a connection counts as a change and sends a
     * broadcast.
     */
    private boolean networkState;

    @Nullable
    private ConnectivityManager connectivityManager;

    @Nullable
    private ConnectivityManager.NetworkCallback networkCallback;

    @Nullable
    private NetworkChangeReceiver connectivityReceiver;

    //</editor-fold>

    //<editor-fold desc="SINGLETON">

    public static NetworkMonitor getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new NetworkMonitor();
        }
        return INSTANCE;
    }

    //</editor-fold>

    //<editor-fold desc="PUBLIC INTERFACES">

    /**
     * Inits network manager
     *
     * @param context from where this function is calling context
     **/
    @SuppressWarnings("unused")
    public void init(Context context) {
        this.connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Forces a fresh read even when monitoring is active, so the cache starts from the real
        // state.
        checkConnection(true);
    }


    /**
     * To check network is connected or not
     *
     * @return network is connected or not
     */
    public boolean isConnected2() {
        return checkConnection(false);
    }

    /**
     * To check network connectivity
     */
    public boolean checkConnection(boolean checkConnectivity) {
        // A forced check, or having no registered listener, queries the system; otherwise the
        // listener is relied on to have kept networkState current.
        if (checkConnectivity || !isMonitoring()) {
            if (connectivityManager == null) {
                // Falls back to the application context when init has not run, so polling still
                // works without init.
                connectivityManager = (ConnectivityManager) MerchantApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            }

            try {
                // getActiveNetworkInfo returns null when no network is active; the resulting
                // NullPointerException is caught and recorded as disconnected.
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                setNetworkState(activeNetwork.isConnected());
            } catch (Exception ex) {
                setNetworkState(false);
            }
        }

        return this.networkState;
    }


    /**
     * To define network state is change or not
     *
     * @param state is connected or not
     */
    public final void setNetworkState(boolean state) {

        boolean previousState = networkState;
        this.networkState = state;
        // Only a real change is broadcast, so two true calls in a row send nothing, while every
        // call is logged as 1 or 0.
        if (previousState != state) notifyNetworkChanged();
        Logger.logInfo("Network State: %s", (networkState ? 1 : 0));
    }

    //</editor-fold>

    //<editor-fold desc="PRIVATE INTERFACES">

    /**
     * Function to notify any changes to network connectivity state
     * (or call onChange method on all listeners)
     */
    public final void notifyNetworkChanged() {
        try {
            // Broadcast failures are swallowed so that a state update never throws to its caller.
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(MerchantApplication.getAppContext());
            Intent intent = new Intent().setAction("network_state_changed");
            localBroadcastManager.sendBroadcast(intent);
        } catch (Exception ignore) {
        }
    }

    //</editor-fold>

    //<editor-fold desc="MONITORING">

    public final boolean isMonitoring() {
        // True when either listener is registered, and that is what makes checkConnection(false)
        // return the cached value.
        return (networkCallback != null || connectivityReceiver != null);
    }

    /**
     * Starts network connectivity monitor
     */
    public void startMonitoring() {
        // Removes any earlier listener first, so repeated calls do not stack registrations.
        stopMonitoring();

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        setNetworkState(true);
                    }

                    @Override
                    public void onLost(Network network) {
                        setNetworkState(false);
                    }

                    @Override
                    public void onUnavailable() {
                        String message = "Network request cannot be fulfilled. " +
                                "Network info is unavailable.";
                        // Reported as an exception for logging, but it leaves the network state
                        // unchanged.
                        Logger.logException(new IllegalStateException(message));
                    }
                };

                // Needs connectivityManager to have been set by init or by an earlier
                // checkConnection.
                connectivityManager.registerDefaultNetworkCallback(networkCallback);
            } else {
                IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                // The filter also admits the wifi state action, but onReceive acts only on
                // CONNECTIVITY_ACTION.
                intentFilter.addAction("android.net.wifi.STATE_CHANGE");
                connectivityReceiver = new NetworkChangeReceiver();
                // Registered on the application context, which stopMonitoring also uses to
                // unregister it.
                MerchantApplication.getAppContext().registerReceiver(connectivityReceiver, intentFilter);
            }
        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Stops network connectivity monitor
     */
    public void stopMonitoring() {

        try {
            // Each listener is cleared only after its unregister call returns, so a throwing
            // unregister leaves it set and isMonitoring keeps reporting it.
            if (this.networkCallback != null && this.connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(this.networkCallback);
                this.networkCallback = null;
            }

            if (this.connectivityReceiver != null) {
                MerchantApplication.getAppContext().unregisterReceiver(this.connectivityReceiver);
                this.connectivityReceiver = null;
            }

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    //</editor-fold>

    //<editor-fold desc="RECEIVER">

    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                    Bundle extra = intent.getExtras();
                    // A missing extra or missing network info throws here; the exception is logged
                    // and the cached state stays unchanged.
                    NetworkInfo networkInfo = (NetworkInfo) extra.get("networkInfo");

                    NetworkMonitor instance = NetworkMonitor.getInstance();
                    instance.setNetworkState(networkInfo.isConnected());
                }
            } catch (Exception ex) {
                Logger.logException(ex);
            }
        }
    }

    //</editor-fold>

}

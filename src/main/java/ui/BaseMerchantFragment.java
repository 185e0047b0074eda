/*
 * Base fragment that shows messages through an injected helper, debounces taps, and reports
 * connectivity changes. Subclasses return initView(binding) from onCreateView: it runs setupViews
 * and then registers the broadcast receiver with a LocalBroadcastManager built from the activity
 * that onAttach stored. onDestroyView unregisters the receiver before calling releaseResources,
 * and onDetach clears the activity. The receiver forwards only network broadcasts to
 * onNetworkChanged.
 */
package ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.snackbar.Snackbar;
import com.melrara.merchant.base.BaseActivity;

import ui.InjectableFragment;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

import log.Logger;

import app.common.NetworkMonitor;

public abstract class BaseMerchantFragment extends InjectableFragment {
    /**
     * Set by BaseMerchantFragment_MembersInjector; showMessage depends on it.
     */
    public FinanceExportView fragmentUtil;

    public TelbeLixController mMerchantServiceUtil;
    private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;
    private Snackbar snackBar;
    private BaseActivity activity;
    /**
     * Uptime in milliseconds until which taps stay locked; it starts at zero, so the first tap is
     * accepted.
     */
    private volatile long tapLockTime;

    /**
     * Only the "network_state_changed" action is handled. It reads connectivity from
     * NetworkMonitor and passes it to onNetworkChanged, and any exception, including one from a
     * subclass hook, is logged and not rethrown.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (intent != null && intent.getAction() != null) {
                    String action = intent.getAction();
                    switch (action) {
                        case "network_state_changed":
                            final boolean isConnected = NetworkMonitor.getInstance().isConnected2();
                            onNetworkChanged(isConnected);
                            break;
                        default:
                            break;
                    }
                }
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    };

    /**
     * Called from onDestroyView, after the receiver has been unregistered.
     */
    public abstract void releaseResources();

    /**
     * Called from initView before the receiver is registered, so setup code runs before any
     * network callback can arrive.
     */
    public abstract void setupViews();

    public void onNetworkChanged(boolean isConnected) {

    }

    /**
     * Unlike BaseBottomSheetFragment.fragmentTag, this tag leaves out the package, so same-named
     * classes in different packages get the same tag.
     */
    public synchronized static String getFragmentTag(Class fragmentClass) {
        return "com.melrara.merchant.live." + fragmentClass.getSimpleName() + ".tag";
    }

    /**
     * Any failure, including a null fragmentUtil, is printed and swallowed, so callers never see
     * an exception.
     */
    public void showMessage(String message, boolean error, boolean now) {
        try {
            fragmentUtil.showToast(getContext(), now, message, error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity. initView needs
        // this reference to get the LocalBroadcastManager.
        this.activity = (BaseActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The warning is logged every time this default is used, and the superclass view is
        // returned unchanged.
        Logger.logWarning(new Throwable("Using default onCreateView is not recommended."));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        logEvent(50);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters only if initView ran for this view, else localBroadcastManager is null;
        // nulling it makes the next initView get a fresh one.
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(receiver);
            localBroadcastManager = null;
        }
        releaseResources();
        logEvent(53);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, getBaseActivity returns null until the next attach.
        activity = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        logEvent(52);
    }

    @Override
    public void onResume() {
        super.onResume();
        logEvent(51);
    }

    /**
     * The call sites pass 50 on view creation, 51 on resume, 52 on pause and 53 on view
     * destruction.
     */
    private void logEvent(int fragmentLifecycle) {
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    // Returns true while taps are locked, i.e. within 1.2 s after the last accepted tap.
    public synchronized boolean checkTapLock() {
        // Example: a call at 5000 ms sees tapLockTime 0, locks until 6200 and returns false. A
        // call at 6000 returns true and leaves the lock unchanged. At 6200 the strict test fails,
        // so that tap is accepted and locks until 7400. synchronized keeps the check and the
        // update together.
        long elapsed = SystemClock.elapsedRealtime();
        if (tapLockTime > elapsed) {
            return true;
        }
        tapLockTime = elapsed + 1200L;
        return false;
    }

    /**
     * Needs onAttach to have set activity. A fresh manager is fetched on each call, and
     * onDestroyView releases it.
     */
    public View initView(androidx.viewbinding.ViewBinding viewBinding) {
        this.logEvent(50);
        this.setupViews();
        localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(activity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("network_state_changed");
        localBroadcastManager.registerReceiver(receiver, filter);
        return viewBinding.getRoot();
    }

    public void showMessageNow(String message, boolean error) {
        showMessage(message, error, true);
    }

}

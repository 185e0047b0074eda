/*
 * Runs the app's startup sequence on the splash screen as a chain of LiveData observers, and each
 * step triggers the next only on the result "1". validateApp leads to the notification and
 * exact-alarm permission checks, then the core config fetch. A logged-out user is then sent to the
 * startup or login screen, while a logged-in user goes through an optional token refresh, the
 * merchant profile, the profile config and the cancel reasons before reaching home. Any other
 * result code goes to showErrorDialog, which maps known codes to dialogs or to the update screen.
 * Each navigate method counts failures in a static counter, so the second failure in a row ends
 * the process instead of relaunching again.
 */
package com.melrara.merchant.feature.splash;

import android.app.AlarmManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import app.animation.AnimationPlayer;
import com.daimajia.androidanimations.library.Techniques;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.live.R;
import app.coresdk.CoreSdk;
import app.databinding.FragmentSplashBinding;
import app.dialog.DialogFactoryImpl;
import finance.export.FinanceExportView;
import app.format.DateUtil;
import health.HealthMonitor;
import javax.inject.Inject;
import log.Logger;
import app.network.SessionUtil;
import app.di.factory.SplashViewModel;
import app.common.AppPreferences;
import app.common.CrashLogger;
import telbelix.TelbeLixController;
import ui.BaseMerchantFragment;
import app.viewmodel.ViewModelFactory;

public class SplashFragment extends BaseMerchantFragment {

    public TextView loadingToastText;
    public LinearLayout loadingToast;

    /**
     * Static so the count survives a relaunch within the same process. Each successful navigation
     * resets it to 0.
     */
    private static int crashRecoveryAttempts;
    private SplashViewModel splashViewModel;

    private FragmentSplashBinding binding;

    @Inject
    public ViewModelFactory viewModelFactory;

    @Inject
    public TelbeLixController mMerchantServiceUtil;

    @Inject
    public SessionUtil mSessionUtil;

    public ImageView imageViewMelraRaLogo;

    public TextView textviewVersionName;

    @Inject
    public DialogFactoryImpl dialog;

    @Inject
    public AnimationPlayer animation;

    @Inject
    public FinanceExportView fragmentUtil;

    /**
     * Set in onResume from the view model before the chain starts, and read by the permission
     * checks, the config fetch and the token refresh.
     */
    private boolean isLoggedIn;

    /**
     * Reset in onCreateView and set in onResume, so the chain starts once per view even though
     * onResume runs again after every pause.
     */
    private boolean startupChainStarted;

    @Override
    public void releaseResources() {
        textviewVersionName = null;
        imageViewMelraRaLogo = null;
        loadingToast = null;
        loadingToastText = null;
        binding = null;
    }

    private void startFlexibleUpdate(AppUpdateManager appUpdateManager, AppUpdateInfo appUpdateInfo) {
        // && binds tighter than ||, so the flow starts when availability is 2 and update type 1 is
        // allowed, or whenever availability is 3. Otherwise nothing happens and startup goes on.
        if (appUpdateInfo.updateAvailability() == 2 &&
                appUpdateInfo.isUpdateTypeAllowed(1) ||
                appUpdateInfo.updateAvailability() == 3) {
            try {
                appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo, 1,
                        getBaseActivity(), 6000
                );
            } catch (Exception e) {
                Logger.logException(e);
            }
        }
    }

    public final void checkInAppUpdate() {
        try {
            // The update check runs alongside the startup chain and never blocks it. Only
            // successful answers reach startFlexibleUpdate.
            if (!CoreSdk.isGoogleAvailable()) return;

            // ask for update on play store
            AppUpdateManager appUpdateManager =
                    AppUpdateManagerFactory.create(getBaseActivity().getApplicationContext());

            Task<AppUpdateInfo> appUpdateInfoTask
                    = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask
                    .addOnSuccessListener(appUpdateInfo -> this.startFlexibleUpdate(appUpdateManager, appUpdateInfo));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public final void checkNotificationPermission() {
        // Only logged-in users on API 33 or above with notifications disabled are sent to the
        // notification permission screen, and in that case the chain stops here. Everyone else
        // moves on to the exact-alarm check.
        if (isLoggedIn &&
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
                !NotificationManagerCompat.from(getBaseActivity()).areNotificationsEnabled()) {
            navigateToNotificationPermission();
            return;
        }

        checkExactAlarmPermission();
    }

    public final void checkExactAlarmPermission() {
        // canScheduleExactAlarms exists from API 31. The check is evaluated only for logged-in
        // users on those versions, and missing permission diverts to the alarm screen instead of
        // loading config.
        if (isLoggedIn && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                && !((AlarmManager) getBaseActivity().getSystemService(Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
            navigateToAlarmPermission();
            return;
        }
        observeLoginState();
    }

    private void handleInitResult(String result) {
        if (result == null) return;

        // "1" continues the chain. Any other value, including error codes, goes to showErrorDialog
        // with the logout button enabled.
        if (result.equals("1"))
            checkNotificationPermission();
        else showErrorDialog(result, true);
    }

    public final void recoverFromCrash(Throwable error) {
        crashRecoveryAttempts++;
        // First failure: the count becomes 1, and the error is logged before the relaunch. If
        // navigation fails again before any navigation succeeds, the count reaches 2 and the
        // process exits, which stops a relaunch loop.
        if (crashRecoveryAttempts > 1) { // prevent infinite app restarts
            Logger.logException(new RuntimeException("CrashLoopBackOff: " + crashRecoveryAttempts + " attempt(s).", error));
            System.exit(0);
        }
        Logger.logException(error);
        MerchantApplication.relaunch(getBaseActivity());
    }

    public final void navigateToHome() {
        // The foreground pending-order service starts before navigation, so it also starts when
        // navigation fails and recovery begins.
        mMerchantServiceUtil.startPendingOrderForeground(getBaseActivity());
        try {
            // navigate throws IllegalArgumentException when the action is not valid from the
            // current destination. A NullPointerException occurs once binding has been released.
            // Both lead to recoverFromCrash.
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_homeFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    public final void showErrorDialog(String errorMessage, boolean showLogout) {
        loadingToast.setVisibility(View.GONE);

        // Known codes pick a fixed dialog: "-3" and "0" offer logout, "-5" offers an OK that
        // relaunches, "-1" and "-2" offer retry or exit, and "-4" opens the update screen. Any
        // other text is shown as a technical issue.
        if (errorMessage.equals("-3"))
            dialog.createExitDialog(getActivity(), getBaseActivity(), "Already logged in",
                    "You have already logged in from a different device. Please logout from this device and try again.",
                    mMerchantServiceUtil, splashViewModel)
                    .setPositiveButton("LOGOUT", logoutClickListener)
                    .show();
        else if (errorMessage.equals("0"))
            dialog.createExitDialog(getActivity(), getBaseActivity(), "Session Expired",
                    "Please logout from the app and login.",
                    mMerchantServiceUtil, splashViewModel)
                    .setPositiveButton("LOGOUT", logoutClickListener)
                    .show();
        else if (errorMessage.equals("-5"))
            dialog.createContextDialog(getActivity(), getBaseActivity(), "Session Expired",
                    "As the session has expired, you have been logged out of the Partner Desk app and login again.",
                    mMerchantServiceUtil, splashViewModel)
                    .setPositiveButton("OK", refreshTokenExpiredClickListener)
                    .show();
        else if (errorMessage.equals("-1"))
            dialog.createRetryExitDialog(getActivity(), "Network Connection Issue",
                    "Server connection failed. Please check your internet connection and try again.",
                    getBaseActivity())
                    .show();
        else if (errorMessage.equals("-2"))
            dialog.createRetryExitDialog(getActivity(), "Connection Timeout",
                    "Your internet connection is unstable. Please check your internet connection and try again.",
                    getBaseActivity())
                    .show();
        else if (errorMessage.equals("-4"))
            navigateToAppUpdate();
        else {
            MaterialAlertDialogBuilder showError = dialog.createTechnicalIssueRetryDialog(getActivity(), getBaseActivity(),
                    errorMessage.contains("sha256") ? "Certificate pinning failure!" : errorMessage);

            // showLogout affects only this generic branch; the known codes decide their own
            // buttons.
            if (showLogout) showError.setNegativeButton("LOGOUT", logoutClickListener);

            showError.show();
        }
    }

    public final void navigateToAppUpdate() {
        try {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_appUpdateFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    public final void navigateToLogin() {
        try {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_loginFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    public final void navigateToNotificationPermission() {
        try {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_notificationPermissionFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    public final void navigateToAlarmPermission() {
        try {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_alarmPermissionFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    public final void navigateToStartup() {
        try {
            Navigation.findNavController(binding.getRoot())
                    .navigate(R.id.action_splashFragment_to_startupFragment);
            crashRecoveryAttempts = 0;
        } catch (IllegalArgumentException | NullPointerException e) {
            recoverFromCrash(e);
        }
    }

    /**
     * The dialog parameter shadows the injected dialog factory field, so dismiss acts on the
     * clicked dialog. A failure to stop tones is printed and does not block logout.
     */
    private void onLogoutConfirmed(DialogInterface dialog, int which) {
        try {
            mMerchantServiceUtil.stopAllTones(getBaseActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        splashViewModel.clearSession();

        dialog.dismiss();
        // The session is cleared before relaunch, so the relaunched app starts logged out.
        MerchantApplication.relaunch(getBaseActivity());
        getBaseActivity().finish();
    }

    private final DialogInterface.OnClickListener logoutClickListener = this::onLogoutConfirmed;

    private void onRefreshExpiredConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();
        MerchantApplication.relaunch(getBaseActivity());
    }

    private final DialogInterface.OnClickListener refreshTokenExpiredClickListener = this::onRefreshExpiredConfirmed;

    /**
     * The timestamp log is wrapped on its own so that a logging failure still lets the tones stop
     * and the session clear.
     */
    public final void logoutUser() {
        try {
            CrashLogger.logString("logout_timestamp",
                    DateUtil.getInstance().getCurrentDateTimeString());
        } catch (Throwable logErr) {
            // safe to ignore
        }

        mMerchantServiceUtil.stopAllTones(getActivity());
        mSessionUtil.clearSession();

        try {
            ((MainActivity) getBaseActivity()).refreshSessionState(mSessionUtil, false);
        } catch (Throwable e) {
            Logger.logException(e);
        }
    }

    /**
     * A null value is skipped. true logs the user out locally and then shows the session-expired
     * dialog. false leaves the session untouched and only shows a toast.
     */
    private void handleLogoutResult(Boolean result) {
        if (result == null) return;

        if (result) {
            logoutUser();
            showErrorDialog("-5", false);
        } else {
            fragmentUtil.showShortToast(getBaseActivity(), true, "Logout is on hold. Please try again.");
        }
    }

    public final void observeTokenState() {
        // The observer is registered before the fetch, so a result posted by fetchCancelReasons is
        // not missed.
        splashViewModel.observeOrderCancelReasonsState().observe(getViewLifecycleOwner(), this::handleTokenResult);

        splashViewModel.fetchCancelReasons();
    }

    private void handleTokenResult(String result) {
        if (result == null) return;
        // Cancel reasons loaded means the last step is done, and only here does the chain reach
        // home.
        if (result.equals("1")) navigateToHome();
        else
            showErrorDialog(result, true);
    }

    public final void observeNavigationTarget() {
        splashViewModel.observeUserConfigFetchState().observe(getViewLifecycleOwner(), this::handleUserResult);

        splashViewModel.fetchProfileConfig();
    }

    private void handleUserResult(String result) {
        if (result == null) return;
        // Profile config succeeded, so the chain moves on to the cancel reasons.
        if (result.equals("1")) observeTokenState();
        else
            showErrorDialog(result, true);
    }

    public final void observeSessionStatus() {
        splashViewModel.observeProfileDataFetchStatus().observe(getViewLifecycleOwner(), this::handleConfigResult);

        splashViewModel.fetchMerchantProfile();
    }

    private void handleConfigResult(String result) {
        if (result == null) return;
        // Merchant profile succeeded, so the chain moves on to the profile config.
        if (result.equals("1")) observeNavigationTarget();
        else
            showErrorDialog(result, true);
    }

    public final void observeLoginState() {
        splashViewModel.observeConfigFetchState().observe(getViewLifecycleOwner(), this::handleLoginResult);

        splashViewModel.fetchCoreConfig(getContext(), isLoggedIn);
    }

    private void handleLoginResult(Pair<Boolean, String> result) {
        // Pair.first carries the logged-in flag and Pair.second the result code. The step waits
        // until both are present.
        if (result == null || result.first == null || result.second == null) return;
        if (result.second.equals("1")) {
            if (result.first) {
                checkSessionValidity();
            } else {
                // "no_login" defaults to true, so a user with no stored value sees the startup
                // screen rather than login.
                if (AppPreferences.getPreferences(1).getBoolean("no_login", true))
                    navigateToStartup();
                else
                    navigateToLogin();
            }
        } else
            showErrorDialog(result.second, result.first);
    }

    public final void observeStartupState() {
        // First step of the chain, started once per view from onResume.
        splashViewModel.observeAppValidationState().observe(getViewLifecycleOwner(), this::handleInitResult);
        splashViewModel.validateApp();
    }

    public final void checkSessionValidity() {
        // The token is refreshed only for a logged-in user whose session the view model reports as
        // valid. Otherwise the chain goes straight to the merchant profile.
        if (isLoggedIn && splashViewModel.isSessionValid()) {
            splashViewModel.observeRefreshTokenState().observe(getViewLifecycleOwner(), this::handleAuthStatus);
            splashViewModel.refreshToken();
        } else
            observeSessionStatus();
    }

    private void handleAuthStatus(String result) {
        if (result == null) return;
        if (result.equals("1"))
            observeSessionStatus();
        else if (result.equals("-5"))
            splashViewModel.updateRestaurantStatus();
        else
            showErrorDialog(result, isLoggedIn);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model must exist before onResume, which starts the chain and reads isLoggedIn
        // from it.
        splashViewModel = ViewModelProviders.of(this, viewModelFactory).get(SplashViewModel.class);

        try {
            textviewVersionName.setText("V 2.27-LG");
            checkInAppUpdate();
            // The health monitor has its own try, so its failure still lets the Bluetooth
            // permission check run.
            try {
                HealthMonitor monitor = HealthMonitor.getInstance();
                monitor.init(getBaseActivity().getApplicationContext());
                monitor.start(getContext());
            } catch (Exception e) {
                Logger.logException(e);
            }
            splashViewModel.checkBluetoothPermission();
        } catch (Exception e) {
            Logger.logException(e);
        }

        // Registered outside the try blocks, so the logout observer is attached even when the
        // setup steps above fail.
        splashViewModel.observeLogOutState().observe(getViewLifecycleOwner(), this::handleLogoutResult);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSplashBinding.inflate(inflater, container, false);
        startupChainStarted = false;
        return initView(binding);
    }

    @Override
    public void onResume() {
        super.onResume();
        animation.play(imageViewMelraRaLogo, Techniques.BounceInUp, 1200);

        animation.play(textviewVersionName, Techniques.SlideInUp, 500);

        // Both branches show the loading banner. Only the logged-out branch replaces its text, and
        // the flag recorded here steers the whole chain.
        if (splashViewModel.isLoggedIn()) {
            loadingToast.setVisibility(View.VISIBLE);
            animation.play(loadingToast, Techniques.SlideInUp, 500);
            isLoggedIn = true;
        } else {
            loadingToastText.setText("Setting up configurations");
            loadingToast.setVisibility(View.VISIBLE);
            animation.play(loadingToast, Techniques.SlideInUp, 500);
            isLoggedIn = false;
        }

        if (!startupChainStarted) {
            startupChainStarted = true;
            observeStartupState();
        }
    }

    @Override
    public void setupViews() {
        textviewVersionName = binding.textView22;
        imageViewMelraRaLogo = binding.imageView2;
        loadingToast = binding.splashToast;
        loadingToastText = binding.splashToastText;
    }

}

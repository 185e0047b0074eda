/*
 * Shows the forced-update screen. After the tap lock, a tap on the update button first tries a
 * Play in-app update through startInAppUpdate. If that request cannot be issued, the button falls
 * back to restartApp, which opens the app store and ends the process. When Play answers,
 * handleUpdateTask either starts the update flow and then shows the button again for another try,
 * or falls back to restartApp. The loading spinner and the button swap visibility throughout, so
 * only one of them shows while a request is pending.
 */
package com.melrara.merchant.feature.splash;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.live.R;
import app.coresdk.CoreSdk;
import app.databinding.FragmentAppUpdateBinding;
import javax.inject.Inject;
import log.Logger;
import app.common.AppStoreOpener;
import telbelix.TelbeLixController;
import ui.BaseMerchantFragment;
import app.ui.util.ToastLogger;

import java.util.Calendar;

public class AppUpdateFragment extends BaseMerchantFragment {

    private ProgressBar loading;
    /**
     * Created in setupViews and used to post the restore of the update controls back onto the main
     * thread after Play answers.
     */
    private Handler handler;
    private Button button;
    private FragmentAppUpdateBinding binding;
    private TextView copyrightDesc;

    @Inject
    public TelbeLixController merchantServiceUtil;

    /**
     * The views and handler are cleared so the fragment holds no view references once released.
     * handleUpdateTask checks binding before it posts.
     */
    @Override
    public void releaseResources() {
        binding = null;
        handler = null;
        button = null;
        loading = null;
    }

    @Override
    public void setupViews() {
        handler = new Handler();

        button = binding.updateBtn;
        loading = binding.loading;
        copyrightDesc = binding.textView2;

        button.setOnClickListener(this::onUpdateClicked);
    }

    /**
     * Hides the spinner and shows the button again so the user can retry. Exceptions are swallowed
     * because this can run after the views are gone.
     */
    private void showUpdateControls() {
        try {
            loading.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // ignore update controls crash
        }
    }

    // This method is called when the user clicks on the update button.
    public void onUpdateClicked(View v) {
        // Returns early while checkTapLock reports a lock, so repeated taps don't start several
        // update requests.
        if (checkTapLock()) return;
        loading.setVisibility(View.VISIBLE);
        button.setVisibility(View.INVISIBLE);

        // true only means the update-info request was issued. The outcome arrives later in
        // handleUpdateTask. false means Google services were unavailable or the request threw.
        if (startInAppUpdate()) return;

        restartApp();
    }

    /**
     * If the store opens, the activity finishes and System.exit ends the whole process, so the app
     * starts fresh afterwards. Otherwise an error message is shown and the button comes back.
     */
    public final void restartApp() {
        boolean storeOpened = new AppStoreOpener().openStore(getBaseActivity());
        if (storeOpened) {
            getBaseActivity().finish();
            System.exit(0);
        } else {
            showMessage("Oops! Something went wrong.", false, false);
            showUpdateControls();
        }
    }

    private void handleUpdateTask(AppUpdateManager appUpdateManager, Task<AppUpdateInfo> appUpdateInfoTask) {
        if (appUpdateInfoTask.isSuccessful()) {
            AppUpdateInfo result = appUpdateInfoTask.getResult();

            // && binds tighter than ||, so the flow starts when availability is 2 and update type
            // 1 is allowed, or whenever availability is 3. Every other answer goes to restartApp.
            if (result.updateAvailability() == 2 &&
                    result.isUpdateTypeAllowed(1) ||
                    result.updateAvailability() == 3) {

                try {
                    appUpdateManager.startUpdateFlowForResult(
                            result, 1,
                            getBaseActivity(), 6000
                    );
                } catch (Exception e) {
                    Logger.logException(e);
                }

                try {
                    // Posted rather than called directly so the views change on the main thread.
                    // The binding check skips this when the fragment was released before Play
                    // answered.
                    if (binding != null) handler.post(this::showUpdateControls);
                } catch (Exception e) {
                    // ignore unhandled crashes
                }
            } else {
                restartApp();
            }
        } else {
            // A failed request is reported in a toast, with the exception text appended when one
            // exists, and then falls back to the store.
            ToastLogger.getInstance().showLogToast(Log.ERROR,"Play in-app update request failed. " + (appUpdateInfoTask.getException() == null ? "" : appUpdateInfoTask.getException().toString()));
            restartApp();
        }
    }

    public final boolean startInAppUpdate() {
        boolean success = true;

        try {
            // Without Google services no request is made, and the false result makes
            // onUpdateClicked go straight to restartApp.
            if (!CoreSdk.isGoogleAvailable()) return false;

            // ask for update from play store
            AppUpdateManager appUpdateManager =
                    AppUpdateManagerFactory.create(MerchantApplication.getAppContext());

            Task<AppUpdateInfo> appUpdateInfoTask
                    = appUpdateManager.getAppUpdateInfo();

            appUpdateInfoTask
                    .addOnCompleteListener(task -> handleUpdateTask(appUpdateManager, task));
        } catch (Exception e) {
            success = false;
            Logger.logException(e);
        }

        return success;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The current year is formatted into the app_copyright string for the footer, so the
        // footer year follows the device clock.
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        String footer = String.format(getString(R.string.app_copyright), currentYear);
        copyrightDesc.setText(footer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAppUpdateBinding.inflate(inflater, container, false);
        // Any tones still playing are stopped as soon as this screen builds its view.
        merchantServiceUtil.stopAllTones(getBaseActivity());
        return initView(binding);
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

}

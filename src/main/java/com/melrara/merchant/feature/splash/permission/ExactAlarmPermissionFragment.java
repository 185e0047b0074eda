/*
 * Shows a screen that asks the user to allow exact alarms, and schedules them through
 * MerchantApplication once the permission is confirmed. The settings button opens the system
 * exact-alarm page for this package through an activity-result launcher. That launcher's callback
 * decides whether scheduling may go ahead. setupViews fills the view fields from the binding
 * inflated in onCreateView, and releaseResources clears them.
 */
package com.melrara.merchant.feature.splash.permission;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.animation.AnimationPlayer;
import app.databinding.ExactAlarmPermissionBinding;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.MerchantApplication;

import javax.inject.Inject;

import telbelix.TelbeLixController;

import ui.BaseMerchantFragment;

public class ExactAlarmPermissionFragment extends BaseMerchantFragment {

    @Inject
    public TelbeLixController merchantServiceUtil;

    @Inject
    public AnimationPlayer animationUtil;

    /**
     * The launcher is registered in a field initializer, so registration happens while the
     * fragment is being created. AndroidX requires this, and registering after the fragment has
     * started throws an IllegalStateException.
     */
    private final ActivityResultLauncher<Intent> activityResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {

            // RESULT_OK is taken as consent. Any other result code is still checked against
            // AlarmManager, so a permission that is actually granted is honoured whatever code the
            // settings page returned.
            if (result.getResultCode() == Activity.RESULT_OK) {
                MerchantApplication.scheduleExactAlarms(getBaseActivity());

            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // canScheduleExactAlarms exists only from API 31, hence the version guard. Below
                // that level, a non-OK result schedules nothing.
                AlarmManager alarmManager = (AlarmManager) getBaseActivity().getSystemService(Context.ALARM_SERVICE);
                if (alarmManager != null && alarmManager.canScheduleExactAlarms()) {
                    MerchantApplication.scheduleExactAlarms(getBaseActivity());

                }
            }
        }
    });

    private ExactAlarmPermissionBinding binding;

    private MaterialButton settingsBtn;
    private ImageView image;

    @Override
    public void releaseResources() {
        binding = null;

        settingsBtn = null;
        image = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = ExactAlarmPermissionBinding.inflate(inflater, container, false);

        // stopAllTones runs on the injected controller every time the view is created, before
        // initView builds the returned view.
        merchantServiceUtil.stopAllTones(getBaseActivity());
        return initView(binding);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs fadeInImage 300 ms after every resume. The no-argument Handler binds to the calling
        // thread's looper, which here is the main thread, where views may be touched.
        new Handler().postDelayed(this::fadeInImage, 300);
    }

    @Override
    public void setupViews() {
        settingsBtn = binding.settingsBtn;
        image = binding.image;

        settingsBtn.setOnClickListener(this::requestExactAlarmPermission);
    }

    private void fadeInImage() {
        // Exceptions from showing or animating the image are caught and dropped, so a delayed run
        // that finds image null leaves the screen as it is.
        try {
            image.setVisibility(View.VISIBLE);
            animationUtil.play(image, Techniques.FadeInDown, 800);
        } catch (Exception e) {
        }
    }

    /**
     * The "package:" URI built from the application's package name targets this app's entry on the
     * settings page. The outcome arrives later in the activityResult callback.
     */
    public void requestExactAlarmPermission(View view) {

        // Request the SCHEDULE_EXACT_ALARM.
        activityResult.launch(
                new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                        .setData(Uri.parse("package:" + MerchantApplication.getInstance().getPackageName()))
        );
    }
}

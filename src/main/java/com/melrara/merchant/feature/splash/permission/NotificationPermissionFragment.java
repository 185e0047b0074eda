/*
 * Requests the POST_NOTIFICATIONS runtime permission and acts on the answer. A grant restarts the
 * app into MainActivity; a refusal offers a dialog that leads to the app's system settings page.
 * Control runs from the button click through the permission launcher to onPermissionResult, and a
 * refusal continues through showPermissionDialog to openAppSettings. The image fades in 300 ms
 * after every resume.
 */
package com.melrara.merchant.feature.splash.permission;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.animation.AnimationPlayer;
import app.databinding.PermissionNotificationBinding;
import app.dialog.DialogUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.google.android.material.button.MaterialButton;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.live.R;

import javax.inject.Inject;

import telbelix.TelbeLixController;

import ui.BaseMerchantFragment;

public class NotificationPermissionFragment extends BaseMerchantFragment {

    @Inject
    public TelbeLixController merchantServiceUtil;

    @Inject
    public AnimationPlayer animationUtil;

    @Inject
    public DialogUtil dialogUtil;

    private PermissionNotificationBinding binding;

    private MaterialButton settingsBtn;
    private ImageView image;

    // Notification Permission
    private final ActivityResultLauncher<String> notificationPermission = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
            isAccepted -> onPermissionResult(isAccepted));

    @Override
    public void releaseResources() {
        binding = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = PermissionNotificationBinding.inflate(inflater, container, false);

        // stopAllTones runs on the injected controller each time the view is created, before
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
        // The no-argument Handler uses the main looper because onResume runs on the main thread,
        // so fadeInImage may touch views after the 300 ms delay.
        new Handler().postDelayed(this::fadeInImage, 300);
    }

    @Override
    public void setupViews() {
        settingsBtn = binding.settingsBtn;
        image = binding.image;

        settingsBtn.setOnClickListener(this::onPermissionButtonClicked);
    }

    private void fadeInImage() {
        // Any exception while showing or animating the image is caught and ignored, for example
        // when image is still null.
        try {
            image.setVisibility(View.VISIBLE);
            animationUtil.play(image, Techniques.FadeInDown, 800);
        } catch (Exception e) {
        }
    }

    /**
     * The RequestPermission contract delivers a Boolean, which is unboxed here. NEW_TASK together
     * with CLEAR_TASK replaces the whole current task with MainActivity, so Back cannot return to
     * this screen.
     */
    private void onPermissionResult(Boolean isAccepted) {
        if (isAccepted) {
            getBaseActivity().startActivity(new Intent(getBaseActivity(), MainActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            // A refusal does not ask again. It shows a dialog whose action can send the user to
            // the settings page to grant the permission by hand.
            showPermissionDialog();
        }
    }

    /**
     * The signature matches the dialog click-listener callback, and which is not used.
     * Uri.fromParts builds the package URI for this app, and the dialog is dismissed after the
     * settings page is started.
     */
    private void openAppSettings(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getBaseActivity().getPackageName(), null));
        startActivity(intent);
        dialog.dismiss();
    }

    public void onPermissionButtonClicked(View view) {
        // The system may answer without showing a prompt, for example when the permission is
        // already granted or was denied permanently. In every case the answer reaches
        // onPermissionResult.
        notificationPermission.launch(Manifest.permission.POST_NOTIFICATIONS);
    }

    public final void showPermissionDialog() {
        // A new dialog is built and shown on each refusal. The title is a literal, the description
        // comes from string resources, and the last argument routes the dialog's action to
        // openAppSettings.
        dialogUtil.createSettingsDialog(getActivity(), "Notification Permission",
                getString(R.string.notification_permission_description), (dialog, which) -> openAppSettings(dialog, which)).show();
    }
}

package com.melrara.merchant.feature.merchant_settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;

import app.dialog.DialogUtil;
import app.settings.viewmodels.PushTestViewModel;
import app.viewmodel.ViewModelFactory;
import dagger.android.support.AndroidSupportInjection;
import ui.BasePreferenceFragment;

import javax.inject.Inject;

import com.melrara.merchant.live.R;

/**
 * Hidden developer options, opened from the app version in the settings: a push test and the
 * debug toast level.
 */
public class DeveloperOptionPrefFragment extends BasePreferenceFragment {

    private PushTestViewModel mPushTestViewModel;

    @Inject public DialogUtil dialogUtil;
    @Inject public ViewModelFactory viewModelFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.merchant_developer_prefs, rootKey);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mPushTestViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(PushTestViewModel.class);

        mPushTestViewModel.getPushTestLiveData().observe(getViewLifecycleOwner(), this::onPushTestResult);
    }

    /**
     * "-1" means the server accepted the test; anything else is its error code or the failure.
     */
    private void onPushTestResult(String result) {
        Toast.makeText(getContext(), "Push test: " + result, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        if (isRapidTap() || preference.getKey() == null) return true;

        switch (preference.getKey()) {
            case "pref_push_test":
                // The code sent with the test, so the push that arrives can be matched to it.
                preference.setSummary(mPushTestViewModel.sendPushTest());
                return true;

            case "pref_debug_toast_level":
                // The dialog hands back the list index; the view model maps it to a log level.
                dialogUtil.createDebugToastLevelDialog(requireActivity(),
                        (dialog, which) -> mPushTestViewModel.setToastLevel(which))
                        .show();
                return true;

            default:
                return super.onPreferenceTreeClick(preference);
        }
    }
}

/*
 * Shows three screensaver preferences filled from the session. Each change goes to
 * ScreensaverSettingsViewModel instead of being stored by the preference. A change handler opens a
 * "Saving..." bottom sheet, starts the view-model update and rejects the change. The matching
 * status LiveData later delivers a Pair: first says whether the save worked, and second holds the
 * saved value or the failure text. On success the value goes into the session and then into the
 * preference. In every case onSaved closes the sheet and shows a toast.
 */
package com.melrara.merchant.feature.merchant_settings;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;

import app.dialog.DialogUtil;
import app.events.BusEvent;
import app.events.RxBus;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.settings.viewmodels.ScreensaverSettingsViewModel;
import app.viewmodel.ViewModelFactory;
import dagger.android.support.AndroidSupportInjection;
import finance.export.FinanceExportView;
import ui.BasePreferenceFragment;

import javax.inject.Inject;

import com.melrara.merchant.live.R;

/**
 * Screen saver on/off, colour and idle time. A change is shown only after the server has saved
 * it; the session then keeps the new value and the idle timer is restarted with it.
 */
public class ScreensaverPrefFragment extends BasePreferenceFragment {

    private SwitchPreferenceCompat prefEnabled;
    private ListPreference prefColor;
    private ListPreference prefIdleTime;
    private ScreensaverSettingsViewModel mScreensaverViewModel;

    @Inject public ViewModelFactory viewModelFactory;
    @Inject public SessionUtil sessionUtil;
    @Inject public DialogUtil dialogUtil;
    @Inject public FinanceExportView fragmentUtil;
    @Inject public LogoutDialogUtil bottomSheetUtil;
    @Inject public RxBus rxBus;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so that sessionUtil and the other injected fields
        // are set before onCreatePreferences reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        setPreferencesFromResource(R.xml.merchant_screensaver_prefs, rootKey);

        // These keys must match merchant_screensaver_prefs, because findPreference returns null
        // for an unknown key and the lines below would then throw.
        prefEnabled = findPreference("screensaver_enabled");
        prefColor = findPreference("screensaver_color");
        prefIdleTime = findPreference("screensaver_idle_time");

        prefEnabled.setChecked(sessionUtil.isScreensaverEnabled());
        prefColor.setValue(sessionUtil.getScreensaverColor());
        // The session keeps the idle time as a number but ListPreference holds strings, so it is
        // converted here and parsed back in onIdleTimeChanged; a value that matches no entry value
        // leaves no entry selected.
        prefIdleTime.setValue(String.valueOf(sessionUtil.getScreenSaverIdleTime()));

        // Returning false keeps the old value until the server confirms the new one.
        prefEnabled.setOnPreferenceChangeListener(this::onEnabledChanged);
        prefColor.setOnPreferenceChangeListener(this::onColorChanged);
        prefIdleTime.setOnPreferenceChangeListener(this::onIdleTimeChanged);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it outlives a recreated view. Observing
        // with the view lifecycle owner stops delivery once the view is destroyed.
        mScreensaverViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(ScreensaverSettingsViewModel.class);

        mScreensaverViewModel.getEnabledStatus().observe(getViewLifecycleOwner(), this::onEnabledSaved);
        mScreensaverViewModel.getColorStatus().observe(getViewLifecycleOwner(), this::onColorSaved);
        mScreensaverViewModel.getIdleTimeStatus().observe(getViewLifecycleOwner(), this::onIdleTimeSaved);
    }

    private boolean onEnabledChanged(Preference preference, Object newValue) {
        showSaving();
        mScreensaverViewModel.updateScreensaverEnabled((Boolean) newValue);
        return false;
    }

    private boolean onColorChanged(Preference preference, Object newValue) {
        showSaving();
        mScreensaverViewModel.updateScreensaverColor((String) newValue);
        return false;
    }

    private boolean onIdleTimeChanged(Preference preference, Object newValue) {
        showSaving();
        // The entry values must be whole numbers: "300" becomes 300L, while any other text throws
        // NumberFormatException.
        mScreensaverViewModel.updateScreensaverIdleTime(Long.parseLong((String) newValue));
        return false;
    }

    /**
     * pair.second is cast to Boolean only when pair.first is true, because on failure it carries
     * the error that onSaved shows.
     */
    private void onEnabledSaved(Pair<Boolean, Object> pair) {
        if (pair.first) {
            sessionUtil.setScreensaverEnabled((Boolean) pair.second);
            // Setting the value in code does not call the change listener, so this does not start
            // another save.
            prefEnabled.setChecked((Boolean) pair.second);
        }
        onSaved(pair);
    }

    private void onColorSaved(Pair<Boolean, Object> pair) {
        if (pair.first) {
            sessionUtil.setScreensaverColor((String) pair.second);
            prefColor.setValue((String) pair.second);
        }
        onSaved(pair);
    }

    private void onIdleTimeSaved(Pair<Boolean, Object> pair) {
        if (pair.first) {
            sessionUtil.setScreensaverIdleTime((Long) pair.second);
            // The value is turned back into a string so it matches the list's entry values, e.g.
            // 300L becomes "300".
            prefIdleTime.setValue(String.valueOf(pair.second));
        }
        onSaved(pair);
    }

    /**
     * The sheet gets its text through the DisplayText argument and stays open until onSaved
     * dismisses it.
     */
    private void showSaving() {
        Bundle bundle = new Bundle();
        bundle.putString("DisplayText", "Saving...");
        bottomSheetUtil.showWithArguments(getParentFragmentManager(), bundle);
    }

    /**
     * Closes the "Saving..." sheet. A saved value restarts the idle timer, which reads the
     * screensaver settings when it starts.
     */
    private void onSaved(Pair<Boolean, Object> pair) {
        bottomSheetUtil.dismissIfShown(getParentFragmentManager());

        if (pair.first) {
            rxBus.post(new BusEvent(BusEvent.RESTART_INACTIVITY_TRACKER, true));
            fragmentUtil.showToastNow(getContext(), true, "Saved");
        } else {
            // On failure pair.second becomes the toast text, and a null shows as "null".
            fragmentUtil.showShortToast(getContext(), true, String.valueOf(pair.second));
        }
    }
}

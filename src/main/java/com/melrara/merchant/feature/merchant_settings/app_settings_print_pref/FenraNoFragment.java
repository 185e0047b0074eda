/*
 * Manages the Bluetooth printing settings screen: a print switch, a list of paired printers, an
 * empty-state row that opens Bluetooth settings, and a test-print row. On Android S and later,
 * onCreate asks for the Bluetooth permissions, and a denial turns printing off and leaves the
 * screen. Turning the switch on calls refreshPairedPrinters. That method asks to enable Bluetooth
 * when it is off, with request code 50000 handled in onActivityResult; otherwise it loads printers
 * on an io thread and fills the list through loadPairedDevices. Turning the switch off hides the
 * rows and clears the device session. The shared-preference listener is active only between
 * onResume and onPause, and subscriptions are cleared in onStop.
 */
package com.melrara.merchant.feature.merchant_settings.app_settings_print_pref;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import app.dialog.DialogUtil;
import app.injection.MerchantConstants;
import dagger.android.support.AndroidSupportInjection;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import log.Logger;
import printing.BluetoothPrintUtil;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.BasePreferenceFragment;

import javax.inject.Inject;

import com.melrara.merchant.di.modules.service.MerchantPrintingService;
import com.melrara.merchant.live.R;

import java.util.List;
import java.util.Map;

public class FenraNoFragment extends BasePreferenceFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Bound to the switch_preference_bluetooth_print key, which onSharedPreferenceChanged also
     * compares against.
     */
    private SwitchPreferenceCompat blueToothPrintEnabledPref;
    private Preference testFenraNo;
    private Preference noPairedDevicesPref;
    private ListPreference listPrefPairedDevices;
    private PreferenceCategory prefPrintCategory;
    private ListPreference listPrefReceipts;
    private NavController navController;
    private CompositeDisposable mCompositeDisposable;
    /**
     * Mirrors the switch state and decides in updatePrintingState whether to load printers or hide
     * the device rows.
     */
    private Boolean isPrintingSelected = Boolean.FALSE;

    @Inject public BluetoothPrintUtil mBluetoothPrintUtil;
    @Inject public DialogUtil dialogUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bluetooth permissions are requested at runtime only from S upward. The launcher is
        // registered in onCreate, before the fragment is started, as the Activity Result API
        // needs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            requestBluetoothPermissions(registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    this::onPermissionsResult));
        }
        try {
            mCompositeDisposable = new CompositeDisposable();
            blueToothPrintEnabledPref = findPreference("switch_preference_bluetooth_print");
            prefPrintCategory = findPreference("FenraNoCategory");
            noPairedDevicesPref = findPreference("pref_no_paired_devices");
            listPrefPairedDevices = findPreference("list_pref_paired_devices");
            testFenraNo = findPreference("pref_print_test");
            listPrefReceipts = findPreference("list_pref_print_receipt_selection");

        } catch (Exception e) {

            e.printStackTrace();
        }
        // The switch starts checked only when a printer is already saved. This runs outside the
        // try above, so it needs the switch preference to have been found.
        blueToothPrintEnabledPref.setChecked(mBluetoothPrintUtil.hasSavedPrinter());

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so preference changes are handled only
        // while the screen is in the foreground.
        getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            navController = Navigation.findNavController(getParentFragment().getView());
            // Seeds the printing state from the saved printer before updatePrintingState shows or
            // hides the rows.
            isPrintingSelected = mBluetoothPrintUtil.hasSavedPrinter();
            updatePrintingState();
            try {
                if (blueToothPrintEnabledPref != null)
                    blueToothPrintEnabledPref.
                            setOnPreferenceChangeListener(this::onBluetoothPrintToggled);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (listPrefPairedDevices != null)
                    listPrefPairedDevices.setOnPreferenceChangeListener(this::onPrinterSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                if (listPrefReceipts != null)
                    listPrefReceipts.setOnPreferenceChangeListener(FenraNoFragment::onReceiptSelectionChanged);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Tied to the view lifecycle owner, so the callback is removed with the view. Back
            // pops the navigation stack instead of using the activity's default handling.
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    Logger.info("handleOnBackPressed ");
                 navController.popBackStack();
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The map holds permission to granted; any false value means at least one permission was
     * denied. In that case the switch is unchecked, printing is disabled and the dialog's button
     * leaves the screen.
     */
    private void onPermissionsResult(Map<String, Boolean> map) {
        if (map.containsValue(false)) {
            blueToothPrintEnabledPref.setChecked(false);
            mBluetoothPrintUtil.setPrinterEnabled(false);
            dialogUtil.createPrintPermissionDialog(getContext())
                    .setPositiveButton("DISMISS", this::onDismissNoPrinterDialog)
                    .show();
        }
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // Load the preferences from an XML resource
        setPreferencesFromResource(R.xml.merchant_print_prefs, rootKey);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result of the enable-Bluetooth request started in refreshPairedPrinters. On success
        // the refresh runs again with Bluetooth on; otherwise printing is disabled and the screen
        // is left.
        if (requestCode == 50000) {

            Logger.info(resultCode + " resultCode");
            if (resultCode == Activity.RESULT_OK) {
                refreshPairedPrinters();
            }
            else {
                mBluetoothPrintUtil.setPrinterEnabled(false);
                navController.popBackStack();
            }
        }
        // Returning from Bluetooth settings, opened from the empty-state row. The list is
        // refreshed whatever the result code, since pairing happens outside this app.
        if (requestCode == 6000) {
            Logger.info("Pair Devices Intent");
            refreshPairedPrinters();
        }

    }

    /**
     * Both keys are handled here, and the click is still passed to the superclass rather than
     * consumed.
     */
    @Override
    public boolean onPreferenceTreeClick(Preference preference) {

        if (preference.getKey() != null) {
            if (preference.getKey().equalsIgnoreCase("pref_print_test")) {
                Toast.makeText(getContext(), "Printing...", Toast.LENGTH_SHORT).show();
                startTestPrint();
            }
            if (preference.getKey().equalsIgnoreCase("pref_no_paired_devices")) {
                startActivityForResult(mBluetoothPrintUtil.getBluetoothSettingsIntent(), 6000);
            }
        }
        return super.onPreferenceTreeClick(preference);
    }

    @Override
    public void onStop() {
        try {
            mCompositeDisposable.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    /**
     * findPreference returns null for keys not on this screen, which fails the instanceof check.
     * Only the print switch is synced, using the stored boolean with false as the default.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        try {
            Preference connectionPref = findPreference(key);
            if (connectionPref instanceof SwitchPreferenceCompat) {
                if (blueToothPrintEnabledPref.getKey().equalsIgnoreCase(connectionPref.getKey())) {
                    boolean isSwitchedOn = sharedPreferences.getBoolean(key, false);
                    Logger.info("blueToothPrintEnabledPref - %s", isSwitchedOn);
                    blueToothPrintEnabledPref.setChecked(isSwitchedOn);
                }
            }

        } catch (Exception e) {
            Logger.warn(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
    }

    /**
     * Returning true lets the switch store the new value. A non-Boolean value only disables
     * printing and leaves the rows as they are.
     */
    private boolean onBluetoothPrintToggled(Preference preference, Object newValue) {
        Logger.info("blueToothPrintEnabledPref %s", newValue);
        if (newValue instanceof Boolean) {
            isPrintingSelected = (Boolean) newValue;
            mBluetoothPrintUtil.setPrinterEnabled(isPrintingSelected);
            updatePrintingState();
        } else {
            mBluetoothPrintUtil.setPrinterEnabled(false);
        }
        return true;

    }

    /**
     * Accepts every receipt selection without further action.
     */
    public static boolean onReceiptSelectionChanged(Preference preference, Object newValue) {

        return true;
    }

    /**
     * On: reloads printers, which also decides which rows appear. Off: hides the empty-state row
     * and the device rows; hiding the device rows also clears the device session.
     */
    public final void updatePrintingState() {
        if (isPrintingSelected) {
            refreshPairedPrinters();
        } else {
            setNoPairedDevicesVisible(Boolean.FALSE);
            setPairedDevicesEnabled(Boolean.FALSE);
            setPrintReceiptsEnabled(Boolean.FALSE);
        }
    }

    /**
     * The summary text is set only when the row is shown.
     */
    public final void setNoPairedDevicesVisible(Boolean isVisible) {
        noPairedDevicesPref.setVisible(isVisible);
        if (isVisible) {
            noPairedDevicesPref.setSummary("No devices found. Pair bluetooth printer");
        }

    }

    /**
     * Shows or hides both the printer list and the test-print row. When showing, it picks the
     * first entry if nothing is selected and puts the saved printer address in the summary. When
     * hiding, it clears the device session in BluetoothPrintUtil.
     */
    public final void setPairedDevicesEnabled(Boolean isVisible) {

        listPrefPairedDevices.setVisible(isVisible);
        testFenraNo.setVisible(isVisible);
        if (isVisible) {
            if (listPrefPairedDevices != null) {
                if (listPrefPairedDevices.getValue() == null) {
                    listPrefPairedDevices.setValueIndex(0);
                }
                listPrefPairedDevices.setSummary(this.mBluetoothPrintUtil.getSavedPrinterAddress());
            }
        } else {
            mBluetoothPrintUtil.clearDeviceSession();
        }
    }

    public final void setPrintReceiptsEnabled(Boolean isVisible) {
    }

    /**
     * Entry values are index strings built in loadPairedDevices. For example, value "1" parses to
     * 1 and the summary becomes the second paired printer's name. With no paired printers the
     * summary is left unchanged. Returning true stores the new value.
     */
    private boolean onPrinterSelected(Preference preference, Object newValue) {
        if (mBluetoothPrintUtil.getPairedPrinters().size() != 0) {
            String printerAddress = mBluetoothPrintUtil.getPairedPrinters().get(Integer.parseInt((String) newValue)).getName();
            listPrefPairedDevices.setSummary(printerAddress);
        }
        return true;
    }

    /**
     * Builds parallel arrays of names and string indexes. For example, two printers give entries
     * [nameA, nameB] and values ["0", "1"]. It then selects index 0, shows the list and hides the
     * empty-state row. An empty printer list changes nothing.
     */
    public final void loadPairedDevices() {
        try {
            if (mBluetoothPrintUtil.getPairedPrinters().size() != 0) {
                CharSequence[] deviceName = new CharSequence[mBluetoothPrintUtil.getPairedPrinters().size()];
                CharSequence[] deviceValues = new CharSequence[mBluetoothPrintUtil.getPairedPrinters().size()];
                int i = 0;
                for (BluetoothDevice bluetoothDevice : mBluetoothPrintUtil.getPairedPrinters()) {
                    deviceName[i] = bluetoothDevice.getName();
                    deviceValues[i] = Integer.toString(i);
                    i++;
                }
                listPrefPairedDevices.setEntries(deviceName);
                listPrefPairedDevices.setEntryValues(deviceValues);
                listPrefPairedDevices.setValueIndex(0);
                setPairedDevicesEnabled(Boolean.TRUE);
                setNoPairedDevicesVisible(Boolean.FALSE);
                setPrintReceiptsEnabled(Boolean.TRUE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passed to doOnSubscribe so that each subscription is held in mCompositeDisposable and
     * cleared in onStop.
     */
    private void addDisposable(Disposable disposable) throws Throwable {
        mCompositeDisposable.add(disposable);
    }

    /**
     * Closes the permission dialog and leaves the printer screen.
     */
    private void onDismissNoPrinterDialog(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
        navController.popBackStack();
    }

    /**
     * A null array returns false. An empty array returns true because the loop has nothing to
     * check. Any permission not granted returns false.
     */
    public final boolean hasPermissions(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(getContext(), permission)
                        != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        } else {
            return false;
        }

        return true;
    }

    /**
     * Launches only when at least one permission is missing; the outcome arrives in
     * onPermissionsResult.
     */
    public final void requestBluetoothPermissions(ActivityResultLauncher<String[]> mRequestMultiplePermissions) {
        if (!hasPermissions(MerchantConstants.PERMISSIONS_BLUETOOTH)) {
            mRequestMultiplePermissions
                    .launch(
                            MerchantConstants.PERMISSIONS_BLUETOOTH);
        }

    }

    /**
     * Empties the cached paired-printer list first. If Bluetooth is off, the enable request's
     * result re-enters this method through onActivityResult on success.
     */
    public final void refreshPairedPrinters() {
        this.mBluetoothPrintUtil.getPairedPrinters().clear();
        if (!mBluetoothPrintUtil.isBluetoothEnabled()) {
            startActivityForResult(mBluetoothPrintUtil.getEnableBluetoothIntent(), 50000);
        } else {
            // Fetches printers on the io scheduler and delivers them on the main thread, because
            // the callbacks change preferences.
            mBluetoothPrintUtil
                    .getAvailablePrinters()
                    .doOnSubscribe(this::addDisposable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new DisposableObserver<List<BluetoothDevice>>() {
                        @Override
                        public void onNext(List<BluetoothDevice> bluetoothDevices) {
                            Logger.info("getListofPairedPrinters %s", bluetoothDevices.size());

                            // No printers: hides the list and shows the empty-state row that opens
                            // Bluetooth settings.
                            if (bluetoothDevices.size() == 0) {
                                setPairedDevicesEnabled(Boolean.FALSE);
                                setNoPairedDevicesVisible(Boolean.TRUE);
                                setPrintReceiptsEnabled(Boolean.FALSE);
                            } else {
                                // Connects to the first paired printer before the list is filled;
                                // loadPairedDevices also selects index 0.
                                mBluetoothPrintUtil.connectToFirstPairedPrinter();
                                loadPairedDevices();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, so the rows keep their previous state.
                            Logger.warn(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Starts MerchantPrintingService with its test-print action; the "Printing..." toast has
     * already been shown by onPreferenceTreeClick.
     */
    public final void startTestPrint() {
        try {
            Intent serviceIntent = new Intent(getContext(), MerchantPrintingService.class);
            serviceIntent.setAction("ACTION_MERCHANT_PRINTING_SERVICE_TEST_PRINT");
            getActivity().startService(serviceIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}

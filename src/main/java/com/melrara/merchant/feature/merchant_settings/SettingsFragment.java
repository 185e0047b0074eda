/*
 * Runs the merchant settings screen: it binds the merchant_prefs XML and reacts to taps on the
 * printer, cache, ringtone, screensaver and dial rows. The ringtone row opens a DialogUtil dialog.
 * Tapping an item in that dialog previews a tone through a shared MediaPlayer, and the confirm
 * button sends the choice to RingtoneSettingViewModel. The view model's live event then stores the
 * tone in SessionUtil, dismisses the "Saving..." bottom sheet and refreshes the row summary.
 * selectedRingtone carries the chosen index from the dialog to that callback. Navigation to the
 * printer, screensaver and developer screens uses the NavController looked up from the parent
 * fragment's view.
 */
package com.melrara.merchant.feature.merchant_settings;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pair;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.navigation.NavController;
import androidx.preference.Preference;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.dialog.DialogUtil;
import app.format.DateUtil;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.settings.viewmodels.RingtoneSettingViewModel;
import app.viewmodel.ViewModelFactory;
import dagger.android.support.AndroidSupportInjection;
import finance.export.FinanceExportView;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import log.Logger;
import printing.BluetoothPrintUtil;
import ui.BasePreferenceFragment;

import javax.inject.Inject;

import com.melrara.merchant.MainActivity;
import com.melrara.merchant.live.R;

/**
 * {@link Preference Preference Fragment}
 * that bind the preferences defined in the XML resource file.
 */

public class SettingsFragment extends BasePreferenceFragment {

    /**
     * Shared by the preview callbacks. It is created lazily in showRingtoneDialog, and it is
     * released and nulled when the dialog is dismissed or the fragment is destroyed.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Dialog labels, indexed 0 to 4. The same indexes pick the raw tone in playRingtonePreview and
     * the stored code in saveRingtoneSelection and onSettingsUpdated, so these three mappings must
     * stay in the same order.
     */
    private final String[] tones = {"Legacy (Default)", "Astrolt", "Bellink", "Filitz", "Telektrik"};
    /**
     * -1 means no tone has been tapped since the ringtone dialog last opened. Otherwise it holds
     * the index into tones of the last previewed item.
     */
    private int selectedRingtone = -1;
    /**
     * Number of times the current preview has finished. It is reset to 0 for each new preview and
     * checked in onPreviewCompletion.
     */
    private int playerLoopedCount;
    private NavController navController;
    /**
     * Counts taps on the version row for the every-tenth-tap developer shortcut. It is never
     * reset, so it keeps counting for the fragment's lifetime.
     */
    private int clickCount;

    private Preference prefBluetoothPrinter;
    private Preference prefAboutVersion;
    private RingtoneSettingViewModel mSettingsViewModel;

    @Inject public BluetoothPrintUtil mBluetoothPrintUtil;
    @Inject public ViewModelFactory viewModelFactory;
    @Inject public SessionUtil sessionUtil;
    @Inject public DialogUtil dialogUtil;
    @Inject  public FinanceExportView fragmentUtil;
    @Inject public LogoutDialogUtil  bottomSheetUtil;
    private CompositeDisposable mCompositeDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mCompositeDisposable = new CompositeDisposable();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // super.onCreate has already inflated the preference XML through onCreatePreferences, so
        // findPreference can locate the printer row here.
        try {
            prefBluetoothPrinter = findPreference("pref_bluetooth_printer");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // viewModelFactory must already be injected; onAttach does that before super.onAttach.
        mSettingsViewModel = new ViewModelProvider(this, viewModelFactory)
                .get(RingtoneSettingViewModel.class);

        prefAboutVersion = findPreference("pref_app_version");


        try {

            // The summary reflects only whether BluetoothPrintUtil has a saved printer.
            if (prefBluetoothPrinter != null) {
                if (mBluetoothPrintUtil.hasSavedPrinter()) {
                    prefBluetoothPrinter.setSummary("Enabled");
                } else {
                    prefBluetoothPrinter.setSummary("Disabled");

                }
            }

            if (prefAboutVersion != null) {
                try {
                    prefAboutVersion.setSummary("2.27-LG (R120)");
                    prefAboutVersion.setOnPreferenceClickListener(this::onAboutVersionClicked);
                } catch (Exception e) {
                    Logger.error(e);
                }
            }
            // If any earlier step in this try throws, the rest of the block is skipped and
            // navController stays null. The lookup walks up from the parent fragment's view.
            navController = Navigation.findNavController(getParentFragment().getView());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Bound to the view lifecycle owner, so the observer is removed with the view. In each
        // event, the Boolean picks which FinanceExportView toast method shows the String.
        mSettingsViewModel
                .getRingtoneSettingLiveEvent()
                .observe(getViewLifecycleOwner(), this::onSettingsUpdated);

        updateRingtoneSummary();
        updateScreenSaverSummary();
    }

    /**
     * Example: taps 1 to 9 do nothing, while taps 10 and 20 navigate to developer options.
     * Returning true marks the click as handled.
     */
    private boolean onAboutVersionClicked(Preference preference) {
        ++clickCount;
        if ((clickCount % 10) == 0)
            navController.navigate(R.id.action_settingsFragment_to_developerOptionFragment, null);
        return true;
    }

    /**
     * Reached after saveRingtoneSelection has sent a tone, so selectedRingtone is the index picked
     * in the dialog. Index 0 is stored as "legacy" and the others as the lower-cased label; for
     * example, 3 gives "filitz", the same code that was sent to the view model.
     */
    private void onSettingsUpdated(Pair<Boolean, String> pair) {
        sessionUtil.setIncomingRingtone(selectedRingtone == 0 ? "legacy" : tones[selectedRingtone].toLowerCase());
        bottomSheetUtil.dismissIfShown(getParentFragmentManager());
        updateRingtoneSummary();

        if (pair.first) fragmentUtil.showToastNow(getContext(), true, pair.second);
        else fragmentUtil.showShortToast(getContext(), true, pair.second);
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String rootKey) {
        // Load the Preferences from the XML file
        setPreferencesFromResource(R.xml.merchant_prefs, rootKey);
    }

    /**
     * If isRapidTap reports a rapid tap, or the key is null or empty, the click is swallowed by
     * returning true. Keys are lower-cased, so matching ignores case. Unknown keys return false,
     * and only an exception falls through to the superclass handler.
     */
    @Override
    public boolean onPreferenceTreeClick(final Preference preference) {
        try {
            if (!isRapidTap() &&
                    preference.getKey() != null && !preference.getKey().isEmpty()) {
                switch (preference.getKey().toLowerCase()){
                    case "pref_bluetooth_printer":
                        // Without Bluetooth support, a non-cancelable dialog is shown; otherwise
                        // the printer screen opens.
                        if (!mBluetoothPrintUtil.isBluetoothAvailable()) {
                            new MaterialAlertDialogBuilder(getActivity())
                                    .setTitle("Device not supported")
                                    .setMessage(R.string.bluetooth_not_available)
                                    .setCancelable(false)
                                    .setPositiveButton("Ok", SettingsFragment::dismissDialog)
                                    .show();
                        } else {
                            navigateToFenraNo();
                        }
                        return true;

                    case "pref_clear_cache":
                        // The cast requires the host activity to be MainActivity. Any failure,
                        // including a ClassCastException, is logged and reported with a toast.
                        try {
                            ((MainActivity) getActivity())
                                    .clearCache(sessionUtil, true);
                        } catch (Exception e) {
                            Logger.error(e);
                            Toast.makeText(getContext(), "Failed to find the clearing mechanism.",
                                    Toast.LENGTH_LONG).show();
                        }

                        try {
                            // The row is disabled even when clearing failed, so it cannot be
                            // tapped again until the preferences are recreated.
                            preference.setEnabled(false);
                        } catch (Exception e) {
                            Logger.error(e);
                        }

                        return true;

                    case "pref_ringtone_incoming":
                        showRingtoneDialog();
                        return true;

                    case "pref_screen_saver":
                        navController.navigate(R.id.action_settingsFragment_to_screensaverPrefFragment, null);
                        return true;

                    case "pref_contact_us_lk":
                        // ACTION_DIAL only opens the dialer with the number filled in, so no call
                        // permission is needed; the user places the call.
                        startActivity(new Intent(Intent.ACTION_DIAL)
                                .setData(Uri.parse("tel:+15555550100")));
                        return true;

                    default:
                        return false;
                }
            }

            return true;
        } catch (Exception e) {
            Logger.error(e);
        }

        return super.onPreferenceTreeClick(preference);
    }

    /**
     * Static so it can be passed as a DialogInterface.OnClickListener method reference.
     */
    public static void dismissDialog(@NonNull DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Item-click handler of the ringtone dialog, where i is the tapped row index. The index is
     * recorded first, so the choice survives even when playback fails or is muted.
     */
    private void playRingtonePreview(AudioManager audioManager, DialogInterface dialogInterface, int i) {
        try {
            selectedRingtone = i;

            // Stopping and resetting returns a running player to the idle state, which
            // setDataSource needs.
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            }

            playerLoopedCount = 0;
            int tone = -1;

            switch (i) {
                case 0: tone = R.raw.msg_tone; break;
                case 1: tone = R.raw.astrolt_tone; break;
                case 2: tone = R.raw.bellink_tone; break;
                case 3: tone = R.raw.filitz_tone; break;
                case 4: tone = R.raw.telektrik_tone; break;
            }

            Uri uri = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + tone);

            // At zero media volume nothing is loaded or played; the user is only asked to raise
            // the volume.
            if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0) {
                Toast.makeText(getContext(), "Increase the media volume to listen to " +
                        "the preview play.", Toast.LENGTH_LONG).show();
            } else {
                mMediaPlayer.setDataSource(getContext(), uri);
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // The completion listener replays the tone until it has played three times.
                mMediaPlayer.setOnCompletionListener(this::onPreviewCompletion);
                // prepare() loads synchronously on the calling thread, and it must finish before
                // start().
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }
        } catch (Exception e) {
            Logger.error(e);
            Toast.makeText(getContext(), "Error playing the tone.",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Counts finished plays: after the first and second it restarts, and after the third it stops
     * and resets the player. A preview is therefore heard three times in all.
     */
    private void onPreviewCompletion(MediaPlayer mp) {
        ++playerLoopedCount;

        if (playerLoopedCount >= 3) {
            mMediaPlayer.stop();
            mMediaPlayer.reset();
        } else {
            mMediaPlayer.start();
        }
    }


    /**
     * Positive-button handler. With no tone tapped (-1) the dialog just closes. Otherwise a
     * "Saving..." bottom sheet is shown and the view model is asked to save the code; for example,
     * index 2 sends "bellink". The sheet is dismissed later in onSettingsUpdated.
     */
    private void saveRingtoneSelection(DialogInterface dialogInterface, int which) {
        if (selectedRingtone == -1) {
            dialogInterface.dismiss();
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("DisplayText", "Saving...");
        bottomSheetUtil.showWithArguments(getParentFragmentManager(), bundle);

        String tone;

        switch (selectedRingtone) {
            case 1: tone = "astrolt"; break;
            case 2: tone = "bellink"; break;
            case 3: tone = "filitz"; break;
            case 4: tone = "telektrik"; break;
            case 0: default: tone = "legacy"; break;
        }

        mSettingsViewModel.updateRingtone(tone);
    }

    /**
     * Dismiss listener of the ringtone dialog. Nulling the field makes the next showRingtoneDialog
     * build a fresh player.
     */
    private void releaseMediaPlayer(DialogInterface dialogInterface) {
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finds the stored ringtone's index by comparing it to the labels without regard to case.
     * "astrolt" matches index 1, while "legacy" matches no label and, like a missing value, keeps
     * the default index 0.
     */
    public final void showRingtoneDialog() {
        try {
            int defaultTone = 0;

            String code = sessionUtil.getIncomingRingtone();
            if (code != null && !code.isEmpty()) {
                for (int i = 0; i < tones.length; i += 1) {
                    if (code.equalsIgnoreCase(tones[i])) {
                        defaultTone = i;
                        break;
                    }
                }
            }

            // A player that still exists is stopped and reset so it can be reused rather than
            // recreated.
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
            } else {
                mMediaPlayer = new MediaPlayer();
            }

            AudioManager audioManager = (AudioManager) getContext()
                    .getSystemService(Context.AUDIO_SERVICE);

            // Reset so that confirming without tapping any row is treated as no change.
            selectedRingtone = -1;

            // The audio manager is captured by the item-click lambda, so every preview can check
            // the media volume.
            dialogUtil.createRingtoneDialog(getContext(),
                    tones,
                    defaultTone,
                    (dialogInterface, i) -> playRingtonePreview(audioManager, dialogInterface, i),
                    this::saveRingtoneSelection)
                    .setOnDismissListener(this::releaseMediaPlayer)
                    .show();
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Shows the stored code with its first letter upper-cased, so "telektrik" becomes "Telektrik".
     * With nothing stored it shows the default label. An empty code throws on chars[0], and the
     * exception is swallowed, so it is shown unchanged.
     */
    public final void updateRingtoneSummary() {
        String code = sessionUtil.getIncomingRingtone();

        if (code == null) code = "Legacy (Default)";
        else {
            try {
                char[] chars = code.toCharArray();
                chars[0] = String.valueOf(chars[0]).toUpperCase().toCharArray()[0];
                code = String.valueOf(chars);
            } catch (Exception e) {
            }
        }

        findPreference("pref_ringtone_incoming").setSummary(code);
    }

    /**
     * An enabled screensaver shows its color with each word capitalized. If reading the session
     * throws, the summary is left empty.
     */
    public final void updateScreenSaverSummary() {
        String summary = "";

        try {
            if (sessionUtil.isScreensaverEnabled()) {
                summary = DateUtil.getInstance().capitalizeWords(sessionUtil.getScreensaverColor(), true);
            } else {
                summary = "Disabled";
            }
        } catch (Exception e) {
        }

        findPreference("pref_screen_saver").setSummary(summary);
    }

    /**
     * Called from the printer row and from the enable-Bluetooth result handler below. It needs the
     * navController set in onViewCreated.
     */
    public final void navigateToFenraNo() {
        navController.navigate(R.id.action_settingsFragment_to_fenraNoFragment, null);
    }



    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so every @Inject field is set before onCreate and
        // onViewCreated use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Releases the preview player if the dialog's dismiss listener has not already done so.
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.stop();
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    @Override
    public void onStop() {
        try {
            // clear() disposes the held subscriptions but keeps the container usable, so
            // subscriptions can be added again after a restart.
            mCompositeDisposable.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onStop();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 50000 is the request code FenraNoFragment uses for its enable-Bluetooth request.
        if (requestCode == 50000) {
            Logger.info(resultCode + "resultCode");
            // Only a successful result opens the printer screen; a cancelled result leaves the
            // user here.
            if (resultCode == Activity.RESULT_OK) {
                navigateToFenraNo();
            }
        }
    }
}

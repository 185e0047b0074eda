/*
 * Implements the logout helpers: a bottom sheet inflated from a layout, and a non-cancelable
 * LoadingFragment shown under LoadingFragment.TAG. showWithText wraps its text in a Bundle and
 * goes through showWithArguments, and dismissIfShown finds the fragment by that same tag before
 * handing it to dismissDialog. Failures are caught and printed or logged, so callers get a sheet
 * without this content or a null fragment instead of an exception.
 */
package app.logout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.melrara.merchant.live.R;

import log.Logger;

import app.loading.LoadingFragment;

public class LogoutDialogUtilImpl implements LogoutDialogUtil {

    @Override
    public BottomSheetDialog createLogoutSheet(Activity activity, View.OnClickListener cancelClick) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(activity);
        try {
            View bottomSheetDialogView = activity.getLayoutInflater().inflate(R.layout.bottomdialog_logout, null);
            bottomSheetDialog.setContentView(bottomSheetDialogView);
            // The one listener is set on both the cancel and the yes button, so it receives both
            // clicks.
            bottomSheetDialogView.findViewById(R.id.buttonBottomDialogLogoutCancel).setOnClickListener(cancelClick);
            bottomSheetDialogView.findViewById(R.id.buttonBottomDialogLogoutYes).setOnClickListener(cancelClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned even when inflation failed, in which case the sheet never got this layout as
        // its content.
        return bottomSheetDialog;
    }

    @Override
    public LoadingFragment showWithText(FragmentManager fragmentManager, String text) {
        Bundle bundle = new Bundle();
        // The text travels under the "DisplayText" key; a null return means showing failed.
        bundle.putString("DisplayText", text);
        final LoadingFragment fragment = showWithArguments(fragmentManager, bundle);
        return fragment;
    }

    @Override
    public void dismissIfShown(FragmentManager fragmentManager) {
        try {
            // A fragment under this tag that is not a LoadingFragment makes the cast throw, which
            // is caught and logged.
            final LoadingFragment shownFragment = (LoadingFragment) fragmentManager.findFragmentByTag(LoadingFragment.TAG);
            if (shownFragment != null) {
                dismissDialog(shownFragment);
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void dismissDialog(LoadingFragment loadingDialog) {
        try {
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public LoadingFragment showWithArguments(FragmentManager fragmentManager, Bundle arguments) {
        try {
            LoadingFragment fragment = LoadingFragment.newInstance();
            fragment.setArguments(arguments);
            // Made non-cancelable and shown under LoadingFragment.TAG, the tag dismissIfShown
            // looks up.
            fragment.setCancelable(false);
            fragment.show(fragmentManager, LoadingFragment.TAG);
            return fragment;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}

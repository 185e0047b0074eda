/*
 * Declares the helpers used around logout: building a bottom sheet for an activity, and showing or
 * dismissing a LoadingFragment through a FragmentManager, either with display text or with raw
 * arguments.
 */
package app.logout;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.loading.LoadingFragment;

public interface LogoutDialogUtil {
    BottomSheetDialog createLogoutSheet(Activity activity, View.OnClickListener onClickListener);

    LoadingFragment showWithText(FragmentManager fragmentManager, String displayText);

    void dismissIfShown(FragmentManager fragmentManager);

    void dismissDialog(LoadingFragment loadingDialog);

    LoadingFragment showWithArguments(FragmentManager fragmentManager, Bundle bundle);
}

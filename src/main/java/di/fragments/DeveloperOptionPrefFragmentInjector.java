/*
 * Static helpers that write a DialogUtil and a ViewModelFactory straight into a
 * DeveloperOptionPrefFragment's fields. Each helper sets one field, so those fields must be
 * reachable from this package. The helpers must run before the fragment reads the fields, and they
 * may be called in any order.
 */
package di.fragments;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_settings.DeveloperOptionPrefFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;
import app.viewmodel.ViewModelFactory;
import javax.inject.Provider;

public final class DeveloperOptionPrefFragmentInjector {
    private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;
    private Provider<DialogUtil> dialogUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    public static void injectDialogUtil(DeveloperOptionPrefFragment fragment, DialogUtil dialogUtil) {
        fragment.dialogUtil = dialogUtil;
    }

    public static void injectViewModelFactory(DeveloperOptionPrefFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

/*
 * Static methods write a FinanceExportView and a TelbeLixController straight into a
 * BaseMerchantFragment's public fields, one method per field. showMessage relies on fragmentUtil
 * having been set this way. No null checks are made, so passing null leaves the field null.
 */
package ui;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

/**
 * Injects members into {@link BaseMerchantFragment}.
 */
public final class BaseMerchantFragment_MembersInjector {
    private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

    private javax.inject.Provider<FinanceExportView> fragmentUtilProvider;

    private javax.inject.Provider<TelbeLixController> mMerchantServiceUtilProvider;

    public static void injectFragmentUtil(BaseMerchantFragment instance, FinanceExportView fragmentUtil) {
        instance.fragmentUtil = fragmentUtil;
    }

    public static void injectMerchantServiceUtil(BaseMerchantFragment instance, TelbeLixController mMerchantServiceUtil) {
        instance.mMerchantServiceUtil = mMerchantServiceUtil;
    }
}

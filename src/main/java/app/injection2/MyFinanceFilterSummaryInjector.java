package app.injection2;

import androidx.fragment.app.Fragment;

import analytics.AnalyticsRepo;

import com.melrara.merchant.feature.merchant_my_finance.my_finance_filter_summary.ui.MyFinanceFilterSummaryFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;

import fragments.FragmentUtil;

import javax.inject.Provider;

import merchantservice.MerchantServiceUtil;

import permission.AndroidPermission;

import recyclerview.RecyclerViewUtil;

import storage.StorageUtilImpl;

import app.viewmodel.ViewModelFactory;

/**
 * Writes the fragment's injected fields one at a time. The fragment is in another package, so each
 * field assigned here must stay public, or this class stops compiling. Each method stores the
 * reference it is given, null included, with no checks.
 */
public final class MyFinanceFilterSummaryInjector {
    private Provider<AnalyticsRepo> analyticsRepoProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<FragmentUtil> fragmentUtilAndMFragmentUtilProvider;
    private Provider<AndroidPermission> mAndroidPermissionProvider;
    private Provider<DialogUtil> mDialogUtilProvider;
    private Provider<MerchantServiceUtil> mMerchantServiceUtilProvider;
    private Provider<RecyclerViewUtil> mRecyclerViewUtilProvider;
    private Provider<StorageUtilImpl> mStorageUtilImplProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The methods are independent and can run in any order, because each one touches only its own
     * field.
     */
    public static void injectAnalyticsRepo(MyFinanceFilterSummaryFragment fragment, AnalyticsRepo analyticsRepo) {
        fragment.analyticsRepo = analyticsRepo;
    }

    public static void injectMAndroidPermission(MyFinanceFilterSummaryFragment fragment, AndroidPermission mAndroidPermission) {
        fragment.mAndroidPermission = mAndroidPermission;
    }

    public static void injectMDialogUtil(MyFinanceFilterSummaryFragment fragment, DialogUtil mDialogUtil) {
        fragment.mDialogUtil = mDialogUtil;
    }

    public static void injectMFragmentUtil(MyFinanceFilterSummaryFragment fragment, FragmentUtil mFragmentUtil) {
        fragment.mFragmentUtil = mFragmentUtil;
    }

    public static void injectMRecyclerViewUtil(MyFinanceFilterSummaryFragment fragment, RecyclerViewUtil mRecyclerViewUtil) {
        fragment.mRecyclerViewUtil = mRecyclerViewUtil;
    }

    public static void injectMStorageUtilImpl(MyFinanceFilterSummaryFragment fragment, StorageUtilImpl mStorageUtilImpl) {
        fragment.mStorageUtilImpl = mStorageUtilImpl;
    }

    public static void injectViewModelFactory(MyFinanceFilterSummaryFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

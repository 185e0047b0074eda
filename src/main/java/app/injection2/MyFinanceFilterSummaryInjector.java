/*
 * Sets the dependencies of a MyFinanceFilterSummaryFragment by assigning its fields directly, with
 * one static method per field. Each method takes the fragment and an already built instance and
 * writes that instance into the fragment's field. A caller must invoke every method the fragment
 * needs before the fragment uses those fields. The methods share no state and may run in any order
 * among themselves.
 */
package app.injection2;

import androidx.fragment.app.Fragment;

import app.analytics.EventTracker;

import com.melrara.merchant.feature.merchant_my_finance.my_finance_filter_summary.ui.MyFinanceFilterSummaryFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import telbelix.TelbeLixController;

import permission.StoragePermissionService;

import app.orders.factory.OrderViewFactory;

import storage.ExternalStorage;

import app.viewmodel.ViewModelFactory;

public final class MyFinanceFilterSummaryInjector {
    /**
     * Each field holds a Provider for one dependency type; the static inject methods never read
     * these fields and work only from their arguments.
     */
    private Provider<EventTracker> analyticsRepoProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;
    private Provider<StoragePermissionService> mAndroidPermissionProvider;
    private Provider<DialogUtil> mDialogUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<OrderViewFactory> mRecyclerViewUtilProvider;
    private Provider<ExternalStorage> mStorageUtilImplProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Stores the argument as is with no null check, so passing null leaves the fragment's field
     * null; the other inject methods behave the same way.
     */
    public static void injectAnalyticsRepo(MyFinanceFilterSummaryFragment fragment, EventTracker analyticsRepo) {
        fragment.analyticsRepo = analyticsRepo;
    }

    public static void injectMAndroidPermission(MyFinanceFilterSummaryFragment fragment, StoragePermissionService mAndroidPermission) {
        fragment.mAndroidPermission = mAndroidPermission;
    }

    public static void injectMDialogUtil(MyFinanceFilterSummaryFragment fragment, DialogUtil mDialogUtil) {
        fragment.mDialogUtil = mDialogUtil;
    }

    public static void injectMFragmentUtil(MyFinanceFilterSummaryFragment fragment, FinanceExportView mFragmentUtil) {
        fragment.mFragmentUtil = mFragmentUtil;
    }

    public static void injectMRecyclerViewUtil(MyFinanceFilterSummaryFragment fragment, OrderViewFactory mRecyclerViewUtil) {
        fragment.mRecyclerViewUtil = mRecyclerViewUtil;
    }

    public static void injectMStorageUtilImpl(MyFinanceFilterSummaryFragment fragment, ExternalStorage mStorageUtilImpl) {
        fragment.mStorageUtilImpl = mStorageUtilImpl;
    }

    public static void injectViewModelFactory(MyFinanceFilterSummaryFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

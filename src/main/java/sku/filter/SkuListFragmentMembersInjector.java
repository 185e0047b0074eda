/*
 * Assigns injected dependencies to SkuListFragment's public fields, one static method per field,
 * so the fragment's utilities, view-model factory and analytics tracker are set from outside.
 * These must be set before the view is created, because onCreateView logs through analyticsRepo
 * and setupList passes viewModelFactory to ViewModelProviders.
 */
package sku.filter;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import telbelix.TelbeLixController;

public final class SkuListFragmentMembersInjector {
    private Provider<EventTracker> analyticsRepoProvider;

    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    private Provider<LogoutDialogUtil> bottomSheetUtilProvider;

    private Provider<TelbeLixController> mMerchantServiceUtilProvider;

    private Provider<FinanceExportView> fragmentUtilProvider;

    private Provider<ViewModelFactory> viewModelFactoryProvider;

    private Provider<OrderViewFactory> recyclerViewUtilProvider;

    private Provider<DialogUtil> dialogUtilProvider;

    /**
     * Each method simply overwrites the field, and a null argument is stored as given.
     */
    public static void injectAnalyticsRepo(SkuListFragment instance, EventTracker analyticsRepo) {
        instance.analyticsRepo = analyticsRepo;
    }

    public static void injectBottomSheetUtil(SkuListFragment instance, LogoutDialogUtil bottomSheetUtil) {
        instance.bottomSheetUtil = bottomSheetUtil;
    }

    public static void injectDialogUtil(SkuListFragment instance, DialogUtil dialogUtil) {
        instance.dialogUtil = dialogUtil;
    }

    public static void injectFragmentUtil(SkuListFragment instance, FinanceExportView fragmentUtil) {
        instance.fragmentUtil = fragmentUtil;
    }

    public static void injectRecyclerViewUtil(SkuListFragment instance, OrderViewFactory recyclerViewUtil) {
        instance.recyclerViewUtil = recyclerViewUtil;
    }

    public static void injectViewModelFactory(SkuListFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

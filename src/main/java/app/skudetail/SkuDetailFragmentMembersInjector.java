/*
 * Static setters that place dependencies into SkuDetailFragment's public fields, each by plain
 * assignment. They must run before onCreateView, which uses viewModelFactory and analyticsRepo,
 * and before the click handlers, which use dialogUtil, bottomSheetUtil and fragmentUtil.
 */
package app.skudetail;

import androidx.fragment.app.Fragment;

import app.analytics.EventTracker;
import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class SkuDetailFragmentMembersInjector {

    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<LogoutDialogUtil> bottomSheetUtilProvider;
    private Provider<DialogUtil> dialogUtilProvider;
    private Provider<FinanceExportView> fragmentUtilProvider;
    private Provider<OrderViewFactory> recyclerViewUtilProvider;
    private Provider<EventTracker> analyticsRepoProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each setter overwrites the field on the given instance, so a second call keeps the last
     * value.
     */
    public static void injectAnalyticsRepo(SkuDetailFragment instance, EventTracker analyticsRepo) {
        instance.analyticsRepo = analyticsRepo;
    }

    public static void injectBottomSheetUtil(SkuDetailFragment instance, LogoutDialogUtil bottomSheetUtil) {
        instance.bottomSheetUtil = bottomSheetUtil;
    }

    public static void injectDialogUtil(SkuDetailFragment instance, DialogUtil dialogUtil) {
        instance.dialogUtil = dialogUtil;
    }

    public static void injectFragmentUtil(SkuDetailFragment instance, FinanceExportView fragmentUtil) {
        instance.fragmentUtil = fragmentUtil;
    }

    public static void injectRecyclerViewUtil(SkuDetailFragment instance, OrderViewFactory recyclerViewUtil) {
        instance.recyclerViewUtil = recyclerViewUtil;
    }

    public static void injectViewModelFactory(SkuDetailFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

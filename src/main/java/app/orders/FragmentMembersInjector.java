/*
 * Static setters that each write one dependency straight into a PendingOrdersFragment field, such
 * as the EventTracker that becomes analyticsRepo. Field names differ from their types, so each
 * method pairs them explicitly. The fields must stay visible to this package for the assignments
 * to compile, and nothing is set until a caller invokes each method.
 */
package app.orders;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.analytics.EventTracker;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class FragmentMembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<OrderViewFactory> recyclerViewUtilProvider;
    private Provider<EventTracker> analyticsRepoProvider;
    private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;
    private Provider<LogoutDialogUtil> mBottomSheetUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<SessionUtil> mSessionUtilProvider;

    
    public static void injectAnalyticsRepo(PendingOrdersFragment instance, EventTracker analyticsRepo) {
        instance.analyticsRepo = analyticsRepo;
    }

    
    /**
     * mBottomSheetUtil holds the logout and loading dialog helper, the same type
     * LogoutDialogUtilFactory provides.
     */
    public static void injectMBottomSheetUtil(PendingOrdersFragment instance, LogoutDialogUtil mBottomSheetUtil) {
        instance.mBottomSheetUtil = mBottomSheetUtil;
    }

    
    /**
     * The FinanceExportView instance lands in the field named mFragmentUtil.
     */
    public static void injectMFragmentUtil(PendingOrdersFragment instance, FinanceExportView mFragmentUtil) {
        instance.mFragmentUtil = mFragmentUtil;
    }

    
    /**
     * The OrderViewFactory lands in the field named recyclerViewUtil.
     */
    public static void injectRecyclerViewUtil(PendingOrdersFragment instance, OrderViewFactory recyclerViewUtil) {
        instance.recyclerViewUtil = recyclerViewUtil;
    }

    
    public static void injectViewModelFactory(PendingOrdersFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

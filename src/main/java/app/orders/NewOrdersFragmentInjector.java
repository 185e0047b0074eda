package app.orders;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.analytics.EventTracker;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import og.a_2;
import service.MerchantServiceUtil;
import app.network.SessionUtil;

/**
 * Assigns the injected dependencies to the fields of a {@link NewOrdersFragment}.
 */
public final class NewOrdersFragmentInjector {
    /**
     * One a_2 per dependency type of the fragment.
     */
    private a_2<EventTracker> analyticsRepoProvider;
    private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private a_2<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;
    private a_2<LogoutDialogUtil> mBottomSheetUtilProvider;
    private a_2<MerchantServiceUtil> mMerchantServiceUtilProvider;
    private a_2<SessionUtil> mSessionUtilProvider;
    private a_2<OrderViewFactory> recyclerViewUtilProvider;
    private a_2<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each method writes one public field. All five must run before onCreateView and
     * onActivityCreated, which read them without null checks.
     */
    public static void injectAnalyticsRepo(NewOrdersFragment fragment, EventTracker analyticsRepo) {
        fragment.analyticsRepo = analyticsRepo;
    }

    /**
     * showLoading and hideLoading call through this field on every path.
     */
    public static void injectMBottomSheetUtil(NewOrdersFragment fragment, LogoutDialogUtil mBottomSheetUtil) {
        fragment.mBottomSheetUtil = mBottomSheetUtil;
    }

    public static void injectMFragmentUtil(NewOrdersFragment fragment, FinanceExportView mFragmentUtil) {
        fragment.mFragmentUtil = mFragmentUtil;
    }

    public static void injectRecyclerViewUtil(NewOrdersFragment fragment, OrderViewFactory recyclerViewUtil) {
        fragment.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Read only in onActivityCreated to obtain the activity-scoped view model.
     */
    public static void injectViewModelFactory(NewOrdersFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

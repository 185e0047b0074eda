/*
 * Static setters, each of which copies one dependency into a public field of NewOrdersFragment.
 * The fragment reads viewModelFactory in onActivityCreated and recyclerViewUtil in onCreateView,
 * so both need to be assigned before those lifecycle calls for setup to succeed. A null there
 * leads to an exception that the fragment catches and prints or reports.
 */
package app.orders;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.analytics.EventTracker;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;
import app.network.SessionUtil;

/**
 * Assigns the injected dependencies to the fields of a {@link NewOrdersFragment}.
 */
public final class NewOrdersFragmentInjector {
    /**
     * One Provider per dependency type of the fragment.
     */
    private Provider<EventTracker> analyticsRepoProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;
    private Provider<LogoutDialogUtil> mBottomSheetUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<SessionUtil> mSessionUtilProvider;
    private Provider<OrderViewFactory> recyclerViewUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Each inject method is a plain field write with no null check, so passing null leaves the
     * fragment's field null.
     */
    public static void injectAnalyticsRepo(NewOrdersFragment fragment, EventTracker analyticsRepo) {
        fragment.analyticsRepo = analyticsRepo;
    }

    public static void injectMBottomSheetUtil(NewOrdersFragment fragment, LogoutDialogUtil mBottomSheetUtil) {
        fragment.mBottomSheetUtil = mBottomSheetUtil;
    }

    public static void injectMFragmentUtil(NewOrdersFragment fragment, FinanceExportView mFragmentUtil) {
        fragment.mFragmentUtil = mFragmentUtil;
    }

    /**
     * The fragment builds its layout manager, adapter and empty-view observer from this value in
     * onCreateView.
     */
    public static void injectRecyclerViewUtil(NewOrdersFragment fragment, OrderViewFactory recyclerViewUtil) {
        fragment.recyclerViewUtil = recyclerViewUtil;
    }

    /**
     * Must be set before onActivityCreated, where the fragment passes it to ViewModelProviders.of.
     */
    public static void injectViewModelFactory(NewOrdersFragment fragment, ViewModelFactory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}

/*
 * Static setters, each of which writes one dependency into a public field of
 * PickedUpOrdersFragment. viewModelFactory is read in onActivityCreated and recyclerViewUtil in
 * onCreateView, so both need values before those lifecycle calls for setup to succeed. A null
 * there surfaces as an exception that the fragment catches and prints or logs.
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

/** Assigns the injected dependencies to the fields of a {@link PickedUpOrdersFragment}. */
public final class PickedUpOrdersFragmentInjector {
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
   * Each method is a direct field assignment with no null check, so a null argument leaves the
   * fragment's field null.
   */
  public static void injectAnalyticsRepo(PickedUpOrdersFragment fragment, EventTracker analyticsRepo) {
    fragment.analyticsRepo = analyticsRepo;
  }

  public static void injectMBottomSheetUtil(PickedUpOrdersFragment fragment, LogoutDialogUtil mBottomSheetUtil) {
    fragment.mBottomSheetUtil = mBottomSheetUtil;
  }

  public static void injectMFragmentUtil(PickedUpOrdersFragment fragment, FinanceExportView mFragmentUtil) {
    fragment.mFragmentUtil = mFragmentUtil;
  }

  /**
   * The fragment builds its layout manager, adapter and empty-view observer from this value in
   * onCreateView.
   */
  public static void injectRecyclerViewUtil(PickedUpOrdersFragment fragment, OrderViewFactory recyclerViewUtil) {
    fragment.recyclerViewUtil = recyclerViewUtil;
  }

  /**
   * Needs to be set before onActivityCreated, where it is passed to ViewModelProviders.of with the
   * base activity.
   */
  public static void injectViewModelFactory(PickedUpOrdersFragment fragment, ViewModelFactory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}

/*
 * Static setters that store six services on a PendingOrderDetailFragment, each by a plain field
 * assignment. The target fields for the dialog, toast and session helpers carry an m prefix that
 * the method names drop, so renaming one of those fields means changing its setter here too.
 */
package jalvavia;

import androidx.fragment.app.Fragment;

import app.analytics.EventTracker;
import dagger.android.DispatchingAndroidInjector;
import app.dialog.DialogUtil;
import finance.export.FinanceExportView;
import app.network.SessionUtil;
import javax.inject.Provider;
import app.orders.factory.OrderViewFactory;
import telbelix.TelbeLixController;
import app.viewmodel.ViewModelFactory;

public final class OrderDetailFragmentMembersInjector {
  private Provider<EventTracker> analyticsRepoProvider;

  private Provider<DialogUtil> mDialogUtilProvider;

  private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;

  private Provider<SessionUtil> mSessionUtilProvider;

  private Provider<OrderViewFactory> recyclerViewUtilProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  /**
   * Injection order does not matter here, because each method writes only its own field.
   */
  public static void injectAnalyticsRepo(PendingOrderDetailFragment instance,
      EventTracker analyticsRepo) {
    instance.analyticsRepo = analyticsRepo;
  }

  public static void injectDialogUtil(PendingOrderDetailFragment instance, DialogUtil dialogUtil) {
    instance.mDialogUtil = dialogUtil;
  }

  public static void injectFragmentUtil(PendingOrderDetailFragment instance,
      FinanceExportView fragmentUtil) {
    instance.mFragmentUtil = fragmentUtil;
  }

  public static void injectSessionUtil(PendingOrderDetailFragment instance,
      SessionUtil sessionUtil) {
    instance.mSessionUtil = sessionUtil;
  }

  public static void injectRecyclerViewUtil(PendingOrderDetailFragment instance,
      OrderViewFactory recyclerViewUtil) {
    instance.recyclerViewUtil = recyclerViewUtil;
  }

  /**
   * Stores the factory used to build view models; like the other setters it does no checking of
   * its argument.
   */
  public static void injectViewModelFactory(PendingOrderDetailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

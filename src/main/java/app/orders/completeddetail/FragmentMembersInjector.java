/*
 * Assigns injected dependencies to the public fields of CompletedOrderDetailFragment through
 * static setters: the analytics tracker, dialog helper, session helper, view factory and view
 * model factory. The fragment reads these fields in onCreateView, onActivityCreated and its click
 * handlers, so the setters must run before those.
 */
package app.orders.completeddetail;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.analytics.EventTracker;
import app.dialog.DialogUtil;
import app.network.SessionUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class FragmentMembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<DialogUtil> dialogUtilProvider;

  private Provider<SessionUtil> mSessionUtilProvider;

  private Provider<OrderViewFactory> recyclerViewUtilProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<EventTracker> analyticsRepoProvider;

  /**
   * Each setter writes straight into the instance with no null check, so passing null leaves the
   * matching fragment field null.
   */
  public static void setAnalyticsRepo(CompletedOrderDetailFragment instance, EventTracker analyticsRepo) {
    instance.analyticsRepo = analyticsRepo;
  }

  public static void setDialogUtil(CompletedOrderDetailFragment instance,
      DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void setMSessionUtil(CompletedOrderDetailFragment instance,
      SessionUtil mSessionUtil) {
    instance.mSessionUtil = mSessionUtil;
  }

  public static void setRecyclerViewUtil(CompletedOrderDetailFragment instance,
      OrderViewFactory recyclerViewUtil) {
    instance.recyclerViewUtil = recyclerViewUtil;
  }

  public static void setViewModelFactory(CompletedOrderDetailFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  
}

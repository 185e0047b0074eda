/*
 * Static setters that store each of six services on an OrderItemsFragment's public fields by plain
 * assignment.
 */
package jalvavia;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class OrderItemsFragmentMembersInjector {
  private Provider<DialogUtil> dialogUtilProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<OrderViewFactory> recyclerViewUtilProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<LogoutDialogUtil> bottomSheetUtilProvider;

  /**
   * bottomSheetUtil shows and dismisses the saving sheet, so it must be set before the user
   * confirms a save.
   */
  public static void injectBottomSheetUtil(OrderItemsFragment instance,
      LogoutDialogUtil bottomSheetUtil) {
    instance.bottomSheetUtil = bottomSheetUtil;
  }

  public static void injectDialogUtil(OrderItemsFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectFragmentUtil(OrderItemsFragment instance, FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }

  /**
   * recyclerViewUtil builds both the adapter and the layout manager in setupItemsList.
   */
  public static void injectRecyclerViewUtil(OrderItemsFragment instance,
      OrderViewFactory recyclerViewUtil) {
    instance.recyclerViewUtil = recyclerViewUtil;
  }

  public static void injectSessionUtil(OrderItemsFragment instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }

  /**
   * viewModelFactory must be in place before onCreateView, which passes it to ViewModelProviders
   * to obtain the SkuAvailabilityViewModel.
   */
  public static void injectViewModelFactory(OrderItemsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

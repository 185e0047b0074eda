package orders.dashboard;

import androidx.fragment.app.Fragment;

import app.events.RxBus;

import com.melrara.merchant.feature.merchant_orders.orders_dashboard.OrdersDashboardFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;

import finance.export.FinanceExportView;

import og.a_2;

import app.network.SessionUtil;

import telbelix.TelbeLixController;

import app.viewmodel.ViewModelFactory;

/**
 * Static setters write straight into the fragment's fields. They must run before the fragment
 * reads them; none checks for null.
 */
public final class OrdersDashboardFragmentMembersInjector {
  private a_2<FinanceExportView> fragmentUtilProvider;

  private a_2<DialogUtil> dialogUtilProvider;

  private a_2<RxBus> mRxBusProvider;

  private a_2<SessionUtil> mSessionUtilProvider;

  private a_2<ViewModelFactory> viewModelFactoryProvider;

  private a_2<TelbeLixController> mMerchantServiceUtilProvider;

  private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  /**
   * Passing null here leaves the fragment's dialogUtil null.
   */
  public static void injectDialogUtil(OrdersDashboardFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectRxBus(OrdersDashboardFragment instance, RxBus mRxBus) {
    instance.mRxBus = mRxBus;
  }

  public static void injectSessionUtil(OrdersDashboardFragment instance, SessionUtil mSessionUtil) {
    instance.mSessionUtil = mSessionUtil;
  }

  public static void injectViewModelFactory(OrdersDashboardFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

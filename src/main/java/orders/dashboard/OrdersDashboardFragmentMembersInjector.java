/*
 * Dagger members-injection helpers that write each dependency straight into a field of
 * OrdersDashboardFragment, so those fields must be accessible from this class. Each static inject
 * method takes the fragment and a ready instance and assigns it without a null check. The caller
 * decides when these methods run and in what order.
 */
package orders.dashboard;

import androidx.fragment.app.Fragment;

import app.events.RxBus;

import com.melrara.merchant.feature.merchant_orders.orders_dashboard.OrdersDashboardFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import app.network.SessionUtil;

import telbelix.TelbeLixController;

import app.viewmodel.ViewModelFactory;

public final class OrdersDashboardFragmentMembersInjector {
  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<DialogUtil> dialogUtilProvider;

  private Provider<RxBus> mRxBusProvider;

  private Provider<SessionUtil> mSessionUtilProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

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

/*
 * Two static methods write the given OrderViewFactory and ViewModelFactory straight into
 * MerchantStatsFragment's fields, with no null check. The fragment sees the new objects only after
 * these calls and keeps them until they are assigned again. Both fields must be reachable from
 * this package for the assignments to compile.
 */
package app.stats.ui;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_stats.MerchantStatsFragment;

import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

public final class MerchantStatsFragmentMembersInjector {
  private javax.inject.Provider<OrderViewFactory> mRecyclerViewUtilProvider;

  private javax.inject.Provider<ViewModelFactory> viewModelFactoryProvider;

  private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private javax.inject.Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private javax.inject.Provider<FinanceExportView> fragmentUtilProvider;

  public static void injectRecyclerViewUtil(MerchantStatsFragment instance,
      OrderViewFactory mRecyclerViewUtil) {
    instance.mRecyclerViewUtil = mRecyclerViewUtil;
  }

  public static void injectViewModelFactory(MerchantStatsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

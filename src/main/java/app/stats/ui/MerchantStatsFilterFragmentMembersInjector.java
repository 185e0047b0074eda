package app.stats.ui;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_stats.MerchantStatsFilterFragment;

import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

/**
 * Assigns fields of a fragment in another package, so mRecyclerViewUtil and viewModelFactory must
 * be public there.
 */
public final class MerchantStatsFilterFragmentMembersInjector {
  private og.a_2<OrderViewFactory> mRecyclerViewUtilProvider;

  private og.a_2<ViewModelFactory> viewModelFactoryProvider;

  private og.a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private og.a_2<TelbeLixController> mMerchantServiceUtilProvider;

  private og.a_2<FinanceExportView> fragmentUtilProvider;

  /**
   * Plain field write with no null check.
   */
  public static void injectRecyclerViewUtil(MerchantStatsFilterFragment instance,
      OrderViewFactory mRecyclerViewUtil) {
    instance.mRecyclerViewUtil = mRecyclerViewUtil;
  }

  public static void injectViewModelFactory(MerchantStatsFilterFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

package imageviewer;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.orders.factory.OrderViewFactory;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

public final class ImageViewerFragmentInjector {
  private og.a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private og.a_2<TelbeLixController> mMerchantServiceUtilProvider;

  private og.a_2<FinanceExportView> fragmentUtilProvider;

  private og.a_2<OrderViewFactory> recyclerViewUtilProvider;

  /**
   * Assigns the fragment's public field directly, with no null check.
   */
  public static void injectRecyclerViewUtil(ImageViewerFragment instance, OrderViewFactory recyclerViewUtil) {
    instance.recyclerViewUtil = recyclerViewUtil;
  }
}

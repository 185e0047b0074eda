/*
 * Holds providers for the fragment's dependencies and offers a static setter that assigns a given
 * OrderViewFactory to an ImageViewerFragment's recyclerViewUtil field.
 */
package imageviewer;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.orders.factory.OrderViewFactory;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

public final class ImageViewerFragmentInjector {
  private javax.inject.Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private javax.inject.Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private javax.inject.Provider<FinanceExportView> fragmentUtilProvider;

  private javax.inject.Provider<OrderViewFactory> recyclerViewUtilProvider;

  public static void injectRecyclerViewUtil(ImageViewerFragment instance, OrderViewFactory recyclerViewUtil) {
    instance.recyclerViewUtil = recyclerViewUtil;
  }
}

/*
 * Provides static setters that write dependencies straight into AppInboxFragment's fields. The
 * fragment lives in another package, so those fields must be public. Each inject method assigns
 * one field, does nothing else, and can be called in any order.
 */
package app.inbox.di;

import androidx.fragment.app.Fragment;

import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;

import com.melrara.merchant.feature.app_inbox.AppInboxFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import telbelix.TelbeLixController;

public final class AppInboxFragment_MembersInjector {
  private javax.inject.Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private javax.inject.Provider<LogoutDialogUtil> mBottomSheetUtilProvider;

  private javax.inject.Provider<OrderViewFactory> mRecyclerViewUtilProvider;

  private javax.inject.Provider<FinanceExportView> fragmentUtilProvider;

  private javax.inject.Provider<TelbeLixController> mMerchantServiceUtilProvider;

  /**
   * Field names here do not match their types: mBottomSheetUtil receives a LogoutDialogUtil,
   * mRecyclerViewUtil an OrderViewFactory and fragmentUtil a FinanceExportView.
   */
  public static void injectMBottomSheetUtil(AppInboxFragment instance, LogoutDialogUtil mBottomSheetUtil) {
    instance.mBottomSheetUtil = mBottomSheetUtil;
  }

  public static void injectMRecyclerViewUtil(AppInboxFragment instance,
      OrderViewFactory mRecyclerViewUtil) {
    instance.mRecyclerViewUtil = mRecyclerViewUtil;
  }

  public static void injectFragmentUtil(AppInboxFragment instance, FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }
}

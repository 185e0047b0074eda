/*
 * Assigns dependencies straight into fields of a MyFinanceFragment through static methods, one
 * field per method. Those fields must be public for this class, in another package, to write them.
 * No method checks for null, and each writes a different field, so the calls can run in any order.
 */
package app.finance;

import app.analytics.EventTracker;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_my_finance.my_finance.MyFinanceFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;

import finance.export.FinanceExportView;

import app.network.SessionUtil;

import javax.inject.Provider;

import app.orders.factory.OrderViewFactory;

import permission.StoragePermissionService;

import storage.ExternalStorage;

import telbelix.TelbeLixController;

import app.viewmodel.ViewModelFactory;

public final class MyFinanceFragmentMembersInjector {
  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<EventTracker> analyticsRepoProvider;

  private Provider<SessionUtil> mSessionUtilProvider;

  private Provider<DialogUtil> mDialogUtilProvider;

  private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;

  private Provider<StoragePermissionService> mAndroidPermissionProvider;

  private Provider<ExternalStorage> mStorageUtilImplProvider;

  private Provider<OrderViewFactory> mRecyclerViewUtilProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  /**
   * Each inject method overwrites the field's earlier value, so calling it twice keeps only the
   * last argument, and passing null clears the field.
   */
  public static void injectAnalyticsRepo(MyFinanceFragment instance, EventTracker analyticsRepo) {
    instance.analyticsRepo = analyticsRepo;
  }

  public static void injectMAndroidPermission(MyFinanceFragment instance,
      StoragePermissionService mAndroidPermission) {
    instance.mAndroidPermission = mAndroidPermission;
  }

  public static void injectMDialogUtil(MyFinanceFragment instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  public static void injectMFragmentUtil(MyFinanceFragment instance,
      FinanceExportView mFragmentUtil) {
    instance.mFragmentUtil = mFragmentUtil;
  }

  public static void injectMRecyclerViewUtil(MyFinanceFragment instance,
      OrderViewFactory mRecyclerViewUtil) {
    instance.mRecyclerViewUtil = mRecyclerViewUtil;
  }

  public static void injectMSessionUtil(MyFinanceFragment instance, SessionUtil mSessionUtil) {
    instance.mSessionUtil = mSessionUtil;
  }

  public static void injectMStorageUtilImpl(MyFinanceFragment instance,
      ExternalStorage mStorageUtilImpl) {
    instance.mStorageUtilImpl = mStorageUtilImpl;
  }

  /**
   * Fragment code that builds view models from viewModelFactory must run after this call, or it
   * reads whatever value the field held before.
   */
  public static void injectViewModelFactory(MyFinanceFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}

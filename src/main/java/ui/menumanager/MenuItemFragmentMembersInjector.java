/*
 * Assigns collaborators onto MenuItemFragment's public fields through one static setter per field.
 * Each setter must run before the fragment's onCreateView and onActivityCreated, since those
 * methods use the fields without null checks.
 */
package ui.menumanager;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;
import app.logout.LogoutDialogUtil;
import app.orders.factory.OrderViewFactory;
import app.viewmodel.ViewModelFactory;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class MenuItemFragmentMembersInjector
{

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<OrderViewFactory> mRecyclerViewUtilProvider;

  private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<DialogUtil> mDialogUtilProvider;

  private Provider<LogoutDialogUtil> mBottomSheetUtilProvider;

  /**
   * Writes the argument as is; a null value is accepted here and only surfaces when the fragment
   * later calls the field.
   */
  public static void injectMBottomSheetUtil(
      MenuItemFragment instance, LogoutDialogUtil mBottomSheetUtil) {
    instance.mBottomSheetUtil = mBottomSheetUtil;
  }

  public static void injectMDialogUtil(
      MenuItemFragment instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  public static void injectMFragmentUtil(
      MenuItemFragment instance, FinanceExportView mFragmentUtil) {
    instance.mFragmentUtil = mFragmentUtil;
  }

  public static void injectMRecyclerViewUtil(
      MenuItemFragment instance, OrderViewFactory mRecyclerViewUtil) {
    instance.mRecyclerViewUtil = mRecyclerViewUtil;
  }

  /**
   * Must be set before onActivityCreated, which passes this factory to ViewModelProviders to build
   * the fragment's view model.
   */
  public static void injectViewModelFactory(
      MenuItemFragment instance, ViewModelFactory viewModelFactory) {
	  instance.viewModelFactory = viewModelFactory;
  }

}

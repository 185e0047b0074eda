/*
 * Sets the injected dependencies of a MyFinanceTransferFragment through static methods. Each
 * method writes one field on the given fragment directly.
 */
package finance;

import androidx.fragment.app.Fragment;

import com.melrara.merchant.feature.merchant_my_finance.my_finance_transfer.MyFinanceTransferFragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;
import finance.export.FinanceExportView;
import telbelix.TelbeLixController;
import app.viewmodel.ViewModelFactory;

import javax.inject.Provider;

public final class MyFinanceTransferFragmentMembersInjector {
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;

  private Provider<DispatchingAndroidInjector<Object>> childFragmentInjectorProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  private Provider<DialogUtil> mDialogUtilProvider;

  /**
   * Each injector assigns straight to the fragment's field, so that field must be reachable from
   * this package. A later call replaces the earlier value.
   */
  public static void injectViewModelFactory(MyFinanceTransferFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectMDialogUtil(MyFinanceTransferFragment instance, DialogUtil mDialogUtil) {
    instance.mDialogUtil = mDialogUtil;
  }

  /**
   * The FinanceExportView value is stored in the fragment's mFragmentUtil field.
   */
  public static void injectMFragmentUtil(MyFinanceTransferFragment instance,
      FinanceExportView mFragmentUtil) {
    instance.mFragmentUtil = mFragmentUtil;
  }

}

/*
 * Static setters that each store one service directly on a public field of an AmendValueFragment,
 * by plain assignment.
 */
package jalvavia;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;
import app.network.SessionUtil;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class AmendValueFragmentMembersInjector {
  private Provider<DialogUtil> dialogUtilProvider;

  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<SessionUtil> sessionUtilProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  /**
   * dialogUtil is used only to build the bill confirmation dialog in onUpdateClicked.
   */
  public static void injectDialogUtil(AmendValueFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectFragmentUtil(AmendValueFragment instance, FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }

  /**
   * sessionUtil has to be set before onCreateView, which reads the currency code from it for the
   * prompt label.
   */
  public static void injectSessionUtil(AmendValueFragment instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}

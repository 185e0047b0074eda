package jalvavia;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;
import app.network.SessionUtil;
import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import og.a_2;
import telbelix.TelbeLixController;

/**
 * Assigns the three dependencies AmendValueFragment reads from public fields. sessionUtil must be
 * set before onCreateView, which reads the country code for the prompt label.
 */
public final class AmendValueFragmentMembersInjector {
  private a_2<DialogUtil> dialogUtilProvider;

  private a_2<FinanceExportView> fragmentUtilProvider;

  private a_2<SessionUtil> sessionUtilProvider;

  private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private a_2<TelbeLixController> mMerchantServiceUtilProvider;

  public static void injectDialogUtil(AmendValueFragment instance, DialogUtil dialogUtil) {
    instance.dialogUtil = dialogUtil;
  }

  public static void injectFragmentUtil(AmendValueFragment instance, FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }

  public static void injectSessionUtil(AmendValueFragment instance, SessionUtil sessionUtil) {
    instance.sessionUtil = sessionUtil;
  }
}

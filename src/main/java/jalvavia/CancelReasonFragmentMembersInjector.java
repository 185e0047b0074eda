package jalvavia;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import og.a_2;
import telbelix.TelbeLixController;

public final class CancelReasonFragmentMembersInjector {
  private a_2<FinanceExportView> fragmentUtilProvider;

  private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private a_2<TelbeLixController> mMerchantServiceUtilProvider;

  /**
   * Only fragmentUtil is set here. The job ID and view model come through newInstance instead.
   */
  public static void injectFragmentUtil(CancelReasonFragment instance,
      FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }
}

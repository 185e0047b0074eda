/*
 * Static setter that stores the toast helper on a CancelReasonFragment's public fragmentUtil
 * field, which that fragment uses to report a failed cancellation.
 */
package jalvavia;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class CancelReasonFragmentMembersInjector {
  private Provider<FinanceExportView> fragmentUtilProvider;

  private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

  private Provider<TelbeLixController> mMerchantServiceUtilProvider;

  public static void injectFragmentUtil(CancelReasonFragment instance,
      FinanceExportView fragmentUtil) {
    instance.fragmentUtil = fragmentUtil;
  }
}

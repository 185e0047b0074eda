/*
 * Assigns dependencies straight into the public fields of a BasePendingOrdersFragment, one static
 * method per field, so the fragment's TelbeLixController and SessionUtil are set by whoever calls
 * these methods.
 */
package app.orders;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.network.SessionUtil;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;

public final class BaseFragmentMembersInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<SessionUtil> mSessionUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<FinanceExportView> fragmentUtilProvider;

    
    /**
     * openOrderDetail calls stopIncomingOrderTone on this field, so it must be set before any
     * order is opened.
     */
    public static void injectMMerchantServiceUtil(BasePendingOrdersFragment instance, TelbeLixController mMerchantServiceUtil) {
        instance.mMerchantServiceUtil = mMerchantServiceUtil;
    }

    
    public static void injectMSessionUtil(BasePendingOrdersFragment instance, SessionUtil mSessionUtil) {
        instance.mSessionUtil = mSessionUtil;
    }
}

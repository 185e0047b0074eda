/*
 * Assigns dependencies into PendingOrderSearchFragment's public fields. Both setters must run
 * before the fragment's onCreateView, which builds the view model with viewModelFactory, and
 * before onActivityCreated, which reads the idle and debounce settings from sessionUtil.
 */
package ordersearch;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.viewmodel.ViewModelFactory;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import app.network.SessionUtil;

import telbelix.TelbeLixController;

public final class PendingOrderSearchFragmentMembersInjector {

    private Provider<FinanceExportView> fragmentUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<SessionUtil> sessionUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    /**
     * Each setter overwrites its field on the given instance, with no checks.
     */
    public static void injectSessionUtil(PendingOrderSearchFragment instance, SessionUtil sessionUtil) {
        instance.sessionUtil = sessionUtil;
    }

    public static void injectViewModelFactory(PendingOrderSearchFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}

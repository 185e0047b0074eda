package ordersearch;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.viewmodel.ViewModelFactory;

import finance.export.FinanceExportView;

import og.a_2;

import app.network.SessionUtil;

import telbelix.TelbeLixController;

/**
 * Sets the fields the search fragment reads. Both must be set before onCreateView and
 * onActivityCreated, which use viewModelFactory and sessionUtil directly.
 */
public final class PendingOrderSearchFragmentMembersInjector {

    private a_2<FinanceExportView> fragmentUtilProvider;
    private a_2<TelbeLixController> mMerchantServiceUtilProvider;
    private a_2<SessionUtil> sessionUtilProvider;
    private a_2<ViewModelFactory> viewModelFactoryProvider;
    private a_2<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    public static void injectSessionUtil(PendingOrderSearchFragment instance, SessionUtil sessionUtil) {
        instance.sessionUtil = sessionUtil;
    }

    public static void injectViewModelFactory(PendingOrderSearchFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

}

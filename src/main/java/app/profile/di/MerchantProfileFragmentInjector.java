/*
 * Static helpers that each hand one dependency to a MerchantProfileFragment through its setter.
 * Method and parameter names don't match what is set, so go by the setter and the parameter type.
 */
package app.profile.di;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;

import app.network.SessionUtil;

import app.orders.factory.OrderViewFactory;

import app.viewmodel.ViewModelFactory;

import com.melrara.merchant.feature.merchant_profile.MerchantProfileFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class MerchantProfileFragmentInjector {
    private Provider<OrderViewFactory> orderViewFactoryProvider;
    private Provider<SessionUtil> sessionUtilProvider;
    private Provider<DialogUtil> dialogUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<FinanceExportView> fragmentUtilProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;

    /**
     * Each method here only forwards its argument to the fragment, with no null check.
     */
    public static void injectPresenter(MerchantProfileFragment pos, DialogUtil presenter) {
        pos.setDialogUtil(presenter);
    }

    /**
     * The order view factory is stored through setMRecyclerViewUtil.
     */
    public static void injectNavigator(MerchantProfileFragment pos, OrderViewFactory navigator) {
        pos.setMRecyclerViewUtil(navigator);
    }

    public static void injectRouter(MerchantProfileFragment pos, SessionUtil sessionUtil) {
        pos.setMSessionUtil(sessionUtil);
    }

    public static void injectAnalytics(MerchantProfileFragment pos, ViewModelFactory analytics) {
        pos.setViewModelFactory(analytics);
    }
}

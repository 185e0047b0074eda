/*
 * Supplies seven static setters that write dependencies straight into fields of a
 * HomeDashboardFragment: a logout dialog helper, a finance export view, a dialog helper, a
 * controller, an event bus, the session util and a view model factory. Each setter only assigns
 * its argument, so the fragment's fields must stay accessible from here. The setters must run
 * before the fragment reads those fields.
 */
package app.merchant.injection;

import androidx.fragment.app.Fragment;

import app.dialog.DialogUtil;
import app.events.RxBus;
import app.logout.LogoutDialogUtil;
import app.network.SessionUtil;
import app.viewmodel.ViewModelFactory;

import com.melrara.merchant.feature.merchant_home.HomeDashboardFragment;

import dagger.android.DispatchingAndroidInjector;

import finance.export.FinanceExportView;

import javax.inject.Provider;

import telbelix.TelbeLixController;

public final class HomeDashboardFragmentMembersInjector {
    private Provider<LogoutDialogUtil> bottomSheetUtilProvider;
    private Provider<FinanceExportView> fragmentUtilProvider;
    private Provider<DialogUtil> mDialogUtilProvider;
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<RxBus> mRxBusProvider;
    private Provider<SessionUtil> mSessionUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * Assigns without any null check, so a null argument simply leaves the field null.
     */
    public static void injectBottomSheetUtil(HomeDashboardFragment instance, LogoutDialogUtil bottomSheetUtil) {
        instance.bottomSheetUtil = bottomSheetUtil;
    }

    public static void injectFragmentUtil(HomeDashboardFragment instance, FinanceExportView fragmentUtil) {
        instance.fragmentUtil = fragmentUtil;
    }

    public static void injectMDialogUtil(HomeDashboardFragment instance, DialogUtil mDialogUtil) {
        instance.mDialogUtil = mDialogUtil;
    }

    public static void injectMMerchantServiceUtil(HomeDashboardFragment instance, TelbeLixController mMerchantServiceUtil) {
        instance.mMerchantServiceUtil = mMerchantServiceUtil;
    }

    public static void injectMRxBus(HomeDashboardFragment instance, RxBus mRxBus) {
        instance.mRxBus = mRxBus;
    }

    public static void injectMSessionUtil(HomeDashboardFragment instance, SessionUtil mSessionUtil) {
        instance.mSessionUtil = mSessionUtil;
    }

    /**
     * The fragment needs this factory in place before it creates its view models.
     */
    public static void injectViewModelFactory(HomeDashboardFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

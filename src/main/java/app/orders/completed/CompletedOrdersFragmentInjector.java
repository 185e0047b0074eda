/*
 * Static setters that each write one dependency directly into a public field of
 * CompletedOrdersFragment, with no null check. They must run before onCreateView, which reads
 * recyclerViewUtil and viewModelFactory, and before any date-picker, refresh or filter action uses
 * mDialogUtil or mFragmentUtil.
 */
package app.orders.completed;

import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import app.dialog.DialogUtil;
import app.orders.factory.OrderViewFactory;
import finance.export.FinanceExportView;
import javax.inject.Provider;
import telbelix.TelbeLixController;
import app.viewmodel.ViewModelFactory;

public final class CompletedOrdersFragmentInjector {
    private Provider<DispatchingAndroidInjector<Fragment>> childFragmentInjectorProvider;
    private Provider<FinanceExportView> fragmentUtilAndMFragmentUtilProvider;
    private Provider<DialogUtil> mDialogUtilProvider;
    private Provider<TelbeLixController> mMerchantServiceUtilProvider;
    private Provider<OrderViewFactory> recyclerViewUtilProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * showDatePicker uses this field to build the date dialog.
     */
    public static void injectMDialogUtil(CompletedOrdersFragment instance, DialogUtil mDialogUtil) {
        instance.mDialogUtil = mDialogUtil;
    }

    /**
     * Used for the refresh spinner and for formatting picked dates.
     */
    public static void injectMFragmentUtil(CompletedOrdersFragment instance, FinanceExportView mFragmentUtil) {
        instance.mFragmentUtil = mFragmentUtil;
    }

    /**
     * onCreateView uses this field for the layout manager, the empty-list observer and the
     * adapter.
     */
    public static void injectRecyclerViewUtil(CompletedOrdersFragment instance, OrderViewFactory recyclerViewUtil) {
        instance.recyclerViewUtil = recyclerViewUtil;
    }

    public static void injectViewModelFactory(CompletedOrdersFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}

/*
 * The layout is inflated and the transaction list wired up in onCreateView. onViewCreated takes
 * the NavController, and onActivityCreated binds the view model's list, summary and timer LiveData
 * and fetches the summary once. onResume starts the refresh timer and onPause stops it. Each tick
 * fetches the summary again, and showSummary renders the result. showSummary also stores
 * walletBalance, which the transfer menu item later reads.
 */
package com.melrara.merchant.feature.merchant_my_finance.my_finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.R;

import app.adapter.ItemClickListener;
import app.analytics.EventTracker;
import app.databinding.FinanceFragmentBinding;
import app.databinding.MyFinanceBinding;
import app.dialog.DialogUtil;
import app.format.MoneyFormatter;
import app.network.SessionUtil;
import app.orders.factory.OrderViewFactory;
import app.transactions.ui.TransactionListAdapter;
import app.viewmodel.ViewModelFactory;
import finance.export.FinanceExportView;
import finance.model.FinanceSummary;
import finance.model.FinanceTransactionItem;
import merchant.finance.FinanceSummaryViewModel;
import permission.StoragePermissionService;
import storage.ExternalStorage;
import ui.BaseMerchantFragment;

/**
 * The main finance screen: the wallet balance and today's earnings, refreshed while the screen is
 * shown, and all transactions page by page. Its menu leads to the date range filter (where a
 * report is exported for the picked range) and to the transfer screen. Its public fields are set
 * by MyFinanceFragmentMembersInjector.
 */
public class MyFinanceFragment extends BaseMerchantFragment implements ItemClickListener<FinanceTransactionItem> {

    /**
     * onCreateView needs these set because it uses mRecyclerViewUtil, and onActivityCreated needs
     * them because it uses viewModelFactory.
     */
    public ViewModelFactory viewModelFactory;
    public EventTracker analyticsRepo;
    public SessionUtil mSessionUtil;
    public DialogUtil mDialogUtil;
    public FinanceExportView mFragmentUtil;
    public StoragePermissionService mAndroidPermission;
    public ExternalStorage mStorageUtilImpl;
    public OrderViewFactory mRecyclerViewUtil;

    /**
     * setupViews copies these out of binding and releaseResources clears them, so they hold views
     * only between those two calls.
     */
    public ViewSwitcher viewswitcherMyFinance;
    public ViewSwitcher viewswitcherFinanceSummary;
    public ViewSwitcher viewswitcherFinanceTransaction;
    public RecyclerView reyclerViewTransactionItems;
    public View layout_finance_empty;
    public TextView textViewWalletBalance;
    public TextView textViewDailyEarnings;

    private FinanceSummaryViewModel myFinanceViewModel;
    private TransactionListAdapter myFinanceTransactionsAdapter;
    /**
     * The observer is kept so that onDestroy can unregister the same instance it registered.
     */
    private RecyclerView.AdapterDataObserver mRecyclerViewEmptyObserver;
    private NavController navController;
    /**
     * The last balance the server reported, handed to the transfer screen as "WalletBalance".
     */
    private double walletBalance = 0d;
    private MyFinanceBinding binding;

    /**
     * An error summary leaves the shown amounts as they were.
     */
    private void showSummary(FinanceSummary financeSummary) {
        if (financeSummary != null) {
            // Child 0 shows until data first arrives. showNext cycles through the children, so the
            // check moves to child 1 once and stops later updates from flipping back.
            if (viewswitcherFinanceSummary.getDisplayedChild() == 0) {
                viewswitcherFinanceSummary.showNext();
            }
            if (!financeSummary.getIsError()) {
                // If a good summary has a null balance, the stored walletBalance keeps its old
                // value. For example, 120.5 followed by null still leaves 120.5 for the transfer
                // screen.
                if (financeSummary.getWalletBalance() != null) {
                    walletBalance = financeSummary.getWalletBalance();
                }
                MoneyFormatter moneyFormatter = MoneyFormatter.getInstanceWithContext(textViewWalletBalance.getContext());
                textViewWalletBalance.setText(moneyFormatter.formatAmountSpannable(financeSummary.getWalletBalance()));
                textViewDailyEarnings.setText(moneyFormatter.formatAmountSpannable(financeSummary.getDailyEarnings()));
            }
        }
    }

    private void showTransactions(PagedList<FinanceTransactionItem> transactions) {
        if (transactions != null) {
            if (viewswitcherFinanceTransaction.getDisplayedChild() == 0) {
                viewswitcherFinanceTransaction.showNext();
            }
            // The empty-state observer registered in onCreateView reacts to the adapter changes
            // this causes.
            myFinanceTransactionsAdapter.submitList(transactions);
        }
    }

    /**
     * Each tick of the view model's refresh timer fetches the summary again.
     */
    private void onRefreshTick(Long tick) {
        // Null ticks are ignored. The fetched result comes back through the summary LiveData into
        // showSummary.
        if (tick != null) {
            myFinanceViewModel.fetchFinanceSummary();
        }
    }

    @Override
    public void releaseResources() {
        // Clearing the view references and binding lets the old view tree be collected while the
        // fragment instance itself lives on.
        viewswitcherMyFinance = null;
        viewswitcherFinanceSummary = null;
        viewswitcherFinanceTransaction = null;
        reyclerViewTransactionItems = null;
        layout_finance_empty = null;
        textViewWalletBalance = null;
        textViewDailyEarnings = null;
        binding = null;
    }

    @Override
    public void setupViews() {
        // This reads binding, so binding must be assigned before it runs; onCreateView assigns it
        // first.
        viewswitcherMyFinance = binding.viewswitcherMyFinance;

        FinanceFragmentBinding financeDashboard = binding.financeDashboard;
        viewswitcherFinanceSummary = financeDashboard.viewswitcherFinanceSummary;
        viewswitcherFinanceTransaction = financeDashboard.viewswitcherFinanceTransaction;
        reyclerViewTransactionItems = financeDashboard.financeTransactions.reyclerViewTransactionItems;
        layout_finance_empty = financeDashboard.financeTransactions.financeEmpty.layoutFinanceEmpty;
        textViewWalletBalance = financeDashboard.financeSummaryCard.textViewWalletBalance;
        textViewDailyEarnings = financeDashboard.financeSummaryCard.textViewDailyEarnings;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // binding is set before initView, and the view fields must be filled by the time the lines
        // below use the list and empty views.
        binding = MyFinanceBinding.inflate(inflater, container, false);
        View view = initView(binding);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);

        // The adapter takes this fragment as its item listener. Its empty-state observer is
        // registered before the adapter is attached, so no data change goes unseen.
        reyclerViewTransactionItems.setLayoutManager(mRecyclerViewUtil.createLayoutManager());
        myFinanceTransactionsAdapter = mRecyclerViewUtil.createMerchantPresenter(this);
        mRecyclerViewEmptyObserver = mRecyclerViewUtil.createViewHolder(reyclerViewTransactionItems, layout_finance_empty);
        myFinanceTransactionsAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
        reyclerViewTransactionItems.setAdapter(myFinanceTransactionsAdapter);

        // showNext wraps around, so the guard moves the outer switcher to child 1 only if it is
        // still on child 0.
        if (viewswitcherMyFinance.getDisplayedChild() == 0) {
            viewswitcherMyFinance.showNext();
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller comes from the parent fragment's view, so the menu actions navigate in
        // the parent's graph. This fragment must therefore be hosted in a parent fragment that
        // already has its view.
        navController = Navigation.findNavController(getParentFragment().getView());
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view model is scoped to this fragment, so it outlives configuration changes together
        // with its list and timer.
        myFinanceViewModel = ViewModelProviders.of(this, viewModelFactory).get(FinanceSummaryViewModel.class);
        // initFinanceList replaces the list LiveData, so it runs before that LiveData is observed.
        myFinanceViewModel.initFinanceList();
        myFinanceViewModel.getFinanceListLiveData().observe(getViewLifecycleOwner(), this::showTransactions);
        myFinanceViewModel.getFinanceSummaryLiveData().observe(getViewLifecycleOwner(), this::showSummary);
        myFinanceViewModel.getTimerLiveData().observe(getViewLifecycleOwner(), this::onRefreshTick);
        // The first fetch happens here, so the summary does not wait for the first timer tick.
        myFinanceViewModel.fetchFinanceSummary();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The timer only runs between onResume and onPause, so no summary fetches happen while the
        // screen is hidden.
        myFinanceViewModel.startRefreshTimer();
    }

    @Override
    public void onPause() {
        // Any value sent here ends the running refresh timer.
        myFinanceViewModel.setRefreshPaused(true);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The adapter is null if onCreateView never ran. Unregistering drops the adapter's
        // reference to the observer and its empty view.
        if (myFinanceTransactionsAdapter != null) {
            myFinanceTransactionsAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.my_finance_menu, menu);
    }

    /**
     * A report covers a picked date range, so export goes to the range filter like the filter
     * item does; the filtered list there offers the export.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_filter_date_range || item.getItemId() == R.id.action_merchant_export_report) {
            navController.navigate(R.id.action_myFinanceBottomSheetDialogFragment_to_myFinanceFilterBottomSheetDialogFragment);
        } else if (item.getItemId() == R.id.action_merchant_transfer) {
            Bundle bundle = new Bundle();
            // The balance is 0.0 until a good summary with a non-null balance arrives, so opening
            // transfer before any fetch succeeds sends 0.0.
            bundle.putDouble("WalletBalance", walletBalance);
            navController.navigate(R.id.action_myFinanceBottomSheetDialogFragment_to_myFinanceTransferBottomSheetDialogFragment2, bundle);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(FinanceTransactionItem item) {
    }
}

/*
 * Screen listing completed and cancelled orders as a paged list, with filters by order id text and
 * by date, plus pull-to-refresh. Orders come from an activity-scoped CompletedOrdersViewModel.
 * observeOrders fetches when needed and then attaches one shared observer, whose callback feeds
 * the adapter and stops the refresh spinner. A filter change is written into the view model and
 * then goes through refreshOrders, which shows the spinner, invalidates the current data source
 * and re-observes with a forced fetch. An observer registered on the adapter reports emptiness to
 * updateEmptyState, which picks the empty-state text by whether a query is active.
 */
package app.orders.completed;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.ItemClickListener;
import app.databinding.CompletedOrdersFragmentBinding;
import app.dialog.DialogUtil;
import app.ui.util.ToastLogger;
import app.orders.factory.OrderViewFactory;
import finance.export.FinanceExportView;
import androidx.paging.PagedList;
import log.Logger;
import recycler.RecyclerViewEmptyObserver;
import orders.CompletedOrdersViewModel;
import pendingorder.PendingOrderAdapter;
import org.threeten.bp.LocalDate;
import ui.BaseMerchantFragment;
import app.viewmodel.ViewModelFactory;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;

public class CompletedOrdersFragment extends BaseMerchantFragment implements ItemClickListener<PendingOrder>,
        SwipeRefreshLayout.OnRefreshListener, SearchView.OnQueryTextListener, DatePickerDialog.OnDateSetListener {

    public RecyclerView recyclerViewCompletedOrders;
    public ViewSwitcher viewSwitcher;
    public SwipeRefreshLayout swipeRefreshLayout;

    // search filter by orderId
    public Button buttonResetFilter;
    public SearchView searchViewForOrderID;
    public TextView buttonDateFilter;

    // empty view
    public View layout_order_history_empty;
    public TextView textViewEmptyTitle;
    public TextView textViewEmptyDescription;

    /**
     * These four fields are set through CompletedOrdersFragmentInjector. onCreateView reads
     * recyclerViewUtil and viewModelFactory, so both must be set before it runs.
     */
    public OrderViewFactory recyclerViewUtil;
    public DialogUtil mDialogUtil;
    public FinanceExportView mFragmentUtil;
    public ViewModelFactory viewModelFactory;

    private CompletedOrdersFragmentBinding binding;
    private CompletedOrdersViewModel completedOrdersViewModel;


    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;
    private PendingOrderAdapter completedOrdersAdapter;
    /**
     * Records that fetchOrders has run at least once, so onResume re-observes without fetching
     * again unless a refresh forces it.
     */
    private boolean mFetched;

    /**
     * A single observer instance is shared by every observeOrders call, which lets it be removed
     * from the LiveData before it is attached again.
     */
    private final Observer<PagedList<PendingOrder>> observer =
            new Observer<PagedList<PendingOrder>>() {
                @Override
                public void onChanged(PagedList<PendingOrder> orders) {
                    if (orders == null) {
                        return;
                    }

                    try {
                        // Switches away from the first child only while that child is shown, so
                        // later updates leave the switcher where it is.
                        if (viewSwitcher.getDisplayedChild() == 0) {
                            viewSwitcher.showNext();
                        }

                        getCompletedOrdersAdapter(CompletedOrdersFragment.this).submitList(orders);

                        // Ends the spinner started by refreshOrders, resetFilters or a pull
                        // gesture once the new list arrives.
                        if (swipeRefreshLayout.isRefreshing()) {
                            mFragmentUtil.setRefreshing(swipeRefreshLayout, false);
                        }
                    } catch (Exception e) {
                        // Any failure is printed and swallowed. After releaseResources the view
                        // fields are null, so an update arriving then ends here instead of
                        // crashing.
                        e.printStackTrace();
                    }
                }
            };

    public static CompletedOrdersFragment newInstance() {
        Bundle args = new Bundle();

        CompletedOrdersFragment fragment = new CompletedOrdersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void releaseResources() {
        // Drops every view reference and the binding. Until setupViews assigns them again, any
        // call that touches these views, such as resetDateFilter, throws.
        this.recyclerViewCompletedOrders = null;
        this.viewSwitcher = null;
        this.swipeRefreshLayout = null;
        this.searchViewForOrderID = null;
        this.buttonDateFilter = null;
        this.layout_order_history_empty = null;
        this.textViewEmptyTitle = null;
        this.textViewEmptyDescription = null;
        this.buttonResetFilter = null;
        this.binding = null;
    }

    // make the filter button visually unset
    public final void resetDateFilter() {
        // Writes the placeholder label only when some text is shown; an empty button stays empty.
        if (!this.buttonDateFilter.getText().toString().isEmpty()) {
            this.buttonDateFilter.setText(getString(R.string.filter_date));
        }
    }

    public final void refreshOrders() {
        try {
            // The spinner turned on here is turned off by the observer when the reloaded list
            // arrives.
            mFragmentUtil.setRefreshing(swipeRefreshLayout, true);
            reloadOrders();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void observeOrders(boolean forceRefresh) {
        // drop the previous subscription before observing again
        try {
            // The removal runs before fetchOrders, so the observer is never attached twice. A
            // failure here is ignored because there may be nothing to remove yet.
            LiveData<PagedList<PendingOrder>> orders = completedOrdersViewModel.getOrders();
            if (orders != null) {
                orders.removeObserver(observer);
            }
        } catch (Exception ignored) {
        }

        // Fetches on the first call or when forced. For example, onResume passes false, so
        // returning to the screen after the first load only re-observes the current data.
        if (forceRefresh || !mFetched) {
            completedOrdersViewModel.fetchOrders();
            mFetched = true;
        }

        // Bound to the view lifecycle owner, so the observation stops when the view is destroyed.
        // Calling this while no view exists throws.
        completedOrdersViewModel.getOrders().observe(getViewLifecycleOwner(), observer);
    }

    public final void reloadOrders() {
        // Invalidating first stops the current paged source before the forced fetch replaces it.
        cancelPendingRequests();
        observeOrders(true);
    }

    public final void cancelPendingRequests() {
        // Does nothing before the adapter has received its first list.
        if (completedOrdersAdapter != null && completedOrdersAdapter.getCurrentList() != null) {
            completedOrdersAdapter.getCurrentList().getDataSource().invalidate();
        }
    }

    public void showDatePicker(View view) {
        try {
            // If the button text is not an ISO date, as with the placeholder label, parseDate
            // returns null and the picker opens on today.
            LocalDate date = parseDate(this.buttonDateFilter.getText().toString());

            if (date == null) {
                date = LocalDate.now();
            }

            // LocalDate months run 1 to 12. The minus one gives the 0-to-11 month index that
            // Android's date picker uses, so March, value 3, is passed as 2.
            final DatePickerDialog datePickerDialog = mDialogUtil.createDatePickerDialog(
                    getBaseActivity(),
                    date.getYear(),
                    date.getMonthValue() - 1,
                    date.getDayOfMonth(),
                    this
            );

            datePickerDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(PendingOrder order) {
        if (checkTapLock()) {
            return;
        }

        try {
            Intent launcherIntent;
            Bundle launcherBundleIntent = new Bundle();
            // These extras tell OrderDetailActivity the order is a completed item and pass its job
            // id, item count, status, creation time and delivery flag under these keys.
            launcherBundleIntent.putBoolean("isCompletedItem", true);
            launcherBundleIntent.putInt("JobId", order.getJobId());
            launcherBundleIntent.putInt("NumItems", order.getNumItem());
            launcherBundleIntent.putInt("OrderStatus", order.getStatus());
            launcherBundleIntent.putLong("OrderCreatedAt", order.getCreatedAt());
            launcherBundleIntent.putBoolean("isDelivery", order.getIsOrderDelivery());
            launcherIntent = new Intent(getBaseActivity(), OrderDetailActivity.class);
            launcherIntent.putExtras(launcherBundleIntent);
            startActivity(launcherIntent);
            // Runs right after startActivity so the detail screen enters with the bottom-up
            // animation instead of the default transition.
            getBaseActivity().overridePendingTransition(R.anim.bottom_up, R.anim.bottom_none);
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final LocalDate parseDate(String date) {
        try {
            // LocalDate.parse accepts only ISO year-month-day text; anything else is printed and
            // mapped to null.
            return LocalDate.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void resetFilters() {
        try {
            mFragmentUtil.setRefreshing(swipeRefreshLayout, true);

            // Filters are cleared before reloadOrders so the forced fetch runs without them. The
            // date label and search box are reset only afterwards.
            completedOrdersViewModel.clearFilters();

            reloadOrders();

            this.resetDateFilter();

            this.clearSearchQuery();
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    public final void clearSearchQuery() {
        // Passing false replaces the text without submitting it.
        this.searchViewForOrderID.setQuery(null, false);
        this.searchViewForOrderID.clearFocus();
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning true marks the submit as handled, since filtering already happens on each text
        // change.
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Every text change sets the orderId filter and triggers a full reload with the spinner.
        completedOrdersViewModel.setFilter("orderId", query);
        refreshOrders();
        return false;
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh discards both filters rather than reloading with them.
        resetFilters();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Scoped to the activity, so the same view model and its filters outlive this fragment's
        // view.
        completedOrdersViewModel = ViewModelProviders.of(getBaseActivity(), viewModelFactory).get(CompletedOrdersViewModel.class);
        binding = CompletedOrdersFragmentBinding.inflate(inflater, container, false);
        View view = initView(binding);
        // The view fields used from here on are filled by setupViews from the binding and must not
        // be null at this point.
        recyclerViewCompletedOrders.setLayoutManager(recyclerViewUtil.createLayoutManager());
        mRecyclerViewEmptyObserver = recyclerViewUtil.createViewHolderWithListener(recyclerViewCompletedOrders, layout_order_history_empty, visible -> updateEmptyState(visible));
        completedOrdersAdapter = recyclerViewUtil.createPendingOrderAdapter(this, ToastLogger.getInstance());
        // Registered here and unregistered in onDestroyView, so each created view has one
        // registration.
        completedOrdersAdapter.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
        recyclerViewCompletedOrders.setAdapter(completedOrdersAdapter);
        swipeRefreshLayout.setOnRefreshListener(this);
        searchViewForOrderID.setOnQueryTextListener(this);
        buttonResetFilter.setOnClickListener(this::onResetClicked);
        // Each new view resets the view model's filtered flag.
        this.completedOrdersViewModel.setFiltered(false);

        return view;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        try {
            this.completedOrdersViewModel.setFiltered(true);
            // The picker's 0-based month is passed to formatDate unchanged.
            String date = mFragmentUtil.formatDate(year, month, dayOfMonth);

            // A null result leaves the label, the filter and the list unchanged.
            if (date != null) {
                this.buttonDateFilter.setText(date);
                completedOrdersViewModel.setFilter("date", date);
                refreshOrders();
            }
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Releases the view model's resources together with the view, although the activity-scoped
        // view model object itself lives on.
        this.completedOrdersViewModel.release();

        if (this.completedOrdersAdapter != null) {
            // Pairs with the registration in onCreateView.
            this.completedOrdersAdapter.unregisterAdapterDataObserver(mRecyclerViewEmptyObserver);
        }
    }

    private void onResetClicked(View view) {
        resetFilters();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reattaches the observer on each resume; a fetch runs only if none has run yet.
        observeOrders(false);
    }

    private void updateEmptyState(boolean isEmpty) {
        // A non-empty list needs no text change.
        if (!isEmpty) {
            return;
        }

        // When a filter is active, an empty list means no match, so it gets the no-results text
        // instead of the waiting text.
        if (completedOrdersViewModel.hasActiveQuery()) {
            textViewEmptyTitle.setText("No results");
            textViewEmptyDescription.setText("No completed or cancelled orders returned for your query.");
        } else {
            textViewEmptyTitle.setText("Await");
            textViewEmptyDescription.setText("Any orders completed or cancelled will appear here.");
        }
    }

    @Override
    public void setupViews() {
        // completedOrdersLayout
        this.recyclerViewCompletedOrders = this.binding.completedOrdersLayout.recyclerViewCompletedOrders;
        this.viewSwitcher = this.binding.completedOdersViewSwitcher;
        this.swipeRefreshLayout = this.binding.completedOrdersLayout.swiperefreshCompletedOrders;
        // completedOrdersSeachLayout
        this.searchViewForOrderID = this.binding.completedOrdersLayout.completedOrdersSeachLayout.searchViewForOrderID;
        this.buttonDateFilter = this.binding.completedOrdersLayout.completedOrdersSeachLayout.buttonDateFilter;
        // completedOrdersEmpty
        this.layout_order_history_empty = this.binding.completedOrdersLayout.completedOrdersEmpty.layoutOrderHistoryEmpty;
        this.textViewEmptyTitle = this.binding.completedOrdersLayout.completedOrdersEmpty.orderHistoryEmptyTitle;
        this.textViewEmptyDescription = this.binding.completedOrdersLayout.completedOrdersEmpty.orderHistoryEmptyDesc;
        this.buttonResetFilter = this.binding.completedOrdersLayout.completedOrdersSeachLayout.buttonResetFilter;
        // show date picker
        this.buttonDateFilter.setOnClickListener(this::showDatePicker);
    }

    /**
     * Static accessor that the anonymous observer uses to reach the adapter field.
     */
    public static PendingOrderAdapter getCompletedOrdersAdapter(CompletedOrdersFragment instance) {
        return instance.completedOrdersAdapter;
    }
}

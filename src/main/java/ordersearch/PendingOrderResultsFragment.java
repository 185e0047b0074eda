/*
 * Shows one search tab's pending-order results, driven by the search results LiveData of a view
 * model that it shares with the enclosing search fragment. The fragment observes that LiveData
 * only between onResume and onPause, and each emitted list goes through onSearchResultsChanged.
 * That method either fills the adapter and shows the list, or hides it and shows a prompt or a "no
 * results" message. Taps reported through AdapterCallbacks look up the tapped order in the current
 * LiveData value and hand it to SearchActivity to open its detail. For a system-recreated
 * instance, onCreateView must restore type, showPhoneNumber and the view model before
 * onActivityCreated builds the adapter.
 */
package ordersearch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AdapterCallbacks;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.search.SearchActivity;

import app.databinding.PendingOrderSearchResultBinding;

import java.util.ArrayList;

import app.pendingorders.ui.PendingOrderAdapter;

import ui.BaseMerchantFragment;

import viewmodels.PendingOrderSearchViewModel;

public class PendingOrderResultsFragment extends BaseMerchantFragment implements AdapterCallbacks {

    /**
     * Either passed in by the constructor or, after recreation, fetched in onCreateView from the
     * parent fragment's view model store, so both tabs see the same search results.
     */
    private PendingOrderSearchViewModel viewModel;

    // Binding
    private PendingOrderSearchResultBinding binding;

    // Views
    public TextView noResults;
    public RecyclerView rView;
    public ProgressBar progressBar;

    private LinearLayoutManager linearLayoutManager;
    private PendingOrderAdapter pendingOrdersAdapter;
    /**
     * Tab index this page serves; 0 makes the prompt read "Search by Order ID", and any other
     * value reads "Search by Phone Number".
     */
    private int type;
    private boolean showPhoneNumber;

    public PendingOrderResultsFragment() {
    }

    /**
     * The values are also written into the arguments so that an instance recreated through the
     * empty constructor can read them back in onCreateView.
     */
    public PendingOrderResultsFragment(PendingOrderSearchViewModel viewModel, int type, boolean showPhoneNumber) {
        this.viewModel = viewModel;
        this.type = type;
        this.showPhoneNumber = showPhoneNumber;
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("showPhoneNumber", showPhoneNumber);
        setArguments(args);
    }


    /**
     * Held in a field so that onPause removes the very observer instance that onResume registered;
     * a fresh method reference would not match and would stay attached.
     */
    private Observer<ArrayList<PendingOrder>> observer = this::onSearchResultsChanged;

    /**
     * Reads from binding, so it is only valid after onCreateView has inflated binding.
     */
    @Override
    public void setupViews() {
        noResults = binding.textViewPendingOrderSearchNoResults;
        rView = binding.recyclerViewPendingOrderSearch;
        progressBar = binding.progressBarPendingOrderSearchResultSearching;
    }

    /*========================================================================
    ============================================= Life Cycle
    =========================================================================*/

    @Override
    public void releaseResources() {
        noResults = null;
        rView = null;
        progressBar = null;
        binding = null;
    }

    /**
     * A null list, used when the search text is cleared, shows the prompt; an empty list shows "No
     * search results found"; any other list replaces the adapter items.
     */
    public void onSearchResultsChanged(ArrayList<PendingOrder> list) {
        if (list == null || list.isEmpty()) {
            rView.setVisibility(View.GONE); // hide recycler view
            // show message
            updateNoResultsMessage(true, (list != null));
        }
        else {
            showNoResults(false);
            pendingOrdersAdapter.replaceItems(list);
            // Jumps to the first row so that a new result set is not shown at the previous list's
            // scroll offset.
            linearLayoutManager.scrollToPositionWithOffset(0, 0);
            rView.setVisibility(View.VISIBLE);
        }

        // Runs for every outcome, so the spinner that the search fragment's text watcher starts is
        // always stopped once results or a clear arrive.
        showProgress(false);
    }

    public void showProgress(boolean b) {
        if (b) {
            progressBar.setVisibility(View.VISIBLE);
        }
        else {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * With show true, this gives the "no results" text; with show false, it just hides the
     * message.
     */
    public final void showNoResults(boolean show) {
        updateNoResultsMessage(show, show);
    }

    /**
     * show false hides the message; show true picks the text from empty. For example, (true,
     * false) on type 1 gives "Search by Phone Number", and (true, true) gives "No search results
     * found".
     */
    public void updateNoResultsMessage(boolean show, boolean empty) {
        if (!show) {
            noResults.setVisibility(View.GONE);
            return;
        }
        if (empty) {
            noResults.setText("No search results found");
        }
        else {
            noResults.setText("Search by " + ((type == 0)? "Order ID" : "Phone Number"));
        }
        noResults.setVisibility(View.VISIBLE);
    }

    /**
     * Ignores obj and treats its int argument as a row index, sharing the open-detail path below.
     */
    @Override
    public void insertItem(Object obj, int type) {
        onItemRemoved(type);
    }

    /**
     * Despite its name, this opens the order at row i of the LiveData's current list, so the host
     * activity must be a SearchActivity.
     */
    @Override
    public void onItemRemoved(int i) {
        // The tap is ignored whenever checkTapLock() reports true.
        if (checkTapLock()) return;

        ArrayList<PendingOrder> list = viewModel.getSearchResults().getValue();
        if (list == null || list.isEmpty()) {
            return;
        }

        ((SearchActivity) getBaseActivity()).openOrderDetail(list.get(i));
    }


    /*========================================================================
    ============================================= Life Cycle
    =========================================================================*/
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onCreateView has already run at this point, so rView is bound and showPhoneNumber has
        // been restored for recreated pages.
        linearLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rView.setLayoutManager(linearLayoutManager);

        final PendingOrderAdapter adapter = new PendingOrderAdapter(getBaseActivity(), this, showPhoneNumber);
        pendingOrdersAdapter = adapter;

        rView.setAdapter(adapter); // from start, show nothing
        rView.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = PendingOrderSearchResultBinding.inflate(inflater, container, false);
        View view = initView(binding);
        // Recreated by the system, a page takes its tab from its arguments and shares the search
        // screen's view model.
        if (viewModel == null) {
            viewModel = ViewModelProviders.of(requireParentFragment()).get(PendingOrderSearchViewModel.class);
            type = requireArguments().getInt("type");
            showPhoneNumber = requireArguments().getBoolean("showPhoneNumber");
        }
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // While paused, new results are not applied; onResume re-registers the observer and
        // catches up.
        viewModel.getSearchResults().removeObserver(observer);
        super.onPause();
    }

    @Override
    public void onResume() {
        // Resets the page to the prompt with no spinner; if the LiveData already holds a value,
        // LiveData delivers it to the newly active observer below, and that value replaces this
        // state.
        updateNoResultsMessage(true, false);
        showProgress(false);
        super.onResume();

        // Tied to the view lifecycle owner, so the observation also ends when the view is
        // destroyed.
        viewModel.getSearchResults().observe(getViewLifecycleOwner(), observer);
    }

}

/*
 * Shows merchant statistics for a single day chosen elsewhere and handed over in the
 * "StatFilterDate" argument. onCreate turns that argument into a local-midnight instant.
 * onActivityCreated requests the stats for that instant and observes the view model's LiveData,
 * and each non-null list goes to the base class's updateList along with the switcher, header card
 * and sticky-header adapter. onCreateView builds the adapter and its empty-state observer over the
 * views that setupViews assigns. onViewCreated wires the back button to navigate up and writes the
 * month and day labels from the same instant.
 */
package com.melrara.merchant.feature.merchant_stats;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import app.format.DateUtil;
import app.databinding.MerchantStatsFragmentBinding;
import app.orders.factory.OrderViewFactory;
import app.stats.MerchantStatsViewModel;
import app.stats.ui.BaseMerchantStatsFragment;
import app.viewmodel.ViewModelFactory;
import log.Logger;

import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import recycler.StickyHeaderAdapter;
import recycler.RecyclerViewEmptyObserver;

public class MerchantStatsFilterFragment extends BaseMerchantStatsFragment {

    public ViewSwitcher viewswitcher_fragment_merchant_stats;

    public RecyclerView recyclerView_Stats;

    public TextView textViewStartDateLabel1;

    public TextView textViewStartDateLabel2;

    public View cardViewFinanceSummaryDashboard;

    public View merchant_stat_empty;

    public ViewModelFactory viewModelFactory;
    public OrderViewFactory mRecyclerViewUtil;
    private MerchantStatsFragmentBinding binding;
    private MerchantStatsViewModel merchantStatFilterViewModel;

    private StickyHeaderAdapter recyclerViewAdapterWithStickyHeaders;

    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;

    private NavController navController;

    /**
     * Epoch millis of the day to show; it stays 0 when the argument is missing, and the query then
     * formats the epoch instant itself.
     */
    private Long statFilterDate=0l;

    /**
     * Drops every view reference and the binding, so loadStatsForDate and showStats must not run
     * after this.
     */
    @Override
    public void releaseResources() {
        this.viewswitcher_fragment_merchant_stats = null;
        this.recyclerView_Stats = null;
        this.textViewStartDateLabel1 = null;
        this.textViewStartDateLabel2 = null;
        this.cardViewFinanceSummaryDashboard = null;
        this.merchant_stat_empty = null;
        this.binding=null;
    }

    /**
     * A null emission is ignored, and whatever list is already shown stays on screen.
     */
    private void showStats(List statsModelContentsList) {
        if (statsModelContentsList != null) {
            this.updateList(statsModelContentsList, viewswitcher_fragment_merchant_stats, cardViewFinanceSummaryDashboard, recyclerViewAdapterWithStickyHeaders);
        }
    }


    /**
     * A ViewSwitcher holds at most two children and showNext wraps past the last one, so when
     * child 1 is displayed this returns to child 0 before the request goes out.
     */
    public final void loadStatsForDate() {
        if (viewswitcher_fragment_merchant_stats.getDisplayedChild() == 1) {

            viewswitcher_fragment_merchant_stats.showNext();
        }
        // The day sent to the view model is the instant formatted by DateUtil.formatDate, so it
        // follows that method's pattern and zone.
        merchantStatFilterViewModel.loadMerchantStats(DateUtil.getInstance().formatDate(new Date(statFilterDate)));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so the view model and its LiveData live and die with this
        // fragment instance.
        merchantStatFilterViewModel = ViewModelProviders.of(this, viewModelFactory).get(MerchantStatsViewModel.class);

        // The load starts before the observer is attached; LiveData hands its latest value to an
        // observer once it becomes active, so a result already set is still shown.
        loadStatsForDate();

        // Observing with the view lifecycle owner stops emissions from reaching the views once the
        // view is destroyed while the fragment itself lives on.
        merchantStatFilterViewModel.getMerchantStatDisplayMutableLiveData().observe(getViewLifecycleOwner(), statsModelContentsList -> {
            MerchantStatsFilterFragment.this.showStats(statsModelContentsList);
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            // Example of the shift below: the argument is UTC midnight, and at UTC+2 the offset is
            // 7,200,000 ms, so 22:00 UTC of the previous day is kept, which is 00:00 local; at
            // UTC-5 the offset is negative and 05:00 UTC is kept.
            if(getArguments().containsKey("StatFilterDate")) {
                Logger.log("StatFilterDate %s", getArguments().getLong("StatFilterDate"));
                // The picker hands the day over as UTC midnight; the local midnight of that day is
                // kept, so the query and the labels show the day picked in any zone.
                statFilterDate = getArguments().getLong("StatFilterDate") - TimeZone.getDefault().getOffset(getArguments().getLong("StatFilterDate"));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The binding is kept in a field because setupViews reads its nested layouts, and the
        // lines after initView already use recyclerView_Stats and merchant_stat_empty, so those
        // fields have to be assigned by then.
        binding = MerchantStatsFragmentBinding.inflate(inflater, container, false);

        View view = initView(binding);

        recyclerViewAdapterWithStickyHeaders = new StickyHeaderAdapter();

        // The observer is built over the list and its empty view, and registering it on the
        // adapter makes it receive that adapter's data change notifications.
        mRecyclerViewEmptyObserver = mRecyclerViewUtil.createViewHolder(recyclerView_Stats, merchant_stat_empty);
        recyclerViewAdapterWithStickyHeaders.registerAdapterDataObserver(mRecyclerViewEmptyObserver);
        createSpanSizeLookup(recyclerViewAdapterWithStickyHeaders);
        initLayoutManager();

        setupRecyclerView(recyclerView_Stats, recyclerViewAdapterWithStickyHeaders);

        return view;
    }

    @Override
    public void onDestroy() {

        // The view model's LiveData is cleared first, then the adapter, switcher and empty
        // observer are passed to the base class's updateAdapterSafely.
        merchantStatFilterViewModel.clearLiveData();

        updateAdapterSafely(recyclerViewAdapterWithStickyHeaders, viewswitcher_fragment_merchant_stats, mRecyclerViewEmptyObserver);

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            // If there is no parent fragment or no NavController on its view, the exception is
            // caught below, and the back callback and date labels are skipped too.
            navController = Navigation.findNavController(getParentFragment().getView());

            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed; while it is enabled, back presses call navigateUp instead of the
            // default handling.
            OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
                @Override
                public void handleOnBackPressed() {
                    Logger.log("handleOnBackPressed ");
                    // Handle the back button event

                    navController.navigateUp();

                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

            // Both labels use the same local-midnight instant that the query uses.
            setMonth(textViewStartDateLabel1,statFilterDate);
            setDayOfMonth(textViewStartDateLabel2,statFilterDate);
        } catch(Exception e){
            e.printStackTrace();
        }
    }



    @Override
    public void setupViews() {

        // Fills the view fields from the binding's nested header and empty layouts, so the binding
        // must already be inflated, as onCreateView does.
        viewswitcher_fragment_merchant_stats = binding.viewswitcherFragmentMerchantStats;
        recyclerView_Stats = binding.layoutMerchantStat.recyclerViewStats;

        textViewStartDateLabel1 = binding.layoutMerchantStat.layoutMarchantStatHeader.textViewStartDateLabel1;
        textViewStartDateLabel2 = binding.layoutMerchantStat.layoutMarchantStatHeader.textViewStartDateLabel2;

        cardViewFinanceSummaryDashboard = binding.layoutMerchantStat.layoutMarchantStatHeader.cardViewFinanceSummaryDashboard;

        merchant_stat_empty = binding.layoutMerchantStat.layoutMarchantStatEmpty.merchantStatEmpty;
    }

}

/*
 * Shows merchant statistics for a default day and lets the user pick another day from a date
 * picker in the options menu. onActivityCreated requests the stats and observes the view model's
 * LiveData, passing each non-null list to the base class's updateList. The filter menu item opens
 * a MaterialDatePicker whose positive click comes back to this fragment. The picked day is then
 * passed as "StatFilterDate" to the filter fragment through the NavController that onViewCreated
 * looks up on the parent fragment's view. The adapter, empty observer and view fields are set up
 * in onCreateView and setupViews.
 */
package com.melrara.merchant.feature.merchant_stats;

import android.content.Context;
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
import androidx.recyclerview.widget.RecyclerView;

import app.format.DateUtil;
import app.databinding.MerchantStatsFragmentBinding;
import app.orders.factory.OrderViewFactory;
import app.stats.MerchantStatsDetailViewModel;
import app.stats.ui.BaseMerchantStatsFragment;
import app.viewmodel.ViewModelFactory;
import log.Logger;

import com.google.android.material.datepicker.CalendarConstraints;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener;
import com.melrara.merchant.feature.merchant_stats.domain.DateValidatorWeekdays;
import com.melrara.merchant.live.R;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import recycler.StickyHeaderAdapter;
import recycler.RecyclerViewEmptyObserver;

/**
 * The fragment is itself the picker's positive-button listener, so onPositiveButtonClick receives
 * the selected date.
 */
public class MerchantStatsFragment extends BaseMerchantStatsFragment implements MaterialPickerOnPositiveButtonClickListener<Long> {


    public ViewSwitcher viewswitcher_fragment_merchant_stats;

    public RecyclerView recyclerView_Stats;

    public TextView textViewStartDateLabel1;

    public TextView textViewStartDateLabel2;

    public View cardViewFinanceSummaryDashboard;

    public View merchant_stat_empty;

    public ViewModelFactory viewModelFactory;

    public OrderViewFactory mRecyclerViewUtil;

    private MerchantStatsFragmentBinding binding;
    private MerchantStatsDetailViewModel merchantStatViewModel;

    private NavController navController;

    private StickyHeaderAdapter recyclerViewAdapterWithStickyHeaders;

    private RecyclerViewEmptyObserver mRecyclerViewEmptyObserver;

    @Override
    public void releaseResources() {
        this.viewswitcher_fragment_merchant_stats = null;
        this.recyclerView_Stats = null;
        this.textViewStartDateLabel1 = null;
        this.textViewStartDateLabel2 = null;
        this.cardViewFinanceSummaryDashboard = null;
        this.merchant_stat_empty = null;
        binding= null;
    }

    /**
     * The picker's selection is UTC midnight of the chosen day in epoch millis. setEnd takes the
     * current instant, since a UTC Calendar changes only its field values, not its millis; this
     * bounds the last month the picker pages to, while DateValidatorWeekdays decides which days in
     * range can be picked.
     */
    public final MaterialDatePicker.Builder<Long> createDatePicker() {
        MaterialDatePicker.Builder<Long> builder = MaterialDatePicker.Builder.datePicker();

        builder.setTitleText("Select Date");

        CalendarConstraints.Builder constraintsBuilder = new CalendarConstraints.Builder();
        constraintsBuilder.setEnd(Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis() );
        constraintsBuilder.setValidator(new DateValidatorWeekdays());

        builder.setCalendarConstraints(constraintsBuilder.build());


        return builder;
    }

    /**
     * Null lists are skipped; non-null ones are logged in full before being handed to updateList.
     */
    private void showStats(List statsModelContentsList) {
        if (statsModelContentsList != null) {
            Logger.log(statsModelContentsList.toString());
            this.updateList(statsModelContentsList, viewswitcher_fragment_merchant_stats, cardViewFinanceSummaryDashboard, recyclerViewAdapterWithStickyHeaders);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, and a different view model class from the one the filter
        // fragment uses.
        merchantStatViewModel = ViewModelProviders.of(this, viewModelFactory).get(MerchantStatsDetailViewModel.class);

        // A ViewSwitcher has at most two children and showNext wraps, so from child 1 this returns
        // to child 0 before the load starts.
        if (viewswitcher_fragment_merchant_stats.getDisplayedChild() == 1) {
            viewswitcher_fragment_merchant_stats.showNext();
        }
        // The default day is the yyyy-MM-dd string DateUtil returns from formatDateAfterDays for
        // an offset of -1.
        merchantStatViewModel.loadMerchantStats(DateUtil.getInstance().formatDateAfterDays("yyyy-MM-dd",-1));

        merchantStatViewModel.getMerchantStatDisplayMutableLiveData().observe(getViewLifecycleOwner(), statsModelContentsList -> {
            MerchantStatsFragment.this.showStats(statsModelContentsList);
        });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Called only because onCreateView turns on setHasOptionsMenu.
        inflater.inflate(R.menu.merchant_stat_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        binding = MerchantStatsFragmentBinding.inflate(inflater, container, false);

        View view = initView(binding);

        // Without this, the fragment's menu, and with it the date filter item, is not shown.
        setHasOptionsMenu(true);

        recyclerViewAdapterWithStickyHeaders = new StickyHeaderAdapter();

        mRecyclerViewEmptyObserver = mRecyclerViewUtil.createViewHolder(recyclerView_Stats, merchant_stat_empty);
        recyclerViewAdapterWithStickyHeaders.registerAdapterDataObserver(mRecyclerViewEmptyObserver);

        createSpanSizeLookup(recyclerViewAdapterWithStickyHeaders);

        initLayoutManager();

        setupRecyclerView(recyclerView_Stats, recyclerViewAdapterWithStickyHeaders);

        return view;
    }

    @Override
    public void onDestroy() {

        merchantStatViewModel.clearLiveData();

        updateAdapterSafely(recyclerViewAdapterWithStickyHeaders, viewswitcher_fragment_merchant_stats, mRecyclerViewEmptyObserver);

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // A new picker is built on every tap and tagged with its own toString. The listener is
        // added right after show, before the user can press the positive button.
        if(item.getItemId() == R.id.action_filter_by_date){

            Logger.log("action_filter_by_date");

            MaterialDatePicker<Long> picker = createDatePicker().build();// date picker code
            picker.show(getChildFragmentManager(), picker.toString());

            picker.addOnPositiveButtonClickListener(this);
        }


        // Every item, including the filter item, falls through to super, so the return value
        // always comes from the superclass.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPositiveButtonClick(Long selection) {

        // Example: picking a day stores its UTC-midnight millis under "StatFilterDate", and the
        // filter fragment subtracts the local zone offset to get local midnight. navController
        // must already have been set in onViewCreated.
        Bundle bundle = new Bundle();
        bundle.putLong("StatFilterDate", selection);

        navController.navigate(R.id.action_merchantStats_to_merchantStatsFilterFragment, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try{

            // If there is no parent fragment or its view has no NavController, the exception is
            // printed, navController stays null and the month header is not set.
            navController = Navigation.findNavController(getParentFragment().getView());

            setupMonthHeader(textViewStartDateLabel1, textViewStartDateLabel2);

        }catch(Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Fills the view fields from the binding's nested header and empty layouts; onCreateView uses
     * recyclerView_Stats and merchant_stat_empty right after initView, so they must be set by
     * then.
     */
    @Override
    public void setupViews() {

        viewswitcher_fragment_merchant_stats = binding.viewswitcherFragmentMerchantStats;
        recyclerView_Stats = binding.layoutMerchantStat.recyclerViewStats;

        textViewStartDateLabel1 = binding.layoutMerchantStat.layoutMarchantStatHeader.textViewStartDateLabel1;
        textViewStartDateLabel2 = binding.layoutMerchantStat.layoutMarchantStatHeader.textViewStartDateLabel2;

        cardViewFinanceSummaryDashboard = binding.layoutMerchantStat.layoutMarchantStatHeader.cardViewFinanceSummaryDashboard;

        merchant_stat_empty = binding.layoutMerchantStat.layoutMarchantStatEmpty.merchantStatEmpty;
    }


}

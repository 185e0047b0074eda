/*
 * Lets the merchant pick one day or a date range on a calendar and passes that choice to the
 * finance summary screen. Every selection or unselection on the calendar goes through
 * onDateSelected, which updates the summary card labels, the tip text and the button. Pressing the
 * button reads the first and last selected dates, formats them and navigates with them in a
 * bundle. The view fields are filled from the binding in setupViews and cleared in
 * releaseResources, so any method that touches them needs a live view.
 */
package com.melrara.merchant.feature.merchant_my_finance.my_finance_filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import ui.BaseMerchantFragment;

import com.melrara.merchant.data.model.my_finance.FinanceFilterDisplay;
import com.melrara.merchant.live.R;
import com.savvi.rangedatepicker.CalendarPickerView;

import app.databinding.DashboardFinanceSummaryBinding;
import app.databinding.MyFinanceFilterBinding;

import app.format.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import log.Logger;

import java.util.Optional;


public class MyFinanceFilterFragment extends BaseMerchantFragment {

    public CalendarPickerView calendarPickerView;

    public TextView textViewSelectionTip;

    public TextView textViewStartDateLabel1;
    public TextView textViewStartDateLabel2;
    public TextView textViewEndDateLabel1;
    public TextView textViewEndDateLabel2;
    public TextView textViewEndDateLabel3;

    public Button btnSearch;
    private NavController navController;
    /**
     * Formatted strings sent as the "startDate" and "endDate" arguments; they start empty and keep
     * their last value from one click to the next.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Raw dates wrapped in FinanceFilterDisplay for the next screen; each stays null until
     * onSearchClick finds a selected date.
     */
    private Date startDateDisplay;
    private Date endDateDisplay;
    private MyFinanceFilterBinding binding;

    private void formatStartDate(Date date) {
        startDate = DateUtil.getInstance().formatDate(date);
    }

    private void setStartDateDisplay(Date date) {
        this.startDateDisplay = date;
    }

    private void formatEndDate(Date date) {
        endDate = DateUtil.getInstance().formatDate(date);
    }

    private void copyStartDateToEnd() {
        endDate = startDate;
    }

    private void setEndDateDisplay(Date date) {
        this.endDateDisplay = date;
    }

    @Override
    public void releaseResources() {
        calendarPickerView = null;
        textViewSelectionTip = null;
        textViewStartDateLabel1 = null;
        textViewStartDateLabel2 = null;
        textViewEndDateLabel1 = null;
        textViewEndDateLabel2 = null;
        textViewEndDateLabel3 = null;
        btnSearch = null;
        binding = null;
    }

    /**
     * Builds the navigation arguments from the current calendar selection. With two or more dates,
     * start comes from the first entry and end from the last. With one date, getLastSelectedDate
     * returns that same date, so both strings and both display dates match. With none, the start
     * fields keep their earlier values and endDate is set to whatever startDate holds.
     */
    public void onSearchClick(View view) {

        getFirstSelectedDate().ifPresent(date -> formatStartDate(date));

        getFirstSelectedDate().ifPresent(date -> setStartDateDisplay(date));

        getLastSelectedDate().ifPresentOrElse(date -> formatEndDate(date), () -> copyStartDateToEnd());

        getLastSelectedDate().ifPresent(date -> setEndDateDisplay(date));

        // These three keys are the ones MyFinanceFilterSummaryFragment reads back in its onCreate.
        Bundle bundle = new Bundle();
        bundle.putString("startDate", startDate);
        bundle.putString("endDate", endDate);
        bundle.putParcelable("dateDisplays", new FinanceFilterDisplay(startDateDisplay, endDateDisplay));
        navController.navigate(R.id.action_myFinanceFilterBottomSheetDialogFragment_to_myFinanceFilterSummaryBottomSheetFragment, bundle);
    }

    /**
     * Handles both selection and unselection, because the listener routes both here. The date
     * parameter is ignored and the selected list is read instead. One entry means a range has only
     * been started, so just the start is shown and the tip asks for an end. More than one entry
     * means the range is complete, so the end is shown and the tip is cleared. Any exception from
     * a label update is only logged.
     */
    public final void onDateSelected(Date date) {

        try {
            if (calendarPickerView.getSelectedDates().size() == 1) {

                Logger.debug("There's one date selected");

                getFirstSelectedDate().ifPresent(date1 -> showRangeStart(date1));
                setSelectionTip(getString(R.string.filter_finance_date_range_tip));

            } else if (calendarPickerView.getSelectedDates().size() > 1) {

                Logger.debug("There's two dates selected");

                getLastSelectedDate().ifPresent(date1 -> showRangeEnd(date1));
                setSelectionTip("");

            } else {
                Logger.debug("There's no dates selected");
            }
        } catch (Exception e) {
            Logger.error(e);
        }

    }

    /**
     * At each reduce step the right-hand operand is kept, so the result is the last element. For
     * three dates the chain returns the third, a one-item list returns that item, and an empty
     * list returns an empty Optional.
     */
    public final Optional<Date> getLastSelectedDate() {
        return calendarPickerView.getSelectedDates().stream().reduce((date1, date2) -> {
            return date2;
        });
    }

    /**
     * Returns an empty Optional when nothing is selected, which lets callers skip their updates
     * through ifPresent.
     */
    public final Optional<Date> getFirstSelectedDate() {
        return calendarPickerView.getSelectedDates().stream().findFirst();
    }

    public final void setEndLabelsVisibility(int visibility) {
        textViewEndDateLabel2.setVisibility(visibility);
        textViewEndDateLabel3.setVisibility(visibility);
        textViewEndDateLabel1.setVisibility(visibility);
    }

    public final void setSearchEnabled(Boolean enabled) {
        btnSearch.setEnabled(enabled);
    }

    public final void setSearchText(String text) {
        btnSearch.setText(text);
    }

    public final void setSelectionTip(String text) {
        textViewSelectionTip.setText(text);
    }

    /**
     * Completes the range view: it reveals all three end labels, then writes the month and year
     * into the first and the day of the month into the third.
     */
    public final void showRangeEnd(Date date1) {
        setEndLabelsVisibility(View.VISIBLE);
        textViewEndDateLabel1.setText(DateUtil.getInstance().formatDateWithPattern(date1, "MMM ,yy"));
        textViewEndDateLabel3.setText(DateUtil.getInstance().formatDateWithPattern(date1, "dd"));
        setSearchEnabled(true);
        setSearchText("Confirm Range");
    }

    /**
     * Hides the end labels, so a range that shrinks back to one date shows only the start.
     */
    public final void showRangeStart(Date date1) {
        setEndLabelsVisibility(View.GONE);
        textViewStartDateLabel1.setText(DateUtil.getInstance().formatDateWithPattern(date1, "MMM ,yy"));
        textViewStartDateLabel2.setText(DateUtil.getInstance().formatDateWithPattern(date1, "dd"));
        setSearchText("Confirm Date");
        setSearchEnabled(true);
    }

    /**
     * Runs after onViewCreated, so the button starts disabled and reads "Confirm Date" even though
     * today is preselected there. Only a later selection or unselection enables it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setSearchEnabled(false);
        setSearchText("Confirm Date");

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        binding = MyFinanceFilterBinding.inflate(inflater, container, false);
        return initView(binding);
    }

    @Override
    public void onPause() {

        super.onPause();
    }

    @Override
    public void onResume() {

        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The controller is taken from the parent fragment's view, so this fragment must be hosted
        // as a child of a fragment that has a view.
        navController = Navigation.findNavController(getParentFragment().getView());

        OnBackPressedCallback callback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Handle the back button event


                Logger.debug("handleOnBackPressed ");

                navController.navigateUp();

            }
        };
        // Tying the callback to the view lifecycle removes it when the view is destroyed, so a
        // recreated view does not stack a second callback.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback); // This binds custom function to Back button press within the Activity

        // The selectable window runs from two years before now to one day after now.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.DAY_OF_YEAR, 1);


        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -2);


        // Preselects today and allows range selection. onDateSelected and onSearchClick read only
        // the first and last entries of the resulting selected list.
        calendarPickerView.init(lastYear.getTime(), nextYear.getTime(), new SimpleDateFormat("MMMM yyyy", Locale.getDefault())).withSelectedDate(new Date()).inMode(CalendarPickerView.SelectionMode.RANGE);

        // With no selection but the preselected today after setup, the card shows today as a
        // placeholder start. It uses the longer "MMMM yyyy" form rather than the "MMM ,yy" form
        // used after a pick.
        if (calendarPickerView.getSelectedDates().size() <= 1) {
            setEndLabelsVisibility(View.GONE);
            textViewStartDateLabel1.setText(DateUtil.getInstance().formatDateWithPattern(new Date(), "MMMM yyyy"));
            textViewStartDateLabel2.setText(DateUtil.getInstance().formatDateWithPattern(new Date(), "dd"));
            setSelectionTip("Please select the starting date.");
        }

        // Unselection also goes to onDateSelected, so the labels follow the list after a date is
        // removed.
        calendarPickerView.setOnDateSelectedListener(new CalendarPickerView.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Date date) {

                MyFinanceFilterFragment.this.onDateSelected(date);
            }

            @Override
            public void onDateUnselected(Date date) {

                MyFinanceFilterFragment.this.onDateSelected(date);
            }
        });

    }

    @Override
    public void setupViews() {
        // onViewCreated and onDateSelected use these fields, so they must be bound before either
        // runs.
        calendarPickerView = binding.calendarView;
        textViewSelectionTip = binding.textViewSelectionTip;
        btnSearch = binding.buttonSearch;

        DashboardFinanceSummaryBinding financeFilterSumCard = binding.financeFilterSumCard;

        textViewStartDateLabel1 = financeFilterSumCard.textViewStartDateLabel1;
        textViewStartDateLabel2 = financeFilterSumCard.textViewStartDateLabel2;
        textViewEndDateLabel1 = financeFilterSumCard.textViewEndDateLabel1;
        textViewEndDateLabel2 = financeFilterSumCard.textViewEndDateLabel2;
        textViewEndDateLabel3 = financeFilterSumCard.textViewEndDateLabel3;

        btnSearch.setOnClickListener(this::onSearchClick);
    }


}

/*
 * Gives stats fragments shared helpers for a two-column grid with sticky headers, and for month
 * and day labels. The grid setup depends on call order. createSpanSizeLookup stores the lookup,
 * initLayoutManager builds the grid manager with whatever lookup is stored at that moment, and
 * setupRecyclerView attaches that manager. Calling them out of order leaves the list without
 * per-type widths or without a grid manager. updateList then fills the adapter and switches to the
 * list page.
 */
package app.stats.ui;

import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import merchant.stats.MerchantStatDisplay;

import java.util.Date;
import java.util.List;

import recycler.StickyHeaderAdapter;
import recycler.RecyclerViewEmptyObserver;
import se.StickyHeaderDecoration;

import ui.BaseMerchantFragment;

public abstract class BaseMerchantStatsFragment extends BaseMerchantFragment {



    private GridLayoutManager.SpanSizeLookup onSpanSizeLookup;
    private GridLayoutManager mGridLayoutManager;


    public void updateAdapterSafely(final StickyHeaderAdapter adapter,final ViewSwitcher vsRestaurantBanner, final RecyclerViewEmptyObserver observer) {
        // Only unregisters the observer. The exception thrown when the observer was never
        // registered, or is null, is printed and swallowed, so the caller continues either way.
        if(adapter != null) {
            try {
              adapter.unregisterAdapterDataObserver(observer);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void setupMonthHeader(TextView month, TextView day){
        setCurrentMonth(month);
        // get last day
        String date = app.format.DateUtil.getInstance().formatDateAfterDays("dd", -1);
        day.setText(date);
    }

    public final void setCurrentMonth(TextView textView){
        Date date = new Date();
        String dateFormatted = app.format.DateUtil.getInstance().formatDateWithPattern(date, "MMMM yyyy");
        textView.setText(dateFormatted);
    }


    public final void setMonthFromMillis(TextView textView, Long millis){
        // The Long is unboxed here, so a null millis throws.
        Date date = new Date(millis);
        String dateFormatted = app.format.DateUtil.getInstance().formatDateWithPattern(date, "MMMM yyyy");
        textView.setText(dateFormatted);
    }

    public void setMonth(TextView textView, Long millis) {
        setMonthFromMillis(textView, millis);
    }

    public void createSpanSizeLookup(final StickyHeaderAdapter recyclerViewAdapterWithStickyHeaders) {
        onSpanSizeLookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(final int position) {
                // Rows of the one-column type take 1 of the 2 spans, so two of them sit side by
                // side. Every other type, and any position whose type lookup throws, spans the
                // full row.
                int columns = 2;
                try {

                    if (recyclerViewAdapterWithStickyHeaders.getItemViewType(position) == recyclerViewAdapterWithStickyHeaders.getOneColumnViewType()) {
                        columns = 1;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return columns;
            }
        };
    }

    public void setDayOfMonth(TextView textView, Long millis) {
        Date date = new Date(millis);
        String dateFormatted = app.format.DateUtil.getInstance().formatDateWithPattern(date, "dd");
        textView.setText(dateFormatted);
    }

    public void initLayoutManager() {
        int columns = 2;
        // This count of 2 must match the default in getSpanSize so that full-width rows fill the
        // grid.
        mGridLayoutManager = new GridLayoutManager(getContext(), columns);
        mGridLayoutManager.setSpanSizeLookup(onSpanSizeLookup);
    }

    public void setupRecyclerView(final RecyclerView recyclerView, final StickyHeaderAdapter recyclerViewAdapterWithStickyHeaders) {
        recyclerView.setAdapter(recyclerViewAdapterWithStickyHeaders);
        recyclerView.setLayoutManager(mGridLayoutManager);
        recyclerView.addItemDecoration(new StickyHeaderDecoration(recyclerViewAdapterWithStickyHeaders));
    }



    public void updateList(final List<MerchantStatDisplay> pagedList, final ViewSwitcher vs, final View headerView,
                              final StickyHeaderAdapter adapter) {
        // A null list leaves the switcher, header view and adapter untouched.
        if (pagedList == null) return;

        timber.log.Timber.d(pagedList.toString());
        // Advances only from the first child, so repeated updates keep the list page instead of
        // toggling back.
        if (vs.getDisplayedChild() == 0) {
            vs.showNext();
        }

        // The header shows only when there is at least one item; an empty list still reaches the
        // adapter below.
        if (pagedList.size() != 0) {
            headerView.setVisibility(View.VISIBLE);
        } else {
            headerView.setVisibility(View.GONE);
        }

        adapter.setItems(pagedList);

    }




    @Override
    public void onResume() {
        super.onResume();


    }



    @Override
    public void onPause() {
        super.onPause();
    }


}

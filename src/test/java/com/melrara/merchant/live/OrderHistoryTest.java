/*
 * Walks the dashboard's History tab with one test: paging, a date filter, an order-id filter,
 * their reset and a past order's detail. The server is started and stopped around each test
 * instead of once per class. Helpers reach the History page's RecyclerView through the pager
 * adapter. They read orders from the adapter's current paged-list snapshot, so checks see every
 * loaded item, not only the rows laid out on screen.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.dev.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import pendingorder.PendingOrderAdapter;
import server.MerchantApiServer;

/**
 * The History tab of the orders dashboard against the replacement server's past orders (45 over
 * the last 30 days): paging, the date and order-id filters and their reset, and a past order's
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderHistoryTest {

    /**
     * Index of the History tab in both the TabLayout and the ViewPager.
     */
    private static final int HISTORY = 3;

    /**
     * An instance field, since each test gets a fresh server.
     */
    private MerchantApiServer server;

    @Before
    public void startServer() throws Exception {
        server = AppDriver.startServer();
        AppDriver.forgetSession();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer(server);
    }

    @Test
    public void historyPagesFiltersByDateAndIdResetsAndOpensAPastOrder() throws Exception {
        AppDriver app = new AppDriver().logIn();
        ((TabLayout) app.find("ordersTabLayout")).getTabAt(HISTORY).select();
        // The first page holds 15 orders.
        app.until(() -> orders(app).size() == 15, 10000);

        // scrolling to the end of a page loads the next one, 15 at a time, newest first
        scrollToEnd(app);
        app.until(() -> orders(app).size() == 30, 10000);
        scrollToEnd(app);
        app.until(() -> orders(app).size() == 45, 10000);
        List<PendingOrder> all = orders(app);
        // Newest first is checked only on the two ends of the 45 loaded orders.
        assertTrue(all.get(0).getCreatedAt() >= all.get(44).getCreatedAt());

        // a date from the picker keeps that day's orders only
        LocalDate day = day(all.get(1));
        // Collected in list order from all loaded orders, so the filtered list must equal exactly
        // this sequence of ids.
        List<Integer> onDay = new ArrayList<>();
        for (PendingOrder order : all) {
            if (day(order).equals(day)) onDay.add(order.getJobId());
        }
        String filterDate = app.current().getString(R.string.filter_date);
        assertEquals(filterDate, ((TextView) app.find("buttonDateFilter")).getText().toString());
        app.click("buttonDateFilter");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, hence getMonthValue() - 1.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.until(() -> ids(app).equals(onDay), 10000);
        // The button then shows the date as LocalDate.toString writes it, e.g. "2024-03-07".
        assertEquals(day.toString(), ((TextView) app.find("buttonDateFilter")).getText().toString());

        // an order id on top of it that matches nothing leaves the "no results" state
        ((SearchView) app.find("searchViewForOrderID")).setQuery("99999", false);
        // The id filter applies on top of the date filter, so an id that matches nothing empties
        // the list.
        app.until(() -> orders(app).isEmpty() && app.has("orderHistoryEmptyTitle"), 10000);
        assertEquals("No results", ((TextView) app.find("orderHistoryEmptyTitle")).getText().toString());

        // reset drops both filters
        app.click("buttonResetFilter");
        // The reset brings back the first unfiltered page of 15.
        app.until(() -> orders(app).size() == 15, 10000);
        assertEquals(filterDate, ((TextView) app.find("buttonDateFilter")).getText().toString());
        assertEquals("", ((SearchView) app.find("searchViewForOrderID")).getQuery().toString());

        // an order id alone finds that order; tapping it opens its past detail
        PendingOrder past = all.get(20);
        ((SearchView) app.find("searchViewForOrderID")).setQuery(String.valueOf(past.getJobId()), false);
        // Order 21 lies on the second page, but searching its id returns that one order.
        app.until(() -> ids(app).equals(List.of(past.getJobId())), 10000);
        // The sole row is the first child of the list.
        history(app).getChildAt(0).performClick();
        app.until(() -> app.current() instanceof OrderDetailActivity && app.has("textViewCompletedOrderDetailOrderTotal"), 10000);
        assertEquals(String.valueOf(past.getJobId()), ((TextView) app.find("textViewCompletedOrderDetailOrderId")).getText().toString());
        String total = ((TextView) app.find("textViewCompletedOrderDetailOrderTotal")).getText().toString();
        // The detail's total text must contain the grand total string from the list item.
        assertTrue(total, total.contains(past.getMerchantGrandTotal()));
    }

    private static RecyclerView history(AppDriver app) {
        View page = ((FragmentStatePagerAdapter) ((ViewPager) app.find("ordersViewPager")).getAdapter()).getItem(HISTORY).getView();
        return page.findViewById(R.id.recyclerView_completed_orders);
    }

    /** The orders the History list holds so far (its loaded pages). */
    private static List<PendingOrder> orders(AppDriver app) {
        PendingOrderAdapter adapter = (PendingOrderAdapter) history(app).getAdapter();
        // Before the first page loads the current list is null, which counts as empty; otherwise
        // its snapshot is copied.
        return adapter.getCurrentList() == null ? List.of() : new ArrayList<>(adapter.getCurrentList().snapshot());
    }

    private static List<Integer> ids(AppDriver app) {
        List<Integer> ids = new ArrayList<>();
        for (PendingOrder order : orders(app)) ids.add(order.getJobId());
        return ids;
    }

    private static void scrollToEnd(AppDriver app) throws Exception {
        // Scrolling to the last loaded order makes the list fetch the next page of 15.
        history(app).scrollToPosition(orders(app).size() - 1);
        app.settle(300);
    }

    private static LocalDate day(PendingOrder order) {
        // createdAt is epoch milliseconds, turned into a day in the system default zone.
        return Instant.ofEpochMilli(order.getCreatedAt()).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}

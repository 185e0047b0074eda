package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.feature.search.SearchActivity;
import com.melrara.merchant.live.dev.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import app.pendingorders.ui.PendingOrderAdapter;
import server.MerchantApiServer;

/**
 * The orders dashboard after login, fed by the app's own polling against the replacement server:
 * the Incoming / Preparing / Ready lists and their badges, the quick actions of their rows, and
 * the search over the Preparing queue.
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersDashboardTest {

    private static final int INCOMING = 0, PREPARING = 1, READY = 2;

    private static MerchantApiServer server;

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
    public void incomingListsNewOrdersWithBadgeAndQuickActionsMoveThemOn() throws Exception {
        ShadowAlarmManager.setAutoSchedule(true); // the poll alarm fires as time passes
        AppDriver app = new AppDriver().logIn();
        // the replacement server starts with two new orders, one preparing and one ready
        waitFor(app, () -> ids(app, INCOMING).size() == 2 && ids(app, PREPARING).size() == 1, 15000);
        List<String> incoming = ids(app, INCOMING);
        assertEquals(2, badge(app, INCOMING).getNumber());
        assertTrue(badge(app, INCOMING).isVisible());
        assertEquals(1, badge(app, PREPARING).getNumber());
        assertEquals(View.GONE, app.find("autoAccept").getVisibility()); // auto-accept is off

        // quick accept: the row turns into "processing" (no Accept), then the next poll shows it in Preparing
        row(app, INCOMING, incoming.get(0)).findViewById(R.id.txtQuickAccept).performClick();
        waitFor(app, () -> "Order has been confirmed!".equals(AppDriver.lastToast()), 10000);
        View accepted = rowOrNull(app, INCOMING, incoming.get(0));
        assertTrue(accepted == null || accepted.findViewById(R.id.txtQuickAccept) == null);
        waitFor(app, () -> ids(app, PREPARING).contains(incoming.get(0)), 15000);
        assertEquals(List.of(incoming.get(1)), ids(app, INCOMING));
        assertEquals(1, badge(app, INCOMING).getNumber());
        assertEquals(2, badge(app, PREPARING).getNumber());

        // quick ready moves it on to Ready, quick picked-up takes it off the queue
        row(app, PREPARING, incoming.get(0)).findViewById(R.id.txtOrderReady).performClick();
        waitFor(app, () -> "Order has been readied!".equals(AppDriver.lastToast()), 10000);
        waitFor(app, () -> ids(app, READY).contains(incoming.get(0)), 15000);
        row(app, READY, incoming.get(0)).findViewById(R.id.txtOrderPickedUp).performClick();
        waitFor(app, () -> "Order has been Picked Up!".equals(AppDriver.lastToast()), 10000);
        waitFor(app, () -> !ids(app, READY).contains(incoming.get(0)), 15000);
        assertEquals(1, ids(app, READY).size());

        // tapping a row opens that order
        String ready = ids(app, READY).get(0);
        row(app, READY, ready).performClick();
        app.settle(1000);
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertEquals(ready, String.valueOf(app.current().getIntent().getIntExtra("JobId", 0)));
    }

    @Test
    public void autoAcceptShowsItsNoticeAndNewOrdersGoStraightToPreparing() throws Exception {
        ShadowAlarmManager.setAutoSchedule(true);
        server.setAutoAccept(true);
        AppDriver app = new AppDriver().logIn();
        app.until(() -> app.find("autoAccept").isShown(), 10000);
        app.click("autoAccept");
        assertTrue(app.hasText("Orders are being auto accepted!"));
        app.clickText("OK");
        String id = String.valueOf(server.addIncomingOrder());
        waitFor(app, () -> ids(app, PREPARING).contains(id), 20000);
        assertFalse(ids(app, INCOMING).contains(id));
    }

    @Test
    public void bannerAndQuickActionBranchesRefusedAcceptEmptiedTabAndReadyNeedingANewTotal() throws Exception {
        AppDriver app = new AppDriver().logIn(); // no alarms fire: only the first poll and the pulls
        waitFor(app, () -> ids(app, INCOMING).size() == 2 && ids(app, PREPARING).size() == 1, 15000);
        List<String> incoming = ids(app, INCOMING);
        String preparing = ids(app, PREPARING).get(0);

        // an order past its preparation time: a pull shows the late row and the server's banner,
        // and tapping the banner opens the Preparing tab
        server.agePreparingOrder(Integer.parseInt(preparing), 10);
        page(app, INCOMING);
        pullToRefresh(app);
        waitFor(app, () -> app.has("dashboardBanner"), 10000);
        assertEquals("1 order(s) are past their preparation time.", text(app.find("dashboardBanner")));
        app.click("dashboardBanner");
        assertEquals(PREPARING, ((TabLayout) app.find("ordersTabLayout")).getSelectedTabPosition());
        assertTrue(row(app, PREPARING, preparing).findViewById(R.id.order_delay_layout).isShown());

        // the customer cancels the first order before the merchant accepts it
        server.cancelIncomingOrder(Integer.parseInt(incoming.get(0)));
        row(app, INCOMING, incoming.get(0)).findViewById(R.id.txtQuickAccept).performClick();
        waitFor(app, () -> ("Order " + incoming.get(0) + " can't take this action in its current state.").equals(AppDriver.lastToast()), 10000);
        assertFalse(app.has("txtLoadingDisplayText")); // the "Order Confirming..." sheet is gone
        pullToRefresh(app);
        waitFor(app, () -> ids(app, INCOMING).equals(List.of(incoming.get(1))), 10000);
        assertEquals(1, badge(app, INCOMING).getNumber());

        // accepting the last one empties the tab: its placeholder shows and the badge goes
        row(app, INCOMING, incoming.get(1)).findViewById(R.id.txtQuickAccept).performClick();
        waitFor(app, () -> "Order has been confirmed!".equals(AppDriver.lastToast()), 10000);
        pullToRefresh(app);
        waitFor(app, () -> ids(app, INCOMING).isEmpty() && !badge(app, INCOMING).isVisible(), 10000);
        assertEquals(View.VISIBLE, page(app, INCOMING).findViewById(R.id.pendingOrdersEmpty).getVisibility());

        // "Ready" on an order whose total is to be updated first opens it to update the total
        server.setOrderTotalUpdatable(Integer.parseInt(preparing));
        pullToRefresh(app);
        waitFor(app, () -> ids(app, PREPARING).size() == 2, 10000);
        row(app, PREPARING, preparing).findViewById(R.id.txtOrderReady).performClick();
        app.settle(1000);
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertEquals(preparing, String.valueOf(app.current().getIntent().getIntExtra("JobId", 0)));
        assertTrue(app.current().getIntent().getBooleanExtra("QuickUpdateTotalClicked", false));
    }

    @Test
    public void searchFindsAPreparingOrderByIdOrPhoneAndOpensIt() throws Exception {
        AppDriver app = new AppDriver().logIn();
        waitFor(app, () -> ids(app, PREPARING).size() == 1, 15000);
        PendingOrder preparing = ((PendingOrderAdapter) list(app, PREPARING).getAdapter()).getItem(0);
        app.until(() -> app.has("search_fab"), 2000);
        page(app, INCOMING);
        app.until(() -> !app.has("search_fab"), 2000); // offered on the Preparing tab only
        page(app, PREPARING);
        app.until(() -> app.has("search_fab"), 2000);
        app.click("search_fab");
        app.settle(500);
        assertTrue(app.current() instanceof SearchActivity);
        assertEquals("Search Preparing Orders", text(app.find("textViewPendingOrderSearchTitle")));

        // by order id: a match, then none for an id not in the queue
        app.type("editTextPendingOrderSearchSearchbar", String.valueOf(preparing.getJobId()));
        app.settle(1000);
        RecyclerView byId = searchPage(app, 0).findViewById(R.id.recyclerViewPendingOrderSearch);
        assertEquals(View.VISIBLE, byId.getVisibility());
        assertEquals(1, byId.getChildCount());
        app.type("editTextPendingOrderSearchSearchbar", "99999");
        app.settle(1000);
        assertEquals(View.GONE, byId.getVisibility());
        assertEquals("No search results found", text(searchPage(app, 0).findViewById(R.id.textViewPendingOrderSearchNoResults)));

        // by phone, after a rotation: a leading 0 is dropped; a lone 0 is no query yet
        app.recreate();
        app.settle(500);
        assertEquals(1, ((ViewGroup) app.find("search_parent_view")).getChildCount());
        ((TabLayout) app.find("tabLayoutPendingOrderSearch")).getTabAt(1).select();
        app.settle(500);
        String phone = preparing.getPhoneNumber();
        app.type("editTextPendingOrderSearchSearchbar", "0");
        app.settle(1000);
        assertEquals("Search by Phone Number", text(searchPage(app, 1).findViewById(R.id.textViewPendingOrderSearchNoResults)));
        app.type("editTextPendingOrderSearchSearchbar", "0" + phone.substring(phone.length() - 4));
        app.settle(1000);
        RecyclerView byPhone = searchPage(app, 1).findViewById(R.id.recyclerViewPendingOrderSearch);
        assertEquals(1, byPhone.getChildCount());

        // tapping the result opens the order
        byPhone.getChildAt(0).performClick();
        app.settle(1000);
        assertTrue(app.current() instanceof OrderDetailActivity);
        assertEquals((int) preparing.getJobId(), app.current().getIntent().getIntExtra("JobId", 0));
    }

    // ---------------------------------------------------------------- helpers

    private interface Check {
        boolean holds() throws Exception;
    }

    /** Lets time pass with the app's services running (polling) until the check holds. */
    private static void waitFor(AppDriver app, Check check, long maxMillis) throws Exception {
        for (long waited = 0; !check.holds(); waited += 200) {
            if (waited > maxMillis) throw new AssertionError("not reached in " + maxMillis + " ms");
            app.settleWithServices(200);
        }
    }

    /** Pulls the dashboard down as a finger would; the app then polls at once. */
    private static void pullToRefresh(AppDriver app) throws Exception {
        View layout = app.find("polSwipeRefreshLayout");
        long now = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 80; y <= 1000; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(((SwipeRefreshLayout) layout).isRefreshing());
        // Robolectric draws no frames, so the spinner's view animation never reports its end (the
        // point where the layout tells its listener): end it as the drawing pass would
        for (int i = 0; i < ((ViewGroup) layout).getChildCount(); i++) {
            View child = ((ViewGroup) layout).getChildAt(i);
            if (child.getAnimation() != null) ReflectionHelpers.callInstanceMethod(child, "onAnimationEnd");
        }
        // the spinner stops once the poll it asked for has brought the queue
        waitFor(app, () -> !((SwipeRefreshLayout) layout).isRefreshing(), 10000);
    }

    private static RecyclerView list(AppDriver app, int tab) throws Exception {
        return page(app, tab).findViewById(R.id.recyclerView_pending_orders);
    }

    /** The page of a dashboard tab, after opening the tab as a person would. */
    private static View page(AppDriver app, int tab) throws Exception {
        TabLayout tabs = (TabLayout) app.find("ordersTabLayout");
        if (tabs.getSelectedTabPosition() != tab) {
            tabs.getTabAt(tab).select();
            app.settle(500);
        }
        return ((FragmentStatePagerAdapter) ((ViewPager) app.find("ordersViewPager")).getAdapter()).getItem(tab).getView();
    }

    private static View searchPage(AppDriver app, int tab) {
        return ((FragmentStatePagerAdapter) ((ViewPager) app.find("viewPagerPendingOrderSearch")).getAdapter()).getItem(tab).getView();
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static BadgeDrawable badge(AppDriver app, int tab) {
        return ((TabLayout) app.find("ordersTabLayout")).getTabAt(tab).getBadge();
    }

    /** The order ids shown by the rows of a tab, top to bottom. */
    private static List<String> ids(AppDriver app, int tab) throws Exception {
        List<String> ids = new ArrayList<>();
        RecyclerView list = list(app, tab);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            ids.add(orderId(list.getChildAt(i)));
        }
        return ids;
    }

    private static View row(AppDriver app, int tab, String orderId) throws Exception {
        View row = rowOrNull(app, tab, orderId);
        if (row == null) throw new AssertionError("no row " + orderId + " in tab " + tab);
        return row;
    }

    private static View rowOrNull(AppDriver app, int tab, String orderId) throws Exception {
        RecyclerView list = list(app, tab);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (orderId.equals(orderId(list.getChildAt(i)))) return list.getChildAt(i);
        }
        return null;
    }

    private static String orderId(View row) {
        for (int id : new int[]{R.id.textViewPendOrderNewOrderId, R.id.textViewPendingOrderConfirmedOrderId}) {
            TextView view = row.findViewById(id);
            if (view != null) return view.getText().toString();
        }
        return null;
    }
}

/*
 * Drives one order's detail screen in Robolectric against a server that every test in the class
 * shares. Each test logs in through AppDriver, has the server create an order in some state, and
 * opens it from a dashboard tab with open(). It then acts on the screen and checks both the views
 * and the server's copy of the order. A lifecycle callback registered in logIn() stores the result
 * intent of each finishing activity in results. closedWith() waits for that entry and reads the
 * job id and state the screen handed back to the list.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailExtra;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.dev.AppDriver;
import com.ncorti.slidetoact.SlideToActView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.adapter.BaseRecyclerAdapter;
import server.MerchantApiServer;

/**
 * One order's detail screen, opened from the dashboard lists after login, and the actions on it
 * against the replacement server: accept with a changed prep time, reject and cancel with a reason,
 * amend the value then mark ready, extend the prep time; and how the screen takes a refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * Page indexes of the orders ViewPager, which open(), list() and position() use to pick a
     * tab's list.
     */
    private static final int INCOMING = 0, PREPARING = 1, READY = 2;

    private static MerchantApiServer server;

    /** The result intent of each detail screen as it finished. */
    private static final Map<Activity, Intent> results = new HashMap<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once before any test runs, so all the tests in the class share it.
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    @Before
    public void newProcess() {
        // Runs before every test, so each test logs in from AppDriver.forgetSession() rather than
        // from what the previous test left behind.
        AppDriver.forgetSession();
    }

    @Test
    public void openIncomingOrderFromListAndAcceptWithLongerPrepTime() throws Exception {
        AppDriver app = logIn();
        int id = server.addIncomingOrder();
        Activity detail = open(app, INCOMING, id);
        JsonObject order = server.order(id);
        assertEquals(String.valueOf(id), text(app, "textViewPendingOrderDetailOrderId"));
        assertEquals(order.get("customer_name").getAsString(), text(app, "textViewPendingOrderDetailOrderCustomerName"));
        assertEquals("USD " + fare(order, "merchant_grand_total"), text(app, "textViewCompletedOrderDetailOrderTotal"));
        // For an incoming order the reject item is shown and cancel is hidden;
        // cancelConfirmedOrderWithReason checks the reverse for an order being prepared.
        assertTrue(menuItem(app, R.id.action_order_detail_reject).isVisible());
        assertFalse(menuItem(app, R.id.action_order_detail_cancel).isVisible());

        // the stepper starts at the order's 15 min, goes down to prep_time_decrement_min_value (5)
        // and up to 15 + prep_time_extend_max_value (30), in steps of 5
        assertEquals("15", text(app, "prepTimeTextView"));
        // Two steps of 5 from 15 reach the minimum of 5, so the decrement control turns disabled.
        app.click("prepTimeDecrementTextView");
        app.click("prepTimeDecrementTextView");
        assertEquals("5", text(app, "prepTimeTextView"));
        assertFalse(app.find("prepTimeDecrementTextView").isEnabled());
        // Eight steps of 5 from 5 give 45, the top of the range (15 + 30), so the increment
        // control turns disabled.
        for (int i = 0; i < 8; i++) app.click("prepTimeIncrementTextView");
        assertEquals("45", text(app, "prepTimeTextView"));
        assertFalse(app.find("prepTimeIncrementTextView").isEnabled());
        // One step back to 40 leaves room above again, so increment is enabled once more.
        app.click("prepTimeDecrementTextView");
        assertEquals("40", text(app, "prepTimeTextView"));
        assertTrue(app.find("prepTimeIncrementTextView").isEnabled());

        slide(app, "slideToConfirm");
        // Accepting hands state 1 back to the list.
        assertEquals(1, closedWith(app, detail, id));
        order = server.order(id);
        assertEquals(2, order.get("status").getAsInt());
        // The server keeps the prep time in seconds: 40 min × 60 = 2400.
        assertEquals(40 * 60, order.get("default_preptime").getAsInt());
        // the next poll lists it as being prepared
        app.until(() -> position(app, PREPARING, id) >= 0, 20000);
    }

    @Test
    public void rejectIncomingOrderWithReason() throws Exception {
        AppDriver app = logIn();
        int id = server.addIncomingOrder();
        Activity detail = open(app, INCOMING, id);

        // OK with no reason picked sends nothing
        menu(app, R.id.action_order_detail_reject);
        app.until(() -> app.hasText("Reason for rejection"), 5000);
        // OK is pressed with no reason chosen; a second of polling later the same screen is
        // current and the server still has status 1.
        app.clickText("OK");
        app.settleWithServices(1000);
        assertSame(detail, app.current());
        assertEquals(1, server.order(id).get("status").getAsInt());

        menu(app, R.id.action_order_detail_reject);
        app.until(() -> app.hasText("Closing soon"), 5000);
        // Choosing a reason and then OK sends the rejection: the screen hands back 2 while the
        // server records status 6 and the reason text.
        app.clickText("Closing soon");
        app.clickText("OK");
        assertEquals(2, closedWith(app, detail, id));
        JsonObject order = server.order(id);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals("Closing soon", order.get("cancel_reason_text").getAsString());
    }

    @Test
    public void cancelConfirmedOrderWithReason() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(true);
        Activity detail = open(app, PREPARING, id);
        assertTrue(menuItem(app, R.id.action_order_detail_cancel).isVisible());
        assertFalse(menuItem(app, R.id.action_order_detail_reject).isVisible());

        menu(app, R.id.action_order_detail_cancel);
        // Waits up to 5 s for the cancel sheet and its reason list.
        app.until(() -> app.has("PODC_reasons"), 5000);
        // only the reasons for an order being prepared (status 2) of the merchant's service group
        assertTrue(app.hasText("Item out of stock"));
        assertFalse(app.hasText("Rider did not arrive"));
        // without a reason the button does nothing
        app.click("PODC_cancel_btn");
        // After 1.3 s with services running the server still has status 2, so the button sent
        // nothing without a reason.
        app.settleWithServices(1300);
        assertEquals(2, server.order(id).get("status").getAsInt());

        app.clickText("Kitchen closing early");
        // Choosing a reason shows the warning view before the cancel goes through.
        assertTrue(app.has("PODC_warning"));
        app.click("PODC_cancel_btn");
        // The state handed back (5) matches the status the server records.
        assertEquals(5, closedWith(app, detail, id));
        JsonObject order = server.order(id);
        assertEquals(5, order.get("status").getAsInt());
        assertEquals("Kitchen closing early", order.get("cancel_reason_text").getAsString());
    }

    @Test
    public void amendValueWhereTheDecimalSeparatorIsAComma() throws Exception {
        // The German default locale writes decimals with a comma, while BigDecimal.toPlainString
        // always uses a point, so the field receives a point-separated value under a comma locale.
        Locale.setDefault(Locale.GERMANY);
        try {
            AppDriver app = logIn();
            int id = server.addPreparingOrder(true);
            Activity detail = open(app, PREPARING, id);
            String total = fare(server.order(id), "merchant_grand_total");
            menu(app, R.id.action_order_detail_update_price);
            // The toolbar item sets order_total_updatable on the server; waiting for the flag
            // there means the slide to ready opens the amend screen.
            app.until(() -> server.order(id).get("order_total_updatable").getAsBoolean(), 5000);
            slide(app, "slideToOrderReady");
            app.until(() -> app.has("PODCP_value"), 5000);
            app.type("PODCP_value", new BigDecimal(total).add(BigDecimal.ONE).toPlainString());
            app.click("PODCP_updateValueBtn");
            app.clickText("CONFIRM");
            assertEquals(3, closedWith(app, detail, id));
            // Total + 1 is entered, so the server must record an amendment of exactly 1.00.
            assertEquals("1.00", fare(server.order(id), "price_amendment"));
        } finally {
            // Restores the US locale, which the other tests' String.format("%.2f") comparisons
            // rely on to write a point.
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void amendValueThenMarkReady() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(true);
        Activity detail = open(app, PREPARING, id);
        // Parsed as a double and printed with %.2f in later checks, so 12.5 shows as "12.50".
        double total = Double.parseDouble(fare(server.order(id), "merchant_grand_total"));

        // the merchant lets the total change, then slides ready: the amend screen opens
        menu(app, R.id.action_order_detail_update_price);
        app.until(() -> server.order(id).get("order_total_updatable").getAsBoolean(), 5000);
        slide(app, "slideToOrderReady");
        app.until(() -> app.has("PODCP_value"), 5000);
        // The current total is shown as "(USD) " plus two decimals, e.g. "(USD) 12.50".
        assertEquals(String.format("(USD) %.2f", total), text(app, "PODCP_currentTotal"));

        // an empty value is refused: no confirmation, nothing sent
        app.click("PODCP_updateValueBtn");
        // With an empty field no CONFIRM dialog appears, so nothing reaches the server.
        assertFalse(app.hasText("CONFIRM"));
        // so are zero and more than otc_max_addable (50) over the current total
        app.settle(1300);
        // Zero is refused with a toast instead of a dialog.
        app.type("PODCP_value", "0");
        app.click("PODCP_updateValueBtn");
        assertEquals("Total bill value cannot be USD 0", AppDriver.lastToast());
        app.settle(1300);
        // One cent over the limit: for a total of 20.00 this types 70.01, 50.01 above it, and the
        // app refuses it.
        app.type("PODCP_value", String.format("%.2f", total + 50.01));
        app.click("PODCP_updateValueBtn");
        assertEquals("Amendment cannot be more than USD 50.00 of the current bill value.", AppDriver.lastToast());
        assertFalse(app.hasText("CONFIRM"));
        // After all three refusals the order is still being prepared (status 2).
        assertEquals(2, server.order(id).get("status").getAsInt());

        app.settle(1300);
        // 5.25 over the total is within the limit; the confirmation shows the new total after "USD
        // ".
        app.type("PODCP_value", String.format("%.2f", total + 5.25));
        app.click("PODCP_updateValueBtn");
        assertTrue(app.hasText(String.format("USD %.2f", total + 5.25)));
        app.clickText("CONFIRM");
        // The screen hands back 3, and the server marks the order ready (7) with the amendment
        // added to the grand total.
        assertEquals(3, closedWith(app, detail, id));
        JsonObject order = server.order(id);
        assertEquals(7, order.get("status").getAsInt());
        assertEquals("5.25", fare(order, "price_amendment"));
        assertEquals(String.format("%.2f", total + 5.25), fare(order, "merchant_grand_total"));
    }

    @Test
    public void extendPrepTimeUpToTheMaximum() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(false);
        Activity detail = open(app, PREPARING, id);
        // With no extension the current prep time is just the base "15min".
        assertEquals("15min", text(app, "textviewPendingOrderdetailCurrentPreptime"));

        menu(app, R.id.action_order_detail_extendpreptime);
        app.until(() -> app.hasText("Current preparation time 15min."), 5000);
        app.clickText("10 mins");
        app.clickText("INCREASE");
        // The 10-minute choice reaches the server as ext_preptime 600 seconds (10 × 60).
        app.until(() -> server.order(id).get("ext_preptime").getAsInt() == 600, 5000);
        // The label then shows the base and the extension separately.
        app.until(() -> "15min + 10min".equals(text(app, "textviewPendingOrderdetailCurrentPreptime")), 5000);
        assertEquals("Prep-Time has been extended.", AppDriver.lastToast());
        // After one extension the menu item stays enabled.
        assertTrue(menuItem(app, R.id.action_order_detail_extendpreptime).isEnabled());

        // the second extension is the last one prep_time_extension_max_attempts (2) allows
        menu(app, R.id.action_order_detail_extendpreptime);
        // The dialog now quotes 25 min, the base 15 plus the first 10.
        app.until(() -> app.hasText("Current preparation time 25min."), 5000);
        app.clickText("5 mins");
        app.clickText("INCREASE");
        // 5 more minutes brings the stored extension to 900 s, i.e. 15 min in two attempts.
        app.until(() -> server.order(id).get("ext_preptime").getAsInt() == 900, 5000);
        assertEquals(2, server.order(id).get("prep_time_extended_count").getAsInt());
        // After the second attempt the extension item is disabled, while the screen stays open.
        assertFalse(menuItem(app, R.id.action_order_detail_extendpreptime).isEnabled());
        assertSame(detail, app.current());
    }

    @Test
    public void refusedActionKeepsOrClosesTheScreen() throws Exception {
        AppDriver app = logIn();
        // marked ready elsewhere meanwhile: ready is refused, the screen stays and the slider is back
        int preparing = server.addPreparingOrder(false);
        Activity detail = open(app, PREPARING, preparing);
        // The status changes on the server behind the app's back, before the slide.
        server.setOrderStatus(preparing, 7);
        slide(app, "slideToOrderReady");
        app.until(() -> ("Order " + preparing + " can't take this action in its current state.").equals(AppDriver.lastToast()), 5000);
        assertSame(detail, app.current());
        // Child 0 of the switcher is shown again, so the slider is back in place of its other
        // child.
        assertEquals(0, ((ViewSwitcher) app.find("viewswitcher_orderready")).getDisplayedChild());
        app.click("imageButtonClosePendingOrderDetail");
        // Closing by the close button hands back state 100.
        assertEquals(100, closedWith(app, detail, preparing));

        // rejected elsewhere meanwhile: accepting is refused with code 4001 and the screen closes
        int incoming = server.addIncomingOrder();
        detail = open(app, INCOMING, incoming);
        // The order is rejected on the server before the accept slide; this time the screen closes
        // itself with 100.
        server.setOrderStatus(incoming, 6);
        slide(app, "slideToConfirm");
        assertEquals(100, closedWith(app, detail, incoming));
    }

    // ---------------------------------------------------------------- helpers

    private static AppDriver logIn() throws Exception {
        // Robolectric then fires scheduled alarms as the clock advances, so polling runs while the
        // driver settles or waits.
        ShadowAlarmManager.setAutoSchedule(true); // the poll alarm fires as time passes
        // Each call registers another callback on the same Application, and every one of them
        // writes the same entry for a finishing activity.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            // Android hands on the result set by finish(); the detail's own onDestroy sets state 100 after it
            @Override
            public void onActivityPaused(Activity activity) {
                // isFinishing() limits this to activities closed by finish(); the shadow's
                // getResultIntent() is the intent last passed to setResult.
                if (activity.isFinishing()) results.put(activity, shadowOf(activity).getResultIntent());
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle state) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return new AppDriver().logIn();
    }

    /** Waits for the order in the tab's list, scrolls to its row and taps it; returns the loaded detail screen. */
    @Test
    public void readyOrderIsHandedToItsRiderOnceArrived() throws Exception {
        // Delivery mode 1 and status 7 put the order in the Ready tab before its rider has
        // arrived.
        AppDriver app = logIn();
        int id = server.addPreparingOrder(true);
        server.setDeliveryMode(id, 1);
        server.setOrderStatus(id, 7);
        // the rider is on the way: share and print only
        open(app, READY, id);
        // Before the rider arrives the pickup switcher is gone, and only share and print are
        // offered.
        assertEquals(View.GONE, app.find("viewswitcher_confirmPickup").getVisibility());
        assertTrue(menuItem(app, R.id.action_order_detail_share).isVisible());
        assertTrue(app.find("btnPrint").isShown());
        assertFalse(menuItem(app, R.id.action_order_detail_cancel).isVisible());
        // Leaves the screen with back rather than through closedWith, then lets the dashboard come
        // back.
        app.current().onBackPressed();
        app.settle(500);

        // arrived: the slider hands the order over and the server has it picked up
        server.letRiderArrive(id);
        // Reopened after the rider's arrival, the screen offers the pickup slider.
        Activity detail = open(app, READY, id);
        assertTrue(app.find("slideToConfirmPickup").isShown());
        slide(app, "slideToConfirmPickup");
        // The screen hands back 4, while the server records status 3.
        assertEquals(4, closedWith(app, detail, id));
        assertEquals(3, server.order(id).get("status").getAsInt());
    }

    @Test
    public void riderTemperatureReachesTheServerAndShows() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(true);
        open(app, PREPARING, id);
        app.click("btnTemperature");
        app.clickText("37.5 °C");
        // The server stores the chosen temperature as the string "37.5", and the label adds " °C".
        app.until(() -> "37.5".equals(server.order(id).get("rider_temperature").getAsString()), 5000);
        assertEquals("37.5 °C", text(app, "textViewRiderTemperature"));
    }

    @Test
    public void shareSendsTheOrderAsText() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(false);
        open(app, PREPARING, id);
        menu(app, R.id.action_order_detail_share);
        // The last intent sent outside the app carries the real send intent as its EXTRA_INTENT,
        // as a chooser does.
        Intent share = app.startedOutside.get(app.startedOutside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(": " + id));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("Order ID: " + id));
        // Each item must appear in the text as "* (xQTY) NAME", e.g. qty 2 of Fries gives "* (x2)
        // Fries".
        for (com.google.gson.JsonElement item : server.order(id).getAsJsonObject("job_data").getAsJsonArray("order_items")) {
            JsonObject line = item.getAsJsonObject();
            assertTrue(text, text.contains("* (x" + line.get("qty").getAsString() + ") " + line.get("name").getAsString()));
        }
    }

    @Test
    public void phonesDialTheCustomerAndTheRider() throws Exception {
        AppDriver app = logIn();
        int id = server.addPreparingOrder(true);
        open(app, PREPARING, id);
        JsonObject order = server.order(id);
        app.click("textViewPendingOrderDetailOrderCustomerPhone");
        // Each phone field dials a tel: URI built from the number the server holds.
        assertEquals("tel:" + order.get("customer_phone").getAsString(), app.startedOutside.get(app.startedOutside.size() - 1).getDataString());
        app.click("textViewPendingOrderDetailOrderDriverPhone");
        assertEquals("tel:" + order.get("rider_phone").getAsString(), app.startedOutside.get(app.startedOutside.size() - 1).getDataString());
    }

    @Test
    public void itemPhotoOpensTheImageViewer() throws Exception {
        AppDriver app = logIn();
        int id;
        // Adds incoming orders until one whose JSON text contains "Classic Burger"; the test then
        // waits for a thumbnail on that order's detail.
        do id = server.addIncomingOrder(); while (!server.order(id).toString().contains("Classic Burger"));
        open(app, INCOMING, id);
        app.until(() -> app.has("imageViewerThumbnailImg"), 5000);

        app.click("imageViewerThumbnailImg");
        // The viewer counts as loaded once its pager is present and the item's progress bar has
        // gone.
        app.until(() -> app.has("imageViewerViewPager") && !app.has("progressBarImageViewerItem"), 5000);
        assertEquals(1, ((ViewPager) app.find("imageViewerViewPager")).getAdapter().getCount());
        app.click("imageViewerClose");
        // Closing the viewer returns to the detail, which still shows the order id view.
        app.until(() -> !app.has("imageViewerViewPager") && app.has("textViewPendingOrderDetailOrderId"), 5000);
    }

    private static Activity open(AppDriver app, int tab, int id) throws Exception {
        ((ViewPager) app.find("ordersViewPager")).setCurrentItem(tab);
        // Polls in 200 ms rounds with services running; it gives up after 101 rounds (about 20 s)
        // if the order never shows in the tab.
        for (int i = 0; position(app, tab, id) < 0; i++) {
            if (i > 100) throw new AssertionError("order " + id + " not listed");
            app.settleWithServices(200);
        }
        // Scrolls first because findViewHolderForAdapterPosition only finds rows that are laid
        // out.
        list(app, tab).scrollToPosition(position(app, tab, id));
        app.settle(300);
        app.tap(list(app, tab).findViewHolderForAdapterPosition(position(app, tab, id)).itemView);
        // The detail counts as loaded once the customer name view holds text, which can take up to
        // 10 s.
        app.until(() -> app.has("textViewPendingOrderDetailOrderCustomerName")
                && text(app, "textViewPendingOrderDetailOrderCustomerName").length() > 0, 10000);
        app.settle(500);
        return app.current();
    }

    private static RecyclerView list(AppDriver app, int tab) {
        ViewPager pager = (ViewPager) app.find("ordersViewPager");
        // Reads the list from the view of the fragment that the pager adapter's getItem(tab)
        // returns.
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView()
                .findViewById(R.id.recyclerView_pending_orders);
    }

    private static int position(AppDriver app, int tab, int id) {
        RecyclerView list = list(app, tab);
        // With no list or adapter yet the list counts as empty; otherwise it is a linear search by
        // job id, returning the index or -1.
        List<?> items = list == null || list.getAdapter() == null ? List.of() : ((BaseRecyclerAdapter<?, ?, ?>) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            if (((PendingOrder) items.get(i)).getJobId() == id) return i;
        }
        return -1;
    }

    private static MenuItem menuItem(AppDriver app, int itemId) {
        // Reads the toolbar's menu directly, so visibility and enabled state can be checked
        // without opening the overflow.
        return ((Toolbar) app.find("toolbar")).getMenu().findItem(itemId);
    }

    /** Chooses the item from the detail screen's toolbar menu. */
    private static void menu(AppDriver app, int itemId) throws Exception {
        ((Toolbar) app.find("toolbar")).getMenu().performIdentifierAction(itemId, 0);
        // Half a second with services running lets the chosen action's request or dialog appear.
        app.settleWithServices(500);
    }

    private static void slide(AppDriver app, String idName) throws Exception {
        ((SlideToActView) app.find(idName)).completeSlider();
        // completeSlider finishes the slide as a drag to the end would; the second that follows
        // lets the request go out.
        app.settleWithServices(1000);
    }

    /** Waits for the detail screen to close; returns the state it handed back to the list (J36). */
    private static int closedWith(AppDriver app, Activity detail, int id) throws Exception {
        // Waits up to 10 s for the lifecycle callback to store this activity's result intent.
        app.until(() -> results.containsKey(detail), 10000);
        PendingOrderDetailExtra result = results.get(detail).getParcelableExtra("result");
        // The handed-back job id must be the order that was opened.
        assertEquals(id, (int) result.getSelectedJobId());
        return result.getJobStatus();
    }

    private static String text(AppDriver app, String idName) {
        return ((TextView) app.find(idName)).getText().toString();
    }

    private static String fare(JsonObject order, String name) {
        // Reads job_data.fare_details.<name> as a string, so amounts are compared as text such as
        // "5.25".
        return order.getAsJsonObject("job_data").getAsJsonObject("fare_details").get(name).getAsString();
    }
}

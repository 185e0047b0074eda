/*
 * Robolectric tests that log in through AppDriver, open the SKU manager from the home drawer, and
 * check the list, filters, status dialogs and detail screen against the test server's stored
 * state. One server is started for the whole class and shared by every test. Before each test the
 * stored session is forgotten, so each test logs in again through openSkuManager. The helpers read
 * the loaded SKUs from the list's inner SkuListAdapter, find rows by scrolling until the name
 * appears, and drive the status dialog through pick, Apply and confirm. Two tests stop the server
 * mid-test and restart it on the same port.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.melrara.merchant.live.dev.AppDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.util.List;

import server.MerchantApiServer;
import sku2.SkuListAdapter;
import sku3.SkuItem;

/**
 * The SKU manager as the home drawer's "Food menu" opens it, against the replacement server:
 * the list pages and filters, status changes of one SKU and of a selection, and the detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SkuManagerTest {

    /**
     * Static and shared by all tests, so a test that stops it must start it again before it ends.
     */
    private static MerchantApiServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    @Before
    public void newProcess() {
        // Runs before each test, so tokens stored by an earlier test do not carry over and every
        // test starts from a fresh login.
        AppDriver.forgetSession();
    }

    @Test
    public void listPagesThroughAllSkusFiltersAndSearches() throws Exception {
        AppDriver app = openSkuManager();
        RecyclerView list = (RecyclerView) app.find("skuListRecyclerView");
        // The first page holds 10 SKUs; more are loaded only when the list is scrolled to its last
        // row.
        assertEquals(10, skus(app).size());
        // Scrolls to the last row until all 25 are loaded, at most 10 times, so a stalled loader
        // fails the assertion below instead of hanging. Pages of 10 give 10, 20, then 25.
        for (int i = 0; i < 10 && skus(app).size() < 25; i++) {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            app.settle(500);
        }
        assertEquals(25, skus(app).size());
        // Index 24 is the 25th and last SKU.
        assertEquals("Jalapenos", skus(app).get(24).getName());

        View drinks = AppDriver.findText(app.find("skuListChipGroupCategories"), "Drinks");
        drinks.performClick();
        // Polls the condition for up to 5000 ms while the filtered reload arrives.
        app.until(() -> skus(app).size() == 5, 5000);
        for (SkuItem sku : skus(app)) assertEquals("Drinks", sku.getCategory());
        drinks.performClick(); // unchecked: every category again
        // Without a category the list is back to its first page of 10.
        app.until(() -> skus(app).size() == 10, 5000);

        // the filter sheet: individually sellable "No" leaves the six add-ons; Clear lifts it
        app.click("skuListChipAdvancedFilter");
        // The "No" chip inside the individually-sellable chip group, not some other "No" on
        // screen.
        AppDriver.findText(app.find("skuFiltersIndSellChips"), "No").performClick();
        app.click("skuFiltersApply");
        app.until(() -> skus(app).size() == 6, 5000);
        for (SkuItem sku : skus(app)) assertFalse(sku.isIndividuallySellable());
        app.click("skuListChipAdvancedFilter");
        // Clear is pressed in the reopened sheet and lifts the filter, so the full first page
        // returns.
        app.click("skuFilterClear");
        app.until(() -> skus(app).size() == 10, 5000);
        app.click("skuListChipAdvancedFilter");
        app.recreate(); // rotated with the sheet open: the list is shown afresh
        app.until(() -> skus(app).size() == 10, 5000);

        ((SearchView) app.find("skuListInputSearch")).setQuery("no such dish", false);
        app.click("skuListButtonSearch");
        // The empty view appears only after the search reload has returned no items.
        app.until(() -> app.has("skuListEmpty"), 5000);
        assertEquals(0, skus(app).size());
    }

    @Test
    public void statusOfOneSkuAndOfASelectionReachesTheServerAndTheRows() throws Exception {
        AppDriver app = openSkuManager();
        app.click("skuListButtonSearch"); // reloaded first: the rows act on the reloaded items
        // Gives the reload time to finish before rows are looked up and tapped.
        app.settle(1000);
        // Tapping one row's status text opens the status dialog for that SKU alone.
        row(app, "Classic Burger").findViewById(R.id.skuListItemTextStatus).performClick();
        chooseStatus(app, "Sold Out for Today");
        assertEquals("Changed the status of 1 item(s).", AppDriver.lastToast());
        assertEquals("Sold out for today", status(row(app, "Classic Burger")));
        // Checks the value stored for SKU 101 on the server, so the change is known to have left
        // the app.
        assertEquals(2, server.skuStatus(101));

        // This first click enters selection mode; the same action at 115 then opens the dialog for
        // the checked rows.
        app.click("action_sku_list_change_status"); // selection mode
        app.tap(row(app, "Fries"));
        app.tap(row(app, "Cola"));
        assertEquals("2 selected", ((TextView) app.find("skuSelectedCount")).getText().toString());
        app.click("action_sku_list_change_status");
        chooseStatus(app, "Unavailable");
        assertEquals("Changed the status of 2 item(s).", AppDriver.lastToast());
        assertEquals("Unavailable", status(row(app, "Fries")));
        assertEquals("Unavailable", status(row(app, "Cola")));
        assertEquals(0, server.skuStatus(201));
        assertEquals(0, server.skuStatus(301));
        // After the change, selection mode ends: the count header shows the screen title again and
        // the checkboxes are hidden.
        assertEquals("Menu Manager", ((TextView) app.find("skuSelectedCount")).getText().toString());
        assertFalse(row(app, "Fries").findViewById(R.id.skuListItemCheckbox).isShown());

        // the server unreachable: the change fails and the row keeps its status
        int port = URI.create(System.getProperty("merchant.api.url")).getPort();
        row(app, "Side Salad").findViewById(R.id.skuListItemTextStatus).performClick();
        // Stopped after the dialog has opened, so only the status request made on confirm fails.
        server.stop();
        try {
            chooseStatus(app, "Sold Out for Today");
        } finally {
            // Restarted in finally so the following tests, which share this server, still reach it
            // even if the dialog steps throw.
            server.start(port);
        }
        assertEquals("Oops! Something went wrong.", AppDriver.lastToast());
        assertEquals("Available", status(row(app, "Side Salad")));
        // The server keeps SKU 203's earlier value because the request never arrived.
        assertEquals(1, server.skuStatus(203));
    }

    @Test
    public void detailShowsOptionsAndItsStatusChangeReachesTheList() throws Exception {
        AppDriver app = openSkuManager();
        app.tap(row(app, "Chicken Wrap"));
        // The detail counts as open once its name view exists.
        app.until(() -> app.has("skuDetailName"), 5000);
        // The detail is stacked above the list in the same parent, so its views are searched under
        // the top child only.
        View detail = top(app);
        assertEquals("SKU ID: 102", ((TextView) detail.findViewById(R.id.skuDetailTitle)).getText().toString());
        assertEquals("Chicken Wrap", ((TextView) detail.findViewById(R.id.skuDetailName)).getText().toString());
        View options = detail.findViewById(R.id.skuDetailOptionRecyclerView);
        assertTrue(AppDriver.findText(options, "Extras") != null);
        for (String option : new String[]{"Extra Cheese", "Avocado", "Spicy Sauce"}) {
            assertTrue(option, AppDriver.findText(options, option) != null);
        }

        detail.findViewById(R.id.skuDetailStatus).performClick();
        chooseStatus(app, "Unavailable");
        // The status picked on the detail is stored on the server for SKU 102.
        assertEquals(0, server.skuStatus(102));
        assertEquals("Unavailable", ((TextView) detail.findViewById(R.id.skuDetailStatus)).getText().toString());

        // back on the list (not reloaded), the row shows the change made on the detail
        detail.findViewById(R.id.skuDetailBackBtn).performClick();
        // No reload is triggered here, so the row can only show the new status if the detail's
        // change was passed back to the list.
        app.settle(500);
        assertEquals("Unavailable", status(row(app, "Chicken Wrap")));
    }

    @Test
    public void listLeavesItsLoadingScreenWhenItsCategoriesFail() throws Exception {
        // The test logs in directly instead of calling openSkuManager, which waits for rows that
        // never load while the server is down.
        AppDriver app = new AppDriver().logIn();
        int port = URI.create(System.getProperty("merchant.api.url")).getPort();
        // Stopped before the manager opens, so its category request fails.
        server.stop();
        try {
            ((DrawerLayout) app.find("drawerLayout")).openDrawer(GravityCompat.START, false);
            app.settle(300);
            app.tap(AppDriver.findText(app.find("nav_view"), "Food menu"));
            // Passes once the main switcher exists and shows child index 1; fails after 10 s
            // otherwise.
            app.until(() -> app.has("skuViewSwitcherMain")
                    && ((ViewSwitcher) app.find("skuViewSwitcherMain")).getDisplayedChild() == 1, 10000);
        } finally {
            // Restarted in finally so the shared server is up for the remaining tests.
            server.start(port);
        }
    }

    /** Opens the drawer (without its animation, which needs drawing) and taps "Food menu". */
    private static AppDriver openSkuManager() throws Exception {
        // Logs in, then opens the drawer and taps "Food menu". It waits up to 10 s for the first
        // list row before returning.
        AppDriver app = new AppDriver().logIn();
        ((DrawerLayout) app.find("drawerLayout")).openDrawer(GravityCompat.START, false);
        app.settle(300);
        app.tap(AppDriver.findText(app.find("nav_view"), "Food menu"));
        app.until(() -> app.has("skuListItemContainer"), 10000);
        return app;
    }

    /** The SKUs the list has loaded so far. */
    private static List<SkuItem> skus(AppDriver app) {
        // The list's adapter is a ConcatAdapter; the one at index 1 is the SkuListAdapter. Its
        // snapshot holds every SKU loaded so far, not only the rows on screen.
        ConcatAdapter adapter = (ConcatAdapter) ((RecyclerView) app.find("skuListRecyclerView")).getAdapter();
        return ((SkuListAdapter) adapter.getAdapters().get(1)).snapshot().getItems();
    }

    /** The list row showing that name, scrolled into view. */
    private static View row(AppDriver app, String name) throws Exception {
        RecyclerView list = (RecyclerView) app.find("skuListRecyclerView");
        // Scrolls to each position in turn and waits 100 ms so that row is bound before it is
        // searched. The parent of the matching TextView is taken as the row.
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            list.scrollToPosition(position);
            app.settle(100);
            TextView text = AppDriver.findText(list, name);
            if (text != null) return (View) text.getParent();
        }
        // Fails the test when no position shows the name.
        throw new AssertionError("no row " + name);
    }

    /** The screen on top of SkuActivity's stack (the list and details are stacked, all shown). */
    private static View top(AppDriver app) {
        ViewGroup parent = (ViewGroup) app.find("sku_parent_view");
        // The last child is the screen added most recently, which is on top.
        return parent.getChildAt(parent.getChildCount() - 1);
    }

    private static String status(View row) {
        return ((TextView) row.findViewById(R.id.skuListItemTextStatus)).getText().toString();
    }

    /** In the open status dialog: picks the status, applies, confirms. */
    private static void chooseStatus(AppDriver app, String status) throws Exception {
        // Lets the dialog appear before its options are clicked.
        app.settle(300);
        app.clickText(status);
        app.clickText("Apply");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits 1.5 s for the request and the row or detail update.
        app.settle(1500);
    }
}

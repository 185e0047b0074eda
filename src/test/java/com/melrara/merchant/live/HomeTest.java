/*
 * Drives the logged-in merchant app under Robolectric on a 360x800dp screen against a local
 * MerchantApiServer that the class setup starts and the class teardown stops. Before each test the
 * stored session is forgotten, and each test then logs in again through AppDriver. Tests move
 * between sections through the drawer and then poll with until for views, texts, toasts or server
 * state, because network replies and SDK work finish asynchronously. The outlet test changes
 * server state (open flag, status lock), and the stats test swaps the default time zone and
 * restores it in a finally block. Helpers read figures from shown views, type a date into the
 * material picker, build CleverTap inbox payloads, tap popup menu entries, and read the badge text
 * drawn on the toolbar icon.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melrara.merchant.feature.sku_manager.SkuActivity;
import com.melrara.merchant.live.dev.AppDriver;

import com.clevertap.android.sdk.CleverTapAPI;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import app.common.CleverTapManager;
import server.MerchantApiServer;

/** The home shell: drawer sections, online/offline switch, profile, stats and inbox. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeTest {

    /**
     * One server serves every test in the class, so state a test changes on it, such as the outlet
     * being closed or reopened, is still there for the tests that run after it.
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
        // Runs before every test so that one test's login does not carry over into the next.
        AppDriver.forgetSession();
    }

    @Test
    public void drawerOpensEachSection() throws Exception {
        AppDriver app = new AppDriver().logIn();
        // each item with a view (id or text) only its section shows
        String[][] sections = {{"Profile", "textViewMerchantName"}, {"Notifications", "layoutAppInbox"},
                {"My finance", "textViewWalletBalance"}, {"Statistics", "recyclerView_Stats"},
                {"Settings", "Incoming order ringtone"}, {"Orders", "ordersTabLayout"}};
        // Each pair is a drawer title and a marker that only that section shows. The marker may be
        // a view id or visible text, which is why Settings can use its ringtone label.
        for (String[] section : sections) {
            app.openDrawerItem(section[0]);
            // Polls for up to 10 seconds, because the section's content can appear after the
            // drawer click returns.
            app.until(() -> app.has(section[1]) || app.hasText(section[1]), 10000);
        }
        // the header names the merchant; the footer carries this year
        assertEquals("Demo Kitchen", ((TextView) app.find("textViewMerchantDisplayName")).getText().toString());
        // The year comes from Calendar at run time, so the footer check does not depend on when
        // the test runs.
        assertTrue(((TextView) app.find("btn_sing_in")).getText().toString()
                .contains(String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));

        app.openDrawerItem("Food menu");
        app.until(() -> app.current() instanceof SkuActivity, 10000);
        // the item's own listener and the drawer's navigation both start it, single-top (one on a
        // device; the driver stacks both)
        while (app.current() instanceof SkuActivity) {
            // Back is pressed until no SkuActivity is on top, which unwinds both stacked copies.
            // The orders tab layout then shows that home is in front again.
            app.current().onBackPressed();
            // Lets the finish complete before the loop checks current() again.
            app.settle(500);
        }
        assertTrue(app.has("ordersTabLayout"));
    }

    @Test
    public void goingOfflineReachesServerAndSwitchShowsIt() throws Exception {
        AppDriver app = new AppDriver().logIn();
        CompoundButton online = (CompoundButton) app.find("switchOnlineOffline");
        // The switch starts checked because the server has the outlet open. The wait covers the
        // status arriving after login.
        app.until(online::isChecked, 10000);

        app.tap(online);
        // Waits for two things: the server to record the outlet closed and the switch to be
        // enabled again, which marks the request as finished. Only then is the checked state
        // asserted.
        app.until(() -> !server.isOutletOpen() && online.isEnabled(), 10000);
        assertFalse(online.isChecked());
        assertEquals("Your Outlet Is Now Closed", AppDriver.lastToast());

        // a refused change puts the switch back where the server keeps the outlet
        server.setOutletStatusLocked(true);
        // With the lock set the server refuses the change. The wait is only for the switch to be
        // re-enabled, because the server's state does not move.
        app.tap(online);
        app.until(online::isEnabled, 10000);
        // The outlet is still closed on the server, and the switch has reverted to unchecked to
        // match it.
        assertFalse(server.isOutletOpen());
        assertFalse(online.isChecked());
        assertEquals("ErrorApiResponse updating restaurant status", AppDriver.lastToast());
        // Clears the lock so the next tap, and any later test, can change the status.
        server.setOutletStatusLocked(false);

        app.tap(online);
        // Reopening leaves the outlet open on the shared server.
        app.until(() -> server.isOutletOpen() && online.isEnabled(), 10000);
        assertTrue(online.isChecked());
        assertEquals("Your Outlet Is Now Open", AppDriver.lastToast());
    }

    @Test
    public void profileListsTheMerchantsDetails() throws Exception {
        AppDriver app = new AppDriver().logIn();
        app.openDrawerItem("Profile");
        app.until(() -> app.hasText("Phone Number"), 10000);
        assertEquals("Demo Kitchen", ((TextView) app.find("textViewMerchantName")).getText().toString());
        assertEquals("1 Example Street, Springfield", ((TextView) app.find("textViewMerchantLocation")).getText().toString());
        assertEquals("4.6", ((TextView) app.find("textViewMerchantProfileRating")).getText().toString());
        // Each pair is a row label and the value expected in that row's subtitle.
        String[][] rows = {{"Email", MerchantApiServer.USERNAME}, {"Shop ID", "1001"}, {"Shop Name", "Demo Kitchen"},
                {"Shop Address", "1 Example Street, Springfield"}, {"Phone Number", "+15555550123"}};
        for (String[] row : rows) {
            // The label's parent is taken as the row layout that also holds
            // textViewProfileSubtitle.
            View line = (View) app.findText(row[0]).getParent();
            // The label is the assertion message, so a failure names the row.
            assertEquals(row[0], row[1], ((TextView) line.findViewById(R.id.textViewProfileSubtitle)).getText().toString());
        }
        // the drawer header shows the rating the profile brought
        assertEquals("4.6", ((TextView) app.find("navdrawerHeaderTextViewRating")).getText().toString());

        app.clickText("Work Hours");
        // The work hours appear in the latest dialog's message. Checking only the start and the
        // end confirms Monday comes first and Sunday last, with a blank line between days, without
        // fixing the days in between.
        String hours = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        assertTrue(hours, hours.startsWith("Monday\n10:00 AM - 10:00 PM\n\nTuesday\n"));
        assertTrue(hours, hours.endsWith("\n\nSunday\n10:00 AM - 10:00 PM"));
    }

    /** The Total orders figure shown. */
    private static String totalOrders(AppDriver app) {
        // The card is the parent of the "Total orders" label. Its textViewStatContent holds the
        // number.
        View card = (View) app.findText("Total orders").getParent();
        return ((TextView) card.findViewById(R.id.textViewStatContent)).getText().toString();
    }

    /** Picks the day in the stats date picker, typing it as the picker's keyboard entry takes it. */
    private static void pickStatsDate(AppDriver app, LocalDate day) throws Exception {
        app.click("action_filter_by_date");
        app.until(() -> app.has("mtrl_picker_header_toggle"), 5000);
        // The header toggle switches the picker from the calendar grid to text entry.
        app.click("mtrl_picker_header_toggle");
        ViewGroup field = (ViewGroup) app.find("mtrl_picker_text_input_date");
        EditText input = (EditText) ((com.google.android.material.textfield.TextInputLayout) field).getEditText();
        // The text is typed as a two-digit month, a two-digit day and a four-digit year joined by
        // slashes, using the US locale so digits and order do not depend on the device locale.
        input.setText(day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy", Locale.US)));
        // Gives the field time to parse the text before confirm reads it.
        app.settle(300);
        app.click("confirm_button");
        app.settle(500);
    }

    @Test
    public void statsShowThePickedDaysFiguresAndAnEmptyDay() throws Exception {
        // The zone is saved so the finally block can put it back for other tests.
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York")); // a merchant west of UTC
        try {
            AppDriver app = new AppDriver().logIn();
            app.openDrawerItem("Statistics");
            // yesterday by default
            LocalDate today = LocalDate.now();
            // The ISO text from LocalDate.toString is the form the server's ordersCreatedOn is
            // queried with.
            String yesterday = today.minusDays(1).toString();
            app.until(() -> app.has("layout_merchant_stat"), 10000);
            app.settle(1000);
            // The label shows the two-digit day of the month of yesterday.
            assertEquals(today.minusDays(1).format(DateTimeFormatter.ofPattern("dd")), ((TextView) app.find("textViewStartDateLabel2")).getText().toString());
            // Totals are compared only when yesterday has orders, because a day without orders
            // shows the empty view and has no card.
            if (server.ordersCreatedOn(yesterday) > 0) {
                assertEquals(String.valueOf(server.ordersCreatedOn(yesterday)), totalOrders(app));
            }

            // a weekday (the picker takes no weekends) some days back, which has orders
            LocalDate busy = today.minusDays(3);
            while (busy.getDayOfWeek().getValue() > 5) busy = busy.minusDays(1);
            // The weekday loop steps back from Saturday (6) or Sunday (7) to Friday, so the picker
            // accepts the date.
            pickStatsDate(app, busy);
            app.until(() -> app.hasText("Total orders"), 10000);
            assertEquals(busy.format(DateTimeFormatter.ofPattern("dd")), ((TextView) app.find("textViewStartDateLabel2")).getText().toString());
            // The card must match the server's count for the picked day.
            assertEquals(String.valueOf(server.ordersCreatedOn(busy.toString())), totalOrders(app));

            // a weekday before the first order: the empty view
            app.current().onBackPressed();
            // Lets the back press land before the picker is opened again.
            app.settle(500);
            LocalDate quiet = today.minusDays(45);
            while (quiet.getDayOfWeek().getValue() > 5) quiet = quiet.minusDays(1);
            // Confirms on the server that the quiet day really has no orders, so the empty view is
            // the expected result.
            assertEquals(0, server.ordersCreatedOn(quiet.toString()));
            pickStatsDate(app, quiet);
            // The empty layout replaces the stats card for a day with no orders.
            app.until(() -> app.has("layout_marchant_stat_empty"), 10000);
            assertFalse(app.hasText("Total orders"));
        } finally {
            // Runs even when an assertion fails, so the swapped zone does not leak into other
            // tests.
            TimeZone.setDefault(zone);
        }
    }

    /** Messages as CleverTap's service hands them to the SDK, which keeps them locally. */
    private static JSONArray inboxMessages(String... titles) throws Exception {
        JSONArray messages = new JSONArray();
        // CleverTap dates are in seconds, so milliseconds are divided by 1000.
        long now = System.currentTimeMillis() / 1000;
        for (int i = 0; i < titles.length; i++) {
            // Each message has title and body text, with empty media, action and icon objects.
            JSONObject content = new JSONObject().put("title", new JSONObject().put("text", titles[i]))
                    .put("message", new JSONObject().put("text", "Message " + i)).put("media", new JSONObject())
                    .put("action", new JSONObject()).put("icon", new JSONObject());
            // Message i is dated i minutes back (60 * i seconds) and expires a day later (86400
            // seconds). For example, "Welcome" gets msg0 dated now and "New menu" gets msg1 dated
            // a minute earlier. Every message starts unread.
            messages.put(new JSONObject().put("_id", "msg" + i).put("date", now - 60 * i).put("wzrk_ttl", now + 86400)
                    .put("isRead", false).put("msg", new JSONObject().put("type", "simple")
                            .put("content", new JSONArray().put(content)).put("tags", new JSONArray())));
        }
        return messages;
    }

    /** Taps the item of the popup menu shown (a popup window, not a dialog). */
    private static void tapPopupItem(AppDriver app, String title) throws Exception {
        // Popup menus are added to the window manager as separate roots rather than to the
        // activity's view tree. Every root that the shadow window manager tracks is searched, and
        // the first match is tapped.
        for (View root : ((ShadowWindowManagerImpl) Shadow.extract(app.current().getWindowManager())).getViews()) {
            TextView item = AppDriver.findText(root, title);
            if (item != null) {
                app.tap(item);
                return;
            }
        }
        // Fails the test when no window holds the title.
        throw new AssertionError("no popup item " + title);
    }

    /** The count the hamburger's badge draws, "" when it draws none (Robolectric's canvas keeps what is drawn). */
    private static String hamburgerBadge(AppDriver app) {
        Drawable icon = ((Toolbar) app.find("toolbar")).getNavigationIcon();
        // The bitmap is only a surface to draw into; its size plays no part in the result.
        Canvas canvas = new Canvas(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
        icon.draw(canvas);
        ShadowCanvas drawn = Shadow.extract(canvas);
        // The shadow canvas records drawn text. The first recorded string is the badge count, and
        // nothing recorded means no badge.
        return drawn.getTextHistoryCount() == 0 ? "" : drawn.getDrawnTextEvent(0).text;
    }

    private static boolean bold(TextView view) {
        // Covers both ways a view can render bold: a fake-bold paint, or a typeface whose style
        // has the BOLD bit.
        return view.getPaint().isFakeBoldText() || (view.getTypeface() != null && (view.getTypeface().getStyle() & Typeface.BOLD) != 0);
    }

    @Test
    public void inboxShowsMessagesClearsTheBadgeAndEmpties() throws Exception {
        AppDriver app = new AppDriver().logIn();
        CleverTapAPI cleverTap = CleverTapManager.getCleverTapInstance();
        // The inbox controller appears asynchronously after the SDK starts, so messages can only
        // be injected once it exists.
        app.until(() -> cleverTap.getCoreState().getControllerManager().getCTInboxController() != null, 10000);
        // Hands the two messages straight to the controller instead of fetching them from the
        // service.
        cleverTap.getCoreState().getControllerManager().getCTInboxController().updateMessages(inboxMessages("Welcome", "New menu"));

        // two unread: the hamburger and the drawer's inbox item count them
        app.openDrawerItem("Profile");
        // The badge draws "2" for the two unread messages.
        assertEquals("2", hamburgerBadge(app));
        assertEquals("2", ((TextView) app.find("notification_count")).getText().toString());

        app.openDrawerItem("Notifications");
        app.until(() -> app.hasText("Welcome") && app.hasText("New menu"), 10000);
        // Opening the inbox clears the badge at once, even though the first message below still
        // shows in bold as unread.
        assertEquals("", hamburgerBadge(app));
        assertTrue(bold(AppDriver.findText(app.find("recyclerViewAppInbox"), "Welcome")));
        // shown, the messages are read (the SDK marks them on its own thread)
        app.until(() -> cleverTap.getInboxMessageUnreadCount() == 0, 5000);
        // Switching section after the unread count reaches zero makes the drawer re-read the
        // count. Both badges are then empty text rather than "0".
        app.openDrawerItem("Orders");
        assertEquals("", hamburgerBadge(app));
        assertEquals("", ((TextView) app.find("notification_count")).getText().toString());

        // opened again, they show as read; deleted, the empty view shows
        app.openDrawerItem("Notifications");
        app.until(() -> app.hasText("Welcome"), 10000);
        assertFalse(bold(AppDriver.findText(app.find("recyclerViewAppInbox"), "Welcome")));
        // Runs with left at 1 and then 0. Each pass deletes one message through its card menu and
        // waits until the SDK holds exactly that many. The value is copied to count because the
        // lambda needs an effectively final variable.
        for (int left = 1; left >= 0; left--) {
            app.click("appInboxMenuBtn");
            tapPopupItem(app, "Delete");
            assertEquals("Notification removed!", AppDriver.lastToast());
            int count = left;
            app.until(() -> cleverTap.getInboxMessageCount() == count, 5000);
        }
        // After both deletions the empty layout replaces the list.
        app.until(() -> app.has("layoutNoNotifications"), 5000);
    }

    @Test
    public void skuPhotoOpensTheImageViewerWithItsThumbnail() throws Exception {
        AppDriver app = new AppDriver().logIn();
        app.openDrawerItem("Food menu");
        app.until(() -> app.current() instanceof SkuActivity && app.hasText("Classic Burger"), 10000);
        // Taps the item text view inside the row that holds the "Classic Burger" label, which
        // opens the detail view.
        app.tap(((View) app.findText("Classic Burger").getParent()).findViewById(R.id.skuListItemTextViewItem));
        app.until(() -> app.has("skuDetailImageContainer"), 10000);

        app.click("skuDetailImageContainer");
        app.until(() -> app.has("imageViewerViewPager"), 5000);
        // the photo loads from the server; then it can be zoomed and swiped away
        app.until(() -> !app.has("progressBarImageViewerItem"), 5000);
        // The item has one photo, so the pager has one page and the strip has one thumbnail.
        assertEquals(1, ((ViewPager) app.find("imageViewerViewPager")).getAdapter().getCount());
        assertEquals(1, ((RecyclerView) app.find("imageViewerThumbnailRecyclerView")).getAdapter().getItemCount());
        app.click("imageViewerClose");
        // Closing the viewer returns to the detail view with its image container.
        app.until(() -> !app.has("imageViewerViewPager") && app.has("skuDetailImageContainer"), 5000);
    }
}

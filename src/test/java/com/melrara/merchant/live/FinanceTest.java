/*
 * Runs the finance screen, opened from the home drawer, against the shared local MerchantApiServer
 * and checks what it shows against the server's own wallet and transactions. Before each test the
 * stored session is dropped, so openFinance logs in from scratch. The helpers read money text by
 * stripping every character except digits and dots, find calendar cells by reflection on each
 * cell's tag, and read custom toasts through their message view, while AppDriver.until and settle
 * advance time between steps. reportRequestOutcomes does not use the screen: it drives
 * FinanceReportViewModel with a repository that returns canned JSON.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.live.dev.AppDriver;
import com.squareup.timessquare.CalendarCellView;
import com.squareup.timessquare.CalendarPickerView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.merchant.api.MerchantApiImpl;
import app.transactions.ui.TransactionListAdapter;
import finance.model.FinanceTransactionItem;
import io.reactivex.rxjava3.core.Observable;
import merchant.finance.FinanceReportViewModel;
import server.MerchantApiServer;

/**
 * The finance jobs from the home drawer against the replacement server: the summary and the paged
 * transactions, a date range with its report export and download, and transfers to the bank.
 */
@RunWith(RobolectricTestRunner.class)
public class FinanceTest {

    /**
     * Shared by every test in the class, so balance changes made by one transfer test are what
     * later tests find.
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
        // Forgets the stored session before each test, so logIn in openFinance starts from logged
        // out.
        AppDriver.forgetSession();
    }

    @Test
    public void summaryShowsServerBalanceRefreshesAndTransactionsPage() throws Exception {
        AppDriver app = openFinance();
        // The displayed balance must equal the server's to within 0.001 after parsing.
        assertEquals(server.walletBalance(), amount(app, "textViewWalletBalance"), 0.001);
        // Daily earnings are read before the credit is added, as the baseline for the check below.
        double earnings = amount(app, "textViewDailyEarnings");

        // a payment settles while the screen is shown: the refresh timer picks it up
        server.addCredit("Settled payment", 12.5);
        // Waits up to 6 s for the displayed balance to match the server again after the credit.
        app.until(() -> Math.abs(amount(app, "textViewWalletBalance") - server.walletBalance()) < 0.001, 6000);
        // Earnings must rise by exactly the credit. For example, 40.00 becomes 52.50.
        assertEquals(earnings + 12.5, amount(app, "textViewDailyEarnings"), 0.001);

        // 15 a page; scrolling to the end loads the next page, which goes on from the first
        RecyclerView list = (RecyclerView) app.find("reyclerViewTransactionItems");
        assertEquals(15, list.getAdapter().getItemCount());
        // Position 14 is the last row of the first page, and reaching it must make the list load
        // more.
        list.scrollToPosition(14);
        app.until(() -> list.getAdapter().getItemCount() > 15, 5000);
        List<FinanceTransactionItem> rows = ((TransactionListAdapter) list.getAdapter()).getCurrentList();
        // Row dates are compared as strings, so a fixed date format makes string order the same as
        // time order. Each row must be no newer than the one before it, newest first.
        for (int i = 1; i < rows.size(); i++) {
            assertTrue(rows.get(i - 1).getDate() + " before " + rows.get(i).getDate(), rows.get(i - 1).getDate().compareTo(rows.get(i).getDate()) >= 0);
        }
    }

    @Test
    public void dateRangeNarrowsListAndItsReportIsExportedAndDownloaded() throws Exception {
        AppDriver app = openFinance();
        // The unfiltered count, which the chosen range must fall below.
        int all = ((RecyclerView) app.find("reyclerViewTransactionItems")).getAdapter().getItemCount();
        app.followServices(); // the order service the login started: it takes the pushes

        // pick a range of four days that ended three days ago
        Date start = daysAgo(6);
        Date end = daysAgo(3);
        List<FinanceTransactionItem> rows = pickRange(app, start, end);
        assertFalse(rows.isEmpty());
        assertTrue(rows.size() < all);
        for (FinanceTransactionItem row : rows) {
            // The first ten characters of a row date are its yyyy-MM-dd day. Comparing them to
            // day(start) and day(end) keeps both ends inclusive.
            String day = row.getDate().substring(0, 10);
            assertTrue(day, day.compareTo(day(start)) >= 0 && day.compareTo(day(end)) <= 0);
        }

        // export refused while storage is not mounted, then exported as CSV
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        clickMenu(app, R.id.action_merchant_export_report);
        // No file is written, and the refusal appears as a custom toast.
        assertEquals("Export Not Available. Not writable to external storage.", latestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        clickMenu(app, R.id.action_merchant_export_report);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Picks list item 1 of the export dialog, then confirms with the positive button.
        dialog.getListView().performItemClick(null, 1, 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The export request ends with a snackbar, and the test waits up to 5 s for it.
        app.until(() -> app.has("snackbar_text"), 5000);
        assertEquals("Your report will begin downloading shortly.", ((TextView) app.find("snackbar_text")).getText().toString());

        // the push says the file is ready: the app downloads it into Downloads
        ByteArrayOutputStream saved = new ByteArrayOutputStream(); // the first Downloads row of this device
        ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
        // The first Downloads row the app inserts gets id 1, so whatever it writes to that URI
        // lands in saved.
        resolver.registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), saved);
        // Delivers the server's queued pushes, including the one that says the report is ready.
        app.deliverPushes(server);
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // title returns an empty string until a matching notification exists, so the loop keeps
        // settling for up to 8 s.
        for (int waited = 0; !title(notifications).endsWith("download complete"); waited += 100) {
            assertTrue("no completion notification, last: " + title(notifications), waited < 8000);
            app.settleWithServices(100);
        }
        // Only the first insert is inspected, which is the report file's row.
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals("Download/MelraRa Merchant", row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertTrue(row.toString(), row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".csv"));
        // The completion title is built from the file's display name.
        assertEquals("Report " + row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + " download complete", title(notifications));
        String csv = saved.toString(StandardCharsets.UTF_8);
        assertTrue(csv, csv.startsWith("date,type,description,job_id,amount\n"));
        // The CSV holds the header plus one line per listed row. split drops trailing empty
        // strings, so a final newline adds nothing. For example, 7 rows give 8 pieces.
        assertEquals(rows.size() + 1, csv.split("\n").length);

        // back to the picker: a range without transactions shows the empty view and refuses export
        back(app);
        // A three-day range from 60 to 58 days ago, which must have no transactions.
        pickRange(app, daysAgo(60), daysAgo(58));
        app.until(() -> app.has("finance_empty"), 5000);
        clickMenu(app, R.id.action_merchant_export_report);
        assertEquals("Export Not Available. No items to export.", latestToast());
    }

    @Test
    public void transferLowersBalanceAndEmptyBalanceRefuses() throws Exception {
        AppDriver app = openFinance();
        // The server balance before any transfer, which the later amounts are measured from.
        double balance = server.walletBalance();

        clickMenu(app, R.id.action_merchant_transfer);
        // Waits until the transfer screen shows an account number, which means its data has
        // loaded.
        app.until(() -> app.has("finance_transfer_acc") && text(app, "finance_transfer_acc").length() > 0, 5000);
        assertEquals(balance, amount(app, "textViewWalletBalance"), 0.001);
        assertEquals("000123454321", text(app, "finance_transfer_acc"));

        // an amount of 0 can't be sent
        app.type("editTextTransferAmount", "0");
        assertFalse(app.find("btnTransfer").isEnabled());

        transfer(app, "100");
        // The transfer screen has closed and the balance view is back.
        app.until(() -> app.has("textViewWalletBalance") && !app.has("btnTransfer"), 5000);
        // The shown balance must drop by exactly 100. For example, 250.00 becomes 150.00.
        app.until(() -> Math.abs(amount(app, "textViewWalletBalance") - (balance - 100)) < 0.001, 5000);
        assertEquals(balance - 100, server.walletBalance(), 0.001);

        // the rest as shown empties the wallet; then nothing more can go
        clickMenu(app, R.id.action_merchant_transfer);
        app.until(() -> app.has("btnTransfer"), 5000);
        // Formats the shown balance with Locale.US and two decimals, so the dot separator typed
        // matches what amount parsed. For example, 150.0 becomes "150.00".
        transfer(app, String.format(Locale.US, "%.2f", amount(app, "textViewWalletBalance")));
        app.until(() -> !app.has("btnTransfer"), 5000);
        assertEquals(0, server.walletBalance(), 0.001);
        clickMenu(app, R.id.action_merchant_transfer);
        app.until(() -> app.has("btnTransfer"), 5000);
        transfer(app, "10");
        // With an empty wallet the screen stays open, and the button is enabled again after the
        // refusal.
        app.until(() -> app.find("btnTransfer").isEnabled(), 5000);
        assertEquals("The amount is more than your wallet balance.", latestToast());
        assertEquals(0, server.walletBalance(), 0.001);
    }

    /** 1 on success in any case, -1 and the app's settings page on 3001 (no push token), else 0. */
    @Test
    public void reportRequestOutcomes() {
        FinanceReportViewModel viewModel = new FinanceReportViewModel();
        // Holds the reply for the current case in a one-element array, so the repository's
        // lambda-free override reads each new value. A null entry makes it fail with an
        // IOException instead.
        String[] reply = new String[1];
        // Counts LiveData emissions. While the count still equals the case index n, that case's
        // result has not arrived.
        int[] results = new int[1];
        viewModel.getReportRequestSuccess().observeForever(result -> results[0]++);
        // Only getFinanceReport is overridden, so the null constructor arguments are never used by
        // this test.
        viewModel.mRestaurantRepository = new MerchantApiImpl(null, null, null, null) {
            @Override
            public Observable<BaseApiResponse> getFinanceReport(String from, String to, Integer type) {
                return reply[0] == null ? Observable.error(new IOException("offline"))
                        : Observable.just(new Gson().fromJson(reply[0], BaseApiResponse.class));
            }
        };
        // Each case pairs a server reply with the value the view model must then hold.
        Object[][] cases = {
                {"{\"req_status\":\"SUCCESS\"}", 1},
                {"{\"req_status\":\"failed\",\"error\":{\"code\":4103,\"msg\":\"bad dates\"}}", 0},
                {"{\"req_status\":\"failed\"}", 0},
                {null, 0},
                {"{\"req_status\":\"failed\",\"error\":{\"code\":3001,\"msg\":\"No push token\"}}", -1}};
        for (int n = 0; n < cases.length; n++) {
            Object[] c = cases[n];
            reply[0] = (String) c[0];
            viewModel.requestFinanceReport("2024-01-01", "2024-01-31", 1);
            // Waits up to 100 rounds of 20 ms main-looper time plus 20 ms real sleep, about 4 s,
            // so that work on other threads can post its result.
            for (int i = 0; i < 100 && results[0] == n; i++) {
                ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
            assertEquals(String.valueOf(c[0]), c[1], viewModel.getReportRequestSuccess().getValue());
        }
        // Only the 3001 case opens the app's details page in system settings, so after all the
        // cases the next started activity must be that page.
        Intent settings = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(settings);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + RuntimeEnvironment.getApplication().getPackageName(), settings.getData().toString());
        // FLAG_ACTIVITY_NEW_TASK is checked with a mask, so other flags may be set as well.
        assertTrue((settings.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Logs in and opens finance through the drawer's menu. It waits up to 10 s for a balance text
     * and at least one transaction row.
     */
    private static AppDriver openFinance() throws Exception {
        AppDriver app = new AppDriver().logIn();
        ((NavigationView) app.find("nav_view")).getMenu().performIdentifierAction(R.id.myFinanceBottomSheetDialogFragment, 0);
        app.until(() -> app.has("textViewWalletBalance") && text(app, "textViewWalletBalance").length() > 0
                && ((RecyclerView) app.find("reyclerViewTransactionItems")).getAdapter().getItemCount() > 0, 10000);
        return app;
    }

    /** On the finance screen: the filter, two taps on the calendar, confirm; returns the listed rows. */
    private static List<FinanceTransactionItem> pickRange(AppDriver app, Date start, Date end) throws Exception {
        // After a back press the picker may already be on screen, so the filter is opened only
        // when the calendar is missing.
        if (!app.has("calendar_view")) {
            clickMenu(app, R.id.action_filter_date_range);
            app.until(() -> app.has("calendar_view"), 5000);
        }
        // The first tap sets the start of the range and the second sets its end. The button then
        // reads Confirm Range.
        tapDay(app, start);
        tapDay(app, end);
        assertEquals("Confirm Range", text(app, "buttonSearch"));
        app.click("buttonSearch");
        app.until(() -> app.has("viewswitcher_bottomfragment_my_finance"), 5000);
        // Settles 1.5 s after the switch appears, so the filtered list has loaded before it is
        // read.
        app.settle(1500);
        return ((TransactionListAdapter) ((RecyclerView) app.find("reyclerViewTransactionItems")).getAdapter()).getCurrentList();
    }

    private static void tapDay(AppDriver app, Date date) throws Exception {
        CalendarPickerView calendar = (CalendarPickerView) app.find("calendar_view");
        View cell = cellOf(calendar, day(date));
        // Cells exist only for months already laid out, so the calendar scrolls to the date and
        // searches once more.
        if (cell == null) {
            calendar.scrollToDate(date);
            app.settle(300);
            cell = cellOf(calendar, day(date));
        }
        assertNotNull("no cell for " + day(date), cell);
        cell.performClick();
        app.settle(300);
    }

    /**
     * A depth-first search that returns the first matching cell, or null.
     */
    private static View cellOf(View view, String day) throws Exception {
        if (view instanceof CalendarCellView && view.getTag() != null) {
            // The tag's getDate and isCurrentMonth are found by reflection and made accessible.
            java.lang.reflect.Method getDate = view.getTag().getClass().getMethod("getDate");
            java.lang.reflect.Method isCurrentMonth = view.getTag().getClass().getMethod("isCurrentMonth");
            getDate.setAccessible(true);
            isCurrentMonth.setAccessible(true);
            // Only cells of their own month match, so a date also shown at the edge of a
            // neighbouring month's grid is matched once.
            if ((Boolean) isCurrentMonth.invoke(view.getTag()) && day.equals(day((Date) getDate.invoke(view.getTag())))) return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = cellOf(((ViewGroup) view).getChildAt(i), day);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** On the transfer screen: types the amount, taps Transfer and confirms. */
    private static void transfer(AppDriver app, String amount) throws Exception {
        app.type("editTextTransferAmount", amount);
        app.click("btnTransfer");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles 1 s so the confirmed transfer request can run.
        app.settle(1000);
    }

    private static void clickMenu(AppDriver app, int itemId) throws Exception {
        // Clicks the item through the current activity's shadow, then settles 500 ms.
        shadowOf(app.current()).clickMenuItem(itemId);
        app.settle(500);
    }

    private static void back(AppDriver app) throws Exception {
        ((androidx.activity.ComponentActivity) app.current()).getOnBackPressedDispatcher().onBackPressed();
        app.settle(500);
    }

    private static String latestToast() {
        // These toasts use a custom view, so the text is read from its message view rather than
        // from ShadowToast's text.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.textViewCustomToastMessage)).getText().toString();
    }

    private static String title(NotificationManager notifications) {
        String title = "";
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            // Keeps the title of the last notification posted on that one channel. If there is
            // none, the result stays "".
            if ("melrara_merchant_6".equals(n.getChannelId())) title = String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE));
        }
        return title;
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The amount a money text view shows, e.g. "USD 1,234.50" → 1234.5. */
    private static double amount(AppDriver app, String id) {
        // Text with no digits leaves "", and parseDouble then throws, which fails the test.
        return Double.parseDouble(text(app, id).replaceAll("[^0-9.]", ""));
    }

    private static Date daysAgo(int days) {
        // Counts back whole days from now and keeps the current time of day.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_YEAR, -days);
        return c.getTime();
    }

    private static String day(Date date) {
        // Formats as yyyy-MM-dd in the US locale, the same form as the first ten characters of a
        // row date.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }
}

/*
 * Drives the app end to end under Robolectric, against a local merchant API server, to check
 * Bluetooth receipt printing. Before each test, pairDevices points the POSPrinter output property
 * at a fresh temporary file and fills the Bluetooth shadow with bonded devices. The tests then
 * work the screens through AppDriver and read that file back through output() to see what was
 * printed. await and awaitReceipts poll in 200 ms steps with settleWithServices, so the app's
 * background work moves on while a condition is checked. All tests share one server, started
 * before the first test and stopped after the last.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.tabs.TabLayout;
import com.melrara.merchant.live.dev.AppDriver;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.regex.Pattern;

import jpos.POSPrinter;
import server.MerchantApiServer;

/**
 * Receipt printing from the app's start: a paired Bluetooth printer picked in the
 * printer settings, its test page, and an order's kitchen ticket and invoice. The device is the
 * JavaPOS stand-in, whose output the tests read; paired devices come from Robolectric's Bluetooth
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class PrintingTest {

    /**
     * Address that pairDevices gives the printer. Once printing is switched on, the printer screen
     * shows this address, and tapping it opens the device list.
     */
    private static final String PRINTER = "00:11:22:33:44:55";
    /**
     * Toast expected when a print runs with no saved printer. It is compared for exact equality.
     */
    private static final String NO_PRINTER = "Oops! Failed to print. Check printer connection.";

    /**
     * Started once for the whole class and shared by every test in it.
     */
    private static MerchantApiServer server;

    /**
     * Default adapter. Its Robolectric shadow is what pair and the tests switch on and off and
     * fill with bonded devices.
     */
    private final BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
    /**
     * File the printer writes into, replaced before each test. print empties it, so a read sees
     * only the latest print's receipts.
     */
    private File printed;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
        // Clears the output path so later test classes in the same JVM do not write into this
        // class's temporary file.
        System.clearProperty(POSPrinter.OUTPUT_PROPERTY);
    }

    /** Bluetooth on, its permissions granted; paired: a headset and a Bixolon receipt printer. */
    @Before
    public void pairDevices() throws Exception {
        // A new file per test, so printed output never carries over from an earlier test.
        printed = File.createTempFile("printer", ".txt");
        printed.deleteOnExit();
        System.setProperty(POSPrinter.OUTPUT_PROPERTY, printed.getPath());
        // Grants the Bluetooth runtime permissions up front, so no permission request interrupts
        // the flows.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(bluetooth).setEnabled(true);
        // Arguments alternate name, then address. The headset lets the first test check that the
        // device list leaves out non-printers.
        pair("Headset", "00:11:22:33:44:66", "SPP-R310", PRINTER);
    }

    @Test
    public void settingsSavePairedPrinterPrintTestPageAndForgetIt() throws Exception {
        AppDriver app = new AppDriver().logInIfNeeded();
        openSettings(app);
        // Printing starts off, so the preference summary reads Disabled.
        assertEquals("Disabled", summary(app, "Bluetooth printer"));

        // turning printing on saves the first paired printer; the list offers printers only
        openPrinterSettings(app);
        app.clickText("Print with a Bluetooth printer");
        // Switching on saves a printer, and its address appears only after that work is done, so
        // the test waits before tapping it.
        await(app, () -> app.hasText(PRINTER), 5000);
        app.clickText(PRINTER);
        assertTrue(app.hasText("SPP-R310"));
        assertFalse(app.hasText("Headset"));
        app.clickText("SPP-R310");
        // After the pick, the printer's name sits in the summary slot, so it has become the
        // preference's summary.
        assertEquals(android.R.id.summary, app.findText("SPP-R310").getId());

        app.clickText("Test print");
        await(app, () -> output().contains("Copyright (C) " + Calendar.getInstance().get(Calendar.YEAR)), 5000);
        assertEquals("Printing...", ShadowToast.getTextOfLatestToast());

        // Back to the settings list. The settle gives the summary time to refresh.
        app.current().onBackPressed();
        app.settle(500);
        assertEquals("Enabled", summary(app, "Bluetooth printer"));

        // turning it off forgets the printer
        openPrinterSettings(app);
        app.clickText("Print with a Bluetooth printer");
        // Switching off unchecks the switch and removes the Test print entry.
        assertFalse(((Checkable) app.find("switchWidget")).isChecked());
        assertFalse(app.hasText("Test print"));
        app.current().onBackPressed();
        app.settle(500);
        assertEquals("Disabled", summary(app, "Bluetooth printer"));
    }

    @Test
    public void confirmedOrderPrintsAsTicketInvoiceAndBoth() throws Exception {
        AppDriver app = new AppDriver().logInIfNeeded();

        // with no saved printer the print ends in the printer message and nothing reaches a printer
        openPreparingOrder(app);
        print(app, "Invoice");
        await(app, () -> NO_PRINTER.equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Empty output shows nothing reached the printer file, which print emptied just before.
        assertEquals("", output());
        app.current().onBackPressed();
        app.settle(500);
        openPastOrder(app);
        assertFalse(app.has("btnPrint")); // a past order offers printing only when it is on
        app.current().onBackPressed();
        app.settle(500);

        openSettings(app);
        openPrinterSettings(app);
        // Switching on saves the first paired printer. Waiting for its address confirms the save
        // before the two back presses return to the orders screen.
        app.clickText("Print with a Bluetooth printer");
        await(app, () -> app.hasText(PRINTER), 5000);
        app.current().onBackPressed();
        app.settle(300);
        app.current().onBackPressed();
        app.settle(300);

        openPreparingOrder(app);
        // Id, items and total are read from the detail screen, so the receipts are checked against
        // what the app itself shows.
        String id = ((TextView) app.find("textViewPendingOrderDetailOrderId")).getText().toString();
        List<String[]> items = items(app);
        String total = ((TextView) app.find("textViewCompletedOrderDetailOrderTotal")).getText().toString();

        print(app, null); // the preselected choice: the kitchen ticket
        String ticket = awaitReceipts(app, 1);
        // Ticket form: "Order ID <id>" with no colon, and items written as name, two spaces, "x ",
        // quantity.
        assertTrue(ticket, ticket.contains("Order ID " + id + "\n"));
        for (String[] item : items) assertTrue(ticket, ticket.contains(item[0] + "  x " + item[1]));
        assertFalse(ticket, ticket.contains("Invoice"));

        print(app, "Invoice");
        String invoice = awaitReceipts(app, 1);
        // Invoice form: a title line, "Order ID:" with a colon, and one space before the x. The
        // last check makes sure the ticket's id line is absent.
        assertTrue(invoice, invoice.contains("Invoice\n") && invoice.contains("Order ID: " + id + "\n"));
        for (String[] item : items) assertTrue(invoice, invoice.contains(item[0] + " x " + item[1]));
        // Matches a line such as "Total (USD)   12.50 ": word characters in the parentheses, one
        // or more spaces, then the shown total quoted literally, so a dot in it is not a regex
        // symbol.
        assertTrue(invoice, Pattern.compile("Total \\(\\w+\\) +" + Pattern.quote(total) + "\\s").matcher(invoice).find());
        assertFalse(invoice, invoice.contains("Order ID " + id));

        print(app, "KOT + Invoice");
        // One print of both kinds must end two receipts and contain both forms of the id line.
        String both = awaitReceipts(app, 2);
        assertTrue(both, both.contains("Order ID " + id + "\n") && both.contains("Order ID: " + id + "\n"));

        // a past order prints too now
        app.current().onBackPressed();
        app.settle(500);
        openPastOrder(app);
        // A past order uses a different id view from a preparing one, so the id is read again
        // here.
        String pastId = ((TextView) app.find("textViewCompletedOrderDetailOrderId")).getText().toString();
        print(app, "Invoice");
        assertTrue(awaitReceipts(app, 1).contains("Order ID: " + pastId + "\n"));
    }

    @Test
    public void printingStaysOffWithoutBluetoothOrWithBluetoothOffOrNoPairedPrinter() throws Exception {
        // A static shadow setting. It stays in force until it is set back to true below.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        AppDriver app = new AppDriver().logInIfNeeded();
        openSettings(app);
        app.clickText("Bluetooth printer");
        assertTrue(app.hasText("Device not supported"));
        app.clickText("Ok");
        assertFalse(app.hasText("Print with a Bluetooth printer"));

        // Bluetooth is now supported but off, and only a headset is paired, so no printer can be
        // found.
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);
        shadowOf(bluetooth).setEnabled(false);
        pair("Headset", "00:11:22:33:44:66");
        // Leaves settings and opens them again so the screen is rebuilt with Bluetooth supported.
        app.current().onBackPressed();
        app.settle(300);
        openSettings(app);

        // Bluetooth off: the app asks to turn it on; declined, printing stays off
        openPrinterSettings(app);
        app.clickText("Print with a Bluetooth printer");
        answer(app, BluetoothAdapter.ACTION_REQUEST_ENABLE, Activity.RESULT_CANCELED);
        assertEquals("Disabled", summary(app, "Bluetooth printer"));

        // allowed, but no printer is paired: the app offers the pairing screen
        openPrinterSettings(app);
        assertFalse(((Checkable) app.find("switchWidget")).isChecked());
        app.clickText("Print with a Bluetooth printer");
        // The adapter is turned on before the OK result is delivered, matching the state after the
        // person agrees to the request.
        shadowOf(bluetooth).setEnabled(true);
        answer(app, BluetoothAdapter.ACTION_REQUEST_ENABLE, Activity.RESULT_OK);
        assertTrue(app.hasText("No devices found. Pair bluetooth printer"));
        assertFalse(app.hasText("Test print"));
        app.clickText("No devices found. Pair bluetooth printer");
        // Tapping the entry starts the system Bluetooth settings for a result.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS,
                shadowOf(app.current()).getNextStartedActivityForResult().intent.getAction());
        app.current().onBackPressed();
        app.settle(500);
        assertEquals("Disabled", summary(app, "Bluetooth printer"));
    }

    // ---------------------------------------------------------------- helpers

    private void pair(String... namesAndAddresses) {
        List<BluetoothDevice> devices = new ArrayList<>();
        // Needs an even number of arguments, read as name then address.
        for (int i = 0; i < namesAndAddresses.length; i += 2) {
            BluetoothDevice device = ShadowBluetoothDevice.newInstance(namesAndAddresses[i + 1]);
            shadowOf(device).setName(namesAndAddresses[i]);
            devices.add(device);
        }
        // Replaces the whole bonded set, so the later pair("Headset", …) call leaves no printer
        // bonded.
        shadowOf(bluetooth).setBondedDevices(Set.copyOf(devices));
    }

    /** Lets time pass with the app's services running until the condition holds. */
    private static void await(AppDriver app, BooleanSupplier condition, long maxMillis) throws Exception {
        // The condition is checked before each wait, so one that is already true returns at once.
        // With maxMillis 5000, a condition that stays false is checked at 0, 200 … 5200 ms (27
        // checks) and then fails.
        for (long waited = 0; !condition.getAsBoolean(); waited += 200) {
            if (waited > maxMillis) throw new AssertionError("not reached in " + maxMillis + " ms");
            app.settleWithServices(200);
        }
    }

    /** The person's answer to the system screen the app opened for a result. */
    private static void answer(AppDriver app, String action, int resultCode) throws Exception {
        // Takes the next intent started for a result, checks that it is the expected system
        // request, and feeds the answer back as if the person had chosen it.
        Intent asked = shadowOf(app.current()).getNextStartedActivityForResult().intent;
        assertEquals(action, asked.getAction());
        shadowOf(app.current()).receiveResult(asked, resultCode, null);
        app.settle(500);
    }

    /** Taps the toolbar's hamburger, then Settings in the drawer. */
    private static void openSettings(AppDriver app) throws Exception {
        ViewGroup toolbar = (ViewGroup) app.find("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toolbar's navigation button is its ImageButton child. Every ImageButton found
            // there is tapped.
            if (toolbar.getChildAt(i) instanceof ImageButton) app.tap(toolbar.getChildAt(i));
        }
        DrawerLayout drawer = (DrawerLayout) app.find("drawerLayout");
        app.until(() -> {
            // computeScroll moves the drawer's slide on, so isOpen can become true while it is
            // polled.
            drawer.computeScroll();
            return drawer.isOpen();
        }, 5000);
        app.tap(AppDriver.findText(app.find("nav_view"), "Settings"));
        app.until(() -> app.hasText("Bluetooth printer"), 5000);
    }

    private static void openPrinterSettings(AppDriver app) throws Exception {
        app.clickText("Bluetooth printer");
        app.until(() -> app.hasText("Print with a Bluetooth printer"), 5000);
    }

    /** The summary shown under the preference with this title. */
    private static String summary(AppDriver app, String title) {
        View row = app.findText(title);
        while (((View) row.getParent()).getId() != R.id.recycler_view) row = (View) row.getParent();
        return ((TextView) row.findViewById(android.R.id.summary)).getText().toString();
    }

    private static void tab(AppDriver app, int index) throws Exception {
        ((TabLayout) app.find("ordersTabLayout")).getTabAt(index).view.performClick();
        app.settleWithServices(500);
    }

    private static void openPreparingOrder(AppDriver app) throws Exception {
        // The tab at index 1 lists orders that have a confirmed-order id view. The first one found
        // is opened, and the wait lasts until its items show.
        tab(app, 1);
        await(app, () -> app.has("textViewPendingOrderConfirmedOrderId"), 15000);
        app.tap(app.find("textViewPendingOrderConfirmedOrderId"));
        await(app, () -> app.has("textViewOrderItemRowName"), 10000);
    }

    private static void openPastOrder(AppDriver app) throws Exception {
        // The tab at index 3 lists orders shown as Picked Up. The first one found is opened.
        tab(app, 3);
        await(app, () -> app.hasText("Picked Up"), 10000);
        app.clickText("Picked Up");
        await(app, () -> app.has("textViewCompletedOrderDetailOrderId"), 10000);
    }

    /** Name and quantity of each item the order detail lists, from rows like "(2x) Side Salad". */
    private static List<String[]> items(AppDriver app) {
        List<String[]> items = new ArrayList<>();
        ViewGroup list = (ViewGroup) app.find("recyclerViewOrderItems");
        for (int i = 0; i < list.getChildCount(); i++) {
            String row = ((TextView) list.getChildAt(i).findViewById(R.id.textViewOrderItemRowName)).getText().toString();
            // For "(2x) Side Salad", the name is the text after ") ", which gives "Side Salad".
            // The quantity runs from index 1 up to "x)", which gives "2".
            items.add(new String[]{row.substring(row.indexOf(") ") + 2), row.substring(1, row.indexOf("x)"))});
        }
        // An order with no items would let the item checks pass without checking anything, so the
        // test fails here instead.
        assertFalse(items.isEmpty());
        return items;
    }

    /** Taps the print button and prints the chosen receipt (null: the one preselected). */
    private void print(AppDriver app, String choice) throws Exception {
        // Empties the output file first, so only this print's receipts are read.
        Files.write(printed.toPath(), new byte[0]);
        app.click("btnPrint");
        if (choice != null) app.clickText(choice);
        app.clickText("Print");
    }

    /** What reached the printer once that many receipts have ended (each ends with the footer). */
    private String awaitReceipts(AppDriver app, int count) throws Exception {
        // With limit -1, trailing empty parts are kept, so parts minus one equals the number of
        // footers. For example, "a F b F" splits into 3 parts, giving 2.
        await(app, () -> output().split("Thank you for using OrderHub\\.", -1).length - 1 == count, 5000);
        // Extra time and a second count catch a receipt that arrives after the wait ends, so any
        // receipts beyond count fail the assertion.
        app.settleWithServices(300);
        String text = output();
        assertEquals(text, count, text.split("Thank you for using OrderHub\\.", -1).length - 1);
        return text;
    }

    private String output() {
        try {
            return new String(Files.readAllBytes(printed.toPath()), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            // The checked IOException becomes an AssertionError, so output() can be called inside
            // the BooleanSupplier lambdas passed to await.
            throw new AssertionError(e);
        }
    }
}

/*
 * Robolectric tests of the app's start: onboarding, login, token refresh, forced update,
 * permission screens and both kinds of logout, each driven through AppDriver against a server
 * started afresh for every test. Between steps the tests change the server's behaviour (role,
 * token lifetime, deprecation, refresh expiry) and then check the screens, dialogs, stored session
 * and server state. Dialog text is read by walking the views of every showing dialog. Closing the
 * app finishes activities one by one, and restarting relaunches on the same driver. Another login
 * is made by a direct HTTP request, which replaces this device's token on the server.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.live.dev.AppDriver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import app.network.SessionStore;
import server.MerchantApiServer;

/**
 * The start of the app against the replacement server: splash, onboarding, login, token refresh,
 * app update, permission screens, logout and forced logout.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    private MerchantApiServer server;

    @Before
    public void startServer() throws Exception {
        // The session is forgotten before the server starts, so each test begins with no stored
        // token.
        AppDriver.forgetSession();
        server = AppDriver.startServer();
    }

    @After
    public void stopServer() {
        AppDriver.stopServer(server);
    }

    private static SessionStore session() {
        return (SessionStore) SessionStore.getInstance();
    }

    /** Logs the merchant in elsewhere, as another device would: the app's token is replaced. */
    private static void logInElsewhere() throws Exception {
        // The path is appended directly, so the base URL must end with '/'.
        HttpURLConnection login = (HttpURLConnection) new URL(System.getProperty("merchant.api.url") + "v1/login").openConnection();
        login.setDoOutput(true);
        login.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        // Form-encoded without URL escaping, so the constants must not contain '&' or '='.
        login.getOutputStream().write(("userName=" + MerchantApiServer.USERNAME + "&password=" + MerchantApiServer.PASSWORD)
                .getBytes(StandardCharsets.UTF_8));
        // Reading the response sends the request; the "token" key confirms the other login
        // succeeded.
        assertTrue(new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"token\""));
    }

    /** Texts of the open dialogs, one line each. */
    private static String dialogText() {
        StringBuilder text = new StringBuilder();
        // getShownDialogs also holds dialogs shown earlier, so only those still showing are read.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) collect(dialog.getWindow().getDecorView(), text);
        }
        return text.toString();
    }

    /** The merchant closes the app (Back on each screen). */
    private static void close(AppDriver app) throws Exception {
        // Finishes the top activity until none are left, letting each finish run its lifecycle for
        // 100 ms.
        while (!app.isEmpty()) {
            app.current().finish();
            app.settle(100);
        }
    }

    /** The merchant closes the app and starts it again. */
    private static void restart(AppDriver app) throws Exception {
        close(app);
        app.launch();
    }

    /** Whether the main screen shows that destination. */
    private static boolean at(AppDriver app, int destination) {
        NavDestination current = Navigation.findNavController(app.current(), R.id.nav_host_fragment).getCurrentDestination();
        // The current destination is null before a graph is set, which counts as not being there.
        return current != null && current.getId() == destination;
    }

    private static void pressDialogButton(int id) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Clicks the first showing dialog whose button with this id is visible, then stops;
            // fails the test if there is none.
            View button = dialog.isShowing() ? dialog.findViewById(id) : null;
            if (button != null && button.isShown()) {
                button.performClick();
                return;
            }
        }
        throw new AssertionError("no dialog button shown");
    }

    private static void collect(View view, StringBuilder text) {
        // Walks depth first and adds each TextView's text on its own line. Buttons are TextViews,
        // so their labels are included too.
        if (view instanceof TextView) text.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void onboardingLeadsToLoginWhichChecksFieldsCredentialsAndRole() throws Exception {
        AppDriver app = new AppDriver().launch();
        // Waits up to 10 s for the splash to hand over to the onboarding.
        app.until(() -> app.has("startup_btn_next"), 10000);
        app.settle(500);
        app.recreate(); // rotated: the pages come back
        app.settle(500);
        TextView next = (TextView) app.find("startup_btn_next");
        // The first onboarding page has no Back button; the second does.
        assertFalse(app.has("startup_btn_back"));
        app.click("startup_btn_next");
        assertTrue(app.has("startup_btn_back"));
        app.click("startup_btn_next");
        // On the last of the three pages, Next reads "Done" and Skip is hidden.
        assertEquals("Done", next.getText().toString());
        assertFalse(app.has("startup_btn_skip"));
        app.click("startup_btn_next");
        app.until(() -> app.has("btnLogin"), 5000);

        // field checks: nothing is sent for an address that is not an e-mail
        app.type("editTextUsername", "merchant");
        app.type("editTextPassword", MerchantApiServer.PASSWORD);
        app.click("btnLogin");
        // The field error is set, and no dialog opens because no login request is made.
        assertEquals("Username must be valid", String.valueOf(((TextInputLayout) app.find("textInputLayoutUsername")).getError()));
        assertTrue(dialogText().isEmpty());

        // a wrong password gets the credentials message and clears the password
        app.settle(1300);
        app.type("editTextUsername", MerchantApiServer.USERNAME);
        app.type("editTextPassword", "wrong-password");
        app.click("btnLogin");
        app.until(() -> dialogText().contains("The credentials provided are incorrect."), 10000);
        // After the failed attempt the password field is emptied, while the username stays.
        assertEquals("", ((TextView) app.find("editTextPassword")).getText().toString());
        // button2 is the dialog's negative button, used here to dismiss it.
        pressDialogButton(android.R.id.button2);

        // the register button opens the registration page named by the core config
        app.find("btnRegister").performClick();
        // The register tap starts an activity, and the application's shadow returns it as the next
        // started one.
        Intent browser = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertTrue(browser.getDataString(), browser.getDataString().endsWith("/register"));

        // an account that is not a merchant's is refused and nothing is stored
        server.setRole(3);
        app.settle(1300);
        app.type("editTextPassword", MerchantApiServer.PASSWORD);
        app.click("btnLogin");
        app.until(() -> dialogText().contains("Your account role is not eligible!"), 10000);
        assertFalse(session().hasLoginToken());
        pressDialogButton(android.R.id.button2);

        // Back to a role the login accepts; only the password needs typing again because the
        // username is still in its field.
        server.setRole(2);
        app.settle(1300);
        app.type("editTextPassword", MerchantApiServer.PASSWORD);
        app.click("btnLogin");
        // Up to 20 s, since the splash loads the profile before showing home.
        app.until(() -> app.has("nav_host_fragment_home"), 20000);
        assertTrue(session().hasLoginToken());
        assertNotNull(session().getRefreshToken());
        // the splash loaded the profile and started the order service on its way home
        assertEquals("FOOD", session().getServiceGroupCode());
        List<String> started = new ArrayList<>();
        // Each call removes one started service from the shadow's queue, so the loop collects them
        // all.
        for (Intent service; (service = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            started.add(service.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(PendingOrderService.class.getName()));
    }

    @Test
    public void splashPausedAndResumedBeforeItsChecksEndOpensTheOnboardingOnce() throws Exception {
        AppDriver app = new AppDriver().launch();
        Activity shown = app.current();
        // Paused and resumed while the splash checks are still running.
        app.pauseAndResume();
        app.until(() -> app.has("startup_btn_skip"), 10000);
        app.settle(2000);
        // The same activity is still current 2 s after the onboarding appeared, and the onboarding
        // is still shown.
        assertSame(shown, app.current());
        assertTrue(app.has("startup_btn_skip"));
    }

    @Test
    public void tokenRefreshKeepsSessionAndExpiredRefreshLogsOut() throws Exception {
        // tokens that expire within the core config's token_refresh_time are refreshed at every start
        server.setTokenLifetime(1800);
        AppDriver app = new AppDriver().logIn();
        String token = session().getLoginToken();
        String refresh = session().getRefreshToken();

        // The restart runs the splash again, which refreshes both tokens because of the short
        // lifetime set above.
        restart(app);
        app.until(() -> app.has("nav_host_fragment_home"), 20000);
        assertNotEquals(token, session().getLoginToken());
        assertNotEquals(refresh, session().getRefreshToken());
        // The stored creation time is in seconds, so it is compared with the clock divided by
        // 1000.
        assertTrue(session().getCreatedAt() > System.currentTimeMillis() / 1000);

        // an expired refresh token: the outlet goes offline, the session is cleared and the app starts over
        server.expireRefreshToken();
        restart(app);
        app.until(() -> dialogText().contains("Session Expired"), 20000);
        assertFalse(session().hasLoginToken());
        // button1 is the dialog's positive button.
        pressDialogButton(android.R.id.button1);
        app.until(() -> app.has("btnLogin"), 20000);
    }

    @Test
    public void deprecatedVersionGoesToUpdateScreen() throws Exception {
        // at login
        AppDriver app = new AppDriver().launch();
        app.until(() -> app.has("startup_btn_skip"), 10000);
        app.settle(500);
        app.click("startup_btn_skip");
        // Set only after the onboarding is skipped, so only the login response marks the version
        // as deprecated.
        server.setAppDeprecated(true);
        app.type("editTextUsername", MerchantApiServer.USERNAME);
        app.type("editTextPassword", MerchantApiServer.PASSWORD);
        app.click("btnLogin");
        app.until(() -> app.has("updateBtn"), 10000);

        // at the start; without Google or Huawei services there is no store to open, and the app stays
        restart(app);
        app.until(() -> app.has("updateBtn"), 10000);
        app.click("updateBtn");
        // The error is shown as a custom toast with that message in that view.
        assertTrue(ShadowToast.showedCustomToast("Oops! Something went wrong.", R.id.textViewCustomToastMessage));
        assertFalse(app.current().isFinishing());

        // at the nightly validation, which closes the app
        server.setAppDeprecated(false);
        // Deprecation is off for this login so it reaches home and schedules its alarms.
        close(app);
        app.logIn();
        // Lets the started services run for 2 s, during which the validation alarm is scheduled.
        app.settleWithServices(2000);
        ShadowAlarmManager alarms = shadowOf(RuntimeEnvironment.getApplication().getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm nightly = null;
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // The last RTC_WAKEUP alarm in the list is taken as the nightly one.
            if (alarm.getType() == AlarmManager.RTC_WAKEUP) nightly = alarm;
        }
        assertNotNull(nightly);
        server.setAppDeprecated(true);
        // Fires the alarm's PendingIntent directly, now that the server reports the version as
        // deprecated.
        nightly.operation.send();
        // Passes once no activity is left or the current one is finishing.
        app.until(() -> app.isEmpty() || app.current().isFinishing(), 10000);
    }

    @Test
    public void permissionScreensLeadOnOnceGranted() throws Exception {
        AppDriver app = new AppDriver().logIn();
        Application context = RuntimeEnvironment.getApplication();
        // With notifications disabled, the restart stops at the notification permission screen.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        restart(app);
        app.until(() -> at(app, R.id.notificationPermissionFragment), 10000);

        // the merchant refuses: the app explains and offers its page in the system settings
        app.click("settingsBtn");
        ShadowActivity.PermissionsRequest request = shadowOf(app.current()).getLastRequestedPermission();
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, request.requestedPermissions[0]);
        // Denial is simulated by passing the result straight to the activity.
        app.current().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        app.settle(300);
        assertTrue(dialogText().contains(context.getString(R.string.notification_permission_description)));
        pressDialogButton(android.R.id.button1);
        // Runs the pending main-thread work so the settings activity is actually started.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(context).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + context.getPackageName(), settings.getDataString());

        // the merchant allows notifications; exact alarms are still off
        shadowOf(context).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(true);
        // Exact alarms stay off, so the next screen after notifications is the alarm permission
        // one.
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        app.click("settingsBtn");
        app.until(() -> at(app, R.id.alarmPermissionFragment), 10000);

        // the merchant allows exact alarms in the system page and comes back
        app.click("settingsBtn");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // The settings page returns RESULT_CANCELED. The test expects home anyway, since exact
        // alarms are now allowed.
        shadowOf(app.current()).receiveResult(new Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
                .setData(Uri.parse("package:" + context.getPackageName())), Activity.RESULT_CANCELED, null);
        app.until(() -> app.has("nav_host_fragment_home"), 20000);
    }

    @Test
    public void logoutFromDrawerAndForcedLogoutWhenLoggedInElsewhere() throws Exception {
        AppDriver app = new AppDriver().logIn();
        ((NavigationView) app.find("nav_view")).getMenu().performIdentifierAction(R.id.action_logout, 0);
        app.until(() -> app.has("buttonBottomDialogLogoutYes"), 5000);
        app.click("buttonBottomDialogLogoutYes");
        app.until(() -> app.has("btnLogin"), 20000);
        assertFalse(session().hasLoginToken());
        // Logging out also takes the outlet offline on the server.
        assertFalse(server.isOutletOpen());

        // logged in again here, then elsewhere: the next call of this device logs it out
        close(app);
        app.logIn();
        // The server now holds a different token, so this device's token no longer matches.
        logInElsewhere();
        // The online switch makes an API call with the old token, which triggers the forced
        // logout.
        app.find("switchOnlineOffline").performClick();
        app.until(() -> app.has("btnLogin"), 20000);
        assertFalse(session().hasLoginToken());
    }

    @Test
    public void splashOffersLogoutWhenLoggedInElsewhere() throws Exception {
        AppDriver app = new AppDriver().logIn();
        logInElsewhere();
        restart(app);
        app.until(() -> dialogText().contains("Already logged in"), 20000);
        // The positive button logs out and returns to the login screen.
        pressDialogButton(android.R.id.button1);
        app.until(() -> app.has("btnLogin"), 20000);
        assertFalse(session().hasLoginToken());
    }

    @Test
    public void repeatedWrongPasswordsLockTheAccountOut() throws Exception {
        AppDriver app = new AppDriver().launch();
        app.until(() -> app.has("startup_btn_skip"), 10000);
        app.settle(500);
        app.click("startup_btn_skip");
        // At most 6 wrong attempts. The loop stops as soon as the lockout dialog appears;
        // otherwise it dismisses each credentials dialog.
        for (int attempt = 1; attempt <= 6; attempt++) {
            app.settle(1300);
            app.type("editTextUsername", MerchantApiServer.USERNAME);
            app.type("editTextPassword", "wrong-password");
            app.click("btnLogin");
            // Any dialog text means the server has answered this attempt.
            app.until(() -> !dialogText().isEmpty(), 10000);
            if (dialogText().contains("Locked Out")) break;
            pressDialogButton(android.R.id.button2);
        }
        // The dialog text is the failure message.
        assertTrue(dialogText(), dialogText().contains("Too many failed attempts"));
    }

    @Test
    public void unreachableServerShowsNetworkDialog() throws Exception {
        // The .invalid top-level domain never resolves, so every request fails.
        System.setProperty("merchant.api.url", "http://api-merchant.invalid/");
        AppDriver app = new AppDriver().launch();
        app.until(() -> dialogText().contains("Network Connection Issue"), 10000);
    }
}

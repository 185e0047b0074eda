package com.melrara.merchant.live.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.MerchantApiServer;

/**
 * Drives the app inside a Robolectric sandbox as a person would, for the runner (AppSession) and the
 * tests: activities the app starts are built and stacked; finished ones are destroyed and their
 * result goes to the one below. Views are found by id name in the top activity and open dialogs.
 */
public class AppDriver {

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();
    /** Activities the app started outside itself (dialer, system settings, ...), oldest first. */
    public final List<Intent> startedOutside = new ArrayList<>();

    /** Starts the replacement server on a free port and points the app at it. */
    public static MerchantApiServer startServer() throws Exception {
        forgetSession(); // a session kept from another server's run means nothing to this one
        MerchantApiServer server = new MerchantApiServer();
        System.setProperty("merchant.api.url", "http://127.0.0.1:" + server.start(0) + "/");
        return server;
    }

    public static void stopServer(MerchantApiServer server) {
        server.stop();
        System.clearProperty("merchant.api.url");
    }

    /** Opens the launcher activity, on a device where the merchant has allowed exact alarms (polling needs them). */
    public AppDriver launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return this;
    }

    /** Launches the app, skips the onboarding and logs in as the replacement server's merchant. */
    public AppDriver logIn() throws Exception {
        launch();
        until(() -> has("startup_btn_skip") || has("btnLogin"), 10000);
        settle(1000); // the onboarding shows its pages after a short delay
        if (has("startup_btn_skip")) click("startup_btn_skip");
        until(() -> has("btnLogin"), 10000);
        type("editTextUsername", MerchantApiServer.USERNAME);
        type("editTextPassword", MerchantApiServer.PASSWORD);
        click("btnLogin");
        until(() -> has("nav_host_fragment_home"), 20000);
        return this;
    }

    public void click(String idName) throws Exception {
        find(idName).performClick();
        settle(300);
    }

    public void type(String idName, String text) {
        ((EditText) find(idName)).setText(text);
    }

    public boolean has(String idName) {
        try {
            return find(idName).isShown();
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Settles until the condition holds; fails after maxMillis. */
    public void until(BooleanSupplier condition, long maxMillis) throws Exception {
        for (long waited = 0; !condition.getAsBoolean(); waited += 100) {
            if (waited > maxMillis) throw new AssertionError("condition not met in " + maxMillis + " ms");
            settle(100);
        }
    }

    public boolean isEmpty() {
        return activities.isEmpty();
    }

    @SuppressWarnings("unchecked")
    public void start(Intent intent) throws ClassNotFoundException {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!activities.isEmpty()) activities.pop().pause().stop().destroy();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        activities.push(Robolectric.buildActivity(type, intent).setup());
    }

    /** The user leaves the app (home button): the screen shown is paused and stopped. */
    public void leave() {
        activities.peek().pause().stop();
    }

    /** The screen shown is paused and resumed, as when another app's window comes and goes. */
    public void pauseAndResume() {
        activities.peek().pause().resume();
    }

    /** The screen shown is rebuilt from its saved state, as after a rotation. */
    public void recreate() {
        activities.peek().recreate();
    }

    public Activity current() {
        return activities.peek().get();
    }

    /**
     * Lets real time and the main looper's clock pass together (network replies come on other
     * threads), then follows the activities started and finished meanwhile.
     */
    public void settle(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            followActivities();
        }
    }

    private void followActivities() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getPackageName().equals(app.getPackageName())) {
                start(intent);
            } else {
                startedOutside.add(intent);
                System.out.println("started outside the app: " + intent);
            }
        }
        while (!activities.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = activities.pop();
            Activity finished = done.get();
            // the result is the one set when the activity finished, as on a device
            int resultCode = shadowOf(finished).getResultCode();
            Intent resultIntent = shadowOf(finished).getResultIntent();
            done.pause().stop().destroy();
            if (!activities.isEmpty()) {
                try {
                    shadowOf(current()).receiveResult(finished.getIntent(), resultCode, resultIntent);
                } catch (RuntimeException notStartedForResult) {
                    // started without a request code: nothing to hand back
                }
            }
        }
    }

    /** The shown dialogs' windows, then the top activity's. */
    List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) roots.add(dialog.getWindow().getDecorView());
        }
        roots.add(current().getWindow().getDecorView());
        return roots;
    }

    public View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        for (View root : roots()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    public void tree() {
        System.out.println("== " + current().getClass().getName());
        for (View root : roots()) print(root, "");
    }

    private void print(View view, String indent) {
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException generatedId) {
                // ids made at run time have no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() != View.VISIBLE) line.append(view.getVisibility() == View.GONE ? " [gone]" : " [invisible]");
        System.out.println(line);
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    private final java.util.Map<String, org.robolectric.android.controller.ServiceController<? extends android.app.Service>> services = new java.util.HashMap<>();
    private int serviceStartId;

    /**
     * Runs the app's services as the system would (Robolectric only records start/stop calls):
     * stopped ones are destroyed, a started one is created once and handed each start command.
     */
    @SuppressWarnings("unchecked")
    public void followServices() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        for (Intent intent; (intent = shadowOf(app).getNextStoppedService()) != null; ) {
            org.robolectric.android.controller.ServiceController<? extends android.app.Service> running = services.remove(intent.getComponent().getClassName());
            if (running != null) running.destroy();
        }
        for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ) {
            String name = intent.getComponent().getClassName();
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService((Class<? extends android.app.Service>) Class.forName(name), intent).create());
            }
            services.get(name).withIntent(intent).startCommand(0, ++serviceStartId);
        }
        services.values().removeIf(running -> shadowOf(running.get()).isStoppedBySelf() && running.destroy() != null);
    }

    /** The running instance of the app's service of that type, or null. */
    public <T extends android.app.Service> T service(Class<T> type) {
        org.robolectric.android.controller.ServiceController<? extends android.app.Service> running = services.get(type.getName());
        return running == null ? null : type.cast(running.get());
    }

    /**
     * logIn() for a test after others in the same sandbox: the app keeps its session in static
     * fields that outlast a test, so the launch may go home directly, as on a logged-in device.
     */
    public AppDriver logInIfNeeded() throws Exception {
        launch();
        until(() -> has("startup_btn_skip") || has("btnLogin") || has("nav_host_fragment_home"), 10000);
        if (has("nav_host_fragment_home")) return this;
        settle(1000);
        if (has("startup_btn_skip")) click("startup_btn_skip");
        until(() -> has("btnLogin"), 10000);
        type("editTextUsername", MerchantApiServer.USERNAME);
        type("editTextPassword", MerchantApiServer.PASSWORD);
        click("btnLogin");
        until(() -> has("nav_host_fragment_home"), 20000);
        return this;
    }

    /** settle() that also runs the services started and stopped meanwhile. */
    public void settleWithServices(long millis) throws Exception {
        for (long waited = 0; waited < millis; waited += 50) {
            settle(50);
            followServices();
        }
    }

    /** Hands the server's pending push payloads to the app's FCM service, as FCM data messages under "data". */
    public void deliverPushes(MerchantApiServer server) throws Exception {
        for (String payload : server.takePushMessages()) {
            Robolectric.buildService(com.melrara.mobile.push.service.FCMService.class).create().get()
                    .onMessageReceived(new com.google.firebase.messaging.RemoteMessage.Builder("merchant@fcm.googleapis.com")
                            .addData("data", payload).build());
        }
        settleWithServices(300);
    }

    /** A shown view whose text is exactly this, in the top activity or an open dialog. */
    public TextView findText(String text) {
        for (View root : roots()) {
            TextView found = findText(root, text);
            if (found != null) return found;
        }
        throw new IllegalArgumentException("no view with text " + text);
    }

    /** A shown view under root whose text is exactly this, or null. */
    public static TextView findText(View view, String text) {
        if (!view.isShown()) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return (TextView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public boolean hasText(String text) {
        try {
            return findText(text) != null;
        } catch (IllegalArgumentException none) {
            return false;
        }
    }

    /** Taps the shown view with this text (see tap). */
    public void clickText(String text) throws Exception {
        tap(findText(text));
    }

    /** Taps the view as a person would: the list row (list, drawer, preference) or the button holding it. */
    public void tap(View view) throws Exception {
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View
                && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        settle(300);
    }

    /** Opens the home drawer with the toolbar's hamburger and taps the item with this title; the drawer closes. */
    public void openDrawerItem(String title) throws Exception {
        ViewGroup toolbar = (ViewGroup) find("toolbar");
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) tap(toolbar.getChildAt(i));
        }
        androidx.drawerlayout.widget.DrawerLayout drawer = (androidx.drawerlayout.widget.DrawerLayout) find("drawerLayout");
        slideDrawer(drawer, true);
        tap(findText(find("nav_view"), title));
        slideDrawer(drawer, false);
    }

    /** Lets the drawer slide open or closed, drawing its frames meanwhile (Robolectric draws none). */
    private void slideDrawer(androidx.drawerlayout.widget.DrawerLayout drawer, boolean open) throws Exception {
        until(() -> {
            drawer.computeScroll();
            return open ? drawer.isOpen() : !drawer.isDrawerVisible(android.view.Gravity.START);
        }, 5000);
    }

    /** The text of the last toast shown, plain or in the app's own toast layout; null if none. */
    public static String lastToast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) return null;
        View message = toast.getView() == null ? null : toast.getView().findViewById(com.melrara.merchant.live.R.id.textViewCustomToastMessage);
        return message instanceof TextView ? ((TextView) message).getText().toString()
                : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Forgets the session the process keeps (SessionStore's single instance). Robolectric makes a new
     * application for each test but keeps static fields, so without this a test would start with the
     * session (and the preferences) of the one before; the next start builds it anew, as a new process.
     */
    public static void forgetSession() {
        org.robolectric.util.ReflectionHelpers.setStaticField(app.network.SessionStore.class, "instance", null);
    }

}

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

    /** Starts the replacement server on a free port and points the app at it. */
    public static MerchantApiServer startServer() throws Exception {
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
                System.out.println("started outside the app: " + intent);
            }
        }
        while (!activities.isEmpty() && current().isFinishing()) {
            ActivityController<? extends Activity> done = activities.pop();
            Activity finished = done.get();
            done.pause().stop().destroy();
            if (!activities.isEmpty()) {
                try {
                    shadowOf(current()).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                            shadowOf(finished).getResultIntent());
                } catch (RuntimeException notStartedForResult) {
                    // started without a request code: nothing to hand back
                }
            }
        }
    }

    private List<View> roots() {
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

}

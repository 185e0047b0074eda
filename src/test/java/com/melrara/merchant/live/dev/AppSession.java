package com.melrara.merchant.live.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import server.MerchantApiServer;

/**
 * The app in a Robolectric sandbox, against the replacement server, for RunApp (not a test: the
 * name is outside surefire's patterns). Activities the app starts are built and stacked here;
 * finished ones are destroyed and their result goes to the one below.
 * Commands: click ID | type ID TEXT | back | wait MS | shot NAME | tree | quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    private static MerchantApiServer server;

    private final Deque<ActivityController<? extends Activity>> activities = new ArrayDeque<>();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new MerchantApiServer();
        int port = server.start(0);
        System.setProperty("merchant.api.url", "http://127.0.0.1:" + port + "/");
        System.out.println("Replacement server on port " + port + "; log in as " + MerchantApiServer.USERNAME
                + " / " + MerchantApiServer.PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("merchant.api.url");
    }

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A device on which the merchant has allowed the app exact alarms (its polling needs them).
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle(Integer.getInteger("app.seconds", 3) * 1000L);
        if (!Boolean.getBoolean("app.interactive")) {
            tree();
            shot("screen");
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("ready: click ID | type ID TEXT | back | wait MS | shot NAME | tree | quit");
        for (String line; (line = in.readLine()) != null && !activities.isEmpty(); ) {
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "click": find(words[1]).performClick(); break;
                    case "type": ((EditText) find(words[1])).setText(words.length > 2 ? words[2] : ""); break;
                    case "back": current().onBackPressed(); break;
                    case "wait": settle(Long.parseLong(words[1])); break;
                    case "shot": shot(words[1]); break;
                    case "tree": tree(); break;
                    case "quit": return;
                    case "": break;
                    default: System.out.println("unknown command: " + words[0]);
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException | ClassCastException e) {
                System.out.println("error: " + e);
            }
            settle(300);
            System.out.println("ok " + (activities.isEmpty() ? "(app closed)" : current().getClass().getSimpleName()));
        }
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws ClassNotFoundException {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!activities.isEmpty()) activities.pop().pause().stop().destroy();
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        activities.push(Robolectric.buildActivity(type, intent).setup());
    }

    private Activity current() {
        return activities.peek().get();
    }

    /**
     * Lets real time and the main looper's clock pass together (network replies come on other
     * threads), then follows the activities started and finished meanwhile.
     */
    private void settle(long millis) throws Exception {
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

    private View find(String idName) {
        int id = current().getResources().getIdentifier(idName, "id", current().getPackageName());
        for (View root : roots()) {
            View view = id == 0 ? null : root.findViewById(id);
            if (view != null) return view;
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    private void tree() {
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

    private void shot(String name) throws Exception {
        View decor = current().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target/run", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}

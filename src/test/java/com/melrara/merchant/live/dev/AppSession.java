/*
 * Runs the app once under Robolectric against a local MerchantApiServer, as a JUnit test. The
 * class setup starts the server and sets merchant.api.url before the test launches the launcher
 * activity. The test lets time and services run, then either prints the view tree and saves a
 * screenshot, or reads one command per line from standard input. Each command goes to AppDriver or
 * the server, and is followed by a 300 ms settle and the name of the top activity. The class
 * teardown stops the server.
 */
package com.melrara.merchant.live.dev;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import server.MerchantApiServer;

/**
 * The app in a Robolectric sandbox, against the replacement server, for RunApp (not a test: the
 * name is outside surefire's patterns).
 * Commands: click ID | tap TEXT | slide ID | drawer TITLE | type ID TEXT | back | rotate | wait MS | shot NAME | tree | order
 * (a customer places a new order) | autoaccept on|off (the merchant's auto-accept on the server) | quit.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppSession {

    private static MerchantApiServer server;

    private final AppDriver app = new AppDriver();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs before the test launches the app, so the app's first requests already go to this
        // server.
        server = AppDriver.startServer();
        System.out.println("Replacement server at " + System.getProperty("merchant.api.url") + "; log in as "
                + MerchantApiServer.USERNAME + " / " + MerchantApiServer.PASSWORD);
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    @Test
    public void run() throws Exception {
        org.robolectric.shadows.ShadowAlarmManager.setAutoSchedule(true); // the poll alarm fires as time passes
        app.launch();
        // With app.seconds unset this settles for 3 × 1000 = 3000 ms.
        app.settleWithServices(Integer.getInteger("app.seconds", 3) * 1000L);
        // True only when the property's text is "true", ignoring case.
        if (!Boolean.getBoolean("app.interactive")) {
            app.tree();
            shot("screen");
            return;
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        System.out.println("ready: click ID | tap TEXT | slide ID | drawer TITLE | menu ID | type ID TEXT | back | rotate | wait MS | shot NAME | tree"
                + " | order | autoaccept on|off | quit");
        // Stops at end of input, or once the app has finished its last activity (for example after
        // back on the first screen).
        for (String line; (line = in.readLine()) != null && !app.isEmpty(); ) {
            // The limit of 3 keeps the rest of the line whole: "type editTextUsername John Smith"
            // gives type, editTextUsername and "John Smith".
            String[] words = line.trim().split("\\s+", 3);
            try {
                switch (words[0]) {
                    case "click": app.click(words[1]); break;
                    // "tap " is 4 characters and "drawer " is 7, so the text must follow the
                    // command after exactly one space.
                    case "tap": app.clickText(line.trim().substring(4)); break;
                    // A view of another class throws ClassCastException, which the catch below
                    // reports.
                    case "slide": ((com.ncorti.slidetoact.SlideToActView) app.find(words[1])).completeSlider(); break;
                    case "drawer": app.openDrawerItem(line.trim().substring(7)); break;
                    case "menu": org.robolectric.Shadows.shadowOf(app.current()).clickMenuItem(
                            app.current().getResources().getIdentifier(words[1], "id", app.current().getPackageName())); break;
                    // Without text the field is set empty.
                    case "type": app.type(words[1], words.length > 2 ? words[2] : ""); break;
                    // The finished activity is popped and destroyed by the settle after the
                    // switch, not here.
                    case "back": app.current().onBackPressed(); break;
                    case "rotate": app.recreate(); break;
                    case "wait": app.settleWithServices(Long.parseLong(words[1])); break;
                    case "shot": shot(words[1]); break;
                    case "tree": app.tree(); break;
                    case "order": System.out.println("order " + server.addIncomingOrder()); break;
                    case "autoaccept": server.setAutoAccept("on".equals(words[1])); break;
                    case "quit": return;
                    // A blank line splits into one empty word.
                    case "": break;
                    default: System.out.println("unknown command: " + words[0]);
                }
            } catch (IllegalArgumentException | ArrayIndexOutOfBoundsException | ClassCastException e) {
                System.out.println("error: " + e);
            }
            // Also runs after errors and unknown commands.
            app.settleWithServices(300);
            System.out.println("ok " + (app.isEmpty() ? "(app closed)" : app.current().getClass().getSimpleName()));
        }
    }

    private void shot(String name) throws Exception {
        java.util.List<View> roots = app.roots();
        // roots() lists the open dialogs first, so the last entry is the top activity's window.
        View decor = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        for (View dialog : roots.subList(0, roots.size() - 1)) { // dimmed below, centred as a dialog shows
            // Alpha 0x99 is 153 of 255, about 60 % black, laid over everything drawn so far before
            // each dialog.
            canvas.drawColor(0x99000000);
            canvas.save();
            // Example: a 600 px wide dialog on a 720 px wide screen is drawn 60 px from the left.
            canvas.translate((decor.getWidth() - dialog.getWidth()) / 2f, (decor.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // The path is relative to the working directory; a second shot with the same name
        // overwrites the first.
        File file = new File("target/run", name + ".png");
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file.getAbsolutePath());
    }
}

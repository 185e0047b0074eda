/*
 * Works the settings screen end to end under Robolectric, against a local merchant API server
 * shared by all tests in the class. Each test first forgets the stored session and logs in again.
 * It then drives the screen through AppDriver and checks the results either on the server (profile
 * config values, push messages) or in the app (summaries, toasts, intents started outside it).
 * Time moves only by hand: through AppDriver's settle calls, the main looper, and for the screen
 * saver a TestScheduler installed as RxJava's computation scheduler and removed again in a finally
 * block.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.feature.screen_saver.ScreenSaverActivity;
import com.melrara.merchant.live.dev.AppDriver;
import com.melrara.mobile.push.service.FCMService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.coresdk.CoreSdk;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;
import server.MerchantApiServer;

/** Settings: ringtone, screen saver, clear cache, support call, version and developer options. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class SettingsTest {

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
        // Drops the stored session, so each test's logIn starts like a fresh launch rather than
        // reusing the previous test's login.
        AppDriver.forgetSession();
    }

    /** The summary shown under the preference with this title. */
    private static String summary(AppDriver app, String title) {
        // Goes one level up from the title and looks for the summary there, so title and summary
        // must share a parent.
        return ((TextView) ((View) app.findText(title).getParent()).findViewById(android.R.id.summary)).getText().toString();
    }

    @Test
    public void ringtoneChoiceIsSavedOnTheServerAndShownAsSummary() throws Exception {
        AppDriver app = new AppDriver().logIn();
        Context context = RuntimeEnvironment.getApplication();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
        Uri bellink = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.bellink_tone);
        // Robolectric's media player plays only sources it has media info for. This one is a 2000
        // ms track with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, bellink), new ShadowMediaPlayer.MediaInfo(2000, 0));
        MediaPlayer[] preview = new MediaPlayer[1];
        // Keeps the most recently created player, which is the one playing the tapped tone's
        // preview. An array is used because the lambda can only capture an effectively final
        // variable.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> preview[0] = player);

        app.openDrawerItem("Settings");
        app.clickText("Incoming order ringtone");
        for (String tone : new String[]{"Legacy (Default)", "Astrolt", "Bellink", "Filitz", "Telektrik"}) {
            assertTrue(tone, app.hasText(tone));
        }
        app.clickText("Bellink");
        assertTrue(preview[0].isPlaying());
        assertEquals(DataSource.toDataSource(context, bellink), shadowOf(preview[0]).getDataSource());
        app.clickText("Save");
        // Waits both for the server to store the lower-case key and for the dialog to close back
        // to the settings list.
        app.until(() -> "bellink".equals(server.profileConfig("ringtone_incoming")) && app.hasText("Incoming order ringtone"), 10000);
        app.settle(500);
        assertEquals("Bellink", summary(app, "Incoming order ringtone"));

        // opened again, the dialog starts on the saved tone; Save without a tap sends nothing
        app.clickText("Incoming order ringtone");
        ListView tones = (ListView) app.findText("Bellink").getParent();
        // Position 2 is Bellink in the listed order, counting from 0 with Legacy first.
        assertEquals(2, tones.getCheckedItemPosition());
        app.clickText("Save");
        // Still the same value after Save with no new pick.
        assertEquals("bellink", server.profileConfig("ringtone_incoming"));
        assertEquals("Bellink", summary(app, "Incoming order ringtone"));
    }

    /** Lets the idle time pass: the device clock and the Rx timers the app scheduled meanwhile. */
    private static void idle(AppDriver app, TestScheduler timers, long seconds) throws Exception {
        // Advances the main looper clock and the Rx test scheduler by the same number of seconds,
        // so both kinds of timer see the same idle time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        timers.advanceTimeBy(seconds, TimeUnit.SECONDS);
        app.settle(500);
    }

    @Test
    public void screenSaverOffIsSavedAndTheIdleTimerNoLongerStartsIt() throws Exception {
        AppDriver app = new AppDriver().logIn();
        app.settleWithServices(2000);
        // screen savers shown (one closes itself at once while there are incoming orders)
        List<Activity> shown = new ArrayList<>();
        // Records each time a screen saver activity is resumed. It is registered after login, so
        // only screen savers from this point on are counted.
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityResumed(Activity activity) {
                if (activity instanceof ScreenSaverActivity) shown.add(activity);
            }
            public void onActivityCreated(Activity activity, Bundle state) { }
            public void onActivityStarted(Activity activity) { }
            public void onActivityPaused(Activity activity) { }
            public void onActivityStopped(Activity activity) { }
            public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            public void onActivityDestroyed(Activity activity) { }
        });
        TestScheduler timers = new TestScheduler();
        // From here on, RxJava computation timers fire only when timers is advanced. The finally
        // block restores the default scheduler for later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        try {
            app.openDrawerItem("Settings");
            app.clickText("Screen saver");
            app.until(() -> app.hasText("Start after"), 5000);
            CompoundButton enabled = (CompoundButton) app.find("switchWidget");
            assertTrue(enabled.isChecked());

            // on, with 30 s: idle that long, the screen saver comes
            app.clickText("Start after");
            app.clickText("30 seconds");
            app.until(() -> "30".equals(server.profileConfig("screensaver_idle_time")), 10000);
            app.settle(500);
            // 31 seconds is one past the chosen 30, so the idle timer has fired.
            idle(app, timers, 31);
            assertEquals(1, shown.size());

            // off: saved, and idle as long again, it does not come
            app.settle(1000);
            app.clickText("Screen saver");
            app.until(() -> "false".equals(server.profileConfig("screensaver_enabled")), 10000);
            app.settle(500);
            assertFalse(enabled.isChecked());
            idle(app, timers, 31);
            // Still one: no new screen saver after the same idle time.
            assertEquals(1, shown.size());
        } finally {
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void tenTapsOnTheVersionOpenDeveloperOptionsAndAPushTestReachesTheServer() throws Exception {
        AppDriver app = new AppDriver().logIn();
        app.settleWithServices(2000);
        app.openDrawerItem("Settings");
        assertEquals("2.27-LG (R120)", summary(app, "App version"));
        // Nine taps leave the normal settings in place. The tenth tap opens developer options.
        for (int tap = 1; tap < 10; tap++) {
            app.clickText("App version");
            assertTrue(app.hasText("Clear cache"));
        }
        app.clickText("App version");
        app.until(() -> app.hasText("Send a test push"), 5000);

        // no push token registered yet: the server refuses, and the app's settings page opens
        app.clickText("Send a test push");
        app.until(() -> "Push test: 3001".equals(AppDriver.lastToast()), 10000);
        // The last intent the app started outside itself, here the app's details settings page.
        Intent settings = app.startedOutside.get(app.startedOutside.size() - 1);
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());

        // FCM hands the device its token, the app registers it; the test push reaches the device
        int platform = CoreSdk.status;
        CoreSdk.status = CoreSdk.STATUS_ALL_AVAILABLE; // a device with Google Play services
        try {
            // Calls the service's onNewToken directly, as the messaging service would when it
            // hands out a token.
            Robolectric.buildService(FCMService.class).create().get().onNewToken("device-token-1");
            app.settleWithServices(2000);
        } finally {
            CoreSdk.status = platform;
        }
        // Discards any pushes sent so far, so only the test push is counted below.
        server.takePushMessages();
        app.settle(1000);
        app.clickText("Send a test push");
        // The code shown under the entry is the one the push must carry.
        String code = summary(app, "Send a test push");
        app.until(() -> "Push test: -1".equals(AppDriver.lastToast()), 10000);
        List<String> pushes = server.takePushMessages();
        assertEquals(1, pushes.size());
        // The JSON fields are matched as plain text.
        assertTrue(pushes.get(0), pushes.get(0).contains("\"action\":\"debug_data_push\"") && pushes.get(0).contains("\"code\":\"" + code + "\""));

        // the debug toast level: "Warn" in the list stores Log.WARN
        app.settle(1000);
        app.clickText("Debug toast level");
        app.clickText("Warn");
        app.clickText("APPLY");
        // The choice is stored as the platform's Log.WARN constant, not as the label shown.
        assertEquals(Log.WARN, MerchantApplication.getDebugToastLevel());
        assertEquals("Debug Toast: WARN", AppDriver.lastToast());
    }

    @Test
    public void clearCacheEmptiesItAndContactUsDialsSupport() throws Exception {
        AppDriver app = new AppDriver().logIn();
        app.openDrawerItem("Settings");
        File cached = new File(app.current().getCacheDir(), "images/cached.jpg");
        // A file in a subdirectory checks that clearing removes nested content too.
        assertTrue(cached.getParentFile().mkdirs() && cached.createNewFile());

        app.clickText("Clear cache");
        assertFalse(cached.exists());
        assertEquals("Cache cleared", AppDriver.lastToast());
        // Two levels up from the title is the preference row, which is disabled after clearing.
        assertFalse(((View) app.findText("Clear cache").getParent().getParent()).isEnabled());
        app.settle(1000); // taps closer together are taken as one

        app.clickText("Contact us");
        // The last intent started outside the app must be the dial request.
        Intent dial = app.startedOutside.get(app.startedOutside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+15555550100", dial.getDataString());
    }
}

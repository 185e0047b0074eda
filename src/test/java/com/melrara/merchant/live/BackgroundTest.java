/*
 * Drives the logged-in app against a local MerchantApiServer that AppDriver starts once for the
 * class, and checks the background order flow. Most tests log in, then call await, which advances
 * the app in 100 ms steps through settleWithServices until a condition holds or a limit passes.
 * Before each test, observe records the job ids of every pol.new_order local broadcast in polls,
 * and tests read that list to learn that a poll delivered a given order. Ringer services are
 * checked by reading their mMediaPlayer field by reflection and comparing its data source with the
 * raw resource URI that tone builds.
 */
package com.melrara.merchant.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;
import com.melrara.merchant.di.modules.service.OrderDelayTelbeLix;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.di.modules.service.RestaurantOfflineTelbeLix;
import com.melrara.merchant.feature.connection_alert.ConnectionAlertActivity;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.MerchantApiServer;

/**
 * Orders in the background: the polling service the app starts after login, its
 * ringers and notification, pushes and the connection alert, observed through Robolectric's
 * shadows (notifications, media player, alarms, connectivity).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BackgroundTest.ShadowStartingActivity.class)
public class BackgroundTest {

    /**
     * Shared by every test in the class. Tests add orders and config to it and take or deliver the
     * push messages it queues.
     */
    private static MerchantApiServer server;

    /**
     * The Robolectric application. The audio, alarm, notification and connectivity services are
     * looked up from it, and their shadows are inspected.
     */
    private final Application context = RuntimeEnvironment.getApplication();
    /** The job ids of each pol.new_order broadcast, i.e. of each poll that got orders. */
    private final List<List<Integer>> polls = new ArrayList<>();

    /**
     * Starts the server once before the first test and stops it after the last, so server state
     * built by one test is still there in the next.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = AppDriver.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AppDriver.stopServer(server);
    }

    /**
     * Ring volume is set to 5 before each test, so a test that lowers it to 0 to check silence
     * does not affect the ones after it.
     */
    @Before
    public void observe() {
        // tones an hour long: Robolectric's player doubles its events at each loop of a looping tone
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 5, 0);
        // LocalBroadcastManager delivers on the main looper, so this receiver runs while await
        // settles the app. Each delivery appends one list, so polls.size() counts the polls that
        // broadcast orders, and the last entry holds the newest ids.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                List<Integer> ids = new ArrayList<>();
                for (PendingOrder order : intent.<PendingOrder>getParcelableArrayListExtra("NewOrder")) ids.add(order.getJobId());
                polls.add(ids);
            }
        }, new IntentFilter("pol.new_order"));
    }

    @Test
    public void newOrdersRingAndAreNotifiedAndTheNotificationOpensTheOrder() throws Exception {
        // With auto scheduling on, alarms set through AlarmManager fire when the clock passes
        // their trigger time, so the poll alarm found below can run by itself.
        ShadowAlarmManager.setAutoSchedule(true);
        AppDriver app = new AppDriver().logInIfNeeded();

        // Waits up to 10 s of settled time until three things hold: the polling service exists,
        // notification 6000 has been posted, and the incoming ringer is playing.
        await(app, () -> app.service(PendingOrderService.class) != null && notification(6000) != null
                && playing(app.service(IncomingOrderTelbeLix.class)), 10000);
        // The service must run in the foreground under this notification id.
        assertEquals(15620, shadowOf(app.service(PendingOrderService.class)).getLastForegroundNotificationId());
        assertEquals(tone(R.raw.msg_tone), shadowOf(player(app.service(IncomingOrderTelbeLix.class))).getDataSource());
        assertTrue(player(app.service(IncomingOrderTelbeLix.class)).isLooping());
        String title = notification(6000).extras.getCharSequence(Notification.EXTRA_TITLE).toString();
        assertTrue(title, title.startsWith("New Order "));
        // The job id is the text after the title prefix. For example, "New Order 42" gives 42. The
        // later poll and the opened order are both checked against this number.
        int notified = Integer.parseInt(title.substring("New Order ".length()));

        // the next poll comes from the exact alarm set poll_time (10 s) ahead, without any push
        long pollAt = 0;
        // Keeps the trigger time of the last ELAPSED_REALTIME_WAKEUP alarm. If there is none,
        // pollAt stays 0 and the next assert fails.
        for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (alarm.getType() == AlarmManager.ELAPSED_REALTIME_WAKEUP) pollAt = alarm.getTriggerAtMs();
        }
        assertTrue(pollAt > SystemClock.elapsedRealtime() && pollAt <= SystemClock.elapsedRealtime() + 10000);
        // The returned job id is awaited in the broadcasts. No push is delivered here, so only the
        // alarm poll can bring it.
        int added = server.addIncomingOrder();
        await(app, () -> !polls.isEmpty() && polls.get(polls.size() - 1).contains(added), 15000);
        // The same poll that brings the added order must still list the notified one.
        assertTrue(polls.get(polls.size() - 1).contains(notified));

        // Sends the notification's full-screen PendingIntent as if it had been shown, then settles
        // so the started activity becomes current.
        notification(6000).fullScreenIntent.send();
        app.settleWithServices(1000);
        assertTrue(app.current() instanceof OrderDetailActivity);
        // A default of 0 makes a missing JobId extra fail the assert unless the notified id is
        // itself 0.
        assertEquals(notified, app.current().getIntent().getIntExtra("JobId", 0));
    }

    @Test
    public void theIncomingRingerPlaysTheChosenToneButNotAtRingVolumeZero() {
        // The service is built directly rather than through login, and the tone is chosen before
        // onStartCommand, so the player starts with the bellink tone.
        IncomingOrderTelbeLix ringer = Robolectric.buildService(IncomingOrderTelbeLix.class).create().get();
        ringer.sessionUtil.setIncomingRingtone("bellink");
        ringer.onStartCommand(new Intent(), 0, 1);
        assertTrue(player(ringer).isPlaying());
        assertEquals(tone(R.raw.bellink_tone), shadowOf(player(ringer)).getDataSource());
        // Puts the legacy choice back before the silent ringer is built.
        ringer.sessionUtil.setIncomingRingtone("legacy");

        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        // The player field of this ringer must still be set, because isPlaying is called on it.
        IncomingOrderTelbeLix silent = Robolectric.buildService(IncomingOrderTelbeLix.class).create().get();
        silent.onStartCommand(new Intent(), 0, 1);
        assertFalse(player(silent).isPlaying());
    }

    @Test
    public void aPollNewPushPollsAtOnceButAnOlderOneDoesNot() throws Exception {
        AppDriver app = new AppDriver().logInIfNeeded();
        // A positive order timestamp means a first poll has finished. Before that, the added order
        // could arrive with that poll instead of through the push.
        await(app, () -> app.service(PendingOrderService.class) != null && PendingOrderService.getOrderTimestamp() > 0, 10000);
        // Drops the pushes queued so far, so get(0) below is the push caused by the added order.
        server.takePushMessages();

        int added = server.addIncomingOrder();
        String push = server.takePushMessages().get(0);
        // The first delivery must lead to a poll whose broadcast holds the added order within 5 s.
        push(push);
        await(app, () -> !polls.isEmpty() && polls.get(polls.size() - 1).contains(added), 5000);

        // the orders polled since are newer than the push: it is not polled for again
        int after = polls.size();
        // The same payload a second time. Two seconds of settling must add no poll broadcast.
        push(push);
        app.settleWithServices(2000);
        assertEquals(after, polls.size());
    }

    @Test
    public void anOfflineOutletRingsUntilItIsOpenedAgain() throws Exception {
        AppDriver app = new AppDriver().logInIfNeeded();
        // Waits until the merchant status has been fetched once and the online switch is on
        // screen, so the click acts on a loaded status.
        await(app, () -> app.service(PendingOrderService.class) != null && PendingOrderService.getMerchantStatusTimestamp() > 0
                && app.has("switchOnlineOffline"), 10000);
        // Drops earlier pushes, so the delivery below carries only what follows the status change.
        server.takePushMessages();

        app.click("switchOnlineOffline");
        // The switch is enabled again once the status change has been handled.
        await(app, () -> app.find("switchOnlineOffline").isEnabled(), 5000);
        // Hands the queued server pushes to the app, and the offline notice follows from them.
        app.deliverPushes(server);
        await(app, () -> "Your Tasty Vendor is offline.".equals(ShadowToast.getTextOfLatestToast()), 5000);
        // Compares by raw resource id, and the next line pins that id to its entry name.
        assertEquals(tone(0x7f120002), shadowOf(player(app.service(RestaurantOfflineTelbeLix.class))).getDataSource());
        assertEquals("restaurant_offline_tone", context.getResources().getResourceEntryName(0x7f120002));

        app.click("switchOnlineOffline");
        // Reopening the outlet must end the offline ringer service, and app.service returns null
        // once it is gone.
        await(app, () -> app.service(RestaurantOfflineTelbeLix.class) == null, 5000);
    }

    @Test
    public void anOfflineOutletAtRingVolumeZeroShowsItsNoticeWithoutTheTone() {
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        RestaurantOfflineTelbeLix ringer = Robolectric.buildService(RestaurantOfflineTelbeLix.class).create().get();
        ringer.onStartCommand(new Intent(), 0, 1);
        // The toast is shown through the main looper, so the looper is idled before its text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Your Tasty Vendor is offline.", ShadowToast.getTextOfLatestToast());
        assertFalse(player(ringer).isPlaying());
        // Ends the service's life cycle after the checks.
        ringer.onDestroy();
    }

    @Test
    public void aLateOrderRingsTheDelayToneOnlyWhileTheAppIsAway() throws Exception {
        server.setCoreConfig("order_delay_tone_gap", "0"); // every poll looks for late orders
        ShadowAlarmManager.setAutoSchedule(true);
        AppDriver app = new AppDriver().logInIfNeeded();
        // The returned job id is aged by 60 on the server so that later polls treat it as late.
        int late = server.addPreparingOrder(true);
        server.agePreparingOrder(late, 60);
        // Each pass reads the timestamp into its own local, because the lambda needs an
        // effectively final value, and then waits for it to rise. Two passes mean two finished
        // polls.
        for (int poll = 0; poll < 2; poll++) { // the second poll surely sees the late order
            long before = PendingOrderService.getOrderTimestamp();
            await(app, () -> PendingOrderService.getOrderTimestamp() > before, 15000);
        }
        // While the app is in front, no delay ringer runs, even though the polls have seen the
        // late order.
        assertNull(app.service(OrderDelayTelbeLix.class));

        // After the app is left, the delay ringer must start and play within 15 s.
        app.leave();
        await(app, () -> playing(app.service(OrderDelayTelbeLix.class)), 15000);
        assertEquals(tone(0x7f120000), shadowOf(player(app.service(OrderDelayTelbeLix.class))).getDataSource());
        assertEquals("order_delay_tone", context.getResources().getResourceEntryName(0x7f120000));
    }

    @Test
    public void losingTheNetworkOpensTheAlertUntilTheNetworkIsBack() throws Exception {
        AppDriver app = new AppDriver().logInIfNeeded();
        await(app, () -> app.service(PendingOrderService.class) != null && playing(app.service(IncomingOrderTelbeLix.class)), 10000);
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The connected network info is kept so it can be restored at the end.
        NetworkInfo online = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        // Setting the info alone does not reach the app, so every registered callback is told of
        // the loss.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(ShadowNetwork.newInstance(1));
        }
        await(app, () -> app.current() instanceof ConnectionAlertActivity, 5000);
        assertEquals("network_failed", app.current().getIntent().getStringExtra("alert_type"));
        // The incoming order ringer has stopped while the alert is shown.
        assertNull(app.service(IncomingOrderTelbeLix.class));

        // refreshing while still offline keeps the alert
        app.click("imageButtonRefresh");
        assertTrue(app.current() instanceof ConnectionAlertActivity);
        // The refresh shows the progress bar without leaving the alert.
        assertEquals(View.VISIBLE, app.find("connectionAlertProgressBar").getVisibility());

        // Restores the saved info and reports the network as available to every callback. The app
        // must then return to MainActivity.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        await(app, () -> app.current() instanceof MainActivity, 5000);
    }

    /** Activity as Robolectric shadows it, with the platform's startActivityIfNeeded (Robolectric drops the start). */
    @Implements(Activity.class)
    public static class ShadowStartingActivity extends ShadowActivity {
        /**
         * The real Activity behind the shadow, on which the start is made.
         */
        @RealObject
        private Activity activity;

        /**
         * Passes the request code and options on unchanged, so Robolectric records the start as a
         * started activity. Returning true tells the caller the activity was started.
         */
        @Implementation
        protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
            activity.startActivityForResult(intent, requestCode, options);
            return true;
        }
    }

    /** Hands a push data payload to the app as Firebase would. */
    private static void push(String payload) {
        // Builds a new FCMService for each push and wraps the payload as the single data entry
        // under the key "data".
        Robolectric.buildService(FCMService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("merchant@fcm.googleapis.com").setData(Map.of("data", payload)).build());
    }

    /**
     * Checks the condition before each step and fails once more than maxMillis has been settled.
     * For example, with 5000 the app settles 51 times, which is 5100 ms, before the
     * AssertionError.
     */
    private void await(AppDriver app, BooleanSupplier condition, long maxMillis) throws Exception {
        for (long waited = 0; !condition.getAsBoolean(); waited += 100) {
            if (waited > maxMillis) throw new AssertionError("condition not met in " + maxMillis + " ms");
            app.settleWithServices(100);
        }
    }

    /**
     * Returns the posted notification for the id, or null while none is posted.
     */
    private Notification notification(int id) {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
    }

    /**
     * Builds the android.resource URI for a raw resource id in the same form a player set from
     * that resource reports. This lets getDataSource be compared directly.
     */
    private DataSource tone(int raw) {
        return DataSource.toDataSource(context, Uri.parse("android.resource://" + context.getPackageName() + "/" + raw));
    }

    /**
     * Each ringer service keeps its player in the mMediaPlayer field, which is read by reflection.
     */
    private static MediaPlayer player(Service tone) {
        return ReflectionHelpers.getField(tone, "mMediaPlayer");
    }

    /**
     * Returns false when the service is not running, so await can poll before the ringer exists.
     */
    private static boolean playing(Service tone) {
        return tone != null && player(tone).isPlaying();
    }
}

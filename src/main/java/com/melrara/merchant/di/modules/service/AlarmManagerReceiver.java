/*
 * Runs periodic pending-order polling and a daily app-validation check by having AlarmManager
 * broadcast back to this receiver. startPolling resets everything through cancelAlarms, keeps the
 * repositories and tone controller in static fields, schedules the validate alarm for the next
 * early morning, and sends an immediate poll broadcast; each accepted poll then books an exact
 * alarm pollTimer_PO seconds later. onReceive dispatches on the "type" extra, and each handler
 * drops intents whose "id" extra differs from the current static id, so stale alarms do nothing. A
 * poll fetches orders on the io scheduler, then on the main thread updates PendingOrderService
 * data and badges, starts or stops tones, posts a full-screen notification and sends local
 * broadcasts. Network failures feed a connection-lost timer.
 */
package com.melrara.merchant.di.modules.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.AlarmManagerCompat;
import androidx.core.app.NotificationCompat;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.NotificationActivity;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.data.model.banners.Banner;
import com.melrara.merchant.data.model.config.AppValidateApiResponse;
import com.melrara.merchant.data.model.orders.OrderApiResponse;
import com.melrara.merchant.data.model.orders.OrdersApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;
import com.melrara.merchant.live.R;

import app.config.MerchantConfigRepository;

import app.events.BusEvent;
import app.events.RxBus;

import idle.IdleTimer;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import log.Logger;

import io.reactivex.rxjava3.core.SingleObserver;

import app.common.CrashLogger;
import app.common.NetworkMonitor;

import io.reactivex.rxjava3.disposables.Disposable;

import app.order.remote.PendingOrderRepositoryImpl;

import retrofit2.HttpException;

import app.network.SessionStore;

import telbelix.TelbeLixController;

import okhttp3.ResponseBody;

/**
 * Static fields hold the shared scheduling state for all receiver instances; instance fields hold
 * only the context of the broadcast currently being handled.
 */
public class AlarmManagerReceiver extends BroadcastReceiver {

    /**
     * Values of the "type" extra that onReceive switches on; any other value is logged as an
     * error.
     */
    public static final int ALARM_TYPE_PENDING_ORDERS = 1;
    public static final int ALARM_TYPE_APP_VALIDATE = 2;

    /**
     * Null until startPolling assigns it, and reset to null by cancelAlarms; the schedule and
     * reschedule methods use it without a null check.
     */
    private static AlarmManager alarmManager;
    private static MerchantConfigRepository commonRepository;
    private static io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable;
    private static PendingOrderRepositoryImpl pendingOrdersRepository;
    private static TelbeLixController merchantServiceUtil;
    private static PendingIntent pendingIntent_PO, pendingIntent_AV;
    /**
     * Ids stamped into each alarm intent and compared in onPollAlarm and onAppValidateAlarm;
     * volatile because they are written when scheduling and read when a broadcast arrives.
     */
    private static volatile long alarmPendingIntentId_PO, alarmPendingIntentId_AV;
    /**
     * Poll interval in seconds, converted to milliseconds in reschedulePollAlarm.
     */
    private static int pollTimer_PO;

    /**
     * Minimum spacing in seconds between delay-tone checks; orderDelayToneStartTime is the
     * epoch-millisecond time of the last check, where 0 means none yet.
     */
    private static int orderDelayToneGap = 60;
    private static long orderDelayToneStartTime;

    private Context context;
    private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;

    public static void cancelAlarms() {
        // New ids make alarms that are still pending be ignored when they fire.
        alarmPendingIntentId_PO = System.currentTimeMillis();
        alarmPendingIntentId_AV = alarmPendingIntentId_PO + 1;

        // With no alarm manager nothing was started, so the early return leaves the disposables
        // and dependencies as they are; only the ids changed above.
        if (alarmManager == null) {
            return;
        }

        alarmManager.cancel(pendingIntent_PO);
        alarmManager.cancel(pendingIntent_AV);
        alarmManager = null;
        pendingIntent_PO = null;
        pendingIntent_AV = null;

        // Disposing cancels any fetch or validate request still running, so its callbacks do not
        // reach the nulled repositories.
        if (compositeDisposable != null) {
            try {
                compositeDisposable.dispose();
            } catch (Exception ignore) {
            }
            compositeDisposable = null;
        }

        pendingOrdersRepository = null;
        merchantServiceUtil = null;
        commonRepository = null;
    }

    /**
     * Lets a caller build a poll intent carrying the current id so onPollAlarm accepts it instead
     * of treating it as stale.
     */
    public static long getPollPendingIntentId() {
        return alarmPendingIntentId_PO;
    }

    /**
     * Fires the next day at a random time between 03:00 and 05:29; for example, on Monday at
     * 14:00:07 with random values 1 and 12 the alarm is Tuesday 04:12:07, because seconds and
     * milliseconds keep their current values.
     */
    public static void scheduleAppValidateAlarm(Context context) {
        final Random random = new Random();
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, random.nextInt(3) + 3);
        calendar.set(Calendar.MINUTE, random.nextInt(30));

        // Request code 1 keeps this intent apart from the poll intent (code 0), and
        // FLAG_CANCEL_CURRENT replaces any earlier validate intent; the fresh id makes only the
        // latest schedule pass the check in onAppValidateAlarm.
        alarmPendingIntentId_AV = System.currentTimeMillis();
        pendingIntent_AV = PendingIntent.getBroadcast(context, 1,
                new Intent(context, AlarmManagerReceiver.class)
                        .putExtra("id", alarmPendingIntentId_AV)
                        .putExtra("type", ALARM_TYPE_APP_VALIDATE),
                PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_CANCEL_CURRENT);

        // Uses the static alarmManager, so startPolling must have assigned it first or this
        // throws.
        alarmManager.set(AlarmManager.RTC_WAKEUP,
                calendar.getTimeInMillis(), pendingIntent_AV);

        Logger.info("Next App-Validate sync: %s", calendar.getTime().toString());
    }

    /**
     * Uses elapsed realtime, so wall-clock changes do not shift the poll; with pollTimer_PO = 15
     * the alarm fires 15000 ms from now.
     */
    public static void reschedulePollAlarm() {
        try {
            AlarmManagerCompat.setExactAndAllowWhileIdle(alarmManager, AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + (pollTimer_PO * 1000), pendingIntent_PO);
        } catch (SecurityException e) {
            Logger.error(e);

            // Exact alarms are not permitted, so the order services are stopped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {

                // The services are stopped only when the platform confirms exact alarms are
                // denied; on older versions a SecurityException is just logged.
                if (!alarmManager.canScheduleExactAlarms()) {
                    Context context = MerchantApplication.getAppContext();
                    context.stopService(new Intent(context, PendingOrderService.class).setAction("ACTION_STOP_FOREGROUND_SERVICE"));
                    context.stopService(new Intent(context, IncomingOrderTelbeLix.class));
                    context.stopService(new Intent(context, OrderDelayTelbeLix.class));
                }
            }
        }
    }

    /**
     * Stores the new id and settings, then sends the poll broadcast right away instead of waiting
     * for an alarm; onPollAlarm handles it and books the first real alarm through
     * reschedulePollAlarm.
     */
    public static void schedulePollAlarm(Context context, int timer, int orderDelayToneGap) {
        alarmPendingIntentId_PO = System.currentTimeMillis() + 1;
        pendingIntent_PO = PendingIntent.getBroadcast(context, 0,
                new Intent(context, AlarmManagerReceiver.class)
                        .putExtra("id", alarmPendingIntentId_PO)
                        .putExtra("type", ALARM_TYPE_PENDING_ORDERS),
                PendingIntent.FLAG_IMMUTABLE |
                        PendingIntent.FLAG_CANCEL_CURRENT);

        pollTimer_PO = timer;
        AlarmManagerReceiver.orderDelayToneGap = orderDelayToneGap;
        context.sendBroadcast(new Intent(context, AlarmManagerReceiver.class)
                .putExtra("id", alarmPendingIntentId_PO)
                .putExtra("type", ALARM_TYPE_PENDING_ORDERS));
    }

    /**
     * cancelAlarms must run first because it nulls the dependencies and disposables that are set
     * just after; alarmManager must be assigned before the two schedule calls, which dereference
     * it.
     */
    public static void startPolling(int pollInterval,
                                    PendingOrderRepositoryImpl pendingOrdersRepository,
                                    TelbeLixController merchantServiceUtil,
                                    MerchantConfigRepository commonRepository,
                                    int orderDelayToneGap) {
        cancelAlarms();
        compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        AlarmManagerReceiver.pendingOrdersRepository = pendingOrdersRepository;
        AlarmManagerReceiver.merchantServiceUtil = merchantServiceUtil;
        AlarmManagerReceiver.commonRepository = commonRepository;

        final Context context = MerchantApplication.getAppContext();
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        AlarmManagerReceiver.scheduleAppValidateAlarm(context);
        // Scheduled last, because its immediate broadcast starts a fetch that needs every field
        // above.
        AlarmManagerReceiver.schedulePollAlarm(context, pollInterval, orderDelayToneGap);
    }

    /**
     * Runs the validation request, then books the next daily alarm; validateApp's success path
     * books it again, and the second call replaces the first.
     */
    public final void onAppValidateAlarm(Context context, Intent intent) {
        // An intent from an earlier schedule or cancelled session carries an old id and is
        // ignored.
        if (intent.getLongExtra("id", -1L) != alarmPendingIntentId_AV) {
            return;
        }

        this.context = context;
        // The context and broadcast manager stored here are read by the asynchronous callbacks and
        // cleared by clearState when the request finishes.
        localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
        validateApp();
        scheduleAppValidateAlarm(MerchantApplication.getAppContext());
    }

    /**
     * "force_connection_state" makes a successful fetch broadcast a restored state, and "log" is
     * forwarded to the repository as tags.
     */
    public final void onPollAlarm(Context context, Intent intent) {
        if (intent.getLongExtra("id", -1L) != alarmPendingIntentId_PO) {
            return;
        }

        this.context = context;
        localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context);
        fetchPendingOrders(intent.getBooleanExtra("force_connection_state", false), context, intent.getStringExtra("log"));
        // An intent with "pass" set fetches once without booking another alarm, so it does not
        // start a second chain of polls next to the running one.
        if (!intent.getBooleanExtra("pass", false)) {
            reschedulePollAlarm();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exception, including the unknown-type one thrown below, is logged here so a bad
        // intent never escapes onReceive.
        try {
            switch (intent.getIntExtra("type", -1)) {
                case ALARM_TYPE_PENDING_ORDERS:
                    onPollAlarm(context, intent);
                    break;
                case ALARM_TYPE_APP_VALIDATE:
                    onAppValidateAlarm(context, intent);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown alarm type (" + intent.getIntExtra("type", -1) + ") received.");
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The delay tone is stopped at the start of every poll and restarted only if this poll finds a
     * delayed order when the throttle allows it.
     */
    public final void fetchPendingOrders(boolean forceConnectionState, Context context, String... logTags) {

        try {
            merchantServiceUtil.stopOrderDelayTone(context);

            // Offline path: the error is broadcast before clearState, because the broadcast needs
            // localBroadcastManager, and the outage start time is set only if none is recorded
            // yet.
            if (!NetworkMonitor.getInstance().isConnected2()) {
                broadcastOrderError("No network connection.");
                clearState();
                if (PendingOrderService.getConnectionErrorStartedTime() == 0) {
                    PendingOrderService.setConnectionErrorStartedTime(System.currentTimeMillis());
                }
                return;
            }

            pendingOrdersRepository.fetchOrdersWithFilters(logTags)
                    .doOnError(Logger::error)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(this::clearState)
                    .subscribe(new SingleObserver<ResponseBody>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            // Registering in the shared composite lets cancelAlarms abort this
                            // request.
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onSuccess(ResponseBody response) {
                            // One timestamp is used for the order data, the badges and the tone
                            // throttle so they agree.
                            final long millis = System.currentTimeMillis();
                            // The outage start time is reset only after broadcastConnectionState,
                            // which measures how long the outage lasted from that start time.
                            if (forceConnectionState || PendingOrderService.getConnectionErrorStartedTime() != 0) {
                                broadcastConnectionState(false);
                                PendingOrderService.setConnectionErrorStartedTime(0);
                            }

                            OrdersApiResponse ordersApiResponse = pendingOrdersRepository.parseOrders(response);
                            if (ordersApiResponse != null) {
                                // Order data is handed to the service even when getData is null; a
                                // null parse result is passed as null in the else branch below.
                                PendingOrderService.updateOrderData(ordersApiResponse.getData(), millis);

                                if (ordersApiResponse.getData() != null) {
                                    try {
                                        // Posting the notification is guarded separately so a
                                        // failure there still lets the lists, badges and tones be
                                        // updated.
                                        postNewOrderNotification(ordersApiResponse.getData().getNewOrderList(), context);
                                    } catch (Exception e) {
                                        Logger.error(e);
                                    }

                                    handleNewOrders(ordersApiResponse.getData());
                                    handlePreparingOrders(ordersApiResponse.getData());
                                    handleReadyPickupOrders(ordersApiResponse.getData());
                                    updateOrderBadges(ordersApiResponse.getData(), millis);

                                    // Throttles delay alerts; with orderDelayToneGap 60 and a
                                    // check at time T, the next check happens only at a poll at or
                                    // after T + 60000 ms, whether or not the first one started a
                                    // tone.
                                    if (orderDelayToneStartTime == 0 || millis - orderDelayToneStartTime >= (orderDelayToneGap * 1000L)) {
                                        orderDelayToneStartTime = millis;
                                        alertOrderIfNeeded(ordersApiResponse.getData());
                                    }
                                } else if (ordersApiResponse.getError() != null) {
                                    broadcastOrderError(ordersApiResponse.getError().getErrorDesc());
                                }

                                broadcastBanners(ordersApiResponse.getBanners());
                            } else {
                                PendingOrderService.updateOrderData(null, millis);
                            }

                            cleanup();
                        }

                        @Override
                        public void onError(Throwable e) {
                            try {
                                final long millis = System.currentTimeMillis();
                                // Host and timeout failures and HTTP errors count toward the
                                // connection-lost timer, and a timeout adds " (408)." to the
                                // message; any other error is only logged.
                                if (e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
                                    handlePollTimestamp(millis);
                                    broadcastOrderError("Server connection failed"
                                            + (e instanceof SocketTimeoutException ? " (408)." : "."));

                                } else if (e instanceof HttpException) {
                                    handlePollTimestamp(millis);
                                    broadcastOrderError("Connection issue (" + e.getMessage() + ").");
                                } else {
                                    Logger.error(e);
                                }
                            } catch (Exception ignore) {
                            }

                            // Called with apiError true, so the new-order notification is
                            // cancelled only while an app activity is showing.
                            cancelOrderNotification(context, true);
                            cleanup();
                        }

                        // Removes the disposable from the composite without disposing it there,
                        // then disposes it; if cancelAlarms already nulled the composite, the
                        // removal throws and is ignored.
                        public final void cleanup() {
                            try {
                                compositeDisposable.delete(disposable);
                            } catch (Throwable ignore) {
                            }
                            disposable.dispose();
                        }
                    });

        } catch (Exception e) {
            Logger.error(e);
            clearState();
        }
    }

    /**
     * No tone while an app activity is showing; otherwise the first confirmed order whose job
     * progress reports a delay starts the tone once and the loop stops.
     */
    public final void alertOrderIfNeeded(OrderApiResponse orderList) {
        if (orderList.getConfirmedOrderList() == null || BaseActivity.isShowing()) {
            return;
        }

        for (PendingOrder order : orderList.getConfirmedOrderList()) {

            if (order.getJobProgress() != null &&
                    order.getJobProgress().isDelay()) {

                merchantServiceUtil.startOrderDelayTone(context);
                break;
            }
        }
    }

    /**
     * Same request pattern as fetchPendingOrders: io scheduler, results on the main thread,
     * clearState after the callbacks, and registration in the shared composite so cancelAlarms can
     * abort it.
     */
    public final void validateApp() {
        try {
            commonRepository.validateAppWithDevice()
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .doFinally(this::clearState)
                    .subscribe(new SingleObserver<AppValidateApiResponse>() {
                        private Disposable disposable;

                        @Override
                        public void onSubscribe(Disposable d) {
                            disposable = d;
                            compositeDisposable.add(disposable);
                        }

                        @Override
                        public void onSuccess(AppValidateApiResponse response) {
                            // Books the next daily check; a failed validation does not book one
                            // here, but onAppValidateAlarm already did.
                            scheduleAppValidateAlarm(MerchantApplication.getAppContext());
                            cleanup();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The deprecation broadcast is sent only when isAppDeprecatedError
                            // returns true.
                            if (commonRepository.isAppDeprecatedError(e)) {
                                broadcastAppDeprecated();
                            }
                            cleanup();
                        }

                        public final void cleanup() {
                            try {
                                compositeDisposable.delete(disposable);
                            } catch (Throwable ignore) {
                            }
                            disposable.dispose();
                        }
                    });
        } catch (Exception e) {
            Logger.error(e);
            clearState();
        }
    }

    /**
     * A null list is turned into an exception so the outer catch logs it and stops the incoming
     * tone; an empty list stops the tone but is still broadcast.
     */
    public final void handleNewOrders(OrderApiResponse orderList) {
        try {

            if (orderList.getNewOrderList() == null) {
                throw new NullPointerException("new_order_list is null");
            }

            try {
                CrashLogger.logInteger("queue_incoming", orderList.getNewOrderList().size());
            } catch (Throwable ignore) {
            }

            try {
                if (!orderList.getNewOrderList().isEmpty() && hasUnseenOrders(orderList.getNewOrderList())) {
                    merchantServiceUtil.startIncomingOrderTone(context);
                    // Each new-order tone start also counts as user interaction for the idle
                    // timer.
                    IdleTimer.touchLastInteraction();
                } else {
                    merchantServiceUtil.stopIncomingOrderTone(context);
                }
            } catch (Exception e) {
                Logger.error(e);
            }

            broadcastNewOrders(orderList.getNewOrderList());

        } catch (Exception e) {
            Logger.error(e);
            merchantServiceUtil.stopIncomingOrderTone(context);
        }
    }

    /**
     * A null confirmed list is logged and nothing is broadcast, so receivers keep their last list.
     */
    public final void handlePreparingOrders(OrderApiResponse orderList) {
        try {

            if (orderList.getConfirmedOrderList() == null) {
                throw new NullPointerException("confirmed_order_list is null");
            }

            try {
                CrashLogger.logInteger("queue_preparing", orderList.getConfirmedOrderList().size());
            } catch (Throwable ignore) {
            }

            broadcastPreparingOrders(orderList.getConfirmedOrderList());

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Same rule as handlePreparingOrders, applied to the ready-for-pickup list.
     */
    public final void handleReadyPickupOrders(OrderApiResponse orderList) {
        try {

            if (orderList.getReadyPickupOrderList() == null) {
                throw new NullPointerException("ready_pickup_order_list is null");
            }

            try {
                CrashLogger.logInteger("queue_ready", orderList.getReadyPickupOrderList().size());
            } catch (Throwable ignore) {
            }

            broadcastReadyOrders(orderList.getReadyPickupOrderList());

        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Slots 0, 1 and 2 hold the new, confirmed and ready counts; a null list keeps the previous
     * count in its slot instead of setting it to zero.
     */
    public final void updateOrderBadges(OrderApiResponse orderList, long POSTimestamp) {
        try {
            if (orderList.getNewOrderList() != null) {
                PendingOrderService.badgeCounter[0] = orderList.getNewOrderList().size();
            }
            if (orderList.getConfirmedOrderList() != null) {
                PendingOrderService.badgeCounter[1] = orderList.getConfirmedOrderList().size();
            }
            if (orderList.getReadyPickupOrderList() != null) {
                PendingOrderService.badgeCounter[2] = orderList.getReadyPickupOrderList().size();
            }
            broadcastOrderBadges(POSTimestamp);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * When interruption is off every call returns true. When it is on, the result is true only if
     * an order detail is open and some order has another job id: viewing job 42 with orders [42]
     * gives false, [42, 43] gives true, and no open detail gives false.
     */
    public final boolean hasUnseenOrders(ArrayList<PendingOrder> orders) {
        if (!PendingOrderService.isInterruptIncomingOrderTone()) {
            return true;
        }

        if (OrderDetailActivity.getJobIdViewing() != null) {
            try {
                for (PendingOrder order : orders) {
                    if (!OrderDetailActivity.getJobIdViewing().equals(order.getJobId())) {
                        return true;
                    }
                }
            } catch (Exception e) {
                Logger.error(e);
                return true;
            }
        }

        return false;
    }

    /**
     * The first failure records the start time; a later failure sends connection-lost once the gap
     * reaches getPulseMaxIdle. Example with max idle 30000: start T, failure at T + 20000 sends
     * nothing, at T + 31000 it sends once and sets the flag so later failures stay quiet.
     */
    public final void handlePollTimestamp(Long millis) {
        if (PendingOrderService.getConnectionErrorStartedTime() == 0) {
            PendingOrderService.setConnectionErrorStartedTime(millis);
        } else {
            final long timePassed = millis - PendingOrderService.getConnectionErrorStartedTime();
            if (SessionStore.getInstance() != null &&
                    !PendingOrderService.isConnectionLostBroadcast() &&
                    timePassed >= SessionStore.getInstance().getPulseMaxIdle()) {
                broadcastConnectionState(true);
                PendingOrderService.setConnectionLostBroadcast(true);
            }
        }
    }

    /**
     * Does nothing when apiError is false or no app activity is showing; notification id 6000 is
     * the one postNewOrderNotification uses.
     */
    public final void cancelOrderNotification(Context context, boolean apiError) {

        final NotificationManagerCompat mNotifyManager = NotificationManagerCompat.from(context);
        if (apiError && BaseActivity.isShowing()) {
            try {
                mNotifyManager.cancel(6000);
            } catch (Exception e) {
                Logger.error(e);
            }
        }
    }

    /**
     * Only the first unviewed order is notified before the loop breaks; if every order is viewed
     * or the list is empty, orderViewed stays true and the call below may cancel the existing
     * notification.
     */
    public final void postNewOrderNotification(ArrayList<PendingOrder> newOrderList, Context context) {

        final NotificationManagerCompat mNotifyManager = NotificationManagerCompat.from(context);

        boolean orderViewed = true;

        for (PendingOrder order : newOrderList) {

            if (order.isViewed()) {
                continue;
            }

            orderViewed = false;

            Bundle bundle = new Bundle();
            bundle.putInt("JobId", order.getJobId());
            bundle.putLong("OrderCreateDate", order.getCreatedAt());
            bundle.putInt("NumItems", order.getNumItem());
            bundle.putBoolean("isOpenByNotification", true);
            bundle.putBoolean("isShowing", BaseActivity.isShowing());
            bundle.putString("action", "open_order_detail_activity");

            // Stays empty when formatting fails, so the text reads "Received at " with no time.
            String dateFormat = "";
            try {
                dateFormat = new SimpleDateFormat("HH:mm", Locale.ENGLISH).format(
                        order.getCreatedAt());
            } catch (Exception e) {
                Logger.error(e);
            }

            Intent intent = new Intent(context, NotificationActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtras(bundle);
            // The fixed request code and FLAG_UPDATE_CURRENT make the pending intent carry the
            // latest order's extras.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    1, intent, PendingIntent.FLAG_IMMUTABLE |
                            PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                    "melrara_merchant_7")
                    .setSmallIcon(R.drawable.ic_iman_white)
                    .setContentTitle("New Order " + order.getJobId())
                    .setContentText("Received at " + dateFormat)
                    .setPriority(1)
                    .setAutoCancel(true)
                    .setVisibility(1)
                    .setCategory("call")
                    .setShowWhen(false)
                    .setFullScreenIntent(pendingIntent, true);

            mNotifyManager.notify(6000, builder.build());
            break;
        }

        cancelOrderNotification(context, orderViewed);
    }

    /**
     * Each broadcast helper catches its own exceptions, so a call after clearState has nulled
     * localBroadcastManager is only logged.
     */
    public final void broadcastOrderError(String errorMessage) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.order_error")
                    .putExtra("pol", true)
                    .putExtra("OrderError",
                            (errorMessage == null) ? "Error!" : errorMessage));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastConnectionState(boolean lost) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("connection_failed_alert")
                    .putExtra("connection_state", lost ? "connection_lost" : "connection_restored"));

            // The local broadcast goes out before this check, so an exception here only skips the
            // bus event, which is posted when a restored connection follows an outage of at least
            // the pulse max idle.
            if (!lost &&
                    System.currentTimeMillis() - PendingOrderService.getConnectionErrorStartedTime() >= SessionStore.getInstance().getPulseMaxIdle()) {
                RxBus.getInstance().post(new BusEvent(12, Boolean.TRUE));
            }
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastAppDeprecated() {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("av_deprecated"));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastOrderBadges(long POSTimestamp) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.order_badge")
                    .putExtra("pol", true)
                    .putExtra("OrderBadges", PendingOrderService.badgeCounter)
                    .putExtra("POSTimestamp", POSTimestamp));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The list is cast to ArrayList for the parcelable extra; any other List type throws and is
     * logged without broadcasting.
     */
    public final void broadcastBanners(List<Banner> bannerList) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.banners")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("banners", (ArrayList<Banner>) bannerList));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastNewOrders(ArrayList<PendingOrder> newOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.new_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("NewOrder", newOrders));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastPreparingOrders(ArrayList<PendingOrder> preparingOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.preparing_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("PreparingOrder", preparingOrders));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    public final void broadcastReadyOrders(ArrayList<PendingOrder> readyOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.ready_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("ReadyOrder", readyOrders));
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * Drops the per-request references once a request finishes or fails to start; the static
     * scheduling state is untouched.
     */
    public final void clearState() {
        context = null;
        localBroadcastManager = null;
    }

}

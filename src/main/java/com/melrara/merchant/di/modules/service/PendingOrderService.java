/*
 * Keeps pending-order polling and outlet-status refresh running as a started, optionally
 * foreground service. On start it takes a partial wake lock and subscribes seven handlers to the
 * shared RxBus. It then starts network monitoring, a periodic status refresh and order polling
 * through AlarmManagerReceiver, and registers a push listener that forwards messages and tokens to
 * PushReceiver. Order data, status, badge counts and connection-error state are static, so
 * PushReceiver and others read them through static getters without holding the service. Bus events
 * from those classes drive broadcasts, status refreshes, token sync or shutdown. releaseResources
 * undoes all of it and runs on the start action, on the stop action and on destroy.
 */
package com.melrara.merchant.di.modules.service;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Pair;

import androidx.annotation.Nullable;

import app.merchant.api.MerchantApiImpl;

import androidx.core.app.NotificationCompat;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.NotificationActivity;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.orders.OrderApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.data.model.restaurant_status.RestaurantStatusApiResponse;
import com.melrara.merchant.live.R;

import app.config.MerchantConfigRepository;

import dagger.android.DaggerService;

import app.events.BusEvent;
import app.events.RxBus;

import idle.IdleTimer;

import dagger.android.AndroidInjection;

import log.Logger;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.SingleObserver;

import app.network.SessionUtil;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import app.outlet.OutletStatus;

import push.PermissionSettingsNavigator;
import push.PushListener;
import push.PushMessage;

import app.order.remote.PendingOrderRepositoryImpl;

import app.common.NetworkMonitor;

import telbelix.TelbeLixController;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PendingOrderService extends DaggerService {
    /**
     * Intent actions handled by onStartCommand; any other action, or a null intent after a sticky
     * restart, skips the switch and goes straight to setup without the foreground call.
     */
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";

    /**
     * Static so the status timer, token sync and status requests can register from anywhere
     * through addDisposable or getCompositeDisposable; disposeAllSubscriptions ends them all at
     * once.
     */
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();
    @Inject public MerchantApiImpl mRestaurantRepository;
    @Inject public PendingOrderRepositoryImpl mPendingOrdersRepository;
    @Inject public RxBus mRxBus;
    @Inject public TelbeLixController merchantServiceUtil;
    @Inject public MerchantConfigRepository commonRepository;
    @Inject public SessionUtil sessionUtil;
    private androidx.localbroadcastmanager.content.LocalBroadcastManager localBroadcastManager;
    private IdleTimer inactivityTracker;
    /**
     * Latest outlet status, order snapshot and its POS timestamp; once releaseResources nulls
     * them, the timestamp getters return -1, so PushReceiver's checks, which need a value above 0,
     * do nothing.
     */
    private static OutletStatus mMerchantStatusResponse;
    private static OrderApiResponse mOrderApiResponse;
    private static long mPOSTimestamp;
    /**
     * Three badge counts sent as they stand by sendOrderBadgeBroadcast; the array is shared, so
     * any writer and the broadcast see the same instance.
     */
    public static final int[] badgeCounter = new int[3];
    /**
     * Boxed, so isInterruptIncomingOrderTone maps a null value to false.
     */
    private static Boolean interruptIncomingOrderTone = false;
    private static boolean pushTokenSyncEnabled = true;
    /**
     * Set only through the static setters and reset to false and 0 by releaseResources.
     */
    private static boolean isConnectionLostBroadcast = false;
    private static long connectionErrorStartedTime;
    /**
     * Acquired without a timeout in onStartCommand and held until releaseResources releases it.
     */
    private PowerManager.WakeLock wakeLock;

    /**
     * Declared to throw Throwable so it can be called inside RxJava 3 callbacks such as
     * doOnSubscribe, whose functional interfaces allow checked exceptions.
     */
    public static void addDisposable(Disposable disposable) throws Throwable {
        compositeDisposable.add(disposable);
    }

    public static void setConnectionErrorStartedTime(long connectionErrorStartedTime) {
        PendingOrderService.connectionErrorStartedTime = connectionErrorStartedTime;
    }

    public static void setConnectionLostBroadcast(boolean connectionLostBroadcast) {
        isConnectionLostBroadcast = connectionLostBroadcast;
    }

    /**
     * onOrderUpdateEvent compares incoming timestamps against pos to decide whether to rebroadcast
     * this snapshot.
     */
    public static void updateOrderData(OrderApiResponse rsp, long pos) {
        mOrderApiResponse = rsp;
        mPOSTimestamp = pos;
    }

    /**
     * Static bridge that lets the interval observer in scheduleInitialRefresh reach the instance
     * method.
     */
    public static void triggerStatusRefresh(PendingOrderService instance) {
        instance.refreshRestaurantStatus();
    }

    public static CompositeDisposable getCompositeDisposable() {
        return compositeDisposable;
    }

    /**
     * Returns its argument so the call can be chained; a null argument clears the stored status
     * and makes getMerchantStatusTimestamp return -1.
     */
    public static OutletStatus setMerchantStatusResponse(OutletStatus mMerchantStatusResponse) {
        PendingOrderService.mMerchantStatusResponse = mMerchantStatusResponse;
        return mMerchantStatusResponse;
    }

    public static void disposeAllSubscriptions() {
        try {
            compositeDisposable.dispose();
        } catch (Throwable throwable) {
            Logger.error(throwable);
        }

        // A fresh instance is needed because a disposed CompositeDisposable immediately disposes
        // anything added later, which would leave the next start without listeners or timers.
        compositeDisposable = new CompositeDisposable();
    }

    public static long getConnectionErrorStartedTime() {
        return connectionErrorStartedTime;
    }

    public static long getMerchantStatusTimestamp() {
        if (mMerchantStatusResponse == null) return -1;
        return mMerchantStatusResponse.getTimestamp();
    }

    public static long getOrderTimestamp() {
        if (mOrderApiResponse == null) return -1;
        return mOrderApiResponse.getTimestamp();
    }

    public static boolean isInterruptIncomingOrderTone() {
        return interruptIncomingOrderTone == null ? false : interruptIncomingOrderTone;
    }

    public static boolean isConnectionLostBroadcast() {
        return isConnectionLostBroadcast;
    }

    /**
     * Bound as a method reference, hence the throws clause that matches RxJava's Consumer; when no
     * Boolean is extracted for id 3, the current value stays.
     */
    public static void onInterruptToneEvent(Object event) throws Throwable {
        Boolean state = BusEvent.extractArgs(event, 3, Boolean.class);
        if (state != null) interruptIncomingOrderTone = state;
    }

    /**
     * Acts only when the extracted Pair's first value is 1002 or 1004. It tears the service down
     * first, then stops both tones and records the current time as the session's invalidation
     * time.
     */
    private void onConnectionEvent(Object event) throws Throwable {
        Pair<Integer, Integer> connEvent = BusEvent.extractArgs(event, 2, Pair.class);
        if (connEvent != null && (connEvent.first == 1002 || connEvent.first == 1004)) {
            stopService();
            merchantServiceUtil.stopIncomingAndRestaurantTones(getApplicationContext());
            sessionUtil.setUserInvalidateStatus(System.currentTimeMillis());
        }
    }

    private void onOrderUpdateEvent(Object event) throws Throwable {
        Long pos = BusEvent.extractArgs(event, 6, Long.class);
        // Rebroadcasts the stored snapshot only when one exists and the event brings a positive
        // timestamp different from the stored one. With mPOSTimestamp 500, an event carrying 600
        // sends the lists and badges, while 500, 0 or a missing value sends nothing. Null lists
        // are skipped, but the badge broadcast always follows.
        if (pos != null && mPOSTimestamp > 0 && mOrderApiResponse != null && pos > 0 && pos != mPOSTimestamp) {
            if (mOrderApiResponse.getNewOrderList() != null) this.sendNewOrderBroadcast(mOrderApiResponse.getNewOrderList());
            if (mOrderApiResponse.getConfirmedOrderList() != null) this.sendPreparingOrderBroadcast(mOrderApiResponse.getConfirmedOrderList());
            if (mOrderApiResponse.getReadyPickupOrderList() != null) this.sendReadyOrderBroadcast(mOrderApiResponse.getReadyPickupOrderList());
            this.sendOrderBadgeBroadcast();
        }
    }

    private void onPushTokenEvent(Object event) throws Throwable {
        Pair<Integer, String> tokenEvent = BusEvent.extractArgs(event, 8, Pair.class);
        // Rejects a missing pair, a null type or a null or empty token; PushReceiver posts these
        // pairs with type 0 or 1 depending on the push platform.
        if (tokenEvent != null && tokenEvent.first != null && tokenEvent.second != null && !tokenEvent.second.isEmpty()) {
            syncPushToken(tokenEvent.first, tokenEvent.second);
        }
    }

    /**
     * Any non-null value for id 9 triggers a poll broadcast tagged manual.
     */
    private void onManualRefreshEvent(Object event) throws Throwable {
        Object response = BusEvent.extractArgs(event, 9, Object.class);
        if (response != null) this.sendRefreshBroadcast("manual");
    }

    /**
     * Any non-null value for id 11 restarts the idle timer.
     */
    private void onInactivityEvent(Object event) throws Throwable {
        Object activityEvent = BusEvent.extractArgs(event, 11, Object.class);
        if (activityEvent != null) this.resetInactivityTracker();
    }

    /**
     * PushReceiver posts id 12 with true when a push carries a newer outlet-status timestamp.
     */
    private void onStatusRefreshEvent(Object event) throws Throwable {
        Boolean shouldRefresh = BusEvent.extractArgs(event, 12, Boolean.class);
        if (shouldRefresh != null && shouldRefresh) {
            this.refreshRestaurantStatus();
        }
    }

    /**
     * Goes through localBroadcastManager, so only receivers registered locally in this process get
     * it. Before onStartCommand sets the manager, or after releaseResources nulls it, the call
     * throws and is only logged, and the same holds for the three list broadcasts below.
     */
    public final void sendOrderBadgeBroadcast() {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.order_badge")
                    .putExtra("pol", true)
                    .putExtra("OrderBadges", badgeCounter)
                    .putExtra("POSTimestamp", mPOSTimestamp));
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Each list broadcast has its own action and extra key (new, preparing, ready), and each marks
     * the intent with pol set to true.
     */
    public final void sendNewOrderBroadcast(ArrayList<PendingOrder> newOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent().
                    setAction("pol.new_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("NewOrder", newOrders));
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public final void sendPreparingOrderBroadcast(ArrayList<PendingOrder> confirmedOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.preparing_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("PreparingOrder", confirmedOrders));
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public final void sendReadyOrderBroadcast(ArrayList<PendingOrder> readyPickupOrders) {
        try {
            localBroadcastManager.sendBroadcast(new Intent()
                    .setAction("pol.ready_order")
                    .putExtra("pol", true)
                    .putParcelableArrayListExtra("ReadyOrder", readyPickupOrders));
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * Unlike the local broadcasts, this is an explicit broadcast straight to AlarmManagerReceiver
     * with the poll intent id, type 1, pass true and a log text such as RefreshType=manual;
     * PushReceiver.handlePollNewOrder builds the same intent.
     */
    public final void sendRefreshBroadcast(String type) {
        try {
            getBaseContext().sendBroadcast(new Intent(getBaseContext(), AlarmManagerReceiver.class)
                    .putExtra("id", AlarmManagerReceiver.getPollPendingIntentId())
                    .putExtra("type", 1)
                    .putExtra("pass", true)
                    .putExtra("log", "RefreshType=" + type));
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }


    /**
     * Start-only service; binding is not supported.
     */
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // Init DI Container
        AndroidInjection.inject(this);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy so alarms, wake lock, subscriptions and monitors are
        // released whenever the system destroys the service.
        releaseResources();
        super.onDestroy();
    }

    @SuppressLint("CheckResult")
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case ACTION_START_FOREGROUND_SERVICE:
                    // Clears statics and listeners from any earlier run before going foreground,
                    // so the setup below starts from empty state; other non-stop starts subscribe
                    // again without this clearing.
                    releaseResources();

                    startForegroundNotification();

                    break;
                case ACTION_STOP_FOREGROUND_SERVICE:
                    // Returns early so none of the setup below runs after teardown.
                    stopService();

                    return START_STICKY;
            }
        }


        try {
            // If this fails the field stays null and every local send method just logs its error.
            localBroadcastManager = androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(MerchantApplication.getInstance());
        } catch (Exception ex) {
            Logger.error(ex);
        }

        // bus listener
        compositeDisposable.add(mRxBus.getObservable().subscribe(PendingOrderService::onInterruptToneEvent));
        // Each handler is its own bus subscription, so a handler that throws ends only its own
        // subscription; all are held in the static composite so releaseResources can end them
        // together.
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onConnectionEvent));
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onOrderUpdateEvent));
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onPushTokenEvent));
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onManualRefreshEvent));
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onInactivityEvent));
        compositeDisposable.add(mRxBus.getObservable().subscribe(this::onStatusRefreshEvent));

        // Init Wake Lock
        try {
            // A partial wake lock keeps the CPU running with the screen off so polling and timers
            // continue; if acquisition fails, the service runs without one.
            PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TastyVendor::POSWakeLock");
            wakeLock.acquire();
        } catch (Exception ex) {
            Logger.error(ex);
        }

        // startMonitoring needs the connectivity manager that init sets.
        NetworkMonitor.getInstance().init(getApplicationContext());
        NetworkMonitor.getInstance().startMonitoring();
        // Monitoring starts before this because refreshRestaurantStatus returns early whenever
        // NetworkMonitor reports no connection.
        startServices();
        resetInactivityTracker();

        return START_STICKY;
    }

    /**
     * Releasing the old tracker before creating a new one keeps at most one alive.
     */
    public final void resetInactivityTracker() {
        if (inactivityTracker != null) inactivityTracker.release();

        inactivityTracker = IdleTimer.initIfLoggedIn(sessionUtil);
    }

    public final void startServices() {
        // The status timer starts first, then order polling with the session's poll interval and
        // delay-tone gap, then the push listener.
        scheduleInitialRefresh();
        AlarmManagerReceiver.startPolling(sessionUtil.getPosPollTimer(), mPendingOrdersRepository, merchantServiceUtil, commonRepository, sessionUtil.getOrderDelayToneGap());
        registerPushListener();
    }

    /**
     * Fires at once and then every getPosMerchantStatusTimer seconds; a value of 60 gives
     * refreshes at 0, 60 and 120 s. The subscription goes into the static composite through
     * doOnSubscribe, so releaseResources stops the timer.
     */
    public final void scheduleInitialRefresh() {
        // periodic status refresh, first run immediately
        Observable.interval(0L, sessionUtil.getPosMerchantStatusTimer(), TimeUnit.SECONDS)
                .doOnError(Logger::error)
                .doOnSubscribe(disposable -> PendingOrderService.addDisposable(disposable))
                .subscribe(new io.reactivex.rxjava3.observers.DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long aLong) {
                        // Runs on RxJava's computation scheduler, the default for interval;
                        // refreshRestaurantStatus moves its own result to the main thread.
                        triggerStatusRefresh(PendingOrderService.this);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the ongoing notification a foreground service needs; the start action calls this
     * before anything else, since startForeground must follow soon after a foreground start.
     */
    public final void startForegroundNotification() {

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(getApplicationContext(), "melrara_merchant_5");

        // The title template is filled with the app name; the message template takes three fixed
        // values.
        String notificationTiltle = String.format(getString(R.string.notification_serivce_title), getString(R.string.merchant_app_name));
        String notificationMsg = String.format(getString(R.string.notification_serivce_msg), "2.27-LG", "R", 120);

        builder.setOngoing(true)
                .setSmallIcon(R.drawable.ic_iman_white)
                .setPriority(Notification.PRIORITY_HIGH)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentTitle(notificationTiltle)
                .setContentText(notificationMsg);

        // Tapping opens NotificationActivity with action open_app_settings; FLAG_IMMUTABLE is
        // required for PendingIntents on Android 12 and later.
        Intent openTabIntent = new Intent(getApplicationContext(), NotificationActivity.class)
                .putExtra("action", "open_app_settings");
        PendingIntent openTabPendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, openTabIntent, PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(openTabPendingIntent);

        // The id passed to startForeground must be non-zero, since the platform rejects 0.
        startForeground(15620, builder.build());

    }

    /**
     * Resources are released before stopSelf, so nothing keeps running even if stopping fails;
     * errors from stopSelf are swallowed.
     */
    public void stopService() {
        releaseResources();
        try {
            this.stopSelf();
        } catch (Throwable ignore) {/*ignore*/}
    }


    /**
     * Sends the token to the server on the io scheduler only while pushTokenSyncEnabled is set.
     * There is no observeOn, so callbacks run on an io thread. The outer catch covers only
     * exceptions thrown while building or subscribing; later failures reach onError.
     */
    public final void syncPushToken(final int type, final String token) {
        if (pushTokenSyncEnabled) {
            try {
                mRestaurantRepository.registerDeviceToken(type, token)
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .doOnError(Logger::error)
                        .subscribe(new SingleObserver<BaseApiResponse>() {
                            private Disposable disposable;

                            @Override
                            public void onSubscribe(Disposable disposable) {
                                // Kept so the request can be dropped from the shared composite
                                // when it ends, which stops finished requests piling up there;
                                // releaseResources disposes any still running.
                                this.disposable = disposable;
                                getCompositeDisposable().add(disposable);
                            }

                            private void disposeAndRemove() {
                                try {
                                    disposable.dispose();
                                    getCompositeDisposable().delete(disposable);
                                } catch (Exception ex) {
                                    Logger.error(ex);
                                }
                            }

                            @Override
                            public void onSuccess(BaseApiResponse baseApiResponse) {
                                // An error body in a successful reply becomes an exception
                                // carrying type, token length, error code and description, for
                                // example Type: 0 | TLength: 152 | …. onError then logs it and
                                // cleans up, and the token text itself is never logged.
                                if (baseApiResponse.getError() != null) {
                                    ErrorApiResponse error = baseApiResponse.getError();
                                    String tLength = token == null ? "null" : token.length() + "";
                                    Throwable throwable = new Exception(String.format("Type: %s | TLength: %s | ErrCode: %s | Err: %s", type, tLength, error.getErrorCode(), error.getErrorDesc()));
                                    this.onError(throwable);
                                } else this.disposeAndRemove();
                            }

                            @Override
                            public void onError(Throwable e) {
                                Logger.error(e);
                                this.disposeAndRemove();
                            }
                        });
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Undoes what onStartCommand set up, in this order: alarms, all subscriptions, cached order
     * and status data, connection state, wake lock, push registration, idle timer and network
     * monitoring. The wake-lock and idle-timer steps check for null, so repeated calls skip them.
     */
    public final void releaseResources() {
        AlarmManagerReceiver.cancelAlarms();
        disposeAllSubscriptions();
        // After this, getOrderTimestamp and getMerchantStatusTimestamp return -1, so pushes
        // handled by PushReceiver trigger no poll or status refresh until new data is stored.
        mPOSTimestamp = 0;
        mOrderApiResponse = null;
        mMerchantStatusResponse = null;
        localBroadcastManager = null;
        connectionErrorStartedTime = 0;
        isConnectionLostBroadcast = false;

        if (wakeLock != null) {
            try {
                // Releasing a wake lock that is not held throws, hence the isHeld check.
                if (wakeLock.isHeld()) wakeLock.release();
                wakeLock = null;
            } catch (Exception ex) {
                Logger.error(ex);
            }
        }

        PermissionSettingsNavigator.unregister();

        if (inactivityTracker != null) {
            inactivityTracker.release();
            inactivityTracker = null;
        }

        NetworkMonitor.getInstance().stopMonitoring();
    }

    /**
     * Routes push messages and new tokens to PushReceiver as explicit broadcasts, whose onReceive
     * dispatches on exactly these two actions; the listener is set before register is called.
     */
    public final void registerPushListener() {
        PermissionSettingsNavigator.setPushListener(new PushListener() {
            @Override
            public void onPushMessage(PushMessage pushMessage) {
                try {
                    sendBroadcast(new Intent(MerchantApplication.getInstance().getApplicationContext(), PushReceiver.class)
                            .setAction("com.melrara.merchant.push.message").putExtra("push_message", pushMessage));
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }

            @Override
            public void onPushToken(String token, int reqCode) {
                try {
                    sendBroadcast(new Intent(MerchantApplication.getInstance().getApplicationContext(), PushReceiver.class)
                            .setAction("com.melrara.merchant.push.token")
                            .putExtra("push_token", token)
                            .putExtra("push_token_req_code", reqCode));
                } catch (Exception ex) {
                    Logger.error(ex);
                }
            }
        });

        new PermissionSettingsNavigator().register(MerchantApplication.getInstance().getApplicationContext(), 100);
    }

    @SuppressLint("CheckResult")
    public final void refreshRestaurantStatus() {
        // With no connection the request is skipped and the stored status stays as it was.
        if (!NetworkMonitor.getInstance().isConnected2()) return;

        // Requests on io, delivers on the main thread, and removes itself from the shared
        // composite when done.
        mRestaurantRepository.getRestaurantStatus()
                .doOnError(Logger::error)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<RestaurantStatusApiResponse>() {

                    private Disposable disposable;

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                        getCompositeDisposable().add(disposable);
                    }

                    private void disposeAndRemove() {
                        try {
                            disposable.dispose();
                            getCompositeDisposable().delete(disposable);
                        } catch (Exception ex) {
                            Logger.error(ex);
                        }
                    }

                    @Override
                    public void onSuccess(RestaurantStatusApiResponse rsr) {
                        try {
                            // Only a success reply updates anything; a null reqStatus throws and
                            // is logged, and cleanup still runs because disposeAndRemove sits
                            // outside the try.
                            if (rsr.getReqStatus().equals("success")) {
                                OutletStatus outletResponse = rsr.getRestaurantStatus();

                                // Stored even when null, which clears the cached status and makes
                                // its timestamp read -1.
                                setMerchantStatusResponse(outletResponse);
                                if (outletResponse != null) {
                                    // Bus id 1 carries the new status to subscribers, and the
                                    // session keeps the status value; status 0 also starts the
                                    // offline tone.
                                    mRxBus.post(new BusEvent(1, outletResponse));
                                    sessionUtil.setMerchantStatus(outletResponse.getStatus());


                                    if (outletResponse.getStatus() == 0) {
                                        merchantServiceUtil.startRestaurantOfflineTone(getApplicationContext());
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Logger.error(ex);
                        }

                        this.disposeAndRemove();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(e);

                        this.disposeAndRemove();
                    }
                });
    }
}

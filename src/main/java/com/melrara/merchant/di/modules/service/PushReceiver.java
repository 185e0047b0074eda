/*
 * Receives the two explicit broadcasts sent by PendingOrderService's push listener, one with a
 * push message and one with a push token. Pushes marked as CleverTap's go to its SDK. Any other
 * push has a JSON payload parsed into an action that starts the finance report service, triggers
 * an order poll, requests a status refresh over the RxBus, shows a test toast or posts an
 * order-delay notification. Tokens are posted on the bus for PendingOrderService to sync and are
 * also handed to CleverTap. Poll and status pushes take effect only when the timestamps cached by
 * PendingOrderService are older than the push's.
 */
package com.melrara.merchant.di.modules.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.melrara.merchant.MainActivity;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.live.R;

import app.coresdk.CoreSdk;

import dagger.android.DaggerBroadcastReceiver;

import app.events.BusEvent;
import app.events.RxBus;

import log.Logger;

import records.ActionRecord;
import records.DownloadRecord;
import records.JobRecord;
import payload.OrderDelayRecord;

import push.PushMessage;

import app.common.CleverTapManager;

import app.ui.util.ToastLogger;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PushReceiver extends DaggerBroadcastReceiver {

    @Inject public RxBus rxBus;

    @Inject public Gson gson;

    public final void startFinanceReportService(Context context, DownloadRecord data) {
        context.startService(new Intent(context, FinanceReportHandlerService.class)
                .putExtra("FinanceReportData", data));
    }

    /**
     * Builds a log reason such as Push=poll_new_42 for job 42; if reading the job id throws, the
     * bare prefix is kept.
     */
    public final void handlePollNewOrder(Context context, JobRecord data) {
        String reason = "Push=poll_new_";

        try {
            reason += data.getJobId();
        } catch (Exception ex) {
            Logger.error(ex);
        }

        try {
            long posTimestamp = PendingOrderService.getOrderTimestamp();
            // Polls only when an order snapshot exists (a value above 0, since -1 means none) and
            // the push is newer. With 1000 stored, a push at 1200 sends the broadcast, while a
            // push at 900 or a missing snapshot does nothing.
            if (posTimestamp > 0 && posTimestamp < data.getTimestamp()) {

                context.sendBroadcast(new Intent(context, AlarmManagerReceiver.class)
                        .putExtra("id", AlarmManagerReceiver.getPollPendingIntentId())
                        .putExtra("type", 1)
                        .putExtra("pass", true)
                        .putExtra("log", reason));
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public final void handleOutletStatusChange(ActionRecord data) {

        try {
            long merchantOutletTimestamp = PendingOrderService.getMerchantStatusTimestamp();
            // Follows the same freshness rule as polling; PendingOrderService handles bus id 12
            // with true by calling refreshRestaurantStatus.
            if (merchantOutletTimestamp > 0 && merchantOutletTimestamp < data.getTimestamp()) {
                rxBus.post(new BusEvent(12, true));
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    public void handlePushMessage(Context context, PushMessage pushMessage) {
        try {
            ToastLogger.getInstance().showLogToast(2, "PUSH: " + pushMessage.getData());
        } catch (Exception ex) {
            Logger.error(ex);
        }

        try {
            // A null message, null data or empty data skips all handling; the toast above runs
            // before this check, so with a null message it throws and is only logged.
            if (pushMessage != null && pushMessage.getData() != null && !pushMessage.getData().isEmpty()) {
                HashMap<String, String> data = pushMessage.getData();
                Logger.debug("Push Data: %s", pushMessage.getData());

                // Copied into a Bundle because the CleverTap API reads pushes as Bundle extras.
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> item : pushMessage.getData().entrySet()) {
                    extras.putString(item.getKey(), item.getValue());
                }

                // pushes sent by CleverTap are handed over to its SDK
                if (com.clevertap.android.sdk.CleverTapAPI.getNotificationInfo(extras).fromCleverTap) {
                    com.clevertap.android.sdk.CleverTapAPI.createNotification(context, extras);
                    return;
                }

                // The payload is taken from the data key, else from body, else from the whole map
                // serialized to JSON, so a flat message still parses; the emptiness check below
                // matters mainly for empty data or body values.
                String payload = data.get("data");

                if (payload == null) payload = data.get("body");

                if (payload == null) payload = gson.toJson(data);

                if (payload != null && !payload.isEmpty()) {
                    // Parsed as ActionRecord only to read the action, after which each branch
                    // re-parses the same payload into its own record type. A null action makes the
                    // switch throw, which the outer catch logs, and unknown actions are ignored.
                    ActionRecord action = gson.fromJson(payload, ActionRecord.class);
                    switch (action.getAction()) {
                        case "fin_rep":
                            this.startFinanceReportService(context, gson.fromJson(payload, DownloadRecord.class));
                            break;
                        case "poll_new":
                            this.handlePollNewOrder(context, gson.fromJson(payload, JobRecord.class));
                            break;
                        case "outlet_status_change":
                            this.handleOutletStatusChange(action);
                            break;
                        case "debug_data_push":
                            this.showPushTestToast();
                            break;
                        case "order_delay":
                            // Posted only while BaseActivity.isShowing() returns false.
                            if (!BaseActivity.isShowing()) {
                                OrderDelayRecord delayOrder = gson.fromJson(payload, OrderDelayRecord.class);
                                showOrderDelayNotification(context, delayOrder);
                            }
                            break;
                    }
                }
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }

    /**
     * A null token is ignored without logging; a blank one is logged with the request code and
     * platform status and is not forwarded.
     */
    public void handlePushToken(String token, int reqCode) {
        if (token != null) {
            try {
                if (token.trim().isEmpty()) {
                    Logger.error(new RuntimeException(String.format("Empty Push Token | reqCode: %s | type: %s", reqCode, CoreSdk.getStatus())));
                    return;
                }

                com.clevertap.android.sdk.CleverTapAPI cleverTap = CleverTapManager.getCleverTapInstance();

                // Status 1 sends type 0 and registers the token through CleverTap's FCM call;
                // status 2 sends type 1 and uses its second registration call. PendingOrderService
                // passes that type on to registerDeviceToken.
                switch (CoreSdk.getStatus()) {
                    case 1:
                        rxBus.post(new BusEvent(8, Pair.create(0, token)));

                        if (cleverTap != null) cleverTap.pushFcmRegistrationId(token, true);

                        break;

                    case 2:
                        rxBus.post(new BusEvent(8, Pair.create(1, token)));

                        if (cleverTap != null) cleverTap.pushHuaweiRegistrationId(token, true);

                        break;
                    default:
                        Logger.info("Unknown Mobile Service Platform: %s", CoreSdk.getStatus());
                        break;
                }

            } catch (Exception ex) {
                Logger.error(ex);
            }
        }
    }

    /**
     * Tapping starts MainActivity in a fresh task with action order_delay and Is_Order_Delay set.
     * Request code 2 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its extras.
     * The notification id comes from the record, so a repeated id replaces the earlier
     * notification.
     */
    public final void showOrderDelayNotification(Context context, OrderDelayRecord data) {
        Bundle data1 = new Bundle();
        data1.putString("action", "order_delay");
        data1.putBoolean("Is_Order_Delay", true);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);

        Intent notificationIntent = new Intent(context, MainActivity.class);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationIntent.putExtras(notificationIntent);
        notificationIntent.putExtras(data1);

        PendingIntent pendingIntent = null;

        pendingIntent = PendingIntent.getActivity(context, 2, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "melrara_merchant_7")
                .setSmallIcon(R.drawable.ic_iman_white)
                .setContentTitle(data.getTitle())
                .setContentText(data.getMessage())
                .setPriority(Notification.PRIORITY_DEFAULT)
                .setAutoCancel(true)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .setContentIntent(pendingIntent);

        notificationManager.notify(data.getId(), builder.build());
    }

    public final void showPushTestToast() {
        Toast.makeText(MerchantApplication.getInstance(), "Push Test Passed.", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if(action == null) return;

        // super.onReceive performs the Dagger injection, so it must run before the handlers use
        // rxBus and gson; an intent without an action returns before injection.
        super.onReceive(context, intent);

        try {
            switch (action) {
                case "com.melrara.merchant.push.message":
                    this.handlePushMessage(context, (PushMessage) intent.getSerializableExtra("push_message"));
                    break;
                case "com.melrara.merchant.push.token":
                    // A missing request code arrives as -2.
                    this.handlePushToken(intent.getStringExtra("push_token"), intent.getIntExtra("push_token_req_code", -2));
                    break;
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }
}

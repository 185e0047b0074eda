/*
 * The screen lives only for the length of onCreate. It reads the "action" extra once, logs an
 * analytics event in the order-detail case, starts one target screen and then finishes.
 * analyticsRepo is a public field set from outside, and it must hold a tracker before onCreate
 * reaches the order-detail branch.
 */
package com.melrara.merchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.melrara.merchant.base.BaseActivity;
import com.melrara.merchant.feature.merchant_orders.jalvavia.OrderDetailActivity;

import app.analytics.EventTracker;
import app.injection.MerchantConstants;
import app.network.SessionUtil;
import telbelix.TelbeLixController;

/**
 * Notification trampoline: "action" open_order_detail_activity opens the order's detail (its
 * extras pass on), open_app_settings the app's system settings; anything else opens the app.
 */
public class NotificationActivity extends BaseActivity {

    public EventTracker analyticsRepo;

    public TelbeLixController merchantServiceUtil;

    public SessionUtil sessionUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getStringExtra("action");
        if ("open_order_detail_activity".equals(action)) {
            // A missing isShowing extra counts as false, so that case logs the background event.
            analyticsRepo.logEvent(intent.getBooleanExtra("isShowing", false)
                    ? MerchantConstants.ANALYTICS_OPEN_ORDER_DETAIL_USING_NOTI_APP_FOREGROUND
                    : MerchantConstants.ANALYTICS_OPEN_ORDER_DETAIL_USING_NOTI_APP_BACKGROUND);
            // putExtras copies every extra of the incoming intent, action and isShowing included,
            // so the detail screen gets whatever order extras the notification carried.
            startActivity(new Intent(this, OrderDetailActivity.class).putExtras(intent));
        } else if ("open_app_settings".equals(action)) {
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null)));
        } else {
            // Any other action, including a missing one (null), lands here.
            startActivity(new Intent(this, MainActivity.class));
        }
        // This runs after every branch, so the screen never stays on the back stack under the one
        // it opened.
        finish();
    }
}

/*
 * Takes an order id from a broadcast, logs it, and publishes it on SubjectBus channel 1 as a pair
 * of 1001 and the id.
 */
package com.melrara.merchant.di.modules.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;

import dagger.android.AndroidInjection;

import log.Logger;

import ui.SubjectBus;

public class FirebaseMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        AndroidInjection.inject(this, context);
        try {
            // When the extra is missing the id is 0, and 0 is still published.
            final int order = intent.getIntExtra("OrderId", 0);
            Logger.debug(String.valueOf(order));
            SubjectBus.publish(1, Pair.create(1001, order));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}

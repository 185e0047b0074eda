/*
 * Records a device-shutdown error event when the system broadcasts ACTION_SHUTDOWN. The injected
 * tracker builds the event, wraps it in a work request and submits it, and any failure is only
 * printed.
 */
package com.melrara.merchant.di.modules.service;

import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import dagger.android.DaggerBroadcastReceiver;

import app.analytics.events.EventTracker;

public class ShutdownReceiver extends DaggerBroadcastReceiver {

    @Inject
    public EventTracker firebaseRepository;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because the Dagger base class injects the tracker field here.
        super.onReceive(context, intent);
        if (Intent.ACTION_SHUTDOWN.equalsIgnoreCase(intent.getAction())) {
            try {
                firebaseRepository.submitEvent(firebaseRepository.createWorkRequest(
                        firebaseRepository.createErrorEvent("device_shutdown", "Device Shutdown")));
            } catch (Exception exp) {
                exp.printStackTrace();
            }
        }
    }
}

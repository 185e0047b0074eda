/*
 * Starts and stops Android services through Context.startService and stopService, one service
 * class per call. Each tone's start and stop send an Intent for the same class, so the stop
 * reaches the service the start launched. The pending-order service is driven instead by an action
 * string on the Intent. Every single start or stop call catches and logs any exception, including
 * one from a null context, so it never throws. Only the two combined stop methods check the
 * context first and throw on null.
 */
package telbelix;

import android.content.Context;
import android.content.Intent;

import com.melrara.merchant.di.modules.service.IncomingOrderTelbeLix;
import com.melrara.merchant.di.modules.service.OrderDelayTelbeLix;
import com.melrara.merchant.di.modules.service.PendingOrderService;
import com.melrara.merchant.di.modules.service.RestaurantOfflineTelbeLix;

import log.Logger;

public class TelbeLixControllerImpl implements TelbeLixController {


    @Override
    public void stopIncomingAndRestaurantTones(Context context) {
        // Checked up front so a null context fails here instead of being logged twice by the two
        // stops below.
        if (context == null)
            throw new RuntimeException("Context cannot be null.");

        stopIncomingOrderTone(context);
        stopRestaurantOfflineTone(context);
    }

    @Override
    public void startRestaurantOfflineTone(Context context) {

        try {

            context.startService( new Intent(context, RestaurantOfflineTelbeLix.class));


        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void startPendingOrderForeground(Context context) {


        try {
            // The action string tells the service to enter the foreground; it travels on the
            // Intent passed to startService.
            context.startService(new Intent(context, PendingOrderService.class).setAction("ACTION_START_FOREGROUND_SERVICE"));

        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void stopOrderDelayTone(Context context) {

        try {

            context.stopService(new Intent(context, OrderDelayTelbeLix.class));


        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void startIncomingOrderTone(Context context) {

        try {

            context.startService(   new Intent(context, IncomingOrderTelbeLix.class));
        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void stopIncomingOrderTone(Context context) {

        try {

            context.stopService(new Intent(context, IncomingOrderTelbeLix.class));


        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void startOrderDelayTone(Context context) {

        try {

            context.startService(new Intent(context, OrderDelayTelbeLix.class));


        } catch (Exception e) {

            Logger.logException(e);
        }

    }

    @Override
    public void stopRestaurantOfflineTone(Context context) {

        try {

            context.stopService(new Intent(context, RestaurantOfflineTelbeLix.class));


        } catch (Exception e) {
            Logger.logException(e);
        }

    }

    @Override
    public void stopAllTones(Context context) {
        // Stops the foreground service, the incoming order tone and the offline tone; the order
        // delay tone is left to stopOrderDelayTone.
        if (context == null)
            throw new RuntimeException("Context cannot be null.");

        stopPendingOrderForeground(context);
        stopIncomingOrderTone(context);
        stopRestaurantOfflineTone(context);
    }

    /**
     * Not on the interface, so other classes reach it only through stopAllTones or by holding this
     * concrete type.
     */
    public void stopPendingOrderForeground(Context context) {
        try {

            // Sends the stop action on the Intent given to stopService.
            context.stopService(new Intent(context, PendingOrderService.class)
                    .setAction("ACTION_STOP_FOREGROUND_SERVICE") );


        } catch (Exception e) {

            Logger.logException(e);
        }

    }
}

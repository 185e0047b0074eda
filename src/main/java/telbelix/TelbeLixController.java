/*
 * Declares start and stop calls for the app's tones and for the pending-order foreground service,
 * each taking the Context used to start or stop the matching Android service.
 */
package telbelix;

import android.content.Context;

public interface TelbeLixController {

    void stopOrderDelayTone(Context context);

    void startIncomingOrderTone(Context context);

    void stopIncomingOrderTone(Context context);

    void startOrderDelayTone(Context context);

    void stopRestaurantOfflineTone(Context context);

    void stopAllTones(Context context);
    /**
     * stopAllTones stops the same two tones and also the foreground service.
     */
    @Deprecated
    void stopIncomingAndRestaurantTones(Context context);

    void startRestaurantOfflineTone(Context context);

    void startPendingOrderForeground(Context context);


}

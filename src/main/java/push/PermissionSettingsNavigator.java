package push;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.melrara.mobile.push.service.FCMService;
import com.melrara.mobile.push.service.HPKService;

import app.coresdk.CoreSdk;

import log.Logger;

/**
 * Registers the app for pushes: the listener goes to both push services (only the one of the
 * device's platform is ever started), and register hands the current token to it.
 */
public class PermissionSettingsNavigator {

    private static PushListener pushListener;

    public static void setPushListener(PushListener listener) {
        pushListener = listener;
        FCMService.setPushListener(listener);
        HPKService.setPushListener(listener);
    }

    /**
     * After this, both services drop what they receive.
     */
    public static void unregister() {
        setPushListener(null);
    }

    /**
     * The token goes to the listener set at the time it arrives, with reqCode. Status 1 (Google)
     * asks Firebase for it; status 2 (Huawei) hands on the last token HPKService was given, if
     * any. Other statuses have no push service.
     */
    public void register(Context context, int reqCode) {
        try {
            switch (CoreSdk.getStatus()) {
                case 1:
                    FirebaseMessaging.getInstance().getToken()
                            .addOnSuccessListener(token -> {
                                if (pushListener != null) pushListener.onTokenUpdated(token, reqCode);
                            })
                            .addOnFailureListener(Logger::error);
                    break;
                case 2:
                    if (pushListener != null && HPKService.token != null) {
                        pushListener.onTokenUpdated(HPKService.token, reqCode);
                    }
                    break;
            }
        } catch (Exception ex) {
            Logger.error(ex);
        }
    }
}

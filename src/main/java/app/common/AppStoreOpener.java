/*
 * Chooses a store listing URL from CoreSdk.getStatus() and opens it with an ACTION_VIEW intent,
 * returning true only when an activity was started. Status 1 selects the Google Play listing and
 * status 2 the Huawei AppGallery listing. Any other status shows an error toast and returns false.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.coresdk.CoreSdk;
import app.ui.util.ToastLogger;
import log.Logger;

public class AppStoreOpener {

    public boolean openStore(Context context) {

        String storeUrl = null;

        try {
            switch (CoreSdk.getStatus()) {
                case 1:
                    storeUrl = "https://play.google.com/store/apps/details?id=com.example.merchant";
                    break;
                case 2:
                    storeUrl = "https://appgallery.cloud.huawei.com/ag/n/app/YOUR_APPGALLERY_APP_ID";
                    break;
                default:
                    ToastLogger.getInstance().showLogToast(6, "Unknown Mobile Service type.");
                    break;
            }

            if (storeUrl != null) {
                // If startActivity fails, for example because no app can view the URL, the catch
                // logs the exception, shows it in a toast and falls through to return false.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeUrl)));
                return true;
            }

        } catch (Exception ex) {
            Logger.logException(ex);
            ToastLogger.getInstance().showLogToast(6, ex.toString());
        }

        return false;
    }

}

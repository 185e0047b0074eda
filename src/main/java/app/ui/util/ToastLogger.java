/*
 * Shows log messages as short toasts when the application's log level allows, and styles an
 * order-count badge. showLogToast prefixes the text by level and returns whether a toast was
 * shown; bindOrderCountBadge hides the badge for a null count or code 0 and colors it otherwise.
 * Both catch any exception, log it and fall back to no toast or a hidden badge.
 */
package app.ui.util;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.pending_order_list.OrderCount;
import com.melrara.merchant.live.R;

import androidx.core.content.ContextCompat;

import log.Logger;

public class ToastLogger {

    private static ToastLogger INSTANCE;

    /**
     * Creates the shared instance on first call; the constructor is public, so other instances can
     * also exist.
     */
    public static ToastLogger getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new ToastLogger();
        }
        return INSTANCE;
    }

    private static final int LOG_LEVEL_INFO  = 4;
    private static final int LOG_LEVEL_WARN  = 5;
    private static final int LOG_LEVEL_ERROR = 6;

    public ToastLogger() {
    }

    public boolean showLogToast(int level, String str) {
        try {
            int minLogLevel = MerchantApplication.getLogLevel();
            // A minimum level of 0 turns toasts off; otherwise only levels at or above it show.
            // Example: minimum 5 hides level 4 and shows 5 and 6.
            if (minLogLevel == 0 || level < minLogLevel) {
                return false;
            }

            if (str == null) str = "null";

            String str2;
            switch (level) {
                case LOG_LEVEL_INFO:
                    str2 = "[I] " + str;
                    break;
                case LOG_LEVEL_WARN:
                    str2 = "[W] " + str;
                    break;
                case LOG_LEVEL_ERROR:
                    str2 = "[E] " + str;
                    break;
                default:
                    str2 = "[V] " + str;
            }

            Toast.makeText(MerchantApplication.getInstance(), str2, Toast.LENGTH_SHORT).show();
            return true;
        } catch (Exception e) {
            Logger.d(e);
            return false;
        }
    }

    public void bindOrderCountBadge(TextView badge, OrderCount orderCount) {
        try {
            if (orderCount == null || orderCount.getCode() == 0) {
                badge.setVisibility(View.GONE);
                return;
            }
            // Code 1 gets white text on orange; any other nonzero code gets black text on the
            // order subtype color.
            if (orderCount.getCode() == 1) {
                badge.setTextColor(Color.WHITE);
                badge.setBackgroundTintList(ContextCompat.getColorStateList(badge.getContext(), R.color.orange));
            } else {
                badge.setTextColor(Color.BLACK);
                badge.setBackgroundTintList(ContextCompat.getColorStateList(badge.getContext(), R.color.colorOrderSubType));
            }
            badge.setText(orderCount.getLabel());
            badge.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.d(e);
            badge.setVisibility(View.GONE);
        }
    }
}

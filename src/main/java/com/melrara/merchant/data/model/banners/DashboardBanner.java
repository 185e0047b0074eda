/*
 * Banner subtype that maps its type to a four-slot array of icon resources.
 */
package com.melrara.merchant.data.model.banners;

import androidx.annotation.DrawableRes;

import com.melrara.merchant.live.R;

import log.Logger;

public class DashboardBanner extends Banner {

    public DashboardBanner(String type, String message, String level) {
        super(type, message, level);
    }

    /**
     * Copies the three strings through the three-argument constructor, so the copy starts with its
     * change flag set.
     */
    public DashboardBanner(Banner banner) {
        super(banner.getType(), banner.getMessage(), banner.getLevel());
    }

    @DrawableRes
    public int[] getIconResources() {
        // Unset slots stay 0, meaning no icon. Example: "Overdue_Orders" gives [0, 0, ic_warning,
        // 0]; "update_available" and "order_delay" fill slot 0, and a null type is caught and
        // leaves all slots 0.
        int[] icResources = new int[4];
        try {
            switch (getType().toLowerCase()) {
                case "update_available":
                    icResources[0] = R.drawable.ic_warning;
                    break;

                case "overdue_orders":
                    icResources[2] = R.drawable.ic_warning;
                    break;

                case "order_delay":
                    icResources[0] = R.drawable.alert_circle;
                    break;
            }
        } catch (Exception e) {
            Logger.d(e);
        }
        return icResources;
    }
}

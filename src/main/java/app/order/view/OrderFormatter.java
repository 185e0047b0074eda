/*
 * Maps order status codes and service-type codes to display resources and strings, and formats
 * timestamps and item counts for order views. Status codes 3 to 6 pick the tag background, the
 * left icon and the label, and setStatus applies all three lookups to one TextView.
 * getStatusColors returns a pair whose first value is a color resource id and whose second is a
 * ready color int, so callers resolve only the first through a Context. Status and timestamp
 * arguments are boxed, and the switch-based lookups throw NullPointerException when given null.
 */
package app.order.view;

import android.content.Context;
import android.graphics.Color;
import android.text.format.DateUtils;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import com.melrara.merchant.live.R;

import log.Logger;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class OrderFormatter {
    private static OrderFormatter INSTANCE;

    /**
     * Created on the first call and reused afterwards; the instance holds no other state, so every
     * caller shares the same stateless formatter.
     */
    public static OrderFormatter getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new OrderFormatter();
        }
        return INSTANCE;
    }

    /**
     * {@link Integer#intValue()} flag for Completed
     */
    private static final int ORDER_COMPLETED = 4;

    /**
     * {@link Integer#intValue()} flag for Cancelled
     */
    private static final int ORDER_CANCELLED = 5;

    /**
     * {@link Integer#intValue()} flag for Picked Up
     */
    private static final int ORDER_PICKED_UP = 3;

    /**
     * {@link Integer#intValue()} flag for Rejected
     */
    private static final int ORDER_REJECTED = 6;

    /**
     * Cancelled (5) has no case here, so it gets the grey tag like any unknown code, while
     * getIconRes still gives it its own icon.
     */
    public int getTagDrawable(Integer status) {
        switch (status) {
            case ORDER_COMPLETED:
                return R.drawable.drawable_tag_green;
            case ORDER_REJECTED:
                return R.drawable.drawable_tag_red;
            case ORDER_PICKED_UP:
                return R.drawable.drawable_tag_blue;
            default:
                return R.drawable.drawable_tag_grey;
        }
    }

    /**
     * Any code outside 3 to 6 gets the missed icon; for example status 1 shows ic_missed.
     */
    public int getIconRes(Integer status) {
        switch (status) {
            case ORDER_COMPLETED:
                return R.drawable.ic_completed;
            case ORDER_CANCELLED:
                return R.drawable.ic_cancelled;
            case ORDER_PICKED_UP:
                return R.drawable.ic_driver;
            case ORDER_REJECTED:
                return R.drawable.ic_rejected;
            default:
                return R.drawable.ic_missed;
        }
    }

    /**
     * DateUtils formats in the device locale and time zone, with abbreviated month and weekday
     * names; a null timestamp throws while unboxing because nothing here catches it.
     */
    public String formatDateTime(Context context, Long timestamp) {
        return DateUtils.formatDateTime(
                context,
                timestamp,
                DateUtils.FORMAT_SHOW_DATE // detail date
                        | DateUtils.FORMAT_SHOW_YEAR // detailed year
                        | DateUtils.FORMAT_SHOW_TIME // include time
                        | DateUtils.FORMAT_ABBREV_ALL // abbreviated names
        );
    }

    /**
     * Uses a fixed US-locale pattern with a 12-hour clock and an AM/PM marker; a null timestamp or
     * any formatting failure is printed and yields an empty string.
     */
    public String formatTimestamp(Long timestamp) {
        String formatOrderTime = "";
        try {
            formatOrderTime = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.US).format(new Date(timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return formatOrderTime;
    }

    /**
     * Singular only for exactly 1: 0 gives "0 Items", 1 gives "1 Item" and 2 gives "2 Items"; a
     * null count throws on the comparison.
     */
    public String formatItemCount(Integer itemCount) {
        return itemCount != 1 ?
                String.format(Locale.getDefault(), "%d Items", itemCount) :
                String.format(Locale.getDefault(), "%d Item", itemCount);
    }

    /**
     * Unknown codes give an empty label, which setStatus still shows on a grey tag.
     */
    public String getStatusLabel(Integer status) {
        switch (status) {
            case ORDER_PICKED_UP: {
                return "Picked Up";
            }
            case ORDER_REJECTED: {
                return "Not Confirmed";
            }
            case ORDER_COMPLETED: {
                return "Completed";
            }
            case ORDER_CANCELLED: {
                return "Cancelled";
            }
            default: {
                return "";
            }
        }
    }

    /**
     * Code 1 gives the picked-up color with white text, code 2 the completed color with white
     * text, and any other code keeps the default subtype color with black text.
     */
    public Pair<Integer, Integer> getStatusColors(Integer serviceTypeIcon) {
        Pair<Integer, Integer> statusColors = Pair.create(R.color.colorOrderSubType, Color.BLACK);
        switch (serviceTypeIcon) {
            case 1: {
                statusColors = Pair.create(R.color.colorOrderPickedUp, Color.WHITE);
                break;
            }
            case 2: {
                statusColors = Pair.create(R.color.colorOrderCompleted, Color.WHITE);
            }
        }
        return statusColors;
    }

    /**
     * A null status hides the view and skips every lookup. Resource failures are logged, but the
     * label stays set and the view is still made visible, so status 4 shows "Completed" even if
     * its drawables fail to load.
     */
    public void setStatus(TextView status, Integer orderStatus) {
        if (orderStatus == null) {
            status.setVisibility(View.GONE);
            return;
        }
        String statusText = getStatusLabel(orderStatus);
        status.setText(statusText);
        try {
            status.setBackgroundResource(getTagDrawable(orderStatus));
            // Puts the status icon on the left and clears the other three compound drawables.
            status.setCompoundDrawablesWithIntrinsicBounds(getIconRes(orderStatus), 0, 0, 0);
        } catch (Exception e) {
            Logger.logException(e);
        }
        status.setVisibility(View.VISIBLE);
    }
}

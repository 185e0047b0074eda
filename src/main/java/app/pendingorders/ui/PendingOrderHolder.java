/*
 * Base holder for the pending-order rows, with binding helpers that the subclasses call from their
 * bindItem. Each helper writes one view from one PendingOrder field. Most of them catch and log
 * their own exceptions, so one bad field does not stop the rest of a row from binding. The
 * phone-number flag is kept per holder and read by bindPhone; bindItem does nothing here and is
 * overridden by subclasses.
 */
package app.pendingorders.ui;

import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;
import app.adapter.BaseViewHolder;

import app.availability.TextStyler;

import log.Logger;

import app.order.view.OrderFormatter;

import androidx.core.view.ViewCompat;

import app.ui.util.ToastLogger;

public class PendingOrderHolder extends BaseViewHolder<PendingOrder, AdapterCallbacks> {
    /**
     * Stays false when the two-argument constructor is used, so the phone line is hidden.
     */
    private boolean mShowPhoneNumber;

    public PendingOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener) {
        super(binding, listener);
    }
    public PendingOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener,boolean showPhoneNumber) {
        super(binding, listener);
        mShowPhoneNumber = showPhoneNumber;
    }
    /**
     * Despite its name, this sets the view's background tint, not its text colour. A resColor of 0
     * stands for the default colorOrderSubType.
     */
    public void applyTextColor(TextView textView, int resColor) {
        try {
            if (resColor == 0) {
                resColor = R.color.colorOrderSubType;
            }
            // tints the view with the colour list resolved from the resource
            ViewCompat.setBackgroundTintList(textView, androidx.core.content.ContextCompat.getColorStateList(textView.getContext(), resColor));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void bindPhone(TextView textView, PendingOrder item) {
        try {
            // The text is set even when the line will be hidden, and string concatenation turns a
            // null number into the word null.
            textView.setText("Order placed via " + item.getPhoneNumber());
            // Visibility depends only on the holder flag, not on whether a number exists.
            setPhoneVisible(textView, mShowPhoneNumber);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void bindOrderId(TextView textView, PendingOrder item) {
        try {
            // A null job id throws here and is logged, leaving whatever text the reused view
            // already held.
            textView.setText(item.getJobId().toString());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void bindOrderTime(TextView textViewOrderTime, PendingOrder item) {
        try {
            // createdAt is read as epoch milliseconds, as DateUtils.formatDateTime expects, and is
            // shown as abbreviated date, year and time.
            textViewOrderTime.setText(
                    DateUtils.formatDateTime(
                            textViewOrderTime.getContext(),
                            item.getCreatedAt(),
                            DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE
                                    | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_ABBREV_ALL));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void bindNthOrder(TextView textViewOrderNthOrder, PendingOrder item) {
        // There is no try block here, so a failure propagates to the caller's bindItem.
        ToastLogger.getInstance().bindOrderCountBadge(textViewOrderNthOrder, item.getOrderCount());
    }

    public void setStatusText(TextView textViewOrderStatus, String text) {
        try {
            textViewOrderStatus.setText(text);
            // Forces the label visible in case a reused row had it hidden.
            textViewOrderStatus.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void bindEtaBadge(TextView textViewOrderSubType, PendingOrder item, ConstraintLayout selfPickUpLayout) {
        try {
            // Delivery orders hide the sub-type badge and the optional self-pickup layout, and
            // other orders show both and style the badge. A null selfPickUpLayout is skipped.
            if(item.getIsOrderDelivery()) {
                textViewOrderSubType.setVisibility(View.GONE);
                if (selfPickUpLayout != null) {
                    selfPickUpLayout.setVisibility(View.GONE);
                }
            } else {
                textViewOrderSubType.setVisibility(View.VISIBLE);
                if (selfPickUpLayout != null) {
                    selfPickUpLayout.setVisibility(View.VISIBLE);
                }
                // getStatusColors returns a pair: second is used directly as a colour int for the
                // text, and first as a colour resource id for the tint list.
                TextStyler.Builder.create()
                        .setTextView(textViewOrderSubType)
                        .setText(item.getOrderSubType().getLabel())
                        .setTextColor((Integer) OrderFormatter
                                .getInstance()
                                .getStatusColors(item.getOrderSubType().getType()).second)
                        .setTintList(androidx.core.content.ContextCompat.getColorStateList(
                                textViewOrderSubType.getContext(),
                                (Integer) OrderFormatter
                                        .getInstance()
                                        .getStatusColors(item.getOrderSubType().getType()).first))
                        .build();
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setPhoneVisible(TextView textViewOrderPhone, boolean show) {
        try {
            if (show)
                textViewOrderPhone.setVisibility(View.VISIBLE);
            else
                textViewOrderPhone.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void bindNewTag(TextView textViewNewTag, PendingOrder item) {
        setViewHidden(textViewNewTag, item.isViewed());
    }

    public void setViewHidden(TextView textViewOrderStatusNew, boolean isViewed) {
        // Viewed orders hide the view with GONE and unviewed ones show it; exceptions are ignored.
        int visibility = isViewed ? View.GONE : View.VISIBLE;
        try {
            textViewOrderStatusNew.setVisibility(visibility);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void bindItem(PendingOrder item) {
        //implement in child classes
    }
}

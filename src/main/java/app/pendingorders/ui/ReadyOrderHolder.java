/*
 * Shows one order that is ready for pickup in the pending-order list, with the driver's arrival
 * state and a delay banner. bind caches the child views. bindItem runs the shared helpers from
 * PendingOrderHolder, then bindTagDriverEta and bindDelay; their order matters because later steps
 * overwrite views that earlier ones set. The picked-up button forwards the order to
 * AdapterCallbacks.onItemAdded, and a card click reports the row position. A colour pulse on the
 * delay banner starts when the holder is built.
 */
package app.pendingorders.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;

import app.databinding.PendingOrderReadyBinding;

import app.format.MoneyFormatter;

import log.Logger;

public class ReadyOrderHolder extends PendingOrderHolder {
    public TextView textViewPendingOrderConfirmedOrderId;
    public TextView textViewPendingOrderConfirmOrderTime;
    public TextView textViewPendingOrderConfirmOrderPhone;

    public TextView textViewOrderSubType;
    public TextView textViewTagDriverEta;
    public TextView textViewTagNthOrder;
    public TextView txtOrderPickedUp;
    public TextView textDelayTime;
    public LinearLayout layoutOrderDelay;
    public ConstraintLayout selfPickupLayout;
    public LinearLayout etaLayout;
    public TextView etaText;
    public LinearLayout arrivedLayout;
    public TextView textViewNewTag;

    public ReadyOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener, boolean showPhoneNumber) {
        super(binding, listener, showPhoneNumber);
        setupCard();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding) {
        PendingOrderReadyBinding readyBinding = (PendingOrderReadyBinding) binding;
        textViewPendingOrderConfirmedOrderId = readyBinding.textViewPendingOrderConfirmedOrderId;
        textViewPendingOrderConfirmOrderTime = readyBinding.textViewPendingOrderConfirmOrderTime;
        textViewPendingOrderConfirmOrderPhone = readyBinding.textViewPendingOrderConfirmOrderPhone;
        textViewOrderSubType = readyBinding.textViewOrderSubType;
        textViewTagDriverEta = readyBinding.tagDriverEta;
        textViewTagNthOrder = readyBinding.tagNthOrder;
        textDelayTime = readyBinding.delayTime;
        layoutOrderDelay = readyBinding.orderDelayLayout;
        arrivedLayout = readyBinding.arrivedLayout;
        selfPickupLayout = readyBinding.selfPickupLayout;
        etaLayout = readyBinding.etaLayout;
        etaText = readyBinding.etaText;
        textViewNewTag = readyBinding.textViewNewTagReady;
        txtOrderPickedUp = readyBinding.txtOrderPickedUp;
    }

    @Override
    public void bindItem(PendingOrder item) {
        try {
            bindOrderId(textViewPendingOrderConfirmedOrderId, item);
            bindOrderTime(textViewPendingOrderConfirmOrderTime, item);
            // Passing selfPickupLayout lets the badge helper show or hide it by delivery type
            // before bindTagDriverEta may change it again.
            bindEtaBadge(textViewOrderSubType, item, selfPickupLayout);
            bindNthOrder(textViewTagNthOrder, item);
            bindTagDriverEta(textViewTagDriverEta, item);
            bindPhone(textViewPendingOrderConfirmOrderPhone, item);
            bindNewTag(textViewNewTag, item);
            // Runs last so that a delay can hide arrivedLayout and replace the driver tag
            // background chosen by bindTagDriverEta.
            bindDelay(item);

            // Set again on each bind so the lambda captures the current order.
            if (getListener() != null) {
                AdapterCallbacks listener = (AdapterCallbacks) getListener();
                txtOrderPickedUp.setOnClickListener(view -> onPickedUpClicked(listener, item, view));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Registered only when a listener is present; it reports the position through onItemRemoved
     * and hides the new tag.
     */
    private void onCardClicked(View view) {
        getListener().onItemRemoved(getAdapterPosition());
        setViewHidden(textViewNewTag , true);
    }
    /**
     * Needs layoutOrderDelay to have been set by bind before the first frame.
     */
    private void onPulseFrame(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        layoutOrderDelay.setBackgroundColor(color);
    }
    /**
     * Static and touches no row state; picking up reuses the same onItemAdded callback that
     * NewOrderHolder uses for accepting.
     */
    public static void onPickedUpClicked(AdapterCallbacks listener, PendingOrder item, View view) {
        listener.onItemAdded(item);
    }

    /**
     * Called once from the constructor. A failure in startPulse is logged so the click handler set
     * just before stays in place.
     */
    public final void setupCard() {
        if (getListener() != null) {
            itemView.setOnClickListener(this::onCardClicked);
        }
        try {
            startPulse();
        }
        catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    /**
     * Same pulse as in ConfirmedOrderHolder, applied here to layoutOrderDelay. It starts at
     * construction, stops when the row detaches and starts again when it reattaches, regardless of
     * delay state.
     */
    public final void startPulse(){
        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                androidx.core.content.ContextCompat.getColor(MerchantApplication.getInstance(), R.color.red80),
                androidx.core.content.ContextCompat.getColor(MerchantApplication.getInstance(), R.color.pink10));
        backgroundAnimator.setDuration(1000);
        backgroundAnimator.setRepeatCount(ValueAnimator.INFINITE);
        backgroundAnimator.setRepeatMode(ValueAnimator.REVERSE);
        backgroundAnimator.addUpdateListener(animation -> onPulseFrame(animation));
        // Started before the attach listener is added, so the first run does not wait for an
        // attach.
        backgroundAnimator.start();
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // The guard skips start while the animator is still running, as when the first
                // attach follows the start at construction.
                if (!backgroundAnimator.isStarted()) {
                    backgroundAnimator.start();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                backgroundAnimator.cancel();
            }
        });

    }

    public final void bindTagDriverEta(TextView tagDriverEta, PendingOrder item) {
        try {
            // A null eta means there is no driver data. The tag, arrived and eta panels are
            // hidden, and a non-delivery order shows its self-pickup layout, while a delivery
            // order keeps the state bindEtaBadge set.
            Integer eta = item.getDriverEta();
            if (eta == null) {
                tagDriverEta.setVisibility(View.GONE);
                if (!item.getIsOrderDelivery()) {
                    selfPickupLayout.setVisibility(View.VISIBLE);
                }
                arrivedLayout.setVisibility(View.GONE);
                etaLayout.setVisibility(View.GONE);
                return;
            }

            // -1 means the driver has already arrived
            if (eta == -1) {
                tagDriverEta.setBackgroundResource(R.drawable.drawable_tag_yellow);
                tagDriverEta.setText(R.string.arrived);
                arrivedLayout.setVisibility(View.VISIBLE);
                etaLayout.setVisibility(View.GONE);
            } else {
                // Any other value, for example 5, gives the black arriving tag and the eta panel.
                // That panel's text falls back to 00:00 without progress data, and the eta number
                // itself is not shown.
                tagDriverEta.setBackgroundResource(R.drawable.drawable_tag_black);
                tagDriverEta.setText(R.string.arriving);
                if (item.getProgressInfo() != null) {
                    etaText.setText(item.getProgressInfo().getDisplayText());
                } else {
                    etaText.setText("00:00");
                }
                arrivedLayout.setVisibility(View.GONE);
                etaLayout.setVisibility(View.VISIBLE);
            }
            tagDriverEta.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            // On failure every driver-related view, including the self-pickup layout, is hidden so
            // none keeps state from a reused row.
            Logger.logException(e);
            tagDriverEta.setVisibility(View.GONE);
            arrivedLayout.setVisibility(View.GONE);
            etaLayout.setVisibility(View.GONE);
            selfPickupLayout.setVisibility(View.GONE);
        }
    }

    public final void bindDelay(PendingOrder item) {
        // Only a positive delay counts; zero or a negative value hides the banner. This method has
        // no try block, so an exception reaches the catch in bindItem.
        boolean isOrderDelayed = item.getDelayTime() > 0;

        if (isOrderDelayed) {
            textDelayTime.setText(MoneyFormatter.getInstance().buildDurationString(item.getDelayTime(), true, true, true, 2));
            layoutOrderDelay.setVisibility(View.VISIBLE);
            arrivedLayout.setVisibility(View.GONE);
            // Overrides the yellow or black tag background set by bindTagDriverEta, while the tag
            // text stays as that method left it.
            textViewTagDriverEta.setBackgroundResource(R.drawable.drawable_tag_red30);
        } else {
            layoutOrderDelay.setVisibility(View.GONE);
        }
    }
}

/*
 * Shows one order in the confirmed state inside the pending-order list and turns its buttons into
 * listener calls. The constructor sets up the card click and a looping colour pulse once. bind
 * caches the child views from the binding, and bindItem then refreshes text, progress and button
 * state each time the row is reused for an order. Shared helpers such as bindOrderId and
 * bindEtaBadge come from PendingOrderHolder, and the two buttons report through
 * AdapterCallbacks.updateItemField with a fixed action string.
 */
package app.pendingorders.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;

import app.databinding.PendingOrderConfirmedBinding;

import log.Logger;

public class ConfirmedOrderHolder extends PendingOrderHolder {
    public TextView textViewPendingOrderConfirmedOrderId;
    public TextView textViewPendingOrderConfirmOrderTime;
    public TextView textViewPendingOrderConfirmOrderPhone;
    public TextView textViewNthOrder;
    public TextView textViewOrderSubType;
    public TextView textViewIncludeOrderStatus;
    public TextView txtOrderReady;
    public ProgressBar progressConfirmOrder;
    public ConstraintLayout preptimeLayout;
    public ConstraintLayout orderDelayLayout;
    public TextView preptimeText;
    public TextView orderDelayPercentageText;
    public TextView textViewNewTag;
    public TextView txtUpdateOrder;
    /**
     * Holds the update button's text colours from the inflated layout, so the on-time branch of
     * bindItem can undo the gray or red80 that a delayed order set on a reused row.
     */
    private ColorStateList updateOrderDefaultColors;

    public ConfirmedOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener, boolean showPhoneNumber) {
        super(binding, listener, showPhoneNumber);
        setupCard();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding) {
        PendingOrderConfirmedBinding poCOBinding = (PendingOrderConfirmedBinding) binding;
        textViewPendingOrderConfirmedOrderId = poCOBinding.textViewPendingOrderConfirmedOrderId;
        textViewPendingOrderConfirmOrderTime = poCOBinding.textViewPendingOrderConfirmOrderTime;
        textViewPendingOrderConfirmOrderPhone = poCOBinding.textViewPendingOrderConfirmOrderPhone;
        textViewOrderSubType = poCOBinding.textViewOrderSubType;
        textViewIncludeOrderStatus = poCOBinding.textViewIncludeOrderStatus;
        textViewNthOrder = poCOBinding.textViewNthOrder;
        textViewNewTag = poCOBinding.textViewNewTagPrep;
        orderDelayLayout = poCOBinding.orderDelayLayout;
        txtOrderReady = poCOBinding.txtOrderReady;
        progressConfirmOrder = poCOBinding.progressConfirmOrder;
        preptimeText = poCOBinding.preptimeText;
        orderDelayPercentageText = poCOBinding.orderDelayPercentageText;
        preptimeLayout = poCOBinding.preptimeLayout;
        txtUpdateOrder = poCOBinding.txtUpdateOrder;
        // Read here, before bindItem has touched the button, so it holds the layout's own colours.
        updateOrderDefaultColors = txtUpdateOrder.getTextColors();
    }

    @Override
    public void bindItem(PendingOrder item) {
        // Any exception is logged and the remaining steps are skipped, so a row can be left partly
        // filled with values from the order it showed before.
        try {
            bindOrderId(textViewPendingOrderConfirmedOrderId, item);
            bindOrderTime(textViewPendingOrderConfirmOrderTime, item);
            bindEtaBadge(textViewOrderSubType, item, null);
            setStatusText(textViewIncludeOrderStatus, textViewIncludeOrderStatus.getContext()
                    .getString(R.string.order_status_confirmed));
            bindNthOrder(textViewNthOrder, item);
            bindPhone(textViewPendingOrderConfirmOrderPhone, item);
            bindNewTag(textViewNewTag, item);

            // Without progress data both the delay and prep-time panels are hidden; otherwise
            // exactly one of them is shown, chosen by isDelayed.
            if (item.getProgressInfo() != null) {
                if(item.getProgressInfo().isDelayed()) {
                    orderDelayLayout.setVisibility(View.VISIBLE);
                    preptimeLayout.setVisibility(View.GONE);
                    orderDelayPercentageText.setText(item.getProgressInfo().getDisplayText());
                    // For a delayed order the update button is usable only on delivery orders; a
                    // non-delivery order gets a disabled gray button.
                    if(!item.getIsOrderDelivery()) {
                        txtUpdateOrder.setEnabled(false);
                        txtUpdateOrder.setTextColor(Color.GRAY);
                    } else {
                        txtUpdateOrder.setEnabled(true);
                        txtUpdateOrder.setTextColor(androidx.core.content.ContextCompat.getColor(txtUpdateOrder.getContext(), R.color.red80));
                    }
                } else {
                    orderDelayLayout.setVisibility(View.GONE);
                    preptimeLayout.setVisibility(View.VISIBLE);
                    preptimeText.setText(item.getProgressInfo().getDisplayText());
                    // The progress value goes to the ProgressBar unchanged, so it is measured
                    // against that bar's max.
                    progressConfirmOrder.setProgress(item.getProgressInfo().getProgress());
                    txtUpdateOrder.setEnabled(true);
                    txtUpdateOrder.setTextColor(updateOrderDefaultColors);
                }
            } else {
                orderDelayLayout.setVisibility(View.GONE);
                preptimeLayout.setVisibility(View.GONE);
            }

            // Listeners are set on every bind so each lambda captures the order now shown; the
            // position is read only at click time.
            if (getListener() != null) {
                AdapterCallbacks listener = (AdapterCallbacks) getListener();
                txtOrderReady.setOnClickListener(view -> onReadyClicked(listener, item, view));
                txtUpdateOrder.setOnClickListener(view -> onUpdateClicked(listener, item, view));
            }
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Registered only when a listener exists, so getListener is non-null here. It reports the row
     * position through onItemRemoved and then hides the new tag.
     */
    private void onCardClicked(View view) {
        getListener().onItemRemoved(getAdapterPosition());
        setViewHidden(textViewNewTag , true);
    }

    /**
     * Fades the delay banner background between the two colours, one second each way, forever. It
     * runs while the row is attached to the window, whether or not the banner is visible.
     */
    public final void startPulse(){
        // Both colours come from the application context rather than from this row's view.
        ValueAnimator backgroundAnimator = ValueAnimator.ofObject(new ArgbEvaluator(),
                androidx.core.content.ContextCompat.getColor(MerchantApplication.getInstance(), R.color.red80),
                androidx.core.content.ContextCompat.getColor(MerchantApplication.getInstance(), R.color.pink10));
        backgroundAnimator.setDuration(1000);
        backgroundAnimator.setRepeatCount(ValueAnimator.INFINITE);
        backgroundAnimator.setRepeatMode(ValueAnimator.REVERSE);
        // Each frame goes to onPulseFrame, which needs orderDelayLayout to have been set by bind.
        backgroundAnimator.addUpdateListener(animation -> onPulseFrame(animation));
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                backgroundAnimator.start();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                backgroundAnimator.cancel();
            }
        });
        // The attach callback fires only on a later attach, so a row that is already attached has
        // to start the animator here.
        if (itemView.isAttachedToWindow()) {
            backgroundAnimator.start();
        }

    }

    private void onPulseFrame(ValueAnimator animation) {
        int color = (int) animation.getAnimatedValue();
        orderDelayLayout.setBackgroundColor(color);
    }

    private void onReadyClicked(AdapterCallbacks listener, PendingOrder item, View view) {
        // The position comes from getAdapterPosition when the button is clicked, not from when the
        // row was bound.
        listener.updateItemField(item, getAdapterPosition(), "QuickOrderReady");
    }
    private void onUpdateClicked(AdapterCallbacks listener, PendingOrder item, View view) {
        listener.updateItemField(item, getAdapterPosition(), "QuickUpdateTotal");
    }

    /**
     * Called once from the constructor. A failure in startPulse, such as while resolving a colour,
     * is logged so the holder is still built with its click handler.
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
}

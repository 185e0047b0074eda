/*
 * Shows one new, not yet accepted order in the pending-order list. bind caches the child views,
 * bindItem fills id, time, badges, phone and the incoming progress panel, and the quick accept
 * button hands the order to AdapterCallbacks.onItemAdded. Unlike the base class, this holder marks
 * the viewed state by recolouring the status label instead of hiding it.
 */
package app.pendingorders.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melrara.merchant.data.model.pending_order_list.PendingOrder;
import com.melrara.merchant.live.R;

import app.adapter.AdapterCallbacks;

import app.databinding.PendingOrderNewBinding;

public class NewOrderHolder extends PendingOrderHolder {
    public TextView textViewPendOrderNewOrderId;
    public TextView textViewOrderNthOrder;
    public TextView textViewOrderStatusNew;
    public TextView textViewPendingOrderNewOrderTime;
    public TextView textViewPendingOrderNewOrderPhone;
    public TextView textViewOrderSubType;
    public TextView txtQuickAccept;
    public ProgressBar progressBar;
    public TextView incomingPercentageText;
    public LinearLayout incomingOrderProgressLayout;


    public NewOrderHolder(androidx.viewbinding.ViewBinding binding, AdapterCallbacks listener, boolean showPhoneNumber) {
        super(binding, listener, showPhoneNumber);
        setupCard();
    }

    @Override
    public void bind(androidx.viewbinding.ViewBinding binding) {
        PendingOrderNewBinding poNewBinding = (PendingOrderNewBinding) binding;

        textViewPendOrderNewOrderId = poNewBinding.textViewPendOrderNewOrderId;
        textViewPendingOrderNewOrderTime = poNewBinding.textViewPendingOrderNewOrderTime;
        textViewPendingOrderNewOrderPhone = poNewBinding.textViewPendingOrderNewOrderPhone;
        textViewOrderSubType = poNewBinding.textViewOrderSubType;
        textViewOrderNthOrder = poNewBinding.textViewNthOrder;
        textViewOrderStatusNew = poNewBinding.textViewOrderStatusNew;
        txtQuickAccept = poNewBinding.txtQuickAccept;
        progressBar = poNewBinding.progressIncomingNew;
        incomingPercentageText = poNewBinding.incomingPercentageText;
        incomingOrderProgressLayout = poNewBinding.incomingOrderProgressLayout;
    }

    @Override
    public void bindItem(PendingOrder item) {
        try {
            bindOrderId(textViewPendOrderNewOrderId, item);
            bindOrderTime(textViewPendingOrderNewOrderTime, item);
            bindEtaBadge(textViewOrderSubType, item, null);
            bindNthOrder(textViewOrderNthOrder, item);
            bindPhone(textViewPendingOrderNewOrderPhone, item);
            // Because of the override below, this recolours the label rather than changing its
            // visibility.
            setViewHidden(textViewOrderStatusNew, item.isViewed());

            // The incoming progress panel shows only when progress data exists; its bar value is
            // passed through unchanged.
            if (item.getProgressInfo() != null) {
                incomingOrderProgressLayout.setVisibility(View.VISIBLE);
                incomingPercentageText.setText(item.getProgressInfo().getDisplayText());
                progressBar.setProgress(item.getProgressInfo().getProgress());

            } else {
                incomingOrderProgressLayout.setVisibility(View.GONE);
            }

            // Set again on each bind so the lambda captures the current order.
            if (getListener() != null) {
                AdapterCallbacks listener = (AdapterCallbacks) getListener();
                txtQuickAccept.setOnClickListener(view -> onAcceptClicked(listener, item, view));
            }

        } catch (Exception e) {
            // An exception is printed with its stack trace and the rest of this bind is skipped.
            e.printStackTrace();
        }
    }

    /**
     * The label stays visible in both cases. A viewed order passes 0, which applyTextColor maps to
     * colorOrderSubType, and an unviewed one gets colorAccent. Errors are dropped silently.
     */
    @Override
    public void setViewHidden(TextView textViewOrderStatusNew, boolean isViewed) {
        try {
            if (isViewed) {
                applyTextColor(textViewOrderStatusNew, 0);
            } else {
                applyTextColor(textViewOrderStatusNew, R.color.colorAccent);
            }
        } catch (Exception ignored) {
        }
    }
    /**
     * Registered only when a listener exists. It reports the position through onItemRemoved, then
     * recolours the status label to the viewed colour.
     */
    private void onCardClicked(View view) {
        getListener().onItemRemoved(getAdapterPosition());
        setViewHidden(textViewOrderStatusNew , true);
    }

    /**
     * Static, so it touches no row state; accepting just forwards the order to onItemAdded.
     */
    public static void onAcceptClicked(AdapterCallbacks listener, PendingOrder item, View view) {
        listener.onItemAdded(item);
    }


    public final void setupCard() {
        if (getListener() != null) {
            itemView.setOnClickListener(this::onCardClicked);
        }
    }
}

package app.order.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ncorti.slidetoact.SlideToActView;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.ScheduledDispatch;
import com.melrara.merchant.live.R;

import app.availability.OrderActionViews;
import app.availability.OrderDetailViews;
import app.availability.TextStyler;
import app.dialog.DialogUtil;
import app.format.DateUtil;
import app.format.MoneyFormatter;
import app.image.ImageLoader;
import app.menu.MenuVisibility;
import app.network.SessionUtil;
import app.ui.util.ToastLogger;
import log.Logger;
import markup.MarkupAdapter;
import merchant2.CapacityType;
import orderitems.OrderItemDetailAdapter;

import java.util.Locale;

/**
 * Manages and updates UI widgets based on pending order state,
 * including order details, actions, and slider states.
 */
public class PendingOrderView {

    /**
     * Both widget holders must be set through their setters before any other method runs, because
     * most methods dereference them directly.
     */
    public DialogUtil dialogUtil;
    private OrderActionViews mOrderActionWidgets;
    private OrderDetailViews mOrderDetailUiWidgets;

    /**
     * NORMAL and LOADING double as ViewSwitcher child indexes: 0 shows the slider and 1 the
     * loading view. RESET is not an index and ends on child 0.
     */
    public static final int SLIDER_STATE_RESET = 2;
    public static final int SLIDER_STATE_LOADING = 1;
    public static final int SLIDER_STATE_NORMAL = 0;

    /**
     * Child 1 of the content switcher is taken as the loading view.
     */
    public void showDetailLoading() {
        mOrderDetailUiWidgets.getContentSwitcher().setDisplayedChild(1);
    }

    /**
     * Errors are printed, not thrown. A null count is formatted by %d as the text "null".
     */
    public void setItemCount(Integer orderItemCount) {
        try {
            mOrderDetailUiWidgets.getItemCountText().setText(
                    String.format(Locale.getDefault(), "%d", orderItemCount)
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * -1 means the count is unknown, and the previous text stays. A null count fails on unboxing,
     * and that failure is only printed.
     */
    public void setItemsText(Integer orderItemCount) {
        try {
            if (orderItemCount != -1) {
                mOrderDetailUiWidgets.getItemsText().setText(
                        OrderFormatter.getInstance().formatItemCount(orderItemCount)
                );
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Non-delivery orders show the service type tag instead of the status block. Delivery orders
     * are updated only once a rider id other than 0 is set. Otherwise nothing changes.
     */
    public void bindOrderStatus(Context context, PendingOrderDetail orderDetail) {
        if (!orderDetail.getIsOrderDelivery()) {
            try {
                setStatusVisibility(View.GONE);
                setViewVisibility(mOrderDetailUiWidgets.getServiceTypeTag(), View.VISIBLE);
                // The service type icon picks both colours: first is a colour resource for the
                // tint, and second is a colour int for the text.
                TextStyler.Builder.create()
                        .setTextView(mOrderDetailUiWidgets.getServiceTypeTag())
                        .setText(orderDetail.getOrderServiceType().getLabel())
                        .setTextColor(OrderFormatter.getInstance().getStatusColors(orderDetail.getOrderServiceType().getIcon()).second)
                        .setTintList(ContextCompat.getColorStateList(context, OrderFormatter.getInstance().getStatusColors(orderDetail.getOrderServiceType().getIcon()).first))
                        .build();
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (orderDetail.getRiderId() != 0) {
            showActionPanel();
            setStatusVisibility(View.VISIBLE);
            setViewVisibility(mOrderDetailUiWidgets.getServiceTypeTag(), View.GONE);
            showEta(orderDetail.getDriverEtaMins());
            // A missing rider name or phone shows "N/A" rather than a blank.
            setTextSafely(mOrderDetailUiWidgets.getRiderNameText(), orderDetail.getRiderName() == null ? "N/A" : orderDetail.getRiderName());
            setTextSafely(mOrderDetailUiWidgets.getRiderPhoneText(), orderDetail.getRiderPhone() == null ? "N/A" : orderDetail.getRiderPhone());
        }
    }

    /**
     * Failures are swallowed, for example a null TextView, so one missing view does not stop the
     * rest of the binding.
     */
    public final void setTextSafely(TextView textView, String text) {
        try {
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null number is dialled as "0". If building the URI fails, the intent is still returned,
     * without data.
     */
    public Intent createDialIntent(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        try {
            intent.setData(DateUtil.getInstance().buildTelUri(phoneNumber == null ? "0" : phoneNumber));
        } catch (Exception e) {
            Logger.logException(e);
        }
        return intent;
    }

    /**
     * null shows the placeholder. -1 means the rider has arrived. Any other value is minutes, with
     * a singular form for 1; for example, 5 gives "ETA: 5 MINS".
     */
    public void showEta(Integer etaMinutes) {
        if (etaMinutes == null) {
            setViewVisibility(mOrderDetailUiWidgets.getEtaPlaceholder(), View.VISIBLE);
            setViewVisibility(mOrderDetailUiWidgets.getEtaTag(), View.GONE);
            return;
        }
        try {
            if (etaMinutes == -1) {
                mOrderDetailUiWidgets.getEtaTag().setBackgroundResource(R.drawable.drawable_tag_yellow);
                setTextSafely(mOrderDetailUiWidgets.getEtaTag(), "ARRIVED");
            } else {
                mOrderDetailUiWidgets.getEtaTag().setBackgroundResource(R.drawable.drawable_tag_black);
                setTextSafely(mOrderDetailUiWidgets.getEtaTag(), "ETA: " + etaMinutes + (etaMinutes == 1 ? " MIN" : " MINS"));
            }
            setViewVisibility(mOrderDetailUiWidgets.getEtaTag(), View.VISIBLE);
            // INVISIBLE rather than GONE, so the placeholder keeps its space in the layout.
            setViewVisibility(mOrderDetailUiWidgets.getEtaPlaceholder(), View.INVISIBLE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void loadAvatar(PendingOrderDetail orderDetail) {
        ToastLogger.getInstance().bindOrderCountBadge(
                mOrderDetailUiWidgets.getOrderCountBadge(),
                orderDetail.getOrderCount()
        );
    }

    /**
     * Only null hides the note. An empty string still shows an empty note.
     */
    public void setNote(String noteText) {
        if (noteText == null) {
            setViewVisibility(mOrderDetailUiWidgets.getNoteText(), View.GONE);
            return;
        }
        setTextSafely(mOrderDetailUiWidgets.getNoteText(), noteText);
        setViewVisibility(mOrderDetailUiWidgets.getNoteText(), View.VISIBLE);
    }

    public void showActionPanel() {
        setViewVisibility(mOrderActionWidgets.getActionPanel(), View.VISIBLE);
    }

    /**
     * Sliders take View visibility ints, and menu entries take booleans. One failure skips every
     * update after it.
     */
    public void applyActionState(MenuVisibility visibility) {
        try {
            setViewVisibility(mOrderActionWidgets.getConfirmSliderSwitcher(), visibility.getOrderConfirmSliderVisibility());
            setViewVisibility(mOrderActionWidgets.getPrepTimeExtensionView(), visibility.getPrepTimeExtensionVisibility());
            setViewVisibility(mOrderActionWidgets.getPickedUpSliderSwitcher(), visibility.getOrderPickedupSliderVisibility());
            setViewVisibility(mOrderActionWidgets.getReadySliderSwitcher(), visibility.getOrderReadySliderVisibility());

            mOrderActionWidgets.getRejectOrderItem().setVisible(visibility.getMenuItemRejectOrderVisible());
            mOrderActionWidgets.getCancelOrderItem().setVisible(visibility.getMenuItemCancelOrderVisible());
            mOrderActionWidgets.getPrepTimeExtendItem().setVisible(visibility.getMenuItemPrepTimeExtendVisible());
            mOrderActionWidgets.getShareItem().setVisible(visibility.getMenuItemShareVisible());
            mOrderActionWidgets.getLargeOrderItem().setVisible(visibility.getMenuItemLargeOrderVisible());
            mOrderActionWidgets.getEditAvailabilityItem().setVisible(visibility.getMenuItemEditAvailabilityVisible());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The switcher is required for every state. The slider is used only for RESET. An unknown
     * state throws instead of being ignored.
     */
    public final void setSliderState(ViewSwitcher sliderSwitcher, SlideToActView slider, int sliderState) {
        if (sliderSwitcher == null) {
            throw new NullPointerException("sliderViewSwitcher cannot be null. State: " + sliderState);
        }
        switch (sliderState) {
            case SLIDER_STATE_NORMAL: {
                sliderSwitcher.setDisplayedChild(SLIDER_STATE_NORMAL);
                break;
            }
            case SLIDER_STATE_LOADING: {
                sliderSwitcher.setDisplayedChild(SLIDER_STATE_LOADING);
                break;
            }
            case SLIDER_STATE_RESET: {
                // RESET is the only state that touches the slider itself. It then shows child 0,
                // as NORMAL does.
                slider.resetSlider();
                sliderSwitcher.setDisplayedChild(SLIDER_STATE_NORMAL);
                break;
            }
            default:
                throw new IllegalArgumentException("SLIDER_STATE " + sliderState + " not found.");
        }
    }

    public void setPrepTimeEndedVisibility(int visibility) {
        try {
            mOrderActionWidgets.getPrepTimeEndedView().setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setToggleVisible(boolean visible) {
        mOrderActionWidgets.getToggleItem().setVisible(visible);
    }

    public void setSecondaryVisibility(int visibility) {
        try {
            mOrderActionWidgets.getPickedUpSliderSwitcher().setVisibility(visibility);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setPrimaryVisibility(int visibility) {
        try {
            mOrderActionWidgets.getConfirmSliderSwitcher().setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setStatusVisibility(int visibility) {
        setViewVisibility(mOrderDetailUiWidgets.getStatusLayout(), visibility);
    }

    /**
     * Failures, such as a null view, are logged so that callers can chain visibility changes
     * without their own try blocks.
     */
    public final void setViewVisibility(View view, int visibility) {
        try {
            view.setVisibility(visibility);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * A null store hides the whole store block. The image loads with the application context and a
     * null last argument.
     */
    public void setStoreInfo(CapacityType store) {
        if (store == null) {
            mOrderDetailUiWidgets.getStoreLayout().setVisibility(View.GONE);
            return;
        }
        mOrderDetailUiWidgets.getStoreTitle().setText(store.getTitle());
        ImageLoader.getInstance().loadImageWithFallback(
                MerchantApplication.getAppContext(),
                store.getImageUrl(),
                mOrderDetailUiWidgets.getStoreImage(),
                null
        );
        mOrderDetailUiWidgets.getStoreLayout().setVisibility(View.VISIBLE);
    }

    public void setPickupAddress(String address) {
        if (address == null) {
            setViewVisibility(mOrderDetailUiWidgets.getPickupAddressLayout(), View.GONE);
            return;
        }
        setTextSafely(mOrderDetailUiWidgets.getPickupAddressText(), address);
        setViewVisibility(mOrderDetailUiWidgets.getPickupAddressLayout(), View.VISIBLE);
    }

    /**
     * A negative value hides the text but keeps its space, and the old text stays underneath.
     */
    public void setDispatchCountdown(long millisUntilDispatch) {
        if (millisUntilDispatch < 0) {
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.INVISIBLE);
        } else {
            setTextSafely(
                    mOrderDetailUiWidgets.getTimeText(),
                    MoneyFormatter.getInstance().formatDurationDetailed(millisUntilDispatch, true, 2, true, true, true)
            );
        }
    }

    public void setAcceptEnabled(boolean enabled) {
        mOrderActionWidgets.getCancelOrderItem().setEnabled(enabled);
    }

    /**
     * Drives the picked-up slider and its switcher.
     */
    public void setAcceptSliderState(int state) {
        setSliderState(mOrderActionWidgets.getPickedUpSliderSwitcher(), mOrderActionWidgets.getPickedUpSlider(), state);
    }

    /**
     * Drives the confirm slider and its switcher.
     */
    public void setPrimarySliderState(int state) {
        setSliderState(mOrderActionWidgets.getConfirmSliderSwitcher(), mOrderActionWidgets.getConfirmSlider(), state);
    }

    public void setRejectEnabled(boolean enabled) {
        mOrderActionWidgets.getLargeOrderItem().setEnabled(enabled);
    }

    public void setAcceptSlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getPickedUpSlider().setOnSlideCompleteListener(listener);
    }

    public void setPrimarySlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getConfirmSlider().setOnSlideCompleteListener(listener);
    }

    public void setCancelSlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getReadySlider().setOnSlideCompleteListener(listener);
    }

    /**
     * Must be called before any method that uses the action widgets.
     */
    public void setOrderActionWidgets(OrderActionViews actionWidgets) {
        this.mOrderActionWidgets = actionWidgets;
    }

    /**
     * Must be called before any method that uses the detail widgets.
     */
    public void setOrderDetailUiWidgets(OrderDetailViews detailWidgets) {
        this.mOrderDetailUiWidgets = detailWidgets;
    }

    public void setSecondaryEnabled(boolean enabled) {
        mOrderActionWidgets.getPrepTimeExtendItem().setEnabled(enabled);
    }

    public void hideSecondaryAction() {
        mOrderActionWidgets.getPrepTimeExtendItem().setVisible(false);
    }

    /**
     * Only disabling changes the tint, to gray05. Enabling leaves the current tint in place.
     */
    public void setCustomerEnabled(boolean enabled) {
        mOrderDetailUiWidgets.getCustomerButton().setEnabled(enabled);
        if (!enabled) {
            mOrderDetailUiWidgets.getCustomerButton().setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(mOrderDetailUiWidgets.getCustomerButton().getContext(), R.color.gray05)
                    )
            );
        }
    }

    /**
     * Whole minutes, truncated; for example, 150 seconds gives "2".
     */
    public void setEtaMinutes(long etaSeconds) {
        setTextSafely(mOrderDetailUiWidgets.getEtaMinutesText(), String.valueOf(etaSeconds / 60));
    }

    /**
     * The customer button follows the same state. Both are tinted gray05 only when disabled.
     */
    public void setDeliveryEnabled(boolean enabled) {
        mOrderDetailUiWidgets.getDeliveryButton().setEnabled(enabled);
        mOrderDetailUiWidgets.getCustomerButton().setEnabled(enabled);
        if (!enabled) {
            mOrderDetailUiWidgets.getDeliveryButton().setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(mOrderDetailUiWidgets.getCustomerButton().getContext(), R.color.gray05)
                    )
            );
            mOrderDetailUiWidgets.getCustomerButton().setBackgroundTintList(
                    ColorStateList.valueOf(
                            ContextCompat.getColor(mOrderDetailUiWidgets.getCustomerButton().getContext(), R.color.gray05)
                    )
            );
        }
    }

    /**
     * Drives the ready slider and its switcher.
     */
    public void setSecondarySliderState(int state) {
        setSliderState(mOrderActionWidgets.getReadySliderSwitcher(), mOrderActionWidgets.getReadySlider(), state);
    }

    public void setCancelEnabled(boolean enabled) {
        mOrderActionWidgets.getRejectOrderItem().setEnabled(enabled);
    }

    /**
     * A null argument leaves that slider's visibility unchanged.
     */
    public void setActionVisibilities(Integer acceptVisibility, Integer cancelVisibility, Integer rejectVisibility) {
        if (acceptVisibility != null) {
            setViewVisibility(mOrderActionWidgets.getConfirmSlider(), acceptVisibility);
        }
        if (cancelVisibility != null) {
            setViewVisibility(mOrderActionWidgets.getReadySlider(), cancelVisibility);
        }
        if (rejectVisibility != null) {
            setViewVisibility(mOrderActionWidgets.getPickedUpSlider(), rejectVisibility);
        }
    }

    /**
     * The checked state is set before the enabled state.
     */
    public void setToggleState(boolean checked, boolean enabled) {
        mOrderActionWidgets.getToggleItem().setChecked(checked);
        mOrderActionWidgets.getToggleItem().setEnabled(enabled);
    }

    public void setItemsAdapter(RecyclerView.LayoutManager layoutManager, MarkupAdapter adapter) {
        mOrderDetailUiWidgets.getItemsRecycler().setLayoutManager(layoutManager);
        mOrderDetailUiWidgets.getItemsRecycler().setAdapter(adapter);
    }

    public void setExtrasAdapter(RecyclerView.LayoutManager layoutManager, OrderItemDetailAdapter adapter) {
        mOrderDetailUiWidgets.getExtrasRecycler().setLayoutManager(layoutManager);
        mOrderDetailUiWidgets.getExtrasRecycler().setAdapter(adapter);
    }

    public void setCustomerInfo(PendingOrderDetail orderDetail) {
        try {
            setTextSafely(mOrderDetailUiWidgets.getCustomerNameText(), orderDetail.getCustomerName());
            setTextSafely(mOrderDetailUiWidgets.getCustomerPhoneText(), orderDetail.getCustomerPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showAddedAmount(long amount, boolean isGoogleTripMode) {
        // The amount is formatted as a duration.
        setTextSafely(mOrderDetailUiWidgets.getAddedTimeText(), "+ " + MoneyFormatter.getInstance().formatDuration(amount, true) + " added");
        setViewVisibility(mOrderDetailUiWidgets.getAddedTimeText(), View.VISIBLE);
    }

    /**
     * The sign of additionSeconds picks the operator, and its magnitude is shown. For example,
     * -120 gives the total, then " - ", then the formatted two minutes.
     */
    public void showAdjustedTotal(long totalDuration, long additionSeconds, boolean isGoogleTripMode) {
        MoneyFormatter formatter = MoneyFormatter.getInstance();
        if (additionSeconds != 0) {
            String op = (additionSeconds > 0) ? " + " : " - ";
            setTextSafely(mOrderDetailUiWidgets.getTimeText(),
                    formatter.formatDuration(totalDuration, true)
                            + op
                            + MoneyFormatter.getInstance().formatDuration(Math.abs(additionSeconds), true)
            );
            // The Additional label is shown only when there is an addition. A zero addition leaves
            // the label as it was.
            setTextSafely(mOrderDetailUiWidgets.getAdditionalLabel(), "Additional");
            setViewVisibility(mOrderDetailUiWidgets.getAdditionalLabel(), View.VISIBLE);
        } else {
            setTextSafely(
                    mOrderDetailUiWidgets.getTimeText(),
                    formatter.formatDuration(totalDuration, true)
            );
        }
        setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.VISIBLE);
        setViewVisibility(mOrderDetailUiWidgets.getTimeLayout(), View.VISIBLE);
    }

    public void setSubtotal(PendingOrderDetail orderDetail) {
        // The subtotal must be numeric text. Null or unparseable text throws here, and the throw
        // is not caught.
        double subtotal = Double.parseDouble(orderDetail.getJobData().getPayment().getSubtotal());
        setTextSafely(
                mOrderDetailUiWidgets.getSubtotalText(),
                MoneyFormatter.getInstance().formatCurrencyCode(
                        MoneyFormatter.getInstance().formatDecimal(subtotal)
                )
        );
    }

    public void setServiceFee(PendingOrderDetail orderDetail) {
        String serviceFee = orderDetail.getJobData().getPayment().getServiceFee();
        // A null or empty fee hides the row. Non-numeric text throws.
        if (serviceFee != null && !serviceFee.isEmpty()) {
            setTextSafely(
                    mOrderDetailUiWidgets.getServiceFeeText(),
                    MoneyFormatter.getInstance().formatWithOptionalSign(
                            MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(serviceFee)),
                            true
                    )
            );
            mOrderDetailUiWidgets.getServiceFeeLayout().setVisibility(View.VISIBLE);
        } else {
            mOrderDetailUiWidgets.getServiceFeeLayout().setVisibility(View.GONE);
        }
    }

    public void setDeliveryFee(PendingOrderDetail orderDetail) {
        String deliveryFee = orderDetail.getJobData().getPayment().getDeliveryFee();
        // A null or empty fee hides the row. Non-numeric text throws.
        if (deliveryFee != null && !deliveryFee.isEmpty()) {
            setTextSafely(
                    mOrderDetailUiWidgets.getDeliveryFeeText(),
                    MoneyFormatter.getInstance().formatWithOptionalSign(
                            MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(deliveryFee)),
                            true
                    )
            );
            mOrderDetailUiWidgets.getDeliveryFeeLayout().setVisibility(View.VISIBLE);
        } else {
            mOrderDetailUiWidgets.getDeliveryFeeLayout().setVisibility(View.GONE);
        }
    }

    public void setDiscount(PendingOrderDetail orderDetail) {
        // The discount must parse, or this throws.
        double discount = Double.parseDouble(orderDetail.getJobData().getPayment().getDiscount());
        // A negative discount is shown as 0.
        if (discount < 0) {
            discount = 0;
        }
        setTextSafely(
                mOrderDetailUiWidgets.getDiscountText(),
                MoneyFormatter.getInstance().formatCurrencyCode(
                        MoneyFormatter.getInstance().formatDecimal(discount)
                )
        );
    }

    public void setTip(PendingOrderDetail orderDetail) {
        String tipAmount = orderDetail.getJobData().getPayment().getTip();
        // Only the exact string "0" counts as no tip, so "0.00" still shows the row.
        if (tipAmount != null && !tipAmount.isEmpty() && !tipAmount.equals("0")) {
            setTextSafely(
                    mOrderDetailUiWidgets.getTipText(),
                    MoneyFormatter.getInstance().formatCurrencyCode(
                            MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(tipAmount))
                    )
            );
            mOrderDetailUiWidgets.getTipLayout().setVisibility(View.VISIBLE);
        } else {
            mOrderDetailUiWidgets.getTipLayout().setVisibility(View.GONE);
        }
    }

    public void setDeliveryNote(Context context, PendingOrderDetail orderDetail) {
        // A null note leaves the layout as it was. An empty note hides it.
        if (orderDetail.getJobData().getDeliveryNote() != null) {
            if (orderDetail.getJobData().getDeliveryNote().isEmpty()) {
                setViewVisibility(mOrderDetailUiWidgets.getDeliveryNoteLayout(), View.GONE);
            } else {
                setViewVisibility(mOrderDetailUiWidgets.getDeliveryNoteLayout(), View.VISIBLE);
                setTextSafely(mOrderDetailUiWidgets.getDeliveryNoteTitle(), context.getString(R.string.delivery_note));
                setTextSafely(mOrderDetailUiWidgets.getDeliveryNoteText(), orderDetail.getJobData().getDeliveryNote());
            }
        }
    }

    /**
     * The session decides whether the action block is shown at all.
     */
    public void setActionsVisible(SessionUtil sessionUtil) {
        if (sessionUtil.canShowOrderActions()) {
            mOrderActionWidgets.getOrderActionsLayout().setVisibility(View.VISIBLE);
        } else {
            mOrderActionWidgets.getOrderActionsLayout().setVisibility(View.GONE);
        }
    }

    public void showScheduledDispatch(PendingOrderDetail orderDetail) {
        // The scheduled dispatch must be non-null, since its fields are read below.
        ScheduledDispatch scheduledDispatch = orderDetail.getScheduledDispatch();
        setTextSafely(mOrderDetailUiWidgets.getTimeLabel(), "Dispatch in");
        if (orderDetail.getElapsedTime() > 0) {
            // This must run before the next line: the VISIBLE set there overrides the INVISIBLE
            // that a negative countdown would set.
            setDispatchCountdown(scheduledDispatch.getTimeUntilDispatch());
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.VISIBLE);
        } else {
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.INVISIBLE);
        }
        // A null note leaves the note view as it was.
        if (scheduledDispatch.getDispatchNote() != null) {
            setTextSafely(mOrderDetailUiWidgets.getDispatchNoteText(), scheduledDispatch.getDispatchNote());
            setViewVisibility(mOrderDetailUiWidgets.getDispatchNoteText(), View.VISIBLE);
        }
        setViewVisibility(mOrderDetailUiWidgets.getTimeLayout(), View.VISIBLE);
    }
}

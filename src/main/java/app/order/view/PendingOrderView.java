/*
 * Pushes pending-order data into two widget holders, one for detail views and one for action views
 * and menu items, which must be supplied through setDetailViews and setActionViews before other
 * calls. Bind methods read a PendingOrderDetail, format text through OrderFormatter and
 * MoneyFormatter, and set text and visibility through setTextSafely and setViewVisibility, which
 * log or print failures instead of throwing. The three slide-to-act sliders each sit in a
 * ViewSwitcher, and setSliderState turns the state constants into the child to show. Methods that
 * touch a holder outside a try block throw NullPointerException if that holder has not been set.
 */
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
import com.melrara.merchant.data.model.pending_order_detail.FareDetails;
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

    public DialogUtil dialogUtil;
    /**
     * Holds the sliders, their switchers, the action panel and the menu items; it is null until
     * setActionViews runs.
     */
    private OrderActionViews mOrderActionWidgets;
    /**
     * Holds the detail text views, layouts, recyclers and the content switcher; it is null until
     * setDetailViews runs.
     */
    private OrderDetailViews mOrderDetailUiWidgets;

    /**
     * NORMAL (0) and LOADING (1) double as ViewSwitcher child indexes; RESET (2) is never used as
     * an index and instead resets the slider before child 0 is shown.
     */
    public static final int SLIDER_STATE_RESET = 2;
    public static final int SLIDER_STATE_LOADING = 1;
    public static final int SLIDER_STATE_NORMAL = 0;

    public void showDetailLoading() {
        mOrderDetailUiWidgets.getContentSwitcher().setDisplayedChild(1);
    }

    /**
     * Writes the bare number in the default locale, for example 12 gives "12"; any failure is
     * printed and leaves the old text in place.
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
     * A count of -1 leaves the current text untouched; other values go through OrderFormatter, so
     * 3 gives "3 Items". A null count fails on the comparison and is caught.
     */
    public void setNumItems(Integer orderItemCount) {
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
     * Chooses one of three layouts by order type. Non-delivery orders hide the status layout and
     * show a colored service-type tag. Delivery orders with a rider show the action panel, status,
     * ETA and rider contact. Delivery orders with rider id 0 change nothing here, so bindRiderInfo
     * must hide those views.
     */
    public void bindOrderType(Context context, PendingOrderDetail orderDetail) {
        if (!orderDetail.getIsOrderDelivery()) {
            try {
                setStatusVisibility(View.GONE);
                setViewVisibility(mOrderDetailUiWidgets.getServiceTypeTag(), View.VISIBLE);
                // getStatusColors is called twice with the same code: second is already a color
                // int for the text, while first is a color resource id that has to be resolved
                // into a ColorStateList through the context.
                TextStyler.Builder.create()
                        .setTextView(mOrderDetailUiWidgets.getServiceTypeTag())
                        .setText(orderDetail.getOrderServiceType().getLabel())
                        .setTextColor(OrderFormatter.getInstance().getStatusColors(orderDetail.getOrderServiceType().getCode()).second)
                        .setTintList(ContextCompat.getColorStateList(context, OrderFormatter.getInstance().getStatusColors(orderDetail.getOrderServiceType().getCode()).first))
                        .build();
            } catch (Exception e) {
                Logger.logException(e);
            }
        } else if (orderDetail.getRiderId() != 0) {
            showActionPanel();
            setStatusVisibility(View.VISIBLE);
            setViewVisibility(mOrderDetailUiWidgets.getServiceTypeTag(), View.GONE);
            showEta(orderDetail.getDriverEtaMins());
            // A null name or phone shows "N/A" rather than an empty field.
            setTextSafely(mOrderDetailUiWidgets.getRiderNameText(), orderDetail.getRiderName() == null ? "N/A" : orderDetail.getRiderName());
            setTextSafely(mOrderDetailUiWidgets.getRiderPhoneText(), orderDetail.getRiderPhone() == null ? "N/A" : orderDetail.getRiderPhone());
        }
    }

    /**
     * Any exception, including one from a null TextView, is printed and swallowed, so callers may
     * pass views that a layout lacks.
     */
    public final void setTextSafely(TextView textView, String text) {
        try {
            textView.setText(text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null number becomes "0" so the dial intent still gets a tel URI; if building the URI
     * fails, the error is logged and the intent is returned without data.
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
     * Null shows the placeholder and hides the tag. Otherwise -1 gives "ARRIVED" on a yellow tag,
     * and any other value gives a black tag: 1 shows "ETA: 1 MIN" and 7 shows "ETA: 7 MINS". The
     * placeholder is then made INVISIBLE rather than GONE, so it keeps its space in the layout.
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
            setViewVisibility(mOrderDetailUiWidgets.getEtaPlaceholder(), View.INVISIBLE);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Only binds the order count badge; the badge view and the count are handed to ToastLogger,
     * and no image is loaded here.
     */
    public void loadAvatar(PendingOrderDetail orderDetail) {
        ToastLogger.getInstance().bindOrderCountBadge(
                mOrderDetailUiWidgets.getOrderCountBadge(),
                orderDetail.getOrderCount()
        );
    }

    /**
     * Null hides the note view; an empty string still leaves it visible with no text.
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
     * MenuVisibility supplies View visibility constants for the four views and booleans for the
     * menu items, and the print flag maps true to VISIBLE and false to GONE. All calls share one
     * try block, so a failure on any menu item skips every entry after it.
     */
    public void applyMenuVisibility(MenuVisibility visibility) {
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
            setViewVisibility(mOrderActionWidgets.getBtnPrint(), visibility.isPrintEnabled() ? View.VISIBLE : View.GONE);
            mOrderActionWidgets.getToggleItem().setVisible(visibility.isUpdatePriceEnabled());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null switcher throws a NullPointerException that names the requested state. The slider is
     * used only for RESET and may be null for the other states. Any state other than 0, 1 or 2
     * throws IllegalArgumentException. For example, state 2 calls resetSlider and then displays
     * child 0.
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
                slider.resetSlider();
                sliderSwitcher.setDisplayedChild(SLIDER_STATE_NORMAL);
                break;
            }
            default:
                throw new IllegalArgumentException("SLIDER_STATE " + sliderState + " not found.");
        }
    }

    /**
     * Shows or hides the prep-time-ended view using a View visibility constant; failures are
     * printed, not thrown.
     */
    public void setDispatchVisibility(int visibility) {
        try {
            mOrderActionWidgets.getPrepTimeEndedView().setVisibility(visibility);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the visibility setters, this has no try block, so it throws if the action views or
     * the toggle item are missing.
     */
    public void setToggleVisible(boolean visible) {
        mOrderActionWidgets.getToggleItem().setVisible(visible);
    }

    public void setPickupVisibility(int visibility) {
        try {
            mOrderActionWidgets.getPickedUpSliderSwitcher().setVisibility(visibility);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setConfirmVisibility(int visibility) {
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
     * Central guard for visibility changes: a null view or any other failure is logged, so bind
     * methods can call this without their own checks.
     */
    public final void setViewVisibility(View view, int visibility) {
        try {
            view.setVisibility(visibility);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Null hides the store layout. Otherwise the title and image are set and the layout is shown.
     * There is no try block, so missing detail widgets throw here.
     */
    public void setCapacityType(CapacityType store) {
        if (store == null) {
            mOrderDetailUiWidgets.getStoreLayout().setVisibility(View.GONE);
            return;
        }
        mOrderDetailUiWidgets.getStoreTitle().setText(store.getTitle());
        ImageLoader.getInstance().loadImageWithFallback(
                MerchantApplication.getAppContext(),
                store.getCode(),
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
     * A negative value makes the time text INVISIBLE and keeps its space. Zero or more only sets
     * the formatted text and does not make the view visible again; callers such as
     * showScheduledDispatch do that afterwards.
     */
    public void setDispatchCountdown(long millisUntilDispatch) {
        if (millisUntilDispatch < 0) {
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.INVISIBLE);
        } else {
            setTextSafely(
                    mOrderDetailUiWidgets.getTimeText(),
                    MoneyFormatter.getInstance().formatDurationWithUnits(millisUntilDispatch, true, 2, true, true, true)
            );
        }
    }

    public void setAcceptEnabled(boolean enabled) {
        mOrderActionWidgets.getCancelOrderItem().setEnabled(enabled);
    }

    /**
     * This setter and the other two slider-state setters each pass a fixed switcher and slider
     * pair to setSliderState and do not catch its exceptions.
     */
    public void setPickupSliderState(int state) {
        setSliderState(mOrderActionWidgets.getPickedUpSliderSwitcher(), mOrderActionWidgets.getPickedUpSlider(), state);
    }

    public void setConfirmSliderState(int state) {
        setSliderState(mOrderActionWidgets.getConfirmSliderSwitcher(), mOrderActionWidgets.getConfirmSlider(), state);
    }

    public void setOrderSizeEnabled(boolean enabled) {
        mOrderActionWidgets.getLargeOrderItem().setEnabled(enabled);
    }

    /**
     * The listener goes on the slider inside the switcher, so it stays attached while
     * setSliderState changes which child is displayed.
     */
    public void setPickupSlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getPickedUpSlider().setOnSlideCompleteListener(listener);
    }

    public void setConfirmSlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getConfirmSlider().setOnSlideCompleteListener(listener);
    }

    public void setReadySlideListener(SlideToActView.OnSlideCompleteListener listener) {
        mOrderActionWidgets.getReadySlider().setOnSlideCompleteListener(listener);
    }

    /**
     * Must run before any method that reads the action widgets.
     */
    public void setActionViews(OrderActionViews actionWidgets) {
        this.mOrderActionWidgets = actionWidgets;
    }

    public void setDetailViews(OrderDetailViews detailWidgets) {
        this.mOrderDetailUiWidgets = detailWidgets;
    }

    public void setExtendPrepTimeEnabled(boolean enabled) {
        mOrderActionWidgets.getPrepTimeExtendItem().setEnabled(enabled);
    }

    public void hidePrepTimeExtension() {
        mOrderActionWidgets.getPrepTimeExtendItem().setVisible(false);
    }

    /**
     * Disabling also tints the button gray05; enabling sets no tint, so the button keeps whatever
     * tint it last had.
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
     * Integer division drops the remainder, so 125 seconds shows "2".
     */
    public void setEtaMinutes(long etaSeconds) {
        setTextSafely(mOrderDetailUiWidgets.getEtaMinutesText(), String.valueOf(etaSeconds / 60));
    }

    /**
     * Enables or disables the delivery and customer buttons together. When disabling, both get the
     * gray05 tint, resolved through the customer button's context.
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

    public void setReadySliderState(int state) {
        setSliderState(mOrderActionWidgets.getReadySliderSwitcher(), mOrderActionWidgets.getReadySlider(), state);
    }

    public void setCancelEnabled(boolean enabled) {
        mOrderActionWidgets.getRejectOrderItem().setEnabled(enabled);
    }

    /**
     * Each argument is a View visibility constant applied to one slider; a null argument leaves
     * that slider unchanged.
     */
    public void updateDispatchViews(Integer acceptVisibility, Integer cancelVisibility, Integer rejectVisibility) {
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
     * Sets the checked state before the enabled state on the toggle menu item.
     */
    public void setToggleState(boolean checked, boolean enabled) {
        mOrderActionWidgets.getToggleItem().setChecked(checked);
        mOrderActionWidgets.getToggleItem().setEnabled(enabled);
    }

    public void setMarkupAdapter(RecyclerView.LayoutManager layoutManager, MarkupAdapter adapter) {
        mOrderDetailUiWidgets.getItemsRecycler().setLayoutManager(layoutManager);
        mOrderDetailUiWidgets.getItemsRecycler().setAdapter(adapter);
    }

    public void setOrderItemAdapter(RecyclerView.LayoutManager layoutManager, OrderItemDetailAdapter adapter) {
        mOrderDetailUiWidgets.getExtrasRecycler().setLayoutManager(layoutManager);
        mOrderDetailUiWidgets.getExtrasRecycler().setAdapter(adapter);
    }

    /**
     * Name and phone are set as given, with no null fallback, unlike the rider fields in
     * bindOrderType.
     */
    public void bindCustomerInfo(Context context, PendingOrderDetail orderDetail) {
        try {
            setTextSafely(mOrderDetailUiWidgets.getCustomerNameText(), orderDetail.getCustomerName());
            setTextSafely(mOrderDetailUiWidgets.getCustomerPhoneText(), orderDetail.getCustomerPhone());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The amount goes straight to MoneyFormatter.formatDuration, and bindPrepTimeExtension passes
     * milliseconds here. The text reads "+ <duration> added".
     */
    public void showExtendedTime(long amount, boolean isGoogleTripMode) {
        setTextSafely(mOrderDetailUiWidgets.getAddedTimeText(), "+ " + MoneyFormatter.getInstance().formatDuration(amount, true) + " added");
        setViewVisibility(mOrderDetailUiWidgets.getAddedTimeText(), View.VISIBLE);
    }

    /**
     * A non-zero addition appends its size with the sign as the operator; for example -300 yields
     * the total, then " - ", then the formatted 300, and the "Additional" label is shown. Zero
     * shows only the total and leaves that label as it was. Both branches then make the time text
     * and its layout visible.
     */
    public void showPrepTimeCountdown(long totalDuration, long additionSeconds, boolean isGoogleTripMode) {
        MoneyFormatter formatter = MoneyFormatter.getInstance();
        if (additionSeconds != 0) {
            String op = (additionSeconds > 0) ? " + " : " - ";
            setTextSafely(mOrderDetailUiWidgets.getTimeText(),
                    formatter.formatDuration(totalDuration, true)
                            + op
                            + MoneyFormatter.getInstance().formatDuration(Math.abs(additionSeconds), true)
            );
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
        // There is no try block, so a null or non-numeric subtotal throws from parseDouble to the
        // caller.
        double subtotal = Double.parseDouble(orderDetail.getJobData().getPayment().getSubtotal());
        setTextSafely(
                mOrderDetailUiWidgets.getSubtotalText(),
                MoneyFormatter.getInstance().formatCurrencyCode(
                        MoneyFormatter.getInstance().formatDecimal(subtotal)
                )
        );
    }

    /**
     * A null or empty fee hides the row; other values are parsed, formatted with a sign and shown.
     * A non-numeric value throws NumberFormatException out of this method.
     */
    public void setServiceFee(PendingOrderDetail orderDetail) {
        String serviceFee = orderDetail.getJobData().getPayment().getServiceFee();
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

    /**
     * Negative discounts are shown as zero, so "-2.5" becomes 0 before formatting; a null value
     * throws from parseDouble.
     */
    public void setDiscount(PendingOrderDetail orderDetail) {
        double discount = Double.parseDouble(orderDetail.getJobData().getPayment().getDiscount());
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

    /**
     * Besides null and empty, only the exact string "0" counts as no tip; "0.00" is still parsed
     * and shown.
     */
    public void setTip(PendingOrderDetail orderDetail) {
        String tipAmount = orderDetail.getJobData().getPayment().getTip();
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

    /**
     * A null note leaves the layout's visibility unchanged. An empty note hides the layout, and
     * any other note shows it with the localized title.
     */
    public void setDeliveryNote(Context context, PendingOrderDetail orderDetail) {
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
     * The whole actions layout follows the session's ready-to-deliver flag.
     */
    public void setActionsVisible(SessionUtil sessionUtil) {
        if (sessionUtil.isReadyToDeliverEnabled()) {
            mOrderActionWidgets.getOrderActionsLayout().setVisibility(View.VISIBLE);
        } else {
            mOrderActionWidgets.getOrderActionsLayout().setVisibility(View.GONE);
        }
    }

    /**
     * getScheduledDispatch must not return null, because the result is dereferenced below. The
     * countdown is shown only when the elapse time is positive. A null dispatch note leaves the
     * note view unchanged instead of hiding it.
     */
    public void showScheduledDispatch(PendingOrderDetail orderDetail) {
        ScheduledDispatch scheduledDispatch = orderDetail.getScheduledDispatch();
        setTextSafely(mOrderDetailUiWidgets.getTimeLabel(), "Dispatch in");
        if (orderDetail.getElapseTime() > 0) {
            setDispatchCountdown(scheduledDispatch.getCountdown());
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.VISIBLE);
        } else {
            setViewVisibility(mOrderDetailUiWidgets.getTimeText(), View.INVISIBLE);
        }
        if (scheduledDispatch.getDispatchNote() != null) {
            setTextSafely(mOrderDetailUiWidgets.getDispatchNoteText(), scheduledDispatch.getDispatchNote());
            setViewVisibility(mOrderDetailUiWidgets.getDispatchNoteText(), View.VISIBLE);
        }
        setViewVisibility(mOrderDetailUiWidgets.getTimeLayout(), View.VISIBLE);
    }

    private SessionUtil mSessionUtil;

    public void setSessionUtil(SessionUtil sessionUtil) {
        this.mSessionUtil = sessionUtil;
    }

    /**
     * String.valueOf turns a null id into the text "null".
     */
    public void setJobId(Integer jobId) {
        setTextSafely(mOrderDetailUiWidgets.getTextViewOrderId(), String.valueOf(jobId));
    }

    /**
     * Slider states go back to NORMAL, so a reloaded detail does not keep a loading or finished
     * slider from an earlier action.
     */
    public void resetViews() {
        // One try block covers all three resets, so if the confirm slider's switcher is missing,
        // the ready and pickup sliders are not reset either.
        try {
            setConfirmSliderState(SLIDER_STATE_NORMAL);
            setReadySliderState(SLIDER_STATE_NORMAL);
            setPickupSliderState(SLIDER_STATE_NORMAL);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Child 0 of the content switcher holds the order detail; child 1 is the loading view, as in
     * showDetailLoading.
     */
    public void setDetailsVisible(boolean visible) {
        // Failures are logged rather than thrown, for example when the detail views were never
        // set.
        try {
            mOrderDetailUiWidgets.getContentSwitcher().setDisplayedChild(visible ? 0 : 1);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Reject and cancel are the menu actions that start an order update.
     */
    public void setActionsEnabled(boolean enabled) {
        try {
            mOrderActionWidgets.getRejectOrderItem().setEnabled(enabled);
            mOrderActionWidgets.getCancelOrderItem().setEnabled(enabled);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * An order that is ready for dispatch keeps the ready slider locked once dispatching is no
     * longer enabled.
     */
    public void setDispatchState(boolean dispatchReady, boolean enabled) {
        try {
            // The slider is locked only for dispatchReady true with enabled false; every other
            // combination unlocks it.
            mOrderActionWidgets.getReadySlider().setLocked(dispatchReady && !enabled);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    public void setDispatchTimerEnabled(boolean enabled) {
        try {
            mOrderDetailUiWidgets.getTimeText().setEnabled(enabled);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * null hides the rider temperature.
     */
    public void setRiderTemperature(String temperature) {
        // The text is set even for null, which clears the old value, before the view is hidden.
        setTextSafely(mOrderDetailUiWidgets.getTagTemperature(), temperature);
        setViewVisibility(mOrderDetailUiWidgets.getTagTemperature(), temperature == null ? View.GONE : View.VISIBLE);
    }

    /**
     * null hides the overdue banner.
     */
    public void setOverdueTime(String overdueTime) {
        // The banner layout is hidden as a whole, not only the text view, and it follows the same
        // null check as the text.
        setTextSafely(mOrderDetailUiWidgets.getTextViewOverdueTime(), overdueTime);
        setViewVisibility(mOrderDetailUiWidgets.getConstraintLayoutBannerOverdue(), overdueTime == null ? View.GONE : View.VISIBLE);
    }

    /**
     * The stepper shows whole minutes; for example, 1250 seconds gives "20".
     */
    public void showPrepTime(long prepTimeSeconds) {
        setTextSafely(mOrderDetailUiWidgets.getTextViewPrepTimeExtensionDefault(), String.valueOf(prepTimeSeconds / 60));
    }

    public void setPrepTimeEditable(boolean editable) {
        // Both stepper buttons share one editable flag; setPrepTimeDecrementEnabled can then
        // change the decrement button alone.
        setPrepTimeStepEnabled(mOrderDetailUiWidgets.getTextViewPrepTimeIncrement(), editable);
        setPrepTimeStepEnabled(mOrderDetailUiWidgets.getTextViewPrepTimeDecrement(), editable);
    }

    public void setPrepTimeDecrementEnabled(boolean enabled) {
        setPrepTimeStepEnabled(mOrderDetailUiWidgets.getTextViewPrepTimeDecrement(), enabled);
    }

    /**
     * Same look as the stepper clicks: gray05 when disabled, white when enabled.
     */
    public final void setPrepTimeStepEnabled(TextView stepView, boolean enabled) {
        try {
            stepView.setEnabled(enabled);
            // The tint color is resolved from the step view's own context.
            stepView.setBackgroundTintList(ContextCompat.getColorStateList(stepView.getContext(), enabled ? R.color.white : R.color.gray05));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Shows the detail and binds the order count badge and the "order total updatable" toggle.
     */
    public void bindOrderInfo(PendingOrderDetail orderDetail) {
        // Shows the detail before binding. The toggle is always left enabled, and only its checked
        // state comes from the order. A failure on the toggle is logged without undoing the
        // earlier steps.
        setDetailsVisible(true);
        loadAvatar(orderDetail);
        try {
            setToggleState(orderDetail.isOrderTotalUpdatable(), true);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Without a rider (id 0) the rider card and the temperature button are hidden.
     */
    public void bindRiderInfo(PendingOrderDetail orderDetail) {
        // A non-zero rider id leaves these views as they are; bindOrderType shows them for
        // delivery orders.
        if (orderDetail.getRiderId() == 0) {
            setStatusVisibility(View.GONE);
            setViewVisibility(mOrderActionWidgets.getActionPanel(), View.GONE);
        }
    }

    /**
     * Subtotal, price amendment and total from the fare details. A negative total is shown as 0,
     * and only the exact string "0" hides the amendment row.
     */
    public void bindPaymentInfo(PendingOrderDetail orderDetail) {
        try {
            FareDetails fareDetails = orderDetail.getJobData().getFareDetails();
            MoneyFormatter formatter = MoneyFormatter.getInstance();
            // All three amounts share one try block, so a bad subtotal string also skips the
            // amendment and the total.
            setTextSafely(mOrderDetailUiWidgets.getSubtotalText(),
                    formatter.formatCurrencyCode(formatter.formatDecimal(Double.parseDouble(fareDetails.getMerchantSubTotal()))));
            String amendment = fareDetails.getPriceAmendment();
            if (amendment != null && !amendment.isEmpty() && !amendment.equals("0")) {
                setTextSafely(mOrderDetailUiWidgets.getTextViewPriceAmendment(),
                        formatter.formatCurrencyCode(formatter.formatDecimal(Double.parseDouble(amendment))));
                setViewVisibility(mOrderDetailUiWidgets.getLinearLayoutPriceAmendment(), View.VISIBLE);
            } else {
                setViewVisibility(mOrderDetailUiWidgets.getLinearLayoutPriceAmendment(), View.GONE);
            }
            // Clamps negatives, so a grand total of "-3.5" is shown as 0.
            double total = Math.max(0, Double.parseDouble(fareDetails.getMerchantGrandTotal()));
            setTextSafely(mOrderDetailUiWidgets.getTextViewOrderTotal(), formatter.formatCurrencyCode(formatter.formatDecimal(total)));
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * The merchant and item discount rows show only when their value is not empty.
     */
    public void bindDiscounts(PendingOrderDetail orderDetail) {
        try {
            FareDetails fareDetails = orderDetail.getJobData().getFareDetails();
            // The merchant discount is bound first; if it throws, the item discount is skipped.
            bindDiscount(mOrderDetailUiWidgets.getLinearLayoutMerchantDiscount(), mOrderDetailUiWidgets.getDiscountText(), fareDetails.getMerchantDiscount());
            bindDiscount(mOrderDetailUiWidgets.getLinearLayoutItemDiscount(), mOrderDetailUiWidgets.getTextViewItemDiscount(), fareDetails.getItemDiscount());
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Null or empty hides the row. Otherwise the value is parsed and formatted with a sign, unlike
     * setDiscount, which uses the currency-code format. Parse failures propagate to the caller.
     */
    public final void bindDiscount(View discountLayout, TextView discountText, String discount) {
        if (discount == null || discount.isEmpty()) {
            setViewVisibility(discountLayout, View.GONE);
            return;
        }
        setTextSafely(discountText, MoneyFormatter.getInstance().formatWithOptionalSign(
                MoneyFormatter.getInstance().formatDecimal(Double.parseDouble(discount)), true));
        setViewVisibility(discountLayout, View.VISIBLE);
    }

    /**
     * The prep-time card is shown for incoming (1) and confirmed (2) orders only.
     */
    public void bindPrepTimeInfo(PendingOrderDetail orderDetail) {
        int status = orderDetail.getStatus();
        setViewVisibility(mOrderDetailUiWidgets.getTimeLayout(), status == 1 || status == 2 ? View.VISIBLE : View.GONE);
    }

    public void bindItemNote(PendingOrderDetail orderDetail) {
        try {
            // The context is taken from the note layout, so a missing layout fails here and is
            // logged before setDeliveryNote runs.
            setDeliveryNote(mOrderDetailUiWidgets.getDeliveryNoteLayout().getContext(), orderDetail);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * An extension already granted shows as added time; none hides that text.
     */
    public void bindPrepTimeExtension(PendingOrderDetail orderDetail) {
        Long extendedPrepTime = orderDetail.getExtendedPrepTime();
        if (extendedPrepTime != null && extendedPrepTime > 0) {
            // Seconds are converted to milliseconds before formatting, so 300 becomes 300000; null
            // or zero hides the added-time text.
            showExtendedTime(extendedPrepTime * 1000L, false);
        } else {
            setViewVisibility(mOrderDetailUiWidgets.getAddedTimeText(), View.GONE);
        }
    }
}

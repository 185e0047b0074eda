package app.availability;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for the widgets of one order detail screen. It validates nothing and computes nothing.
 * Each field is null until its setter runs, and each getter hands back the exact object last set,
 * so changes made through it reach that same view.
 */
public class OrderDetailViews {

    /**
     * Holding this object after its screen is gone keeps every referenced view reachable, and
     * through them their Context.
     */
    private CardView cardPrepTime;
    private CardView cardRider;
    private ImageView imageViewCapacityType;
    /**
     * Each container layout and the TextView shown with it are stored separately. Setting one
     * leaves the other unchanged, so wire both before using either.
     */
    private LinearLayout linearLayoutItemDiscount;
    private LinearLayout linearLayoutMerchantDiscount;
    private LinearLayout linearLayoutOrderItemNoteParent;
    private LinearLayout linearLayoutPriceAmendment;
    private ViewSwitcher parentViewSwitcher;
    /**
     * Markups and order items use two separate RecyclerViews. No adapter is held here.
     */
    private RecyclerView recyclerViewMarkups;
    private RecyclerView recyclerViewOrderItems;
    private TextView tagDriverEta;
    private TextView tagTemperature;
    private TextView textViewCapacityType;
    /**
     * The customer and driver name and phone fields show personal data. The holder keeps only the
     * view references, not separate copies of their text.
     */
    private TextView textViewCustomerName;
    private TextView textViewCustomerPhone;
    private TextView textViewDispatchSubLabel;
    /**
     * Setting cardRider does not set the driver title, ETA tag, name or phone views. Each must be
     * set on its own.
     */
    private TextView textViewDriverTitle;
    private TextView textViewItemDiscount;
    private TextView textViewMerchantDiscount;
    private TextView textViewMerchantDiscountTitle;
    private TextView textViewNthOrder;
    private TextView textViewOrderId;
    private TextView textViewOrderItemNoteSubTitle;
    private TextView textViewOrderItemNoteTitle;
    private TextView textViewOrderNumItems;
    /**
     * Subtotal, total, item count and price amendment are separate TextViews. Nothing here derives
     * one from another, so the caller must fill them consistently.
     */
    private TextView textViewOrderSubTotal;
    private TextView textViewOrderSubType;
    private TextView textViewOrderTotal;
    private TextView textViewOverdueTime;
    private TextView textViewPendingOrderDetailOrderDriverName;
    private TextView textViewPendingOrderDetailOrderDriverPhone;
    /**
     * The prep time fields form one group: title, default value, increment and decrement labels,
     * and the extended and extension labels. They are set one by one, so a partly wired group
     * leaves some of them null.
     */
    private TextView textViewPrepTimeDecrement;
    private TextView textViewPrepTimeDefault;
    private TextView textViewPrepTimeExtendedIncoming;
    private TextView textViewPrepTimeExtendedSubLabel;
    private TextView textViewPrepTimeExtensionDefault;
    private TextView textViewPrepTimeIncrement;
    private TextView textViewPrepTimeTitle;
    private TextView textViewPriceAmendment;
    /**
     * The capacity type banner, its icon and its label are three separate references. Setting the
     * banner does not set the other two.
     */
    private LinearLayout capacityTypeBanner;
    private ConstraintLayout constraintLayoutBannerOverdue;

    /**
     * Getters and setters are interleaved and not in field order, so look members up by field
     * name.
     */
    public TextView getTextViewOrderItemNoteTitle() {
        return textViewOrderItemNoteTitle;
    }

    /**
     * No setter checks for null. Passing null clears the field, and later getters return null.
     */
    public void setTextViewPrepTimeTitle(TextView textViewPrepTimeTitle) {
        this.textViewPrepTimeTitle = textViewPrepTimeTitle;
    }

    public TextView getTextViewOrderNumItems() {
        return textViewOrderNumItems;
    }

    public void setTextViewPriceAmendment(TextView textViewPriceAmendment) {
        this.textViewPriceAmendment = textViewPriceAmendment;
    }

    public TextView getTextViewOrderSubTotal() {
        return textViewOrderSubTotal;
    }

    public void setTextViewDispatchSubLabel(TextView textViewDispatchSubLabel) {
        this.textViewDispatchSubLabel = textViewDispatchSubLabel;
    }

    public TextView getTextViewOrderSubType() {
        return textViewOrderSubType;
    }

    public TextView getTextViewOrderTotal() {
        return textViewOrderTotal;
    }

    public TextView getTextViewOverdueTime() {
        return textViewOverdueTime;
    }

    public TextView getTextViewPendingOrderDetailOrderDriverName() {
        return textViewPendingOrderDetailOrderDriverName;
    }

    public TextView getTextViewPrepTimeDefault() {
        return textViewPrepTimeDefault;
    }

    public TextView getTextViewPrepTimeExtendedIncoming() {
        return textViewPrepTimeExtendedIncoming;
    }

    public TextView getTextViewPrepTimeExtendedSubLabel() {
        return textViewPrepTimeExtendedSubLabel;
    }

    public TextView getTextViewPrepTimeExtensionDefault() {
        return textViewPrepTimeExtensionDefault;
    }

    public TextView getTextViewPrepTimeTitle() {
        return textViewPrepTimeTitle;
    }

    public TextView getTextViewPriceAmendment() {
        return textViewPriceAmendment;
    }

    public TextView getTextViewDispatchSubLabel() {
        return textViewDispatchSubLabel;
    }

    public void setTextViewPrepTimeDecrement(TextView textViewPrepTimeDecrement) {
        this.textViewPrepTimeDecrement = textViewPrepTimeDecrement;
    }

    public void setCapacityTypeBanner(LinearLayout capacityTypeBanner) {
        this.capacityTypeBanner = capacityTypeBanner;
    }

    public void setCardPrepTime(CardView cardPrepTime) {
        this.cardPrepTime = cardPrepTime;
    }

    public void setConstraintLayoutBannerOverdue(ConstraintLayout constraintLayoutBannerOverdue) {
        this.constraintLayoutBannerOverdue = constraintLayoutBannerOverdue;
    }

    public void setCardRider(CardView cardRider) {
        this.cardRider = cardRider;
    }

    public void setImageViewCapacityType(ImageView imageViewCapacityType) {
        this.imageViewCapacityType = imageViewCapacityType;
    }

    public void setLinearLayoutItemDiscount(LinearLayout linearLayoutItemDiscount) {
        this.linearLayoutItemDiscount = linearLayoutItemDiscount;
    }

    public void setLinearLayoutMerchantDiscount(LinearLayout linearLayoutMerchantDiscount) {
        this.linearLayoutMerchantDiscount = linearLayoutMerchantDiscount;
    }

    public void setLinearLayoutOrderItemNoteParent(LinearLayout linearLayoutOrderItemNoteParent) {
        this.linearLayoutOrderItemNoteParent = linearLayoutOrderItemNoteParent;
    }

    public void setLinearLayoutPriceAmendment(LinearLayout linearLayoutPriceAmendment) {
        this.linearLayoutPriceAmendment = linearLayoutPriceAmendment;
    }

    /**
     * Replacing parentViewSwitcher does not update any of the views held in other fields.
     */
    public void setParentViewSwitcher(ViewSwitcher parentViewSwitcher) {
        this.parentViewSwitcher = parentViewSwitcher;
    }

    public void setRecyclerViewMarkups(RecyclerView recyclerViewMarkups) {
        this.recyclerViewMarkups = recyclerViewMarkups;
    }

    public TextView getTextViewPrepTimeDecrement() {
        return textViewPrepTimeDecrement;
    }

    public void setRecyclerViewOrderItems(RecyclerView recyclerViewOrderItems) {
        this.recyclerViewOrderItems = recyclerViewOrderItems;
    }

    public TextView getTextViewPrepTimeIncrement() {
        return textViewPrepTimeIncrement;
    }

    public void setTagDriverEta(TextView tagDriverEta) {
        this.tagDriverEta = tagDriverEta;
    }

    public LinearLayout getCapacityTypeBanner() {
        return capacityTypeBanner;
    }

    public void setTagTemperature(TextView tagTemperature) {
        this.tagTemperature = tagTemperature;
    }

    public CardView getCardPrepTime() {
        return cardPrepTime;
    }

    public void setTextViewCapacityType(TextView textViewCapacityType) {
        this.textViewCapacityType = textViewCapacityType;
    }

    public ConstraintLayout getConstraintLayoutBannerOverdue() {
        return constraintLayoutBannerOverdue;
    }

    public void setTextViewCustomerName(TextView textViewCustomerName) {
        this.textViewCustomerName = textViewCustomerName;
    }

    public CardView getCardRider() {
        return cardRider;
    }

    public void setTextViewCustomerPhone(TextView textViewCustomerPhone) {
        this.textViewCustomerPhone = textViewCustomerPhone;
    }

    public ImageView getImageViewCapacityType() {
        return imageViewCapacityType;
    }

    public void setTextViewPendingOrderDetailOrderDriverName(TextView textViewPendingOrderDetailOrderDriverName) {
        this.textViewPendingOrderDetailOrderDriverName = textViewPendingOrderDetailOrderDriverName;
    }

    public LinearLayout getLinearLayoutItemDiscount() {
        return linearLayoutItemDiscount;
    }

    public void setTextViewPendingOrderDetailOrderDriverPhone(TextView textViewPendingOrderDetailOrderDriverPhone) {
        this.textViewPendingOrderDetailOrderDriverPhone = textViewPendingOrderDetailOrderDriverPhone;
    }

    public LinearLayout getLinearLayoutMerchantDiscount() {
        return linearLayoutMerchantDiscount;
    }

    public void setTextViewDriverTitle(TextView textViewDriverTitle) {
        this.textViewDriverTitle = textViewDriverTitle;
    }

    public LinearLayout getLinearLayoutOrderItemNoteParent() {
        return linearLayoutOrderItemNoteParent;
    }

    public void setTextViewItemDiscount(TextView textViewItemDiscount) {
        this.textViewItemDiscount = textViewItemDiscount;
    }

    public LinearLayout getLinearLayoutPriceAmendment() {
        return linearLayoutPriceAmendment;
    }

    public void setTextViewMerchantDiscount(TextView textViewMerchantDiscount) {
        this.textViewMerchantDiscount = textViewMerchantDiscount;
    }

    public ViewSwitcher getParentViewSwitcher() {
        return parentViewSwitcher;
    }

    public void setTextViewMerchantDiscountTitle(TextView textViewMerchantDiscountTitle) {
        this.textViewMerchantDiscountTitle = textViewMerchantDiscountTitle;
    }

    public RecyclerView getRecyclerViewMarkups() {
        return recyclerViewMarkups;
    }

    public void setTextViewNthOrder(TextView textViewNthOrder) {
        this.textViewNthOrder = textViewNthOrder;
    }

    public RecyclerView getRecyclerViewOrderItems() {
        return recyclerViewOrderItems;
    }

    public void setTextViewOrderId(TextView textViewOrderId) {
        this.textViewOrderId = textViewOrderId;
    }

    public TextView getTagDriverEta() {
        return tagDriverEta;
    }

    public void setTextViewOrderItemNoteSubTitle(TextView textViewOrderItemNoteSubTitle) {
        this.textViewOrderItemNoteSubTitle = textViewOrderItemNoteSubTitle;
    }

    public TextView getTagTemperature() {
        return tagTemperature;
    }

    public void setTextViewOrderItemNoteTitle(TextView textViewOrderItemNoteTitle) {
        this.textViewOrderItemNoteTitle = textViewOrderItemNoteTitle;
    }

    public TextView getTextViewCapacityType() {
        return textViewCapacityType;
    }

    public void setTextViewOrderNumItems(TextView textViewOrderNumItems) {
        this.textViewOrderNumItems = textViewOrderNumItems;
    }

    public TextView getTextViewCustomerName() {
        return textViewCustomerName;
    }

    public void setTextViewOrderSubTotal(TextView textViewOrderSubTotal) {
        this.textViewOrderSubTotal = textViewOrderSubTotal;
    }

    public TextView getTextViewCustomerPhone() {
        return textViewCustomerPhone;
    }

    public void setTextViewOrderSubType(TextView textViewOrderSubType) {
        this.textViewOrderSubType = textViewOrderSubType;
    }

    public TextView getTextViewPendingOrderDetailOrderDriverPhone() {
        return textViewPendingOrderDetailOrderDriverPhone;
    }

    public void setTextViewOrderTotal(TextView textViewOrderTotal) {
        this.textViewOrderTotal = textViewOrderTotal;
    }

    public TextView getTextViewDriverTitle() {
        return textViewDriverTitle;
    }

    public void setTextViewOverdueTime(TextView textViewOverdueTime) {
        this.textViewOverdueTime = textViewOverdueTime;
    }

    public TextView getTextViewItemDiscount() {
        return textViewItemDiscount;
    }

    public void setTextViewPrepTimeDefault(TextView textViewPrepTimeDefault) {
        this.textViewPrepTimeDefault = textViewPrepTimeDefault;
    }

    public TextView getTextViewMerchantDiscount() {
        return textViewMerchantDiscount;
    }

    public void setTextViewPrepTimeExtendedIncoming(TextView textViewPrepTimeExtendedIncoming) {
        this.textViewPrepTimeExtendedIncoming = textViewPrepTimeExtendedIncoming;
    }

    public TextView getTextViewNthOrder() {
        return textViewNthOrder;
    }

    public void setTextViewPrepTimeExtendedSubLabel(TextView textViewPrepTimeExtendedSubLabel) {
        this.textViewPrepTimeExtendedSubLabel = textViewPrepTimeExtendedSubLabel;
    }

    public TextView getTextViewOrderId() {
        return textViewOrderId;
    }

    public void setTextViewPrepTimeExtensionDefault(TextView textViewPrepTimeExtensionDefault) {
        this.textViewPrepTimeExtensionDefault = textViewPrepTimeExtensionDefault;
    }

    public TextView getTextViewOrderItemNoteSubTitle() {
        return textViewOrderItemNoteSubTitle;
    }

    public void setTextViewPrepTimeIncrement(TextView textViewPrepTimeIncrement) {
        this.textViewPrepTimeIncrement = textViewPrepTimeIncrement;
    }
}

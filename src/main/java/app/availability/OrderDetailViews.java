/*
 * Collects references to the text views, cards, layouts, recycler views and view switcher of a
 * pending order's detail screen so they travel as one object. A binder stores each widget through
 * a setter and later reads it through a getter; the class itself never touches the views. Setter
 * and getter names often differ from each other and from the field, so pair them by the field, not
 * by the method name. Any getter returns null until its setter has run, and the slots declared
 * near the end have no setter at all.
 */
package app.availability;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public class OrderDetailViews {

    /**
     * These fields are only references into a view tree built elsewhere, and holding this object
     * keeps those views reachable for as long as the object lives.
     */
    private CardView cardPrepTime;
    private CardView cardRider;
    private ImageView imageViewCapacityType;
    private LinearLayout linearLayoutItemDiscount;
    private LinearLayout linearLayoutMerchantDiscount;
    private LinearLayout linearLayoutOrderItemNoteParent;
    private LinearLayout linearLayoutPriceAmendment;
    /**
     * Written by setBottomViewSwitcher and read by getContentSwitcher.
     */
    private ViewSwitcher parentViewSwitcher;
    private RecyclerView recyclerViewMarkups;
    private RecyclerView recyclerViewOrderItems;
    private TextView tagDriverEta;
    private TextView tagTemperature;
    private TextView textViewCapacityType;
    private TextView textViewCustomerName;
    private TextView textViewCustomerPhone;
    private TextView textViewDispatchSubLabel;
    private TextView textViewDriverTitle;
    private TextView textViewItemDiscount;
    private TextView textViewMerchantDiscount;
    private TextView textViewMerchantDiscountTitle;
    private TextView textViewNthOrder;
    private TextView textViewOrderId;
    private TextView textViewOrderItemNoteSubTitle;
    private TextView textViewOrderItemNoteTitle;
    private TextView textViewOrderNumItems;
    private TextView textViewOrderSubTotal;
    private TextView textViewOrderSubType;
    private TextView textViewOrderTotal;
    private TextView textViewOverdueTime;
    private TextView textViewPendingOrderDetailOrderDriverName;
    private TextView textViewPendingOrderDetailOrderDriverPhone;
    private TextView textViewPrepTimeDecrement;
    private TextView textViewPrepTimeDefault;
    private TextView textViewPrepTimeExtendedIncoming;
    private TextView textViewPrepTimeExtendedSubLabel;
    private TextView textViewPrepTimeExtensionDefault;
    private TextView textViewPrepTimeIncrement;
    private TextView textViewPrepTimeTitle;
    private TextView textViewPriceAmendment;
    /**
     * The banner is set by setCapacityTypeBanner and read by getStoreLayout; the overdue layout is
     * set by setOverdueBanner and read by getConstraintLayoutBannerOverdue.
     */
    private LinearLayout capacityTypeBanner;
    private ConstraintLayout constraintLayoutBannerOverdue;

    /**
     * Reads the note title stored by setItemNoteTitleView; all three delivery note getters draw on
     * the order item note fields.
     */
    public TextView getDeliveryNoteTitle() {
        return textViewOrderItemNoteTitle;
    }

    public void setPrepTimeTitleView(TextView textViewPrepTimeTitle) {
        this.textViewPrepTimeTitle = textViewPrepTimeTitle;
    }

    /**
     * Returns the same view as getItemCountText; setNumItemsView fills both.
     */
    public TextView getItemsText() {
        return textViewOrderNumItems;
    }

    public void setPriceAmendmentView(TextView textViewPriceAmendment) {
        this.textViewPriceAmendment = textViewPriceAmendment;
    }

    public TextView getSubtotalText() {
        return textViewOrderSubTotal;
    }

    public void setDispatchSubLabelView(TextView textViewDispatchSubLabel) {
        this.textViewDispatchSubLabel = textViewDispatchSubLabel;
    }

    /**
     * Returns the order sub-type view set by setOrderSubTypeView.
     */
    public TextView getServiceTypeTag() {
        return textViewOrderSubType;
    }

    public TextView getTextViewOrderTotal() {
        return textViewOrderTotal;
    }

    public TextView getTextViewOverdueTime() {
        return textViewOverdueTime;
    }

    /**
     * Returns the view set by setDriverNameView; getRiderPhoneText likewise reads the one set by
     * setDriverPhoneView.
     */
    public TextView getRiderNameText() {
        return textViewPendingOrderDetailOrderDriverName;
    }

    /**
     * Reads the view stored by setCurrentPrepTimeView, while getTextViewPrepTimeExtensionDefault
     * reads the one from setPrepTimeView; passing a view to the wrong setter changes which text
     * each getter yields.
     */
    public TextView getTimeText() {
        return textViewPrepTimeDefault;
    }

    /**
     * Returns the view from setExtendedTimeView.
     */
    public TextView getAddedTimeText() {
        return textViewPrepTimeExtendedIncoming;
    }

    /**
     * Returns the view from setExtendedPrepTimeSubLabelView.
     */
    public TextView getAdditionalLabel() {
        return textViewPrepTimeExtendedSubLabel;
    }

    public TextView getTextViewPrepTimeExtensionDefault() {
        return textViewPrepTimeExtensionDefault;
    }

    /**
     * Returns the prep time title stored by setPrepTimeTitleView.
     */
    public TextView getTimeLabel() {
        return textViewPrepTimeTitle;
    }

    public TextView getTextViewPriceAmendment() {
        return textViewPriceAmendment;
    }

    /**
     * Returns the view stored by setDispatchSubLabelView.
     */
    public TextView getDispatchNoteText() {
        return textViewDispatchSubLabel;
    }

    public void setPrepTimeDecrementView(TextView textViewPrepTimeDecrement) {
        this.textViewPrepTimeDecrement = textViewPrepTimeDecrement;
    }

    public void setCapacityTypeBanner(LinearLayout capacityTypeBanner) {
        this.capacityTypeBanner = capacityTypeBanner;
    }

    public void setPrepTimeCard(CardView cardPrepTime) {
        this.cardPrepTime = cardPrepTime;
    }

    /**
     * Stores the layout that getConstraintLayoutBannerOverdue returns.
     */
    public void setOverdueBanner(ConstraintLayout constraintLayoutBannerOverdue) {
        this.constraintLayoutBannerOverdue = constraintLayoutBannerOverdue;
    }

    public void setRiderCard(CardView cardRider) {
        this.cardRider = cardRider;
    }

    /**
     * Fills the field that getStoreImage reads.
     */
    public void setCapacityTypeImageView(ImageView imageViewCapacityType) {
        this.imageViewCapacityType = imageViewCapacityType;
    }

    public void setItemDiscountLayout(LinearLayout linearLayoutItemDiscount) {
        this.linearLayoutItemDiscount = linearLayoutItemDiscount;
    }

    public void setMerchantDiscountLayout(LinearLayout linearLayoutMerchantDiscount) {
        this.linearLayoutMerchantDiscount = linearLayoutMerchantDiscount;
    }

    public void setItemNoteLayout(LinearLayout linearLayoutOrderItemNoteParent) {
        this.linearLayoutOrderItemNoteParent = linearLayoutOrderItemNoteParent;
    }

    public void setPriceAmendmentLayout(LinearLayout linearLayoutPriceAmendment) {
        this.linearLayoutPriceAmendment = linearLayoutPriceAmendment;
    }

    public void setBottomViewSwitcher(ViewSwitcher parentViewSwitcher) {
        this.parentViewSwitcher = parentViewSwitcher;
    }

    public void setMarkupItemsRecyclerView(RecyclerView recyclerViewMarkups) {
        this.recyclerViewMarkups = recyclerViewMarkups;
    }

    /**
     * Paired with setPrepTimeDecrementView, just as getTextViewPrepTimeIncrement is paired with
     * setPrepTimeIncrementView.
     */
    public TextView getTextViewPrepTimeDecrement() {
        return textViewPrepTimeDecrement;
    }

    public void setOrderItemsRecyclerView(RecyclerView recyclerViewOrderItems) {
        this.recyclerViewOrderItems = recyclerViewOrderItems;
    }

    public TextView getTextViewPrepTimeIncrement() {
        return textViewPrepTimeIncrement;
    }

    public void setDriverEtaTagView(TextView tagDriverEta) {
        this.tagDriverEta = tagDriverEta;
    }

    /**
     * Returns the capacity type banner from setCapacityTypeBanner; getStoreImage and getStoreTitle
     * read the capacity type image and text in the same way.
     */
    public LinearLayout getStoreLayout() {
        return capacityTypeBanner;
    }

    public void setRiderTemperatureView(TextView tagTemperature) {
        this.tagTemperature = tagTemperature;
    }

    /**
     * Returns the prep time card from setPrepTimeCard.
     */
    public CardView getTimeLayout() {
        return cardPrepTime;
    }

    /**
     * Fills the field that getStoreTitle reads.
     */
    public void setCapacityTypeView(TextView textViewCapacityType) {
        this.textViewCapacityType = textViewCapacityType;
    }

    public ConstraintLayout getConstraintLayoutBannerOverdue() {
        return constraintLayoutBannerOverdue;
    }

    public void setCustomerNameView(TextView textViewCustomerName) {
        this.textViewCustomerName = textViewCustomerName;
    }

    /**
     * Returns the rider card stored by setRiderCard.
     */
    public CardView getStatusLayout() {
        return cardRider;
    }

    public void setCustomerPhoneView(TextView textViewCustomerPhone) {
        this.textViewCustomerPhone = textViewCustomerPhone;
    }

    public ImageView getStoreImage() {
        return imageViewCapacityType;
    }

    /**
     * Fills the field that getRiderNameText reads.
     */
    public void setDriverNameView(TextView textViewPendingOrderDetailOrderDriverName) {
        this.textViewPendingOrderDetailOrderDriverName = textViewPendingOrderDetailOrderDriverName;
    }

    public LinearLayout getLinearLayoutItemDiscount() {
        return linearLayoutItemDiscount;
    }

    /**
     * Fills the field that getRiderPhoneText reads.
     */
    public void setDriverPhoneView(TextView textViewPendingOrderDetailOrderDriverPhone) {
        this.textViewPendingOrderDetailOrderDriverPhone = textViewPendingOrderDetailOrderDriverPhone;
    }

    public LinearLayout getLinearLayoutMerchantDiscount() {
        return linearLayoutMerchantDiscount;
    }

    public void setRiderTitleView(TextView textViewDriverTitle) {
        this.textViewDriverTitle = textViewDriverTitle;
    }

    /**
     * Returns the item note parent layout from setItemNoteLayout.
     */
    public LinearLayout getDeliveryNoteLayout() {
        return linearLayoutOrderItemNoteParent;
    }

    public void setItemDiscountView(TextView textViewItemDiscount) {
        this.textViewItemDiscount = textViewItemDiscount;
    }

    public LinearLayout getLinearLayoutPriceAmendment() {
        return linearLayoutPriceAmendment;
    }

    /**
     * Fills the field that getDiscountText reads.
     */
    public void setPromotionDiscountView(TextView textViewMerchantDiscount) {
        this.textViewMerchantDiscount = textViewMerchantDiscount;
    }

    /**
     * Returns the switcher stored by setBottomViewSwitcher.
     */
    public ViewSwitcher getContentSwitcher() {
        return parentViewSwitcher;
    }

    public void setPromotionDiscountTitleView(TextView textViewMerchantDiscountTitle) {
        this.textViewMerchantDiscountTitle = textViewMerchantDiscountTitle;
    }

    /**
     * Returns the markup list set by setMarkupItemsRecyclerView, not the order item list;
     * getExtrasRecycler returns that one, from setOrderItemsRecyclerView.
     */
    public RecyclerView getItemsRecycler() {
        return recyclerViewMarkups;
    }

    /**
     * Fills the field that getOrderCountBadge reads.
     */
    public void setNthOrderView(TextView textViewNthOrder) {
        this.textViewNthOrder = textViewNthOrder;
    }

    public RecyclerView getExtrasRecycler() {
        return recyclerViewOrderItems;
    }

    public void setOrderIdView(TextView textViewOrderId) {
        this.textViewOrderId = textViewOrderId;
    }

    /**
     * Returns the driver ETA tag from setDriverEtaTagView.
     */
    public TextView getEtaTag() {
        return tagDriverEta;
    }

    /**
     * Fills the field that getDeliveryNoteText reads.
     */
    public void setItemNoteSubTitleView(TextView textViewOrderItemNoteSubTitle) {
        this.textViewOrderItemNoteSubTitle = textViewOrderItemNoteSubTitle;
    }

    /**
     * Returns the view from setRiderTemperatureView.
     */
    public TextView getTagTemperature() {
        return tagTemperature;
    }

    /**
     * Fills the field that getDeliveryNoteTitle reads.
     */
    public void setItemNoteTitleView(TextView textViewOrderItemNoteTitle) {
        this.textViewOrderItemNoteTitle = textViewOrderItemNoteTitle;
    }

    public TextView getStoreTitle() {
        return textViewCapacityType;
    }

    public void setNumItemsView(TextView textViewOrderNumItems) {
        this.textViewOrderNumItems = textViewOrderNumItems;
    }

    public TextView getCustomerNameText() {
        return textViewCustomerName;
    }

    public void setSubTotalView(TextView textViewOrderSubTotal) {
        this.textViewOrderSubTotal = textViewOrderSubTotal;
    }

    public TextView getCustomerPhoneText() {
        return textViewCustomerPhone;
    }

    /**
     * Fills the field that getServiceTypeTag reads.
     */
    public void setOrderSubTypeView(TextView textViewOrderSubType) {
        this.textViewOrderSubType = textViewOrderSubType;
    }

    public TextView getRiderPhoneText() {
        return textViewPendingOrderDetailOrderDriverPhone;
    }

    public void setTotalView(TextView textViewOrderTotal) {
        this.textViewOrderTotal = textViewOrderTotal;
    }

    public TextView getTextViewDriverTitle() {
        return textViewDriverTitle;
    }

    /**
     * Stores the view that getTextViewOverdueTime reads.
     */
    public void setOverdueTimeView(TextView textViewOverdueTime) {
        this.textViewOverdueTime = textViewOverdueTime;
    }

    public TextView getTextViewItemDiscount() {
        return textViewItemDiscount;
    }

    /**
     * Fills the field that getTimeText reads.
     */
    public void setCurrentPrepTimeView(TextView textViewPrepTimeDefault) {
        this.textViewPrepTimeDefault = textViewPrepTimeDefault;
    }

    /**
     * Returns the merchant discount text from setPromotionDiscountView.
     */
    public TextView getDiscountText() {
        return textViewMerchantDiscount;
    }

    public void setExtendedTimeView(TextView textViewPrepTimeExtendedIncoming) {
        this.textViewPrepTimeExtendedIncoming = textViewPrepTimeExtendedIncoming;
    }

    /**
     * Returns the view from setNthOrderView.
     */
    public TextView getOrderCountBadge() {
        return textViewNthOrder;
    }

    public void setExtendedPrepTimeSubLabelView(TextView textViewPrepTimeExtendedSubLabel) {
        this.textViewPrepTimeExtendedSubLabel = textViewPrepTimeExtendedSubLabel;
    }

    public TextView getTextViewOrderId() {
        return textViewOrderId;
    }

    /**
     * This fills textViewPrepTimeExtensionDefault, the field read by
     * getTextViewPrepTimeExtensionDefault, not the view that getTimeText returns.
     */
    public void setPrepTimeView(TextView textViewPrepTimeExtensionDefault) {
        this.textViewPrepTimeExtensionDefault = textViewPrepTimeExtensionDefault;
    }

    /**
     * Returns the subtitle from setItemNoteSubTitleView.
     */
    public TextView getDeliveryNoteText() {
        return textViewOrderItemNoteSubTitle;
    }

    public void setPrepTimeIncrementView(TextView textViewPrepTimeIncrement) {
        this.textViewPrepTimeIncrement = textViewPrepTimeIncrement;
    }

    /**
     * The item count view again, for the plain number.
     */
    public TextView getItemCountText() {
        return textViewOrderNumItems;
    }

    /**
     * Slots for widgets the pending order layout does not have. They have no setters and stay
     * null.
     */
    private View etaPlaceholder;
    private View customerButton;
    private View deliveryButton;
    private TextView etaMinutesText;
    private View pickupAddressLayout;
    private TextView pickupAddressText;
    private View serviceFeeLayout;
    private TextView serviceFeeText;
    private View deliveryFeeLayout;
    private TextView deliveryFeeText;
    private View tipLayout;
    private TextView tipText;
    private TextView noteText;

    /**
     * Returns null in every case, as do the getters after it, so shared binding code must check
     * the result before calling methods on it.
     */
    public View getEtaPlaceholder() {
        return etaPlaceholder;
    }

    public View getCustomerButton() {
        return customerButton;
    }

    public View getDeliveryButton() {
        return deliveryButton;
    }

    public TextView getEtaMinutesText() {
        return etaMinutesText;
    }

    public View getPickupAddressLayout() {
        return pickupAddressLayout;
    }

    public TextView getPickupAddressText() {
        return pickupAddressText;
    }

    public View getServiceFeeLayout() {
        return serviceFeeLayout;
    }

    public TextView getServiceFeeText() {
        return serviceFeeText;
    }

    public View getDeliveryFeeLayout() {
        return deliveryFeeLayout;
    }

    public TextView getDeliveryFeeText() {
        return deliveryFeeText;
    }

    public View getTipLayout() {
        return tipLayout;
    }

    public TextView getTipText() {
        return tipText;
    }

    public TextView getNoteText() {
        return noteText;
    }
}

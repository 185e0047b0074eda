/*
 * Groups the buttons, sliders, view switchers and menu items of the pending-order action area in
 * one object so they can be handed around together. Other code stores each widget through a setter
 * and reads it back through a getter; no step here inflates, checks or changes a view. Nothing
 * enforces an order, so a getter returns null until its matching setter has run, and setting a
 * slot again replaces the earlier reference. Several getters use names that differ from their
 * setters, so match each pair by the field it touches.
 */
package app.availability;

import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ncorti.slidetoact.SlideToActView;

public class OrderActionViews {

    private AppCompatImageButton btnPrint;
    private AppCompatImageButton temperatureBtn;
    private LinearLayout prepTimeExtension;
    private MenuItem menuItemCancel;
    private MenuItem menuItemEditAvailability;
    private MenuItem menuItemLargeOrder;
    private MenuItem menuItemPrepTimeExtend;
    private MenuItem menuItemReject;
    private MenuItem menuItemShareOrderDetails;
    private MenuItem menuItemUpdateTotal;
    /**
     * Each of the three sliders pairs with the view switcher of the same step below; the two are
     * set separately and nothing here keeps them in step.
     */
    private SlideToActView slideToOrderConfirm;
    private SlideToActView slideToOrderConfirmPickup;
    private SlideToActView slideToOrderReady;
    private TextView textViewPrepTimeEnded;
    /**
     * Switchers for the confirm, pickup and ready steps, read back by the matching
     * get...SliderSwitcher getters.
     */
    private ViewSwitcher viewSwitcherConfirm;
    private ViewSwitcher viewSwitcherConfirmPickup;
    private ViewSwitcher viewSwitcherOrderReady;

    public void setConfirmSlider(SlideToActView slideToOrderConfirm) {
        this.slideToOrderConfirm = slideToOrderConfirm;
    }

    public void setConfirmPickupSlider(SlideToActView slideToOrderConfirmPickup) {
        this.slideToOrderConfirmPickup = slideToOrderConfirmPickup;
    }

    public void setOrderReadySlider(SlideToActView slideToOrderReady) {
        this.slideToOrderReady = slideToOrderReady;
    }

    public void setTemperatureButton(AppCompatImageButton temperatureBtn) {
        this.temperatureBtn = temperatureBtn;
    }

    public void setPrepTimeEndedView(TextView textViewPrepTimeEnded) {
        this.textViewPrepTimeEnded = textViewPrepTimeEnded;
    }

    public void setConfirmSwitcher(ViewSwitcher viewSwitcherConfirm) {
        this.viewSwitcherConfirm = viewSwitcherConfirm;
    }

    public void setConfirmPickupSwitcher(ViewSwitcher viewSwitcherConfirmPickup) {
        this.viewSwitcherConfirmPickup = viewSwitcherConfirmPickup;
    }

    public void setOrderReadySwitcher(ViewSwitcher viewSwitcherOrderReady) {
        this.viewSwitcherOrderReady = viewSwitcherOrderReady;
    }

    public AppCompatImageButton getBtnPrint() {
        return btnPrint;
    }

    public LinearLayout getPrepTimeExtensionView() {
        return prepTimeExtension;
    }

    public MenuItem getCancelOrderItem() {
        return menuItemCancel;
    }

    public MenuItem getEditAvailabilityItem() {
        return menuItemEditAvailability;
    }

    public MenuItem getLargeOrderItem() {
        return menuItemLargeOrder;
    }

    public MenuItem getPrepTimeExtendItem() {
        return menuItemPrepTimeExtend;
    }

    public MenuItem getRejectOrderItem() {
        return menuItemReject;
    }

    public MenuItem getShareItem() {
        return menuItemShareOrderDetails;
    }

    /**
     * Hands back the menu item stored by setUpdatePriceMenuItem, so a caller asking for the toggle
     * gets that item, or null if it was never set.
     */
    public MenuItem getToggleItem() {
        return menuItemUpdateTotal;
    }

    public SlideToActView getConfirmSlider() {
        return slideToOrderConfirm;
    }

    /**
     * Returns the slider set through setConfirmPickupSlider.
     */
    public SlideToActView getPickedUpSlider() {
        return slideToOrderConfirmPickup;
    }

    public SlideToActView getReadySlider() {
        return slideToOrderReady;
    }

    /**
     * Returns the temperature button stored by setTemperatureButton, not a separate panel; it is
     * null until that setter runs.
     */
    public AppCompatImageButton getActionPanel() {
        return temperatureBtn;
    }

    public TextView getPrepTimeEndedView() {
        return textViewPrepTimeEnded;
    }

    public ViewSwitcher getConfirmSliderSwitcher() {
        return viewSwitcherConfirm;
    }

    public ViewSwitcher getPickedUpSliderSwitcher() {
        return viewSwitcherConfirmPickup;
    }

    public ViewSwitcher getReadySliderSwitcher() {
        return viewSwitcherOrderReady;
    }

    /**
     * Fills the slot that getBtnPrint reads; this is the only method that writes it.
     */
    public void setPrintButton(AppCompatImageButton btnPrint) {
        this.btnPrint = btnPrint;
    }

    /**
     * Fills the slot that getPrepTimeExtensionView reads.
     */
    public void setPrepTimeExtensionLayout(LinearLayout prepTimeExtension) {
        this.prepTimeExtension = prepTimeExtension;
    }

    public void setCancelMenuItem(MenuItem menuItemCancel) {
        this.menuItemCancel = menuItemCancel;
    }

    public void setEditAvailabilityMenuItem(MenuItem menuItemEditAvailability) {
        this.menuItemEditAvailability = menuItemEditAvailability;
    }

    public void setLargeOrderMenuItem(MenuItem menuItemLargeOrder) {
        this.menuItemLargeOrder = menuItemLargeOrder;
    }

    /**
     * Stores the item that getPrepTimeExtendItem returns.
     */
    public void setExtendPrepTimeMenuItem(MenuItem menuItemPrepTimeExtend) {
        this.menuItemPrepTimeExtend = menuItemPrepTimeExtend;
    }

    public void setRejectMenuItem(MenuItem menuItemReject) {
        this.menuItemReject = menuItemReject;
    }

    public void setShareMenuItem(MenuItem menuItemShareOrderDetails) {
        this.menuItemShareOrderDetails = menuItemShareOrderDetails;
    }

    public void setUpdatePriceMenuItem(MenuItem menuItemUpdateTotal) {
        this.menuItemUpdateTotal = menuItemUpdateTotal;
    }

    /**
     * The pending order layout has no separate block for all order actions, so this stays null.
     */
    private View orderActionsLayout;

    public View getOrderActionsLayout() {
        return orderActionsLayout;
    }
}

package app.availability;

import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageButton;

import com.ncorti.slidetoact.SlideToActView;

/**
 * Holder for one order screen's action widgets, with no logic. Each field is null until its setter
 * runs, and each getter returns the same object that was last set, not a copy.
 */
public class OrderActionViews {

    /**
     * Keeping this holder longer than its screen also keeps these views reachable, and through
     * them their Context.
     */
    private AppCompatImageButton btnPrint;
    private AppCompatImageButton temperatureBtn;
    private LinearLayout prepTimeExtension;
    /**
     * Menu items are not views. They have their own setters and stay null until a caller supplies
     * them.
     */
    private MenuItem menuItemCancel;
    private MenuItem menuItemEditAvailability;
    private MenuItem menuItemLargeOrder;
    private MenuItem menuItemPrepTimeExtend;
    private MenuItem menuItemReject;
    private MenuItem menuItemShareOrderDetails;
    private MenuItem menuItemUpdateTotal;
    /**
     * Each slide control has a ViewSwitcher with the same suffix: Confirm, ConfirmPickup or
     * OrderReady. Set or replace both members of a pair together.
     */
    private SlideToActView slideToOrderConfirm;
    private SlideToActView slideToOrderConfirmPickup;
    private SlideToActView slideToOrderReady;
    private TextView textViewPrepTimeEnded;
    private ViewSwitcher viewSwitcherConfirm;
    private ViewSwitcher viewSwitcherConfirmPickup;
    private ViewSwitcher viewSwitcherOrderReady;

    /**
     * Setters do no null check. Passing null clears the stored reference, and later getters then
     * return null.
     */
    public void setSlideToOrderConfirm(SlideToActView slideToOrderConfirm) {
        this.slideToOrderConfirm = slideToOrderConfirm;
    }

    public void setSlideToOrderConfirmPickup(SlideToActView slideToOrderConfirmPickup) {
        this.slideToOrderConfirmPickup = slideToOrderConfirmPickup;
    }

    public void setSlideToOrderReady(SlideToActView slideToOrderReady) {
        this.slideToOrderReady = slideToOrderReady;
    }

    public void setTemperatureBtn(AppCompatImageButton temperatureBtn) {
        this.temperatureBtn = temperatureBtn;
    }

    public void setTextViewPrepTimeEnded(TextView textViewPrepTimeEnded) {
        this.textViewPrepTimeEnded = textViewPrepTimeEnded;
    }

    public void setViewSwitcherConfirm(ViewSwitcher viewSwitcherConfirm) {
        this.viewSwitcherConfirm = viewSwitcherConfirm;
    }

    public void setViewSwitcherConfirmPickup(ViewSwitcher viewSwitcherConfirmPickup) {
        this.viewSwitcherConfirmPickup = viewSwitcherConfirmPickup;
    }

    public void setViewSwitcherOrderReady(ViewSwitcher viewSwitcherOrderReady) {
        this.viewSwitcherOrderReady = viewSwitcherOrderReady;
    }

    /**
     * Getters and setters are not in field order, so look members up by name.
     */
    public AppCompatImageButton getBtnPrint() {
        return btnPrint;
    }

    public LinearLayout getPrepTimeExtension() {
        return prepTimeExtension;
    }

    public MenuItem getMenuItemCancel() {
        return menuItemCancel;
    }

    public MenuItem getMenuItemEditAvailability() {
        return menuItemEditAvailability;
    }

    public MenuItem getMenuItemLargeOrder() {
        return menuItemLargeOrder;
    }

    public MenuItem getMenuItemPrepTimeExtend() {
        return menuItemPrepTimeExtend;
    }

    public MenuItem getMenuItemReject() {
        return menuItemReject;
    }

    public MenuItem getMenuItemShareOrderDetails() {
        return menuItemShareOrderDetails;
    }

    public MenuItem getMenuItemUpdateTotal() {
        return menuItemUpdateTotal;
    }

    public SlideToActView getSlideToOrderConfirm() {
        return slideToOrderConfirm;
    }

    public SlideToActView getSlideToOrderConfirmPickup() {
        return slideToOrderConfirmPickup;
    }

    public SlideToActView getSlideToOrderReady() {
        return slideToOrderReady;
    }

    public AppCompatImageButton getTemperatureBtn() {
        return temperatureBtn;
    }

    public TextView getTextViewPrepTimeEnded() {
        return textViewPrepTimeEnded;
    }

    public ViewSwitcher getViewSwitcherConfirm() {
        return viewSwitcherConfirm;
    }

    public ViewSwitcher getViewSwitcherConfirmPickup() {
        return viewSwitcherConfirmPickup;
    }

    public ViewSwitcher getViewSwitcherOrderReady() {
        return viewSwitcherOrderReady;
    }

    public void setBtnPrint(AppCompatImageButton btnPrint) {
        this.btnPrint = btnPrint;
    }

    public void setPrepTimeExtension(LinearLayout prepTimeExtension) {
        this.prepTimeExtension = prepTimeExtension;
    }

    public void setMenuItemCancel(MenuItem menuItemCancel) {
        this.menuItemCancel = menuItemCancel;
    }

    public void setMenuItemEditAvailability(MenuItem menuItemEditAvailability) {
        this.menuItemEditAvailability = menuItemEditAvailability;
    }

    public void setMenuItemLargeOrder(MenuItem menuItemLargeOrder) {
        this.menuItemLargeOrder = menuItemLargeOrder;
    }

    public void setMenuItemPrepTimeExtend(MenuItem menuItemPrepTimeExtend) {
        this.menuItemPrepTimeExtend = menuItemPrepTimeExtend;
    }

    public void setMenuItemReject(MenuItem menuItemReject) {
        this.menuItemReject = menuItemReject;
    }

    public void setMenuItemShareOrderDetails(MenuItem menuItemShareOrderDetails) {
        this.menuItemShareOrderDetails = menuItemShareOrderDetails;
    }

    public void setMenuItemUpdateTotal(MenuItem menuItemUpdateTotal) {
        this.menuItemUpdateTotal = menuItemUpdateTotal;
    }
}

/*
 * Carries the visibility state for an order screen's menu items and sliders as one value object,
 * built by chaining setters that each return this instance. The eight boolean flags start false,
 * so every item reads as hidden or disabled until it is set. The four int fields start at
 * View.GONE and hold View visibility constants for the sliders.
 */
package app.menu;

import android.view.View;

public class MenuVisibility {
    private boolean menuItemCancelOrderVisible;
    private boolean menuItemEditAvailabilityVisible;
    private boolean menuItemLargeOrderVisible;
    private boolean menuItemPrepTimeExtendVisible;
    private boolean menuItemRejectOrderVisible;
    private boolean menuItemShareVisible;
    private boolean printVisible;
    private boolean menuItemUpdatePriceVisible;
    /**
     * Setters store any int without checking, so a value other than View.VISIBLE, View.INVISIBLE
     * or View.GONE is not caught here.
     */
    private int OrderConfirmSliderVisibility = View.GONE;
    private int PrepTimeExtensionVisibility = View.GONE;
    private int OrderReadySliderVisibility = View.GONE;
    private int OrderPickedupSliderVisibility = View.GONE;

    public int getOrderConfirmSliderVisibility() {
        return OrderConfirmSliderVisibility;
    }

    public int getOrderPickedupSliderVisibility() {
        return OrderPickedupSliderVisibility;
    }

    public int getOrderReadySliderVisibility() {
        return OrderReadySliderVisibility;
    }

    public int getPrepTimeExtensionVisibility() {
        return PrepTimeExtensionVisibility;
    }

    public boolean getMenuItemCancelOrderVisible() {
        return menuItemCancelOrderVisible;
    }

    public boolean getMenuItemEditAvailabilityVisible() {
        return menuItemEditAvailabilityVisible;
    }

    public boolean getMenuItemLargeOrderVisible() {
        return menuItemLargeOrderVisible;
    }

    public boolean getMenuItemPrepTimeExtendVisible() {
        return menuItemPrepTimeExtendVisible;
    }

    public boolean getMenuItemRejectOrderVisible() {
        return menuItemRejectOrderVisible;
    }

    public boolean getMenuItemShareVisible() {
        return menuItemShareVisible;
    }

    /**
     * Several setters are named differently from their fields: setCancelEnabled writes
     * menuItemCancelOrderVisible, which getMenuItemCancelOrderVisible reads back, and
     * setExtendPrepTimeEnabled writes menuItemPrepTimeExtendVisible.
     */
    public MenuVisibility setCancelEnabled(boolean menuItemCancelOrderVisible) {
        this.menuItemCancelOrderVisible = menuItemCancelOrderVisible;
        return this;
    }

    public MenuVisibility setMenuItemEditAvailabilityVisible(boolean menuItemEditAvailabilityVisible) {
        this.menuItemEditAvailabilityVisible = menuItemEditAvailabilityVisible;
        return this;
    }

    public MenuVisibility setMenuItemLargeOrderVisible(boolean menuItemLargeOrderVisible) {
        this.menuItemLargeOrderVisible = menuItemLargeOrderVisible;
        return this;
    }

    public MenuVisibility setExtendPrepTimeEnabled(boolean menuItemPrepTimeExtendVisible) {
        this.menuItemPrepTimeExtendVisible = menuItemPrepTimeExtendVisible;
        return this;
    }

    public MenuVisibility setRejectEnabled(boolean menuItemRejectOrderVisible) {
        this.menuItemRejectOrderVisible = menuItemRejectOrderVisible;
        return this;
    }

    public MenuVisibility setShareEnabled(boolean menuItemShareVisible) {
        this.menuItemShareVisible = menuItemShareVisible;
        return this;
    }

    /**
     * The slider setters take the raw visibility int; for example,
     * setConfirmVisibility(View.VISIBLE).setReadyVisibility(View.GONE) shows the confirm slider
     * and hides the ready slider in one chain.
     */
    public MenuVisibility setConfirmVisibility(int orderConfirmSliderVisibility) {
        OrderConfirmSliderVisibility = orderConfirmSliderVisibility;
        return this;
    }

    public MenuVisibility setPickupVisibility(int orderPickedupSliderVisibility) {
        OrderPickedupSliderVisibility = orderPickedupSliderVisibility;
        return this;
    }

    public MenuVisibility setReadyVisibility(int orderReadySliderVisibility) {
        OrderReadySliderVisibility = orderReadySliderVisibility;
        return this;
    }

    public MenuVisibility setPrepTimeExtensionVisibility(int prepTimeExtensionVisibility) {
        PrepTimeExtensionVisibility = prepTimeExtensionVisibility;
        return this;
    }

    /**
     * Print and update-price use is-prefixed getters, unlike the get-prefixed getters above, and
     * still default to false.
     */
    public boolean isPrintEnabled() {
        return printVisible;
    }

    public MenuVisibility setPrintEnabled(boolean printVisible) {
        this.printVisible = printVisible;
        return this;
    }

    public boolean isUpdatePriceEnabled() {
        return menuItemUpdatePriceVisible;
    }

    public MenuVisibility setUpdatePriceEnabled(boolean menuItemUpdatePriceVisible) {
        this.menuItemUpdatePriceVisible = menuItemUpdatePriceVisible;
        return this;
    }
}

package app.menu;

import android.view.View;

/**
 * Holds which order-screen menu items and sliders are shown. Menu flags start false, so items are
 * hidden until set. Slider values start as View.GONE.
 */
public class MenuVisibility {
    private boolean menuItemCancelOrderVisible;
    private boolean menuItemEditAvailabilityVisible;
    private boolean menuItemLargeOrderVisible;
    private boolean menuItemPrepTimeExtendVisible;
    private boolean menuItemRejectOrderVisible;
    private boolean menuItemShareVisible;
    /**
     * The slider fields hold View visibility constants, not booleans, so they can go straight to
     * View.setVisibility. Nothing checks that a value passed in is one of those constants.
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

    public boolean isMenuItemCancelOrderVisible() {
        return menuItemCancelOrderVisible;
    }

    public boolean isMenuItemEditAvailabilityVisible() {
        return menuItemEditAvailabilityVisible;
    }

    public boolean isMenuItemLargeOrderVisible() {
        return menuItemLargeOrderVisible;
    }

    public boolean isMenuItemPrepTimeExtendVisible() {
        return menuItemPrepTimeExtendVisible;
    }

    public boolean isMenuItemRejectOrderVisible() {
        return menuItemRejectOrderVisible;
    }

    public boolean isMenuItemShareVisible() {
        return menuItemShareVisible;
    }

    /**
     * Each setter returns this, so a whole screen state can be built in one chained expression.
     */
    public MenuVisibility setMenuItemCancelOrderVisible(boolean menuItemCancelOrderVisible) {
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

    public MenuVisibility setMenuItemPrepTimeExtendVisible(boolean menuItemPrepTimeExtendVisible) {
        this.menuItemPrepTimeExtendVisible = menuItemPrepTimeExtendVisible;
        return this;
    }

    public MenuVisibility setMenuItemRejectOrderVisible(boolean menuItemRejectOrderVisible) {
        this.menuItemRejectOrderVisible = menuItemRejectOrderVisible;
        return this;
    }

    public MenuVisibility setMenuItemShareVisible(boolean menuItemShareVisible) {
        this.menuItemShareVisible = menuItemShareVisible;
        return this;
    }

    /**
     * Takes a raw int, such as View.VISIBLE or View.GONE. It is stored as given.
     */
    public MenuVisibility setOrderConfirmSliderVisibility(int orderConfirmSliderVisibility) {
        OrderConfirmSliderVisibility = orderConfirmSliderVisibility;
        return this;
    }

    public MenuVisibility setOrderPickedupSliderVisibility(int orderPickedupSliderVisibility) {
        OrderPickedupSliderVisibility = orderPickedupSliderVisibility;
        return this;
    }

    public MenuVisibility setOrderReadySliderVisibility(int orderReadySliderVisibility) {
        OrderReadySliderVisibility = orderReadySliderVisibility;
        return this;
    }

    public MenuVisibility setPrepTimeExtensionVisibility(int prepTimeExtensionVisibility) {
        PrepTimeExtensionVisibility = prepTimeExtensionVisibility;
        return this;
    }
}

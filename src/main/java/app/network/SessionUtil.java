package app.network;

import android.content.Context;
import android.util.Pair;

import cancellation.CancelReason;
import merchant2.CapacityType;
import pte.PteSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Session state that is read and written across the app. ApiInterceptor calls only
 * broadcastSessionError.
 */
public interface SessionUtil {
    Pair<String, Object> getPendingAction();
    String getIncomingRingtone();
    Boolean hasSavedPrinter();
    String getRefreshToken();
    void setPrinterName(String printerName);
    void setRefreshToken(String refreshToken);
    void setNotificationsEnabled(Boolean notificationsEnabled);
    /**
     * Kept for existing callers. The annotation makes the compiler warn on any new use.
     */
    @Deprecated
    void setLegacyTimestamp(long timestamp);
    void setSearchDebounce(long searchDebounce);
    boolean isDarkMode();
    int getVersionCode();

    long getPrepTimeStep();
    void setAuthTokenExpiry(long authTokenExpiry);
    long getServerTimeOffset();
    void setPrepTimeDecrementMinValue(long prepTimeDecrementMinValue);

    List<CapacityType> getMenuItems();
    CapacityType getMenuItem(int position);
    void setCapacityTypes(List<CapacityType> capacityTypes);
    int getBadgeCount();
    void setMerchantId(Integer merchantId);
    boolean isNotificationsEnabled();
    void setPrinterEnabled(boolean enabled);
    Map<String, String> getSettings();
    Map<String, String> getPreferences();
    Map<String, String> buildDeviceHeaders(Context context);
    void setMerchantRating(String merchantRating);
    String getSessionId();
    void setAccessToken(String accessToken);
    void setPrinterAddress(String printerAddress);
    void setCoMaxTotal(double coMaxTotal);
    void setScreensaverEnabled(boolean screensaverEnabled);
    void setDriverTemperatureValues(String driverTemperatureValues);
    void setImagePath(String imagePath);
    void setScreensaverColor(String screensaverColor);
    void setOtcMaxAddable(double otcMaxAddable);
    String getScreensaverColor();
    void setRegistrationUrl(String registrationUrl);
    void setPrepTimeExtensionSlots(ArrayList<PteSlot> prepTimeExtensionSlots);
    boolean isRegistered();
    String getAccessToken();
    String getRegistrationUrl();
    void clearSession();
    boolean isFirstLaunch();

    void setAutoAccept(boolean autoAccept);

    boolean isFirstLaunchDone();

    String getMerchantID();

    boolean isLoggedIn();

    void setPoPollDelay(boolean poPollDelay);

    void logout();

    boolean isAuthenticated();

    void setSearchPendingOrderMaxIdle(long searchPendingOrderMaxIdle);

    long getExpiryTime();

    String getCurrencyCode();
    String getPrinterName();
    String getServiceGroupCode();

    long getDeliveryTime();
    long getCreatedAt();
    boolean isSoundEnabled();
    void setSkuUsability(boolean skuUsability);

    long getScreenSaverIdleTime();
    void setPrepTimeExtensionMaxAttempts(long prepTimeExtensionMaxAttempts);

    void setScreensaverIdleTime(long screensaverIdleTime);

    void setPulseMaxIdle(long pulseMaxIdle);
    long getCacheTime();

    void setPrepTimeExtendMaxValue(long prepTimeExtendMaxValue);
    long getMaxPrepTimeExtensions();

    void setPrepTimeExtensionCounterValue(long prepTimeExtensionCounterValue);
    long getPrepTimeExtendMaxValue();

    void setTokenRefreshTime(long tokenRefreshTime);
    long getMinPrepTime();

    boolean isOnline();
    void setPendingOrdersSearchEnabled(boolean enabled);
    boolean isPendingOrdersSearchEnabled();
    void setPushEnabled(boolean enabled);
    void setCurrencyCode(String currencyCode);
    String getUserName();
    double getBalance();
    double getRating();

    void setMerchantName(String merchantName);

    void setReadyToDeliverEnabled(boolean enabled);

    boolean isBiometricEnabled();

    void setMoneyTransferEnabled(boolean enabled);
    void setDisplayMode(int mode);
    long getSessionTimeout();
    String getPrinterAddress();
    void setPrepTimeExtensionWindow(long prepTimeExtensionWindow);
    long getLastActiveTime();
    void setServiceGroupCode(String serviceGroupCode);
    ArrayList<PteSlot> getAddresses();
    void setMaxRetries(int maxRetries);
    int getLoginAttempts();
    void setOrderDelayToneGap(int orderDelayToneGap);
    int getStatus();
    void setHeartbeatTextEnabled(boolean heartbeatTextEnabled);
    void setDeliveryRadius(int deliveryRadius);
    List<CancelReason> getCartItems();
    void setCancelReasons(List<CancelReason> cancelReasons);
    List<String> getTags();
    /**
     * ApiInterceptor calls this with (error code, description) for codes 1001, 1002, 1004, 1005
     * and 1006.
     */
    void broadcastSessionError(Pair<Integer, String> errorPair);
    void setIncomingRingtone(String ringtone);
    String getMerchantName();
    /**
     * Core config is_ready_to_deliver_enabled: whether an order's action block is shown.
     */
    boolean canShowOrderActions();
    /**
     * True when core config otc_max_addable lets a merchant add to an order's total.
     */
    boolean isPriceUpdateEnabled();
}

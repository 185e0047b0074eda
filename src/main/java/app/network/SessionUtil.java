/*
 * Contract for the session store: login and refresh tokens with expiry, merchant identity and
 * status, printer and screensaver settings, polling timers, prep-time extension limits, capacity
 * types, cancel reasons and assorted feature flags, mostly as getter and setter pairs. Besides
 * accessors it exposes clearSession, header builders and broadcastSessionError, the last being how
 * ApiInterceptor reports session errors found in responses.
 */
package app.network;

import android.content.Context;
import android.util.Pair;

import cancellation.CancelReason;
import merchant2.CapacityType;
import pte.PteSlot;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SessionUtil {
    /**
     * Returns the merchant id as a String-keyed pair with an Object value, while getMerchantID
     * returns it as a plain String.
     */
    Pair<String, Object> getMerchantIdEntry();
    String getIncomingRingtone();
    Boolean hasSavedPrinter();
    String getRefreshToken();
    void setPrinterName(String printerName);
    void setRefreshToken(String refreshToken);
    void setInterruptTone(Boolean interruptTone);
    /**
     * Marked deprecated, though its reader getUserInvalidateStatus carries no such mark.
     */
    @Deprecated
    void setUserInvalidateStatus(long userInvalidateStatus);
    void setSearchDebounce(long searchDebounce);
    /**
     * Read together with setCacheClearedToday, which records that today's clearing has happened.
     */
    boolean isCacheClearedBeforeToday();
    int getPosMerchantStatusTimer();

    /**
     * Prep-time extension settings are kept as separate values: counter, max attempts, max extend
     * value, window, slot list and a minimum decrement.
     */
    long getPrepTimeExtensionCounterValue();
    void setAuthTokenExpiry(long authTokenExpiry);
    long getSearchPendingOrderMaxIdle();
    void setPrepTimeDecrementMinValue(long prepTimeDecrementMinValue);

    List<CapacityType> getCapacityTypes();
    /**
     * Looks up one capacity type by its position in the list; hasCapacityTypes lets callers check
     * that the list has entries first.
     */
    CapacityType getCapacityType(int position);
    void setCapacityTypes(List<CapacityType> capacityTypes);
    int getMerchantStatus();
    void setMerchantId(Integer merchantId);
    boolean hasCapacityTypes();
    void setPrinterEnabled(boolean enabled);
    Map<String, String> getSettings();
    Map<String, String> getAppVersionHeaders();
    /**
     * The only header builder that needs a Context; getAppVersionHeaders and getSettings take no
     * arguments.
     */
    Map<String, String> buildDeviceHeaders(Context context);
    void setMerchantRating(String merchantRating);
    String getImagePath();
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
    boolean isAutoAccept();
    String getAccessToken();
    String getRegistrationUrl();
    void clearSession();
    boolean hasLoginToken();

    void setAutoAccept(boolean autoAccept);

    boolean isMoneyTransferEnabled();

    String getMerchantID();

    boolean isScreensaverEnabled();

    void setPoPollDelay(boolean poPollDelay);

    void setCacheClearedToday();

    boolean isSkuUsable();

    void setSearchPendingOrderMaxIdle(long searchPendingOrderMaxIdle);

    long getSearchDebounce();

    String getCurrencyCode();
    String getPrinterName();
    String getServiceGroupCode();

    long getTokenRefreshTime();
    long getCreatedAt();
    boolean isSoundEnabled();
    void setSkuUsability(boolean skuUsability);

    long getScreenSaverIdleTime();
    void setPrepTimeExtensionMaxAttempts(long prepTimeExtensionMaxAttempts);

    void setScreensaverIdleTime(long screensaverIdleTime);

    void setPulseMaxIdle(long pulseMaxIdle);
    long getPulseMaxIdle();

    void setPrepTimeExtendMaxValue(long prepTimeExtendMaxValue);
    long getPrepTimeExtensionMaxAttempts();

    void setPrepTimeExtensionCounterValue(long prepTimeExtensionCounterValue);
    long getPrepTimeExtendMaxValue();

    void setTokenRefreshTime(long tokenRefreshTime);
    long getMinPrepTime();

    boolean isHeartbeatTextEnabled();
    void setPendingOrdersSearchEnabled(boolean enabled);
    boolean isPendingOrdersSearchEnabled();
    void setPushEnabled(boolean enabled);
    void setCurrencyCode(String currencyCode);
    String getMerchantRating();
    double getOtcMaxAddable();
    double getCoMaxTotal();

    void setMerchantName(String merchantName);

    void setReadyToDeliverEnabled(boolean enabled);

    boolean isPrinterEnabled();

    void setMoneyTransferEnabled(boolean enabled);
    void setPosPollTimer(int posPollTimer);
    long getPrepTimeExtensionWindow();
    String getPrinterAddress();
    void setPrepTimeExtensionWindow(long prepTimeExtensionWindow);
    long getUserInvalidateStatus();
    void setServiceGroupCode(String serviceGroupCode);
    ArrayList<PteSlot> getPrepTimeExtensionSlots();
    void setMerchantStatus(int merchantStatus);
    int getOrderDelayToneGap();
    void setOrderDelayToneGap(int orderDelayToneGap);
    int getPosPollTimer();
    void setHeartbeatTextEnabled(boolean heartbeatTextEnabled);
    void setPosMerchantStatusTimer(int posMerchantStatusTimer);
    List<CancelReason> getCancelReasons();
    void setCancelReasons(List<CancelReason> cancelReasons);
    List<String> getDriverTemperatures();
    /**
     * ApiInterceptor calls this with the error code and description from a response; it is the
     * only SessionUtil member used in this document.
     */
    void broadcastSessionError(Pair<Integer, String> errorPair);
    void setIncomingRingtone(String ringtone);
    String getMerchantName();
    /**
     * Core config is_ready_to_deliver_enabled: whether an order's action block is shown.
     */
    boolean isReadyToDeliverEnabled();
    /**
     * True when core config otc_max_addable lets a merchant add to an order's total.
     */
    boolean isPriceUpdateEnabled();
}

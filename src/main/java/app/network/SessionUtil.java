package app.network;

import android.content.Context;
import android.util.Pair;

import orders.CancelReason;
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
    String getCountryCode();
    Boolean getNotificationsEnabled();
    String getDeviceId();
    void setMerchantId(String merchantId);
    void setDeviceId(String deviceId);
    void setNotificationsEnabled(Boolean notificationsEnabled);
    /**
     * Kept for existing callers. The annotation makes the compiler warn on any new use.
     */
    @Deprecated
    void setLegacyTimestamp(long timestamp);
    void setTimestamp(long timestamp);
    boolean isDarkMode();
    int getVersionCode();

    long getLastPingTime();
    void setLastPingTime(long lastPingTime);
    long getServerTimeOffset();
    void setServerTimeOffset(long serverTimeOffset);

    List<CapacityType> getMenuItems();
    CapacityType getMenuItem(int position);
    void setMenuItems(List<CapacityType> menuItems);
    int getBadgeCount();
    void setBadgeCount(Integer badgeCount);
    boolean isNotificationsEnabled();
    void setRegistered(boolean enabled);
    Map<String, String> getSettings();
    Map<String, String> getPreferences();
    Map<String, String> getParams(Context context);
    void setSessionId(String sessionId);
    String getSessionId();
    void setAccessToken(String accessToken);
    void setRefreshToken(String refreshToken);
    void setBalance(double balance);
    void setOnline(boolean isOnline);
    void setMerchantName(String merchantName);
    void setMerchantEmail(String merchantEmail);
    void setCurrency(String currency);
    void setCommission(double commission);
    String getDeviceToken();
    void setDeviceToken(String deviceToken);
    void setAddresses(ArrayList<PteSlot> addresses);
    boolean isRegistered();
    String getAccessToken();
    void clearSession();
    boolean isFirstLaunch();

    void setFirstLaunch(boolean firstLaunch);

    boolean isFirstLaunchDone();

    String getMerchantID();

    boolean isLoggedIn();

    void setLoggedIn(boolean val);

    void logout();

    boolean isAuthenticated();

    void setExpiryTime(long expiryTime);

    long getExpiryTime();

    String getMerchantEmail();
    String getMerchantName();
    String getCurrency();

    long getDeliveryTime();
    long getCreatedAt();
    boolean isSoundEnabled();
    void setSoundEnabled(boolean soundEnabled);

    long getSessionTime();
    void setSessionExpiry(long sessionExpiry);

    void setStartTime(long startTime);

    void setCacheTime(long cacheTime);
    long getCacheTime();

    void setLastRefreshTime(long lastRefreshTime);
    long getLastRefreshTime();

    void setLastSyncTime(long lastSyncTime);
    long getLastSyncTime();

    void setLastOrderTime(long lastOrderTime);
    long getLastOrderTime();

    boolean isOnline();
    void setAutoAccept(boolean enabled);
    boolean isPushEnabled();
    void setPushEnabled(boolean enabled);
    void setUserName(String userName);
    String getUserName();
    double getBalance();
    double getRating();

    void setTimezone(String timezone);

    void setVibrateEnabled(boolean enabled);

    boolean isBiometricEnabled();

    void setBiometricEnabled(boolean enabled);
    void setDisplayMode(int mode);
    long getServerTime();
    String getMerchantPhone();
    void setLastActiveTime(long lastActiveTime);
    long getLastActiveTime();
    void setCountryCode(String countryCode);
    ArrayList<PteSlot> getAddresses();
    void setMaxRetries(int maxRetries);
    int getLoginAttempts();
    void setLoginAttempts(int loginAttempts);
    int getStatus();
    void setRegistrationComplete(boolean registrationComplete);
    void setDeliveryRadius(int deliveryRadius);
    List<CancelReason> getCartItems();
    void setCartList(List<CancelReason> cartList);
    List<String> getTags();
    /**
     * ApiInterceptor calls this with (error code, description) for codes 1001, 1002, 1004, 1005
     * and 1006.
     */
    void broadcastSessionError(Pair<Integer, String> errorPair);
    void setSelectedLanguage(String lang);
    String getSelectedLanguage();
}

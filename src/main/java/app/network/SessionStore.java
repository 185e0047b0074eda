/*
 * Keeps the merchant session for the network layer. Tokens and the merchant id, name, currency and
 * image path are encrypted through CryptoUtil into AppPreferences, and printer and screensaver
 * settings are stored there as plain values. Server-driven values such as timers, limits and
 * prep-time options live only in memory and go back to defaults through resetToDefaults.
 * getSettings lazily builds a cached header map holding the Bearer Authorization entry, and
 * buildDeviceHeaders copies that map and adds app, device and environment entries for each
 * request. Session errors and tone changes are passed on to the SessionEvents listener, and one
 * shared instance is made through getOrCreate.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Pair;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import merchant2.CapacityType;
import app.common.AppPreferences;
import app.common.CryptoUtil;
import app.common.CrashLogger;
import app.coresdk.CoreSdk;
import app.format.DateUtil;
import log.Logger;
import cancellation.CancelReason;
import pte.PteSlot;

public class SessionStore implements SessionUtil {

    /**
     * Shared instance, set only by getOrCreate; it stays null until that is first called.
     */
    private static SessionStore instance;

    /**
     * Returns null if getOrCreate has not yet run.
     */
    public static SessionUtil getInstance() {
        return instance;
    }

    /**
     * Creates the instance on the first call only; later calls return that instance and ignore
     * their arguments.
     */
    public static SessionStore getOrCreate(SessionEvents mSessionAuthListener, AppPreferences mPreferences, com.google.gson.Gson mGson) {
        if (instance == null) {
            instance = new SessionStore(mSessionAuthListener, mPreferences, mGson);
        }
        return instance;
    }

    private final com.google.gson.Gson mGson;
    private final SessionEvents mSessionAuthListener;
    /**
     * Cached base headers built by getSettings; setting it to null forces a rebuild with the
     * current token. It is volatile so a cleared reference is seen across threads.
     */
    private volatile Map<String, String> headerMap;
    private final AppPreferences mPreferences;
    private final CryptoUtil cipherUtil;
    private List<CapacityType> mCapacityTypes;
    private long mSearchDebounceTime;
    private long mPendingOrderSearchMaxIdleTime;
    private boolean mPendingOrdersSearchEnabled;
    private String mMerchantRating;
    private long mPrepTimeExtensionWindow;
    private boolean moneyTransferEnabled;
    private List<String> mTemperatures;
    /**
     * Choices offered for extending preparation time; values are seconds, as in the default
     * 5-minute slot of 300.
     */
    private ArrayList<PteSlot> mPrepTimeExtensionSlots;
    private String custom_ringtone_incoming;
    private boolean mSKUEndpointsUsability;
    private int mPOSPollTimer;
    private int mPOSMerchantStatusTimer;
    private String registration_url;
    private long mScreenSaverIdleTime;
    private String mScreensaverColor;
    private boolean mScreensaverEnabled;
    private boolean mPoPollDelayLogs;
    private double mCustomOrderMaxTotal;
    private double mOTCOrderMaxAddable;
    private boolean mAppAboutToExpire;
    private String mServiceGroup;
    private int orderDelayToneGap;
    private int merchantStatus;
    private List<CancelReason> mOrderCancelReasons;
    private long mMaxPulseIdleTime;
    private long prepTimeCounterValue;
    private long prepTimeExtensionMaximumAttempts;
    private long prepTimeDecrementMinValue;
    /**
     * Volatile so a value set on one thread is seen by readers on other threads.
     */
    private volatile long userInvalidateStatus;
    private long tokenRefreshTime;
    private long prepTimeExtendMaximumValue;
    private boolean isHeartbeatTextEnabled;
    private boolean isReadyToDeliverEnabled;

    @Override
    public void setCancelReasons(List<CancelReason> list) {
        this.mOrderCancelReasons = list;
    }
    @Override
    public void setAccessToken(String str) {
        // Stored encrypted; getLoginToken decrypts it on read.
        mPreferences.putString2("app_login_token", cipherUtil.encrypt(str));
        // Drops the cached headers so the next getSettings builds its Authorization entry from
        // this new token instead of keeping the old one.
        this.headerMap = null;
        try {
            // Clears the no_login flag in the preferences obtained with id 1; any exception here
            // is ignored, so the token write above still stands and the method does not throw.
            AppPreferences.getPreferences(1).putBoolean2("no_login", false);
        } catch (Exception unused2) {
        }
    }

    @Override
    public void setPrepTimeExtensionCounterValue(long mPrepTimeCounterValue) {
        this.prepTimeCounterValue = mPrepTimeCounterValue;
    }

    @Override
    public boolean hasLoginToken() {
        // Decrypts the stored token; null or empty counts as no login.
        String string = getLoginToken();
        if (string == null || string.isEmpty()) {
            return false;
        }
        return true;
    }

    @Override
    public String getIncomingRingtone() {
        return custom_ringtone_incoming;
    }

    @Override
    public long getPulseMaxIdle() {
        return mMaxPulseIdleTime;
    }

    @Override
    public long getTokenRefreshTime() {
        return tokenRefreshTime;
    }

    @Override
    public void clearSession() {
        // In-memory settings go back to defaults first, then clear2 is called on the preferences
        // that hold the tokens, merchant data and printer settings. Fields that resetToDefaults
        // does not assign, such as capacity types, prep-time limits and merchant status, keep
        // their current values.
        resetToDefaults();
        mPreferences.clear2();
    }

    public SessionStore(SessionEvents sessionEvents, AppPreferences appPreferences, com.google.gson.Gson jSonParser) {
        this.mSessionAuthListener = sessionEvents;
        this.mPreferences = appPreferences;
        this.mGson = jSonParser;
        // Fetched once and used for the encrypt and decrypt calls below, except setImagePath,
        // which fetches it again.
        this.cipherUtil = CryptoUtil.getInstance();
        // Fills in-memory defaults so the getters return them before the server sends values.
        resetToDefaults();
    }

    /**
     * Final because the constructor calls it, so a subclass cannot override it and run before its
     * own fields are set.
     */
    public final void resetToDefaults() {
        this.headerMap = null;
        this.mSearchDebounceTime = 500;
        // Milliseconds, matching setSearchPendingOrderMaxIdle, which converts seconds; an input of
        // 90 gives this same 90000.
        this.mPendingOrderSearchMaxIdleTime = 90000;
        this.mPendingOrdersSearchEnabled = true;
        this.mMerchantRating = "";
        this.mPrepTimeExtensionWindow = 300;
        // A new list on each reset, so a list handed out earlier by getPrepTimeExtensionSlots is
        // not changed.
        ArrayList<PteSlot> listPte = new ArrayList<>();
        listPte.add(new PteSlot("5 minutes", 300L));
        listPte.add(new PteSlot("10 minutes", 600L));
        listPte.add(new PteSlot("15 minutes", 900L));
        mPrepTimeExtensionSlots = listPte;
        custom_ringtone_incoming = null;
        mSKUEndpointsUsability = false;
        mPOSPollTimer = 10;
        mPOSMerchantStatusTimer = 300;
        registration_url = null;
        mScreenSaverIdleTime = 60;
        mScreensaverColor = "noir";
        mScreensaverEnabled = false;
        mPoPollDelayLogs = false;
        mCustomOrderMaxTotal = 50_000;
        mOTCOrderMaxAddable = 500;
        mAppAboutToExpire = false;
        mServiceGroup = null;
        mOrderCancelReasons = null;
        mMaxPulseIdleTime = 300;
    }

    @Override
    public synchronized Map<String, String> buildDeviceHeaders(Context context) {
        // Starts from a copy of the cached base headers, so the per-request entries below never
        // land in the shared map that getSettings returns.
        Map<String, String> map = new HashMap<>(this.getSettings());
        try {
            // Fixed version strings; the App-Version value matches getAppVersionHeaders.
            map.put("App-Version", "2.27-LG");
            map.put("appvc", "120");
            map.put("device", Build.BRAND+" "+Build.MODEL);
            map.put("sdk", Build.VERSION.SDK_INT+"");
            {
                String vendor="";
                // Each ABI is followed by a semicolon, so ABIs a and b give "a;b;" and an empty
                // array gives "".
                final String[] abis = Build.SUPPORTED_ABIS;
                for (String abi : abis) {
                    vendor += abi + ";";
                }
                map.put("abis", vendor);
            }

            {
                // Semicolon-separated "key:value;" entries describing date, network, services and root state
                StringBuilder builder = new StringBuilder();
                {
                    // Each part has its own try, so a failure in one still lets the later parts be
                    // appended. A failed part can leave its key without a value or without its
                    // closing semicolon. A full result looks like
                    // "date:<yyyyMMdd>;net:WIFI;core:GMS;root:0;".
                    try {
                        builder.append("date:");
                        // Current date in yyyyMMdd form, using the default locale and time zone.
                        builder.append(new SimpleDateFormat("yyyyMMdd").format(new Date()));
                        builder.append(";");
                    } catch (Exception e) {
                        Logger.logException(e);
                    }
                    try {
                        builder.append("net:");
                        final ConnectivityManager manager = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        // This is null when there is no active network. The NullPointerException
                        // that follows is caught silently, and the finally block still adds the
                        // semicolon, which gives "net:;".
                        final NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                        int type = networkInfo.getType();
                        switch (type) {
                            case ConnectivityManager.TYPE_MOBILE:
                            case ConnectivityManager.TYPE_MOBILE_MMS:
                            case ConnectivityManager.TYPE_MOBILE_SUPL:
                            case ConnectivityManager.TYPE_MOBILE_DUN:
                            case ConnectivityManager.TYPE_MOBILE_HIPRI:
                                // Mobile types record the subtype name, plus "_" and the operator
                                // name when that name is not blank, for example "LTE_Operator".
                                builder.append(networkInfo.getSubtypeName());
                                final TelephonyManager systemService = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                                if (systemService != null) {
                                    final String networkOperatorName = systemService.getNetworkOperatorName();
                                    if (networkOperatorName != null && !networkOperatorName.trim().isEmpty())
                                        builder.append("_").append(networkOperatorName);
                                }
                                break;
                            default:
                                // Other network types use the type name, such as WIFI.
                                builder.append(networkInfo.getTypeName());
                                break;
                        }
                    } catch (NullPointerException ignored) {
                    } catch (Throwable throwable) {
                        Logger.logError(throwable);
                    } finally {
                        // Runs after success and after either caught case, so the net entry is
                        // closed even when it is empty.
                        builder.append(";");
                    }
                    try {
                        builder.append("core:");
                        // Status 2 is written as HMS, 1 as GMS and any other value as NA.
                        final int status = CoreSdk.getStatus();
                        switch (status) {
                            case 2: builder.append("HMS"); break;
                            case 1: builder.append("GMS"); break;
                            default: builder.append("NA"); break;
                        }
                        builder.append(";");
                    } catch (Throwable e) {
                        Logger.logError(e);
                    }
                    try {
                        builder.append("root:");
                        // Written as 1 when CoreSdk reports a rooted device, otherwise 0.
                        builder.append((CoreSdk.isRooted()? 1 : 0));
                        builder.append(";");
                    } catch (Throwable e) {
                        Logger.logError(e);
                    }
                }
                map.put("other", builder.toString());
            }
        } catch (Throwable error) {
            // Errors outside the inner blocks are logged, and the partly filled map is still
            // returned.
            Logger.logError(error);
        }
        return map;
    }

    @Override
    public void setInterruptTone(Boolean bool) {
        // The flag is not kept here, only passed to the listener; nothing happens when there is no
        // listener.
        if (mSessionAuthListener != null) {
            mSessionAuthListener.onInterruptToneChanged(bool);
        }
    }

    @Override
    public Pair<String, Object> getMerchantIdEntry() {
        // The value is the decrypted merchant id text, as stored by setMerchantId.
        return Pair.create("merchant_id", getMerchantID());
    }

    @Override
    public List<CapacityType> getCapacityTypes() {
        return mCapacityTypes;
    }

    @Override
    public long getPrepTimeExtensionMaxAttempts() {
        return prepTimeExtensionMaximumAttempts;
    }

    @Override
    public long getPrepTimeExtensionCounterValue() {
        return prepTimeCounterValue;
    }

    @Override
    public String getPrinterName() {
        return mPreferences.getString("pref_printer_name", "");
    }

    @Override
    public void setUserInvalidateStatus(long mUserInvalidateStatus) {
        this.userInvalidateStatus = mUserInvalidateStatus;
    }

    @Override
    public long getSearchDebounce() {
        return mSearchDebounceTime;
    }

    @Override
    public String getMerchantName() {
        // Reads the value that setMerchantName encrypts under "app_restaurant_name".
        return cipherUtil.decrypt(mPreferences.getString("app_restaurant_name", ""));
    }

    @Override
    public CapacityType getCapacityType(int i) {
        // Scans in order and returns the first type with a matching id, so with duplicate ids the
        // earlier one wins. It returns null when the list is unset or empty, or when no id
        // matches.
        List<CapacityType> list = this.mCapacityTypes;
        if (list != null && !list.isEmpty()) {
            for (CapacityType capacityType : this.mCapacityTypes) {
                if (capacityType.getId() == i) {
                    return capacityType;
                }
            }
        }
        return null;
    }

    @Override
    public void setIncomingRingtone(String str) {
        // Null, empty and "legacy" are all stored as null, so getIncomingRingtone returns null for each
        // of them.
        if (str == null || str.isEmpty() || str.equals("legacy")) {
            this.custom_ringtone_incoming = null;
        } else {
            this.custom_ringtone_incoming = str;
        }
    }

    @Override
    public ArrayList<PteSlot> getPrepTimeExtensionSlots() {
        return mPrepTimeExtensionSlots;
    }

    @Override
    public void setPrepTimeExtensionSlots(ArrayList<PteSlot> arrayList) {
        this.mPrepTimeExtensionSlots = arrayList;
    }

    @Override
    public String getCurrencyCode() {
        // Reads the value that setCurrencyCode encrypts under "app_merchant_currency_code".
        return cipherUtil.decrypt(mPreferences.getString("app_merchant_currency_code", ""));
    }

    @Override
    public String getPrinterAddress() {
        return mPreferences.getString("pref_printer_address", "");
    }

    @Override
    public void setDriverTemperatureValues(String str) {
        // Null removes the key, so getDriverTemperatures later finds nothing and returns null.
        if (str == null) {
            mPreferences.remove2("driver_temperature_values");
        } else {
            mPreferences.putString2("driver_temperature_values", str);
        }
        // Clears the cached list so getDriverTemperatures re-reads and re-splits the stored value.
        this.mTemperatures = null;
    }

    @Override
    public int getPosMerchantStatusTimer() {
        return mPOSMerchantStatusTimer;
    }

    @Override
    public void setImagePath(String str) {
        // Read back, decrypted, by getImagePath.
        mPreferences.putString2("app_merchant_image_path", CryptoUtil.getInstance().encrypt(str));
    }

    @Override
    public String getScreensaverColor() {
        return mPreferences.getString("screensaver_color", "noir");
    }

    @Override
    public void setCoMaxTotal(double d) {
        this.mCustomOrderMaxTotal = d;
    }

    @Override
    public void setTokenRefreshTime(long j) {
        // Input is in seconds and is stored in milliseconds, for example 30 → 30000.
        // getTokenRefreshTime returns it.
        this.tokenRefreshTime = j * 1000;
    }

    @Override
    public void setScreensaverEnabled(boolean z) {
        // Kept in preferences rather than in memory, so resetToDefaults leaves it unchanged;
        // isScreensaverEnabled reads it back with default false.
        mPreferences.putBoolean2("screensaver_enabled", z);
    }

    @Override
    public void setRegistrationUrl(String str) {
        this.registration_url = str;
    }

    @Override
    public String getImagePath() {
        return cipherUtil.decrypt(mPreferences.getString("app_merchant_image_path", ""));
    }

    @Override
    public boolean isHeartbeatTextEnabled() {
        return isHeartbeatTextEnabled;
    }

    @Override
    public long getPrepTimeExtensionWindow() {
        return mPrepTimeExtensionWindow;
    }

    @Override
    public void setMerchantRating(String str) {
        // An empty string becomes null, while null and other values are stored as given. The reset
        // default is "", so getMerchantRating can return either "" or null for "nothing".
        if (str != null && str.isEmpty()) {
            this.mMerchantRating = null;
        } else {
            this.mMerchantRating = str;
        }
    }

    @Override
    public void setOrderDelayToneGap(int attempts) {
        this.orderDelayToneGap = attempts;
    }

    @Override
    public long getSearchPendingOrderMaxIdle() {
        return mPendingOrderSearchMaxIdleTime;
    }

    @Override
    public synchronized Map<String, String> getSettings() {
        // Reuses the cached map when there is one. The map itself is returned, so a caller that
        // adds entries changes the cache.
        Map<String, String> map = headerMap;
        if (map == null) {
            map = new HashMap<>();
            this.headerMap = map;
        }
        // Checked again on each call, so a token that was missing earlier is added once it is
        // stored; for example, token abc gives "Bearer abc". An existing entry is never replaced
        // here, which is why setAccessToken clears the map.
        if (!map.containsKey("Authorization")) {
            final String loginToken = getLoginToken();
            if (loginToken != null) {
                map.put("Authorization", "Bearer " + loginToken);
            }
        }
        return map;
    }

    @Override
    public boolean isScreensaverEnabled() {
        return mPreferences.getBoolean("screensaver_enabled", false);
    }

    @Override
    public boolean isPrinterEnabled() {
        return mPreferences.getBoolean("switch_preference_bluetooth_print", false);
    }

    @Override
    public synchronized void setCacheClearedToday() {
        // Saves today's date value. isCacheClearedBeforeToday then stays false until
        // getCurrentDateInt returns a larger value.
        mPreferences.putInt2("cache_cleared_date", DateUtil.getInstance().getCurrentDateInt());
    }

    @Override
    public void setPoPollDelay(boolean z) {
        this.mPoPollDelayLogs = z;
    }

    // No override token is set; the stored login token is used instead
    public final String getOverrideLoginToken() {
        return null;
    }

    @Override
    public void setMoneyTransferEnabled(boolean z) {
        this.moneyTransferEnabled = z;
    }

    @Override
    public void setPulseMaxIdle(long j) {
        this.mMaxPulseIdleTime = j;
    }

    @Override
    public long getCreatedAt() {
        // Reads the value written by setAuthTokenExpiry, or 0 when nothing is stored.
        return mPreferences.getLong("app_auth_token_expiry", 0L);
    }

    /**
     * Falls back to the stored token because getOverrideLoginToken returns null. It reads with
     * default null, so with nothing stored the decrypt call is passed null.
     */
    public String getLoginToken() {
        String token = getOverrideLoginToken();
        if (token == null) {
            token = cipherUtil.decrypt(mPreferences.getString("app_login_token", null));
        }
        return token;
    }

    @Override
    public void setSearchPendingOrderMaxIdle(long j) {
        // Converts seconds to milliseconds, for example 90 to 90000, which is the reset default.
        this.mPendingOrderSearchMaxIdleTime = 1000 * j;
    }

    @Override
    public boolean isSkuUsable() {
        return mSKUEndpointsUsability;
    }

    @Override
    public void setCurrencyCode(String str) {
        mPreferences.putString2("app_merchant_currency_code", cipherUtil.encrypt(str));
    }

    @Override
    public void setOtcMaxAddable(double d) {
        this.mOTCOrderMaxAddable = d;
    }

    @Override
    public String getMerchantRating() {
        return mMerchantRating;
    }

    @Override
    public void setPrepTimeExtensionWindow(long j) {
        this.mPrepTimeExtensionWindow = j;
    }

    @Override
    public long getUserInvalidateStatus() {
        return userInvalidateStatus;
    }

    @Override
    public double getOtcMaxAddable() {
        return mOTCOrderMaxAddable;
    }

    @Override
    public String getServiceGroupCode() {
        return mServiceGroup;
    }

    @Override
    public int getOrderDelayToneGap() {
        return orderDelayToneGap;
    }

    @Override
    public long getScreenSaverIdleTime() {
        // Default 60 until setScreensaverIdleTime writes a value.
        return mPreferences.getLong("screensaver_idle_time", 60);
    }

    @Override
    public List<CancelReason> getCancelReasons() {
        return mOrderCancelReasons;
    }

    @Override
    public void setPendingOrdersSearchEnabled(boolean z) {
        this.mPendingOrdersSearchEnabled = z;
    }

    @Override
    public long getMinPrepTime() {
        return prepTimeDecrementMinValue;
    }

    @Override
    public void setReadyToDeliverEnabled(boolean z) {
        this.isReadyToDeliverEnabled = z;
    }

    @Override
    public String getMerchantID() {
        return cipherUtil.decrypt(mPreferences.getString("app_merchant_id", ""));
    }

    @Override
    public int getPosPollTimer() {
        return mPOSPollTimer;
    }

    @Override
    public void broadcastSessionError(Pair<Integer, String> pair) {
        if (mSessionAuthListener != null) {
            // Code 1005 triggers the inactivity restart, and every other code reports the session
            // as invalidated. Nothing is sent when there is no listener.
            if (pair.first.intValue() != 1005) {
                mSessionAuthListener.onSessionInvalidated(pair);
            } else {
                mSessionAuthListener.onInactivityRestart(pair);
            }
        }
    }

    @Override
    public void setPrepTimeExtensionMaxAttempts(long j) {
        this.prepTimeExtensionMaximumAttempts = j;
    }

    @Override
    public void setAuthTokenExpiry(long j) {
        // getCreatedAt reads this same key back.
        mPreferences.putLong2("app_auth_token_expiry", j);
    }

    @Override
    public void setPrinterName(String str) {
        try {
            // Read back by getPrinterName. Exceptions are printed and otherwise ignored.
            mPreferences.putString2("pref_printer_name", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setPosMerchantStatusTimer(int i) {
        this.mPOSMerchantStatusTimer = i;
    }

    @Override
    public void setScreensaverColor(String str) {
        mPreferences.putString2("screensaver_color", str);
    }

    @Override
    public boolean isMoneyTransferEnabled() {
        return moneyTransferEnabled;
    }

    @Override
    public void setSearchDebounce(long j) {
        this.mSearchDebounceTime = j;
    }

    @Override
    public Map<String, String> getAppVersionHeaders() {
        // A new map on each call, holding only App-Version and none of the Authorization or device
        // entries of buildDeviceHeaders.
        HashMap hashMap = new HashMap();
        hashMap.put("App-Version", "2.27-LG");
        return hashMap;
    }

    @Override
    public boolean isAutoAccept() {
        return mPreferences.getBoolean("app_merchant_auto_accept", false);
    }

    @Override
    public void setPrepTimeExtendMaxValue(long j) {
        this.prepTimeExtendMaximumValue = j;
    }

    @Override
    public List<String> getDriverTemperatures() {
        if (this.mTemperatures == null) {
            // Reads once and caches the result. While nothing is stored the cache stays null, so
            // each call reads the preferences again.
            final String values = mPreferences.getString("driver_temperature_values", null);
            if (values != null) {
                // Splits on commas, so "2,5,8" gives ["2","5","8"]. split drops trailing empty
                // pieces, and the list from Arrays.asList has a fixed size.
                mTemperatures = Arrays.asList(values.split(","));
            }
        }
        return mTemperatures;
    }

    @Override
    public void setPrinterEnabled(boolean z) {
        mPreferences.putBoolean2("switch_preference_bluetooth_print", z);
    }

    @Override
    public void setHeartbeatTextEnabled(boolean isHeartbeatTextEnabled) {
        this.isHeartbeatTextEnabled = isHeartbeatTextEnabled;
    }

    @Override
    public void setMerchantStatus(int i) {
        this.merchantStatus = i;
        // Also records the status as text under restaurant_status with CrashLogger.
        CrashLogger.logString("restaurant_status", "" + i);
    }

    @Override
    public void setRefreshToken(String str) {
        mPreferences.putString2("app_refresh_login_token", cipherUtil.encrypt(str));
    }

    @Override
    public Boolean hasSavedPrinter() {
        // True only when the flag written by setPrinterEnabled is set and the value written by
        // setPrinterAddress is non-empty.
        return (isPrinterEnabled() && !getPrinterAddress().isEmpty());
    }

    @Override
    public String getRefreshToken() {
        // Reads with default null, like getLoginToken; setRefreshToken writes the value encrypted.
        return cipherUtil.decrypt(mPreferences.getString("app_refresh_login_token", null));
    }

    @Override
    public void setCapacityTypes(List<CapacityType> list) {
        this.mCapacityTypes = list;
    }

    @Override
    public void setPushEnabled(boolean z) {
        this.mAppAboutToExpire = z;
    }

    @Override
    public boolean isPendingOrdersSearchEnabled() {
        return mPendingOrdersSearchEnabled;
    }

    @Override
    public boolean isCacheClearedBeforeToday() {
        // With no value stored by setCacheClearedToday, the comparison is against 0.
        return DateUtil.getInstance().getCurrentDateInt() > mPreferences.getInt("cache_cleared_date", 0);
    }

    @Override
    public void setPosPollTimer(int i) {
        this.mPOSPollTimer = i;
    }

    @Override
    public boolean hasCapacityTypes() {
        // True once setCapacityTypes has been given a non-null list.
        return getCapacityTypes() != null;
    }

    @Override
    public long getPrepTimeExtendMaxValue() {
        return prepTimeExtendMaximumValue;
    }

    @Override
    public void setMerchantId(Integer num) {
        // Null is ignored and the stored id is kept. Otherwise the number is stored as decimal
        // text, for example 42 as "42", encrypted.
        if (num == null) {
            return;
        }
        mPreferences.putString2("app_merchant_id", cipherUtil.encrypt("" + num));
    }

    @Override
    public double getCoMaxTotal() {
        return mCustomOrderMaxTotal;
    }

    @Override
    public void setSkuUsability(boolean z) {
        this.mSKUEndpointsUsability = z;
    }

    @Override
    public boolean isSoundEnabled() {
        return mAppAboutToExpire;
    }

    @Override
    public void setPrinterAddress(String str) {
        try {
            // Read back by getPrinterAddress, and hasSavedPrinter treats an empty value as no
            // printer. Exceptions are printed and otherwise ignored.
            mPreferences.putString2("pref_printer_address", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getAccessToken() {
        // Returns the same value as getLoginToken.
        return getLoginToken();
    }

    @Override
    public String getRegistrationUrl() {
        return registration_url;
    }

    @Override
    public void setPrepTimeDecrementMinValue(long j) {
        this.prepTimeDecrementMinValue = j;
    }

    @Override
    public int getMerchantStatus() {
        return merchantStatus;
    }

    @Override
    public void setServiceGroupCode(String str) {
        this.mServiceGroup = str;
    }

    @Override
    public void setScreensaverIdleTime(long j) {
        mPreferences.putLong2("screensaver_idle_time", j);
    }

    @Override
    public void setMerchantName(String str) {
        mPreferences.putString2("app_restaurant_name", cipherUtil.encrypt(str));
    }

    @Override
    public void setAutoAccept(boolean z) {
        mPreferences.putBoolean2("app_merchant_auto_accept", z);
    }

    @Override
    public boolean isReadyToDeliverEnabled() {
        return isReadyToDeliverEnabled;
    }

    @Override
    public boolean isPriceUpdateEnabled() {
        // True for any positive OTC limit: the reset default of 500 gives true, and
        // setOtcMaxAddable(0) gives false.
        return mOTCOrderMaxAddable > 0;
    }

}

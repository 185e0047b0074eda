/*
 * Holds the CleverTap client plus the current merchant's id and name for analytics. initialize
 * builds a production or test configuration, creates the client in a static field and attaches the
 * inbox listener. On Android O and later it also creates the notification channel group and
 * channel. pushProfile records the merchant and sends a profile update, and AnalyticsEvent builds
 * named events whose send uses whatever client is current. reset flushes, then drops both the
 * client and the singleton, so events are skipped until initialize runs again.
 */
package app.common;

import android.os.Build;

import androidx.annotation.NonNull;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.melrara.merchant.MerchantApplication;

import java.util.HashMap;

import log.Logger;

public class CleverTapManager {

    private static CleverTapManager instance;
    /**
     * Static and shared by every manager and event; it is null before initialize, after reset, or
     * when client creation threw.
     */
    private static CleverTapAPI cleverTap;
    private int merchantId;
    private String merchantName;

    public static CleverTapAPI getCleverTapInstance() {
        return cleverTap;
    }

    public static CleverTapManager getInstance() {
        // Creates the singleton lazily; after reset, the next call returns a fresh manager whose
        // merchant id is 0 and whose name is null.
        if (instance == null) instance = new CleverTapManager();
        return instance;
    }

    public AnalyticsEvent newEvent(String event) {
        return new AnalyticsEvent(event);
    }

    public void reset() {
        flush();
        // Flushing first hands queued events to the old client before its reference is dropped.
        cleverTap = null;
        instance = null;
    }

    public void flush() {
        if (cleverTap != null) cleverTap.flush();
    }

    /**
     * Initializing CleverTap SDK.
     */
    @SuppressWarnings("unused")
    public void initialize(MerchantApplication context) {
        try {
            CleverTapInstanceConfig cleverTapConfig;
            // This flag picks which account credentials the client is created with. Any exception
            // below is only logged: if client creation throws, cleverTap keeps its earlier value,
            // and if a later call throws, the new client is already assigned.
            if (MerchantApplication.isProduction()) {
                cleverTapConfig = CleverTapInstanceConfig.createInstance(context, "YOUR_CLEVERTAP_ACCOUNT_ID", "YOUR_CLEVERTAP_TOKEN");
            } else {
                cleverTapConfig = CleverTapInstanceConfig.createInstance(context, "YOUR_TEST_CLEVERTAP_ACCOUNT_ID", "YOUR_TEST_CLEVERTAP_TOKEN");
            }

            cleverTap = CleverTapAPI.instanceWithConfig(context, cleverTapConfig);
            cleverTap.setCTNotificationInboxListener(new CleverTapCallback());
            cleverTap.initializeInbox();


            // Notification channels exist only from API 26, so older devices skip creating the
            // group and the channel.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                CleverTapAPI.createNotificationChannelGroup(context, "melrara_merchant_group", "acme_merchant_group_default");
                CleverTapAPI.createNotificationChannel(context, "melrara_merchant_clevertap_channel", "ACME MERCHANT CLEVERTAP CHANNEL", "acme_merchant_channel_default", 5, "melrara_merchant_group", true);
            }

        } catch (Exception ex) {
            Logger.logException(ex);
        }
    }

    public void pushProfile(int MerchantID, String Merchantname, String MerchantServiceGroup, int Identity, String Email) {

        // These are stored before the null check so that addMerchantId and addMerchantName still
        // work when no client exists.
        merchantId = MerchantID;
        merchantName = Merchantname;

        if (cleverTap == null) {
            return;
        }
        String value = "Other";
        // MerchantServiceGroup must be non-null, since it is upper-cased outside the try.
        // Upper-casing makes the match case-insensitive: "food_delivery" becomes "FOOD_DELIVERY"
        // and maps to "Food", and any unmatched group keeps "Other".
        String type = MerchantServiceGroup.toUpperCase();
        switch (type) {
            case "MARKET_PLACE":
                value = "Market";
                break;
            case "FOOD_DELIVERY":
                value = "Food";
                break;
        }


        try {
            HashMap<String, Object> profileUpdate = new HashMap<>();
            profileUpdate.put("Name", Merchantname);
            profileUpdate.put("Identity", Identity);
            profileUpdate.put("Email", Email);
            profileUpdate.put("MerchantId", MerchantID);
            profileUpdate.put("servicegroup", value);
            cleverTap.pushProfile(profileUpdate);

        } catch (Exception ex) {
            Logger.logException(ex);
        }

    }

    /**
     * Fluent builder: put returns the same event so calls can chain, and nothing reaches CleverTap
     * until send is called.
     */
    public static class AnalyticsEvent {

        private final String name;
        private final HashMap<String, Object> properties = new HashMap<>();

        public AnalyticsEvent(String name) {
            this.name = name;
        }

        public AnalyticsEvent put(String key, Object value) {
            properties.put(key, value);
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public boolean send() {
            CleverTapManager flurryManager = CleverTapManager.getInstance();
            CleverTapAPI cleverTap = CleverTapManager.getCleverTapInstance();

            // With no client, the event's name and properties are logged and the event is dropped,
            // not queued for later.
            if (cleverTap == null) {
                Logger.logWarning("CleverTap instance NULL, event enqueuing skipped.\n%s", toString());
                return false;
            } else {
                cleverTap.pushEvent(name, properties);
                return true;
            }
        }

        @SuppressWarnings("unused")
        public void sendAndFlush() {
            // A flush happens only when the event was actually pushed, so a missing client means
            // no flush call.
            if (send()) {
                CleverTapManager.getInstance().flush();
            }
        }

        @SuppressWarnings("UnusedReturnValue")
        public AnalyticsEvent addMerchantId()
        {
            // Reads the merchant id from the current singleton at call time, so it reflects the
            // latest pushProfile, or 0 after a reset.
            put("merchant_id", getInstance().merchantId);
            return this;
        }

        @SuppressWarnings("UnusedReturnValue")
        public AnalyticsEvent addMerchantName()
        {
            // Like the id, the name is read at call time and is null if pushProfile has not run
            // since the singleton was created.
            put("merchant_name", getInstance().merchantName);
            return this;
        }

        @NonNull
        @Override
        public String toString() {
            return "CleverTap$Event{" +
                    "name='" + name + '\'' +
                    ", properties=" + properties +
                    '}';
        }
    }


}

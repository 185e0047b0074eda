/*
 * Gathers the app's fixed shared values in one static holder: request and notification ids,
 * broadcast action and extra strings, stored and remote-config keys, server paths with braced
 * placeholders, event and crash-tag names, int-coded states, and logging switches. No logic runs
 * here, and callers read the fields by name. Java copies each static final primitive or String
 * with a literal initializer into every class that reads it, so a changed value reaches a caller
 * only after that caller is recompiled. Strings shared with a server, stored data or event logs
 * must keep their exact spelling.
 */
package app.injection;

import android.Manifest;

/**
 * Has no instance state and only static members. The two URL filter arrays near the end are the
 * only fields that are not final.
 */
public class MerchantConstants {

    //permissions constants
    public static final int REQUEST_CODE_ASK_PERMISSIONS = 40000;
    /**
     * Both request codes stay below 65536, because Android's fragment-aware activities reject
     * codes that use more than the low 16 bits. The two codes also differ, so one result callback
     * can tell a permission answer from a Bluetooth-enable answer.
     */
    public static final int REQUEST_ENABLE_BT = 50000;
    /**
     * This is a plain label, not an Android manifest permission string, so it cannot be handed to
     * a permission request as it is.
     */
    public static final String PERMISSION_STORAGE = "STORAGE";
    /**
     * BLUETOOTH_CONNECT and BLUETOOTH_SCAN exist from Android 12 (API 31) onward. The final
     * modifier fixes only the array reference, so any caller can still overwrite either element
     * for every other reader.
     */
    public static final String[] PERMISSIONS_BLUETOOTH = {Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN};

    /**
     * String matching with equals is case-sensitive, so a reply of "Success" would not equal
     * API_REQUEST_SUCCESS_CODE.
     */
    public static final String API_REQUEST_SUCCESS_CODE = "success";
    public static final String API_REQUEST_FALSE_CODE = "false";
    /**
     * AUTH_FALSE holds the same text as API_REQUEST_FALSE_CODE. A string comparison alone cannot
     * tell which of the two a value was meant as.
     */
    public static final String AUTH_FALSE = "false";

    /**
     * If this value is given to Android's Bitmap.compress with a lossy format, 60 falls in the
     * middle of its 0 to 100 quality range.
     */
    public static final int GLIDE_DEFAULT_ENCODE_QUALITY = 60;

    /**
     * In date pattern syntax, dd is a two-digit day, MM a two-digit month and yyyy a four-digit
     * year. A lowercase mm would mean minutes, so the case of each letter matters.
     */
    public static final String DATE_TIME_FORMAT = "dd/MM/yyyy";

    public static final String ALERT_TYPE = "alert_type";

    /**
     * Communication with the broadcast receiver
     **/
    public static final String broadcastPushToken = "com.melrara.merchant.push.token";
    /**
     * These two action strings use a dotted, package-style form, while the actions that follow are
     * short words. An Intent filter matches an action only by exact equality, so either style
     * works as long as the sender and the receiver use the same constant.
     */
    public static final String broadcastPushMessage = "com.melrara.merchant.push.message";

    // Broadcast receiver Actions
    public static final String broadcastActionNetworkStateChanged = "network_state_changed";
    public static final String broadcastActionConnectionFailedAlert = "connection_failed_alert";
    public static final String broadcastActionInactivityTrigger = "idle_trigger";
    /**
     * The order-related actions share the pol. prefix, which keeps them apart from the network,
     * idle and deprecation actions. broadcastBanners below uses the same prefix.
     */
    public static final String broadcastActionNewOrder = "pol.new_order";
    public static final String broadcastActionOrderBadge = "pol.order_badge";
    public static final String broadcastActionPreparingOrder = "pol.preparing_order";
    public static final String broadcastActionReadyOrder = "pol.ready_order";
    public static final String broadcastActionOrderError = "pol.order_error";
    public static final String broadcastActionAppDeprecated = "av_deprecated";

    public static final String broadcastBanners = "pol.banners";

    /**
     * Stored preference values live on the device under these strings. Renaming a string leaves
     * the old value under the old key, and a SharedPreferences read with the new key returns the
     * caller's default instead.
     */
    public static final String PREF_BLUETOOTH_PRINT_ENABLED = "switch_preference_bluetooth_print";
    public static final String PREF_NEVER_LOGGED_IN = "no_login";

    public static final String PREF_CACHE_CLEARED_DATE = "cache_cleared_date";

    /**
     * This extra key is the same three letters as the pol. action prefix. Intent extras and
     * actions are looked up separately, so the two never clash.
     */
    public static final String broadcastExtraPendingOrderList = "pol";

    // Printing service actions
    public static final String ACTION_MERCHANT_PRINTING_SERVICE_INVOICE_PRINT = "ACTION_MERCHANT_PRINTING_SERVICE_INVOICE_PRINT";
    /**
     * Each printing action's value is identical to its field name, so a logged raw action string
     * reads the same as the source.
     */
    public static final String ACTION_MERCHANT_PRINTING_SERVICE_KOT_PRINT = "ACTION_MERCHANT_PRINTING_SERVICE_KOT_PRINT";
    public static final String ACTION_MERCHANT_PRINTING_SERVICE_TEST_PRINT = "ACTION_MERCHANT_PRINTING_SERVICE_TEST_PRINT";

    // Activity force destroy request codes
    public static final int ACTIVITY_FORCE_DESTROY_REQUEST_APP_DEPRECATED = 1;
    /**
     * These force-destroy codes share their numbers with several other int sets here, such as
     * ORDER_CONFIRM and ORDER_STATE_NEW at 1. Which set a value belongs to must come from where it
     * is read, not from the number.
     */
    public static final int ACTIVITY_FORCE_DESTROY_REQUEST_SS_NEW_ORDER_ARRIVED = 2;

    // action Codes
    public static final int ORDER_CONFIRM = 1;
    /**
     * The action codes run from 1 to 5 without gaps. The order state codes further down also use 1
     * to 5 but mean different things: 2 is ORDER_REJECT here and ORDER_STATE_CONFIRMED there, so
     * the two sets must not be mixed.
     */
    public static final int ORDER_REJECT = 2;
    public static final int ORDER_READY = 3;
    public static final int ORDER_CONFIRM_PICKUP = 4;
    public static final int ORDER_CANCEL = 5;


    public static final String LOADING = "Loading";
    public static final String LOADED = "Loaded";

    public static final String CONNECTION_LOST = "connection_lost";
    public static final String CONNECTION_RESTORED = "connection_restored";
    public static final String NETWORK_FAILED = "network_failed";
    public static final String CONNECTION_FAILED = "connection_failed";
    public static final String CONNECTION_STATE = "connection_state";

    // Analytics event names
    public static final String ANALYTICS_REGISTER_BUTTON = "login_register";

    /**
     * These two values are CamelCase, while the analytics names around them are snake_case. Event
     * names are recorded exactly as given, so changing either one splits the recorded counts
     * between the old name and the new one.
     */
    public static final String QUICK_ORDER_TOTAL_UPDATE_BUTTON = "QuickUpdateTotal";
    public static final String QUICK_ORDER_READY_BUTTON = "QuickOrderReady";

    /**
     * The foreground and background variants are separate names, so the two ways of opening order
     * detail are counted apart.
     */
    public static final String ANALYTICS_OPEN_ORDER_DETAIL_USING_NOTI_APP_FOREGROUND = "open_ord_det_noti_app_foreground";
    public static final String ANALYTICS_OPEN_ORDER_DETAIL_USING_NOTI_APP_BACKGROUND = "open_ord_det_noti_app_background";
    public static final String ANALYTICS_ORDER_DELAY_NOTI_CLICKED = "order_delay_noti_clicked";
    public static final String ANALYTICS_PRINT_BUTTON = "kot_print";
    public static final String ANALYTICS_ORDER_QUICK_ACCEPT = "order_quick_accept";
    public static final String ANALYTICS_ORDER_QUICK_READY = "order_quick_ready";
    public static final String ANALYTICS_ORDER_QUICK_PICKED_UP = "order_quick_picked_up";
    public static final String ANALYTICS_ORDER_QUICK_ORDER_TOTAL_UPDATE = "order_total_quick_update";
    public static final String ANALYTICS_SEARCH_PENDING_ORDERS = "search_po";

    public static final String ANALYTICS_HAM_MENU_BUTTON = "ham_foodmenu";
    public static final String ANALYTICS_HAM_ORDER_BUTTON = "ham_order";
    public static final String ANALYTICS_HAM_PROFILE_BUTTON = "ham_profile";
    public static final String ANALYTICS_HAM_NOTIFICATION = "ham_notification";
    /**
     * The recorded name can differ from the field name: ANALYTICS_HAM_PERFORMANCE_BUTTON is sent
     * as ham_stat, so recorded data has to be searched by value.
     */
    public static final String ANALYTICS_HAM_PERFORMANCE_BUTTON = "ham_stat";
    public static final String ANALYTICS_HAM_FINANCE_BUTTON = "ham_finance";
    public static final String ANALYTICS_HAM_LOGOUT_BUTTON = "ham_logout";

    public static final String ANALYTICS_HAM_SETTINGS_BUTTON = "ham_settings";

    public static final String ANALYTICS_FINANCE_REPORT_EXPORT = "exp_fin_rep";
    /**
     * The filtered export has its own event name, so exports with and without a filter are told
     * apart by name alone.
     */
    public static final String ANALYTICS_FINANCE_REPORT_EXPORT_FILTERED = "exp_fin_rep_filtered";

    public static final String ANALYTICS_SKU_MANAGER_LIST_OPEN = "sku_mgr_list";
    public static final String ANALYTICS_SKU_MANAGER_LIST_SELECT_ALL = "sku_mgr_list_select_all";
    public static final String ANALYTICS_SKU_MANAGER_DETAIL_OPEN = "sku_mgr_detail";
    public static final String ANALYTICS_SKU_MANAGER_ASSOCIATION_OPEN = "sku_mgr_association";

    public static final String ANALYTICS_ORDER_STATUS_CONFIRMED = "ord_in_confirm";
    public static final String ANALYTICS_ORDER_STATUS_READY = "ord_prep_rtd";
    public static final String ANALYTICS_ORDER_STATUS_REJECT = "ord_in_reject";
    /**
     * If pages are counted up from FIRST_PAGE, page n spans items (n - 1) * 15 + 1 to n * 15. Page
     * 3, for example, covers items 31 to 45.
     */
    public static final int PAGE_SIZE = 15;
    public static final int FIRST_PAGE = 1;
    /**
     * These app_ strings serve as keys. As with the other stored keys, the exact text must stay
     * stable wherever values are saved under it.
     */
    public static final String APP_MERCHANT_ID = "app_merchant_id";
    public static final String APP_MERCHANT_TOPICS = "app_merchant_topics";
    public static final String APP_AUTH_TOKEN_EXPIRY = "app_auth_token_expiry";
    public static final String APP_MERCHANT_CURRENCY_CODE_PREF = "app_merchant_currency_code";
    public static final String APP_MERCHANT_AUTO_ACCEPT = "app_merchant_auto_accept";
    public static final String APP_REST_NAME = "app_restaurant_name";
    public static final String APP_LOGIN_TOKEN = "app_login_token";
    public static final String APP_REFRESH_LOGIN_TOKEN = "app_refresh_login_token";
    public static final String APP_MERCHANT_IMAGE_PATH = "app_merchant_image_path";

    // push message populate
    public static final String PUSH_ACTION_NEW_PENDING_ORDER = "poll_new";
    public static final String PUSH_ACTION_MERCHANT_STATUS_CHANGED = "outlet_status_change";
    public static final String PUSH_ACTION_DATA_PUSH_TEST = "debug_data_push";
    public static final String PUSH_ACTION_FINANCE_REPORT = "fin_rep";
    /**
     * PUSH_ACTION_ORDER_DELAY has the same value as BANNER_TYPE_ORDER_DELAY and
     * NOTI_ACTION_ORDER_DELAY further down.
     */
    public static final String PUSH_ACTION_ORDER_DELAY = "order_delay";

    //SKU
    public static final int SKU_STATUS_UNAVAILABLE = 0;
    /**
     * The three states 0, 1 and 2 are distinct. Because 0 means unavailable, an int field left at
     * Java's default of 0 already reads as SKU_STATUS_UNAVAILABLE.
     */
    public static final int SKU_STATUS_AVAILABLE = 1;
    public static final int SKU_STATUS_SOLD_OUT = 2;

    // Endpoints..
    public static final String ENDPOINT_AUTH = "/v1/login";
    /**
     * Each path starts with a slash and embeds its own API version, ranging from v1 up to v3.1.
     * Different endpoints here therefore target different versions of the server API at the same
     * time.
     */
    public static final String ENDPOINT_APP_VALIDATE = "/v1/app/validate";
    public static final String ENDPOINT_LOGOUT = "/v1/logout";
    public static final String ENDPOINT_REFRESH_TOKEN = "/v1/login/refresh";
    public static final String ENDPOINT_SYNC_PUSH_TOKEN = "/v1/device/token";

    public static final String ENDPOINT_V3_ORDER_LIST = "/v3/user/orders";
    /**
     * ENDPOINT_ORDER_HISTORY_LIST is the only path here with no version segment.
     */
    public static final String ENDPOINT_ORDER_HISTORY_LIST = "/orderHistoryList";

    /**
     * The V2 and V3 variants of the menu list, item and category calls are separate constants, so
     * both versions stay callable side by side.
     */
    public static final String ENDPOINT_RESTAURANT_MENU_ITEMS_V2 = "/v2/user/menu/list";
    public static final String ENDPOINT_RESTAURANT_MENU_ITEMS_V3 = "/v3/user/menu/list";
    public static final String ENDPOINT_RESTAURANT_MENU_ITEM_UPDATE_V2 = "/v2/user/menu/item";
    public static final String ENDPOINT_RESTAURANT_MENU_ITEM_UPDATE_V3 = "/v3/user/menu/item";
    public static final String ENDPOINT_DRIVER_TEMPERATURE = "/v3/user/driver/temp";
    public static final String ENDPOINT_RESTAURANT_MENU_ITEMS_CATEGORY_V2 = "/v2/user/menu/cat";
    public static final String ENDPOINT_RESTAURANT_MENU_ITEMS_CATEGORY_V3 = "/v3/user/menu/cat";

    public static final String ENDPOINT_MERCHANT_FINANCE_BANK_INFO = "/v2/user/account/detail";
    public static final String ENDPOINT_MERCHANT_FINANCE_TRANSACTIONS = "/v2/user/transaction/list";
    public static final String ENDPOINT_MERCHANT_FINANCE_SUMMARY = "/v2/user/transaction/summery";
    public static final String ENDPOINT_EXPORT_FINANCE_REPORT = "/v2/user/finance/report";
    public static final String ENDPOINT_MERCHANT_PROFILE = "/v2.1/user/restaurant/profile";
    public static final String ENDPOINT_MERCHANT_CORE_CONFIG = "/v2/user/restaurant/core_config";
    public static final String ENDPOINT_MERCHANT_FINANCE_WALLET_TRANSFER = "/v2/user/account/transfer";

    public static final String ENDPOINT_MERCHANT_PROFILE_CONFIG = "/v1/user/config";
    /**
     * Braced segments such as {clientId} and {name} are placeholders filled in for each request,
     * so this path cannot be used as it is.
     */
    public static final String ENDPOINT_MERCHANT_PROFILE_CONFIG_DELETE = "/v1/user/{clientId}/{name}";

    /**
     * The {jobId} placeholder is shared by the order detail, history, modification, capacity and
     * prep-time paths, so one job id fills any of them.
     */
    public static final String ENDPOINT_ORDER_DETAIL = "/v3/order/{jobId}";
    public static final String ENDPOINT_ORDER_HISTORY_DETAIL = "/v3.1/user/order/history/{jobId}";
    public static final String ENDPOINT_ORDER_STATUS = "/v2/user/order/status_update";
    public static final String ENDPOINT_RESTAURANT_STATUS = "/v2/user/restaurant/status";


    public static final String ENDPOINT_MERCHANT_STATS = "/v2/user/statistics";
    public static final String ENDPOINT_ORDER_CANCEL_REASONS = "/v1/cancel_reasons";
    /**
     * Placeholder names are not uniform: {outletId} and {skuId} are camelCase, while
     * ENDPOINT_SKU_ASSOCIATION uses {sku_id}. Whatever fills them has to use each path's exact
     * spelling.
     */
    public static final String ENDPOINT_SKUS_DETAIL = "/v1.0/outlet/{outletId}/skus";
    public static final String ENDPOINT_SKU_LIST = "/v2/sku/list";
    public static final String ENDPOINT_SKU_DETAIL = "/v1.0/sku/{skuId}";
    public static final String ENDPOINT_SKU_MERCHANT_STATUS_UPDATE = "/v1.0/sku/merchant_status";
    public static final String ENDPOINT_SKU_ASSOCIATION = "/v2.0/sku/{sku_id}/associations";
    public static final String ENDPOINT_CATEGORY_LIST = "/v1.0/sku/category/list";
    public static final String ENDPOINT_REJECT_REASONS = "/v2/user/orders/reject_reasons";

    public static final String ENDPOINT_ORDER_MODIFICATION = "/v1/order_modification/{jobId}";
    public static final String ENDPOINT_ORDER_CAPACITY_UPDATE = "/v3/order/{jobId}/update_capacity";
    public static final String ENDPOINT_DEBUG_PUSH_TEST = "/v1/app/debug/push_test";
    public static final String ENDPOINT_PREPTIME_EXTEND = "/v3/order/{jobId}/extend_preptime";


    /**
     * Each constant holds only the name of a core configuration entry, with no type or default
     * value. The text must equal the name the server uses.
     */
    public static final String CORE_CONFIG_SKU_ENDPOINTS_USABILITY = "sku_usability";
    public static final String CORE_CONFIG_TOKEN_REFRESH_TIME = "token_refresh_time";
    public static final String CORE_CONFIG_PENDING_ORDERS_SEARCH_ENABLED = "pending_orders_search_enabled";
    public static final String CORE_CONFIG_REGISTRATION_URL = "registration_url";
    public static final String CORE_CONFIG_PENDING_ORDERS_POLLTIME = "poll_time";
    public static final String CORE_CONFIG_MONEY_TRANSFER_ENABLED = "money_transfer_enabled";
    public static final String CORE_CONFIG_SEARCH_DEBOUNCE_TIME = "search_debounce";
    public static final String CORE_CONFIG_IS_READY_TO_DELIVER_ENABLED = "is_ready_to_deliver_enabled";

    public static final String CORE_CONFIG_IS_HEARTBEAT_TEXT_ENABLED = "is_heartbeat_text_enabled";
    public static final String CORE_CONFIG_OTC_ORDER_MAX_ADDABLE = "otc_max_addable";
    public static final String CORE_CONFIG_CUSTOM_ORDER_MAX_TOTAL = "co_max_total";
    public static final String CORE_CONFIG_RESTAURANT_STATUS_POLLTIME = "restaurant_check_poll";
    public static final String CORE_CONFIG_POLL_DELAY_LOGS = "po_poll_delay";
    public static final String CORE_CONFIG_NETWORK_ISSUES_LOGGING_STATE = "log_network_issues";
    public static final String CORE_CONFIG_PULSE_MAX_IDLE_TIME = "pulse_max_idle";
    public static final String CORE_CONFIG_SEARCH_PENDING_ORDERS_MAX_IDLE_TIME = "search_pending_order_max_idle";
    public static final String CORE_CONFIG_PREP_TIME_EXTENSION_MAXIMUM_ATTEMPTS = "prep_time_extension_max_attempts";
    public static final String CORE_CONFIG_PREP_TIME_EXTENSION_WINDOW = "preptime_extension_window";
    public static final String CORE_CONFIG_PREP_TIME_EXTENSION_SLOTS = "preptime_extension_slots";
    public static final String CORE_CONFIG_PREP_TIME_DECREMENT_MIN_VALUE = "prep_time_decrement_min_value";
    public static final String CORE_CONFIG_PREP_TIME_EXTENSION_COUNTER_VALUE = "prep_time_extension_counter_value";
    public static final String CORE_CONFIG_PREP_TIME_EXTEND_MAX_VALUE = "prep_time_extend_max_value";
    public static final String CORE_CONFIG_ORDER_DELAY_TONE_GAP_TIME = "order_delay_tone_gap";
    public static final String CORE_CONFIG_TEMPERATURES = "driver_temperature_values";
    /**
     * PREF_TEMPERATURES holds the same string as CORE_CONFIG_TEMPERATURES, so the stored
     * preference and the config entry share one name.
     */
    public static final String PREF_TEMPERATURES = "driver_temperature_values";


    /**
     * Don't confuse these with broadcastPushToken and broadcastPushMessage at the top. Despite the
     * similar names, those carry different strings.
     */
    public static final String BROADCAST_PUSH_TOKEN = "push_token";
    public static final String BROADCAST_PUSH_TOKEN_NEW = "push_new_token";
    public static final String BROADCAST_PUSH_MESSAGE = "push_message";
    public static final String BROADCAST_PUSH_TOKEN_REQUEST_CODE = "push_token_req_code";
    public static final String BROADCAST_BANNERS = "banners";

    /**
     * Request Codes
     **/
    public static final int PUSH_TOKEN_REQUEST_POS_INIT = 100;
    /**
     * POS_INIT at 100 and RESYNC at 101 tell two token requests apart. CLOSE_BTN_ACTION below is
     * also 100, so the two sets should not meet in one comparison.
     */
    public static final int PUSH_TOKEN_REQUEST_RESYNC = 101;

    /**
     * Banner types
     **/
    public static final String BANNER_TYPE_REGION_RULE = "region_rule";
    public static final String BANNER_TYPE_UPDATE_AVAILABLE = "update_available";
    public static final String BANNER_TYPE_ORDER_DELAY = "order_delay";
    public static final String BANNER_TYPE_DASHBOARD_BANNER = "dashboard_banner";
    public static final String BANNER_TYPE_OVERDUE_ORDERS = "overdue_orders";

    /**
     * Noti
     **/
    public static final String NOTI_ACTION_OPEN_MAIN_ACTIVITY = "open_main_activity";
    public static final String NOTI_ACTION_OPEN_ORDER_DETAIL_ACTIVITY = "open_order_detail_activity";
    public static final String NOTI_ACTION_OPEN_APPLICATION_SETTINGS = "open_app_settings";
    /**
     * This is the third constant with the value order_delay. The strings are equal, so only the
     * field a value is read from says which meaning applies.
     */
    public static final String NOTI_ACTION_ORDER_DELAY = "order_delay";


    /**
     * Intent constants
     **/
    public static final String NOTI_ACTION = "action";

    /**
     * 1200 milliseconds is 1.2 seconds.
     */
    public static final int DOUBLE_TAP_INTERVAL_MILLIS = 1200;

    public static final int CLOSE_BTN_ACTION = 100;

    /**
     * Every request code in this class (1, 2, 100, 101, 1000, 1001, 5000, 40000 and 50000) is
     * distinct, so a single result handler can branch on any of them.
     */
    public static final int INTENT_REQUEST_CODE_PENDING_ORDER_CLICK = 1000;
    public static final int INTENT_REQUEST_CODE_SCR_SAV_RESULT = 1001;

    public static final int INTENT_REQUEST_CODE_CONNECTION_ALERT = 5000;


    public static final int VIEW_TYPE_SUB_OPTION = 1;

    public static final int VIEW_TYPE_SKU_STATUS = 2;

    /**
     * The values listed after these keys (noir, grey and the five ringtone names) are plain
     * strings. A stored value outside that list matches none of them.
     */
    public static final String PROFILE_CONFIG_RINGTONE_INCOMING = "ringtone_incoming";

    public static final String PROFILE_CONFIG_SCREENSAVER_STATUS = "screensaver_enabled";
    public static final String PROFILE_CONFIG_SCREENSAVER_COLOUR = "screensaver_color";
    public static final String PROFILE_CONFIG_SCREENSAVER_IDLE_TIME = "screensaver_idle_time";

    public static final String SCREENSAVER_COLOUR_NOIR = "noir";
    public static final String SCREENSAVER_COLOUR_GREY = "grey";

    public static final String RINGTONE_LEGACY = "legacy";
    public static final String RINGTONE_BELLINK = "bellink";
    public static final String RINGTONE_FILITZ = "filitz";
    public static final String RINGTONE_TELEKTRIK = "telektrik";
    public static final String RINGTONE_ASTROLT = "astrolt";


    /**
     * OKHTTP CONSTANT
     **/
    public static final int OKHTTP_TIMEOUT = 25;


    public static final int PROFILE_CONFIG_CLIENT = 1;

    /**
     * Posting a notification with an id already on screen replaces that notification. 15620
     * therefore has to stay different from NEW_ORDER_NOTIFICATION_ID, which is 6000, for both to
     * show at once. SCREENSAVER_MIN_TIME below is written as 30 * 1000, which the compiler folds
     * to 30000.
     */
    public static final int NOTIFICATION_ID_SERVICE = 15620;
    /** Screen saver **/

    public static final int SCREENSAVER_MIN_TIME = 30 * 1000;

    /** Logging **/

    public static final boolean LOG_HTTP_REQUEST_INFO = false;
    /**
     * Every HTTP and cookie logging switch here is false. As compile-time boolean constants, they
     * let javac drop any code guarded by a plain if on them, so turning one on needs a rebuild
     * rather than a runtime change.
     */
    public static final boolean LOG_HTTP_REQUEST_HEADERS = false;
    public static final boolean LOG_HTTP_REQUEST_BODY = false;
    public static final boolean LOG_HTTP_RESPONSE_INFO = false;
    public static final boolean LOG_HTTP_RESPONSE_HEADERS = false;
    public static final boolean LOG_HTTP_RESPONSE_BODY = false;

    public static final boolean LOG_COOKIES_REQUEST = false;
    public static final boolean LOG_COOKIES_RESPONSE = false;

    /**
     * Activity states use 1 to 4 and fragment states use 50 to 53. The ranges never overlap, so a
     * single int tells both the kind of component and the state.
     */
    public static final int STATE_ACTIVITY_ON_CREATE = 1;
    public static final int STATE_ACTIVITY_ON_RESUME = 2;
    public static final int STATE_ACTIVITY_ON_PAUSE = 3;
    public static final int STATE_ACTIVITY_ON_DESTROY = 4;

    public static final int STATE_FRAGMENT_ON_CREATE_VIEW = 50;
    public static final int STATE_FRAGMENT_ON_RESUME = 51;
    public static final int STATE_FRAGMENT_ON_PAUSE = 52;
    public static final int STATE_FRAGMENT_ON_DESTROY_VIEW = 53;

    /**
     * There is one logging switch per state constant above, each set to false. They are paired by
     * name only; nothing in the code ties a flag to its state value.
     */
    public static final boolean LOG_STATE_ACTIVITY_ON_CREATE = false;
    public static final boolean LOG_STATE_ACTIVITY_ON_RESUME = false;
    public static final boolean LOG_STATE_ACTIVITY_ON_PAUSE = false;
    public static final boolean LOG_STATE_ACTIVITY_ON_DESTROY = false;

    public static final boolean LOG_STATE_FRAGMENT_ON_CREATE_VIEW = false;
    public static final boolean LOG_STATE_FRAGMENT_ON_RESUME = false;
    public static final boolean LOG_STATE_FRAGMENT_ON_PAUSE = false;
    public static final boolean LOG_STATE_FRAGMENT_ON_DESTROY_VIEW = false;

    /**
     * Unlike everything else here, these arrays are neither final nor initialised, so they are
     * null until something assigns them. Readers must check for null before iterating.
     */
    public static String[] LOG_HTTP_ONLY_URLS;

    public static String[] LOG_HTTP_SKIP_URLS;

    public static final int ORDER_STATE_NEW = 1;
    public static final int ORDER_STATE_CONFIRMED = 2;
    public static final int ORDER_STATE_READY = 3;
    public static final int ORDER_STATE_READY_PICKUP = 4;
    public static final int ORDER_STATE_READY_PICKUP_STUCK = 5;

    public static final int ORDER_DELAY_ANIMATION_DURATION = 1000;

    /** Notification constants **/
    public static final int NEW_ORDER_NOTIFICATION_ID = 6000;

    /**
     * Once Android has created a channel, the app can rename it but cannot change its importance
     * or sound. Changing those settings therefore needs a new id. Each id here pairs with the name
     * on the following line.
     */
    public static final String MELRARA_MERCHANT_CHANNEL_DEFAULT_ID = "melrara_merchant_5";
    public static final String MELRARA_MERCHANT_CHANNEL_DEFAULT_NAME = "SAMPLEAPP MERCHANT CHANNEL";
    public static final String MELRARA_MERCHANT_CHANNEL_REPORT_ID = "melrara_merchant_6";
    public static final String MELRARA_MERCHANT_CHANNEL_REPORT_NAME = "SAMPLEAPP MERCHANT REPORT CHANNEL";
    public static final String MELRARA_MERCHANT_CHANNEL_ORDER_ID = "melrara_merchant_7";
    public static final String MELRARA_MERCHANT_CHANNEL_ORDER_NAME = "SAMPLEAPP MERCHANT ORDER CHANNEL";

    // Firebase Crashlytics custom identifiers
    public static final String CRASHLYTICS_TAG_MERCHANT_NAME = "merchant_place_name";
    public static final String CRASHLYTICS_TAG_MERCHANT_ID = "merchant_place_id";
    public static final String CRASHLYTICS_TAG_USER_ID = "merchant_user_auth_id";
    public static final String CRASHLYTICS_TAG_USER_EMAIL = "merchant_user_email";

    public static final String CRASHLYTICS_TAG_LOGIN_TIMESTAMP = "login_timestamp";
    public static final String CRASHLYTICS_TAG_LOGOUT_TIMESTAMP = "logout_timestamp";
    public static final String CRASHLYTICS_TAG_AUTO_ACCEPT_STATE = "merchant_auto_accept";
    public static final String CRASHLYTICS_TAG_RATING = "merchant_rating";
    public static final String CRASHLYTICS_TAG_RESTAURANT_STATUS = "restaurant_status";
    public static final String CRASHLYTICS_TAG_CORE_CONFIG_CALLED = "core_config_called";
    /**
     * These prefixes are joined to a key: for example, core_ plus CORE_CONFIG_TOKEN_REFRESH_TIME
     * gives core_token_refresh_time. This keeps config-derived tags apart from the fixed tags
     * above.
     */
    public static final String CRASHLYTICS_TAG_PREFIX_CORE_CONFIG = "core_";
    public static final String CRASHLYTICS_TAG_PREFIX_PROFILE_CONFIG = "profile_";

    public static final String CRASHLYTICS_TAG_PENDING_ORDERS_NEW = "queue_incoming";
    public static final String CRASHLYTICS_TAG_PENDING_ORDERS_READY = "queue_ready";
    public static final String CRASHLYTICS_TAG_PENDING_ORDERS_PREPARING = "queue_preparing";
    /**
     * These notification group and channel ids are separate from the three merchant channel ids
     * above. Notifications posted on them therefore get their own user-visible settings.
     */
    public static final String CLEVERTAP_NOTIF_GROUP_ID = "melrara_merchant_group";
    public static final String CLEVERTAP_NOTIF_CHANNEL_ID = "melrara_merchant_clevertap_channel";
    public static final String CLEVERTAP_NOTIF_CHANNEL_NAME = "SAMPLEAPP MERCHANT CLEVERTAP CHANNEL";
    public static final String CLEVERTAP_NOTIF_GROUP_NAME = "sampleapp_merchant_group_default";
    public static final String CLEVERTAP_CHANNEL_DESC = "sampleapp_merchant_channel_default";

    // CleverTap event names
    public static final String CLEVERTAP_EVENT_EDIT_AVAILABILITY_LOADED = "edit_avail_loaded";
    public static final String CLEVERTAP_EVENT_ITEM_EDIT = "item_edit";
    public static final String CLEVERTAP_EVENT_MERCHANT_CANCEL = "merchant_cancel";
    public static final String CLEVERTAP_EVENT_MERCHANT_REJECT = "merchant_reject";
    public static final String CLEVERTAP_EVENT_ORDER_CONFIRMED = "order_confirmed_manually";
    public static final String CLEVERTAP_EVENT_ORDER_READY = "order_readied_manually";
    public static final String CLEVERTAP_EVENT_PREPTIME_EXTENDED = "prep_time_extension";
    /**
     * Some event names read differently from their fields; the price-amended event, for example,
     * is sent as amend_order_value.
     */
    public static final String CLEVERTAP_EVENT_PRICE_AMENDED = "amend_order_value";
    public static final String CLEVERTAP_EVENT_VEHICLE_UPDATE = "vehicle_update";

    /**
     * Matching is case-sensitive, so food_delivery would not equal SERVICE_GROUP_CODE_FOOD.
     */
    public static final String SERVICE_GROUP_CODE_FOOD = "FOOD_DELIVERY";
    public static final String SERVICE_GROUP_CODE_MARKET = "MARKET_PLACE";

    /**
     * These status strings use capitalised words joined by underscores, a style found nowhere else
     * in this class. They must be copied exactly wherever they are compared or sent.
     */
    public static final String CLEVERTAP_ORDER_STATUS_CANCEL_READY_FOR_PICKUP = "Cancel_Ready_for_Pickup";
    public static final String CLEVERTAP_ORDER_STATUS_CANCEL_PREPARING = "Cancel_Preparing";



}

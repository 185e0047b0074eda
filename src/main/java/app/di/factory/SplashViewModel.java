/*
 * Runs the startup checks for the merchant app. Each public fetch method starts one RxJava request
 * through an injected repository, copies what comes back into SessionUtil, and reports the outcome
 * as a status string on its own LiveData stream for the screen to observe. toErrorStatus turns
 * most failures into the negative codes, "0", or the exception's message. Most requests subscribe
 * on the io scheduler and observe on the main thread, so they set values directly. refreshToken
 * and the doOnEvent hooks instead post from a background thread. Every subscription goes into one
 * CompositeDisposable, which onCleared clears.
 */
package app.di.factory;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.common.CleverTapManager;
import app.common.CrashLogger;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.auth.RefreshTokenApiResponse;
import com.melrara.merchant.data.model.auth.RefreshTokenResponse;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.config.AppValidateApiResponse;
import com.melrara.merchant.data.model.config.CoreConfigApiResponse;
import com.melrara.merchant.data.model.config.OrderCancelReasonsApiResponse;
import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;
import com.melrara.merchant.data.rest.rest_exception.RestException;

import app.config.MerchantConfigRepository;

import config.AppValidateData;
import cancellation.CancelReason;
import config.CoreConfigItem;
import config.ProfileConfigItem;

import app.injection.MerchantConstants;

import ui.SingleEventLiveData;

import app.format.DateUtil;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonObject;

import merchant2.Merchant;
import merchant2.MerchantProfile;
import merchant2.UserAccount;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.internal.http2.ConnectionShutdownException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.merchant.profile2.MerchantProfileLoader;

import pte.PteSlot;

import app.merchant.api.MerchantApiImpl;

import retrofit2.HttpException;

import app.network.SessionUtil;

import app.merchant.repository.MerchantRepositoryImpl;

public class SplashViewModel extends ViewModel {

    /**
     * Status codes shared by every state stream: "1" is success, "0" is a RestException with an
     * unrecognised error code, and the negative values are the specific failures chosen in
     * toErrorStatus and refreshToken. They are instance fields, so callers compare against a
     * ViewModel's copy.
     */
    public final String STATUS_SUCCESS = "1";
    public final String STATUS_AUTHENTICATION_FAILURE = "0";
    public final String STATUS_CONNECTION_ISSUE = "-1";
    public final String STATUS_CONNECTION_TIMEOUT = "-2";
    public final String STATUS_USED_TOKEN = "-3";
    public final String STATUS_DEPRECATED_APP = "-4";
    public final String STATUS_REFRESH_TOKEN_EXPIRE = "-5";
    private final MerchantProfileLoader mSplashRepository;
    /**
     * Receives "1" or an error status from fetchMerchantProfile. Nothing is emitted when the
     * profile source completes empty.
     */
    private final SingleEventLiveData<String> profileDataFetchStatus = new SingleEventLiveData<>();
    /**
     * The Boolean in each pair repeats the isAuthorizedAppConfig argument of fetchCoreConfig, so
     * an observer can tell which config variant the status belongs to.
     */
    private final SingleEventLiveData<Pair<Boolean, String>> configFetchState = new SingleEventLiveData<>();
    private final SingleEventLiveData<String> userConfigFetchState = new SingleEventLiveData<>();
    private final SingleEventLiveData<String> appValidationState = new SingleEventLiveData<>();
    /**
     * A plain MutableLiveData, so an observer that subscribes later still receives the latest
     * status.
     */
    private final MutableLiveData<String> orderCancelReasonsState = new MutableLiveData<>();
    /**
     * Written only with postValue, because refreshToken's callbacks stay on the io thread.
     */
    private final MutableLiveData<String> refreshTokenState = new MutableLiveData<>();
    private final SessionUtil sessionUtil;
    /**
     * Filled only by updateRestaurantStatus: true when the status call succeeded with data, and
     * false on a non-success response or an error.
     */
    private final SingleEventLiveData<Boolean> isPutMerchantOfflineOnLogOut = new SingleEventLiveData<>();
    private final MerchantRepositoryImpl mUserRepository;
    private final MerchantApiImpl mRestaurantRepository;
    private final MerchantConfigRepository mCommonRepository;
    /**
     * Holds every request started here, including the profile load, which adds itself from
     * onSubscribe. This lets onCleared stop all of them at once.
     */
    private final io.reactivex.rxjava3.disposables.CompositeDisposable mCompositeDisposable;
    /**
     * Not assigned by the constructor, which stores its argument in mUserRepository instead.
     * refreshToken calls through this field, so it has to be set before refreshToken runs.
     */
    public MerchantRepositoryImpl userRepository;
    /**
     * The server timestamp stored by a successful validateApp. It stays 0 until then, which keeps
     * isSessionValid false.
     */
    private long timestamp;

    public SplashViewModel(
            MerchantRepositoryImpl userRepository,
            MerchantProfileLoader splashRepository,
            SessionUtil sessionUtil,
            MerchantApiImpl restaurantRepository,
            MerchantConfigRepository commonRespo
    ) {

        this.mUserRepository = userRepository;
        this.sessionUtil = sessionUtil;
        this.mSplashRepository = splashRepository;
        this.mRestaurantRepository = restaurantRepository;
        this.mCommonRepository = commonRespo;
        this.mCompositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();
    }

    // Called on the worker thread, so the states are posted rather than set
    private void handleAppValidationError(AppValidateApiResponse response, Throwable e)
            throws Throwable {
        // Only a ConnectionShutdownException is posted from here, as STATUS_CONNECTION_ISSUE. The
        // observer's onError still receives the same error afterwards and reports it again.
        if (e instanceof ConnectionShutdownException) {
            appValidationState.postValue(toErrorStatus(e));
        }
    }
    /**
     * Cancel-reasons counterpart of handleAppValidationError. It posts STATUS_CONNECTION_ISSUE for
     * a ConnectionShutdownException ahead of the observer's own onError.
     */
    private void handleCancelReasonsError(OrderCancelReasonsApiResponse response, Throwable e) throws Throwable {
        if (e instanceof ConnectionShutdownException) {
            orderCancelReasonsState.postValue(toErrorStatus(e));
        }
    }

    /**
     * Loads the merchant profile through the loader with a MaybeObserver. On success it copies the
     * merchant fields into the session, tags crash reports, and pushes the profile through
     * CleverTapManager before reporting "1".
     */
    public void fetchMerchantProfile() {
        io.reactivex.rxjava3.core.MaybeObserver<MerchantProfileApiResponse> responseObserver = new io.reactivex.rxjava3.core.MaybeObserver<MerchantProfileApiResponse>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }

            @Override
            public void onSuccess(MerchantProfileApiResponse merchantProfileApiResponse) {
                // Any exception in this block is routed to onError. For example, a null merchant
                // makes merchant.getCurrencyCode() throw a NullPointerException, and the status
                // becomes that exception's message through toErrorStatus.
                try {
                    MerchantProfile response = merchantProfileApiResponse.getData();
                    Merchant merchant = response.getMerchant();
                    UserAccount account = response.getAccount();
                    sessionUtil.setCurrencyCode(merchant.getCurrencyCode());
                    sessionUtil.setImagePath(merchant.getImagePath());
                    sessionUtil.setAutoAccept(merchant.getAutoAccept());
                    sessionUtil.setMerchantName(merchant.getName());
                    sessionUtil.setMerchantRating(merchant.getMerchantRating());
                    sessionUtil.setMerchantId(merchant.getMerchantId());
                    sessionUtil.setCapacityTypes(merchant.getCapacityTypes());
                    sessionUtil.setServiceGroupCode(merchant.getServiceGroupCode());
                    sessionUtil.setMerchantStatus(merchant.getStatus());

                    // This nested try keeps a failure in crash tagging from blocking the session
                    // writes above or the success status below.
                    try {
                        CrashLogger.setUserId(account.getId() + "");
                        CrashLogger.logString("merchant_place_name", merchant.getName());
                        CrashLogger.logString("merchant_place_id", merchant.getMerchantId() + "");
                        CrashLogger.logString("merchant_user_email", account.getPlaceEmail());
                        CrashLogger.logString("merchant_user_auth_id", account.getId() + "");
                        CrashLogger.logString("merchant_auto_accept", merchant.getAutoAccept() + "");
                        // Example: rating "4.5" with a count of 120 is logged as "4.5 (120)". A
                        // null or empty rating is logged as "N/A".
                        CrashLogger.logString("merchant_rating", (merchant.getMerchantRating() != null && !merchant.getMerchantRating().isEmpty() ? merchant.getMerchantRating() + " (" + merchant.getMerchantRatingCount() + ")" : "N/A"));
                    } catch (Exception ex) {
                        timber.log.Timber.e(ex);
                    }
                    CleverTapManager.getInstance().pushProfile(merchant.getMerchantId(), merchant.getName(), merchant.getServiceGroupCode(), account.getId(), account.getPlaceEmail());
                    profileDataFetchStatus.setValue("1");
                } catch (Exception ex) {
                    onError(ex);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                profileDataFetchStatus.setValue(toErrorStatus(throwable));
            }

            // If the profile source completes without a value, this does nothing and
            // profileDataFetchStatus never changes.
            @Override
            public void onComplete() {

            }
        };
        mSplashRepository.load(responseObserver);
    }

    /**
     * Fetches the core config, using the context-taking endpoint when isAuthorizedAppConfig is
     * true and the plain one otherwise. It then writes each recognised key/value pair into the
     * session.
     */
    public void fetchCoreConfig(Context context, boolean isAuthorizedAppConfig) {
        io.reactivex.rxjava3.disposables.CompositeDisposable disposable = this.mCompositeDisposable;
        Single<CoreConfigApiResponse> apiObservable =
                isAuthorizedAppConfig ? mRestaurantRepository.getCoreConfigWithContext(context) :
                        mRestaurantRepository.getCoreConfig();
        disposable.add(apiObservable
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<CoreConfigApiResponse>() {
                    @Override
                    public void onSuccess(CoreConfigApiResponse coreConfigApiResponse) {
                        try {
                            // Sets a default of true first. The "pending_orders_search_enabled"
                            // key below overwrites it only when the server sends that key.
                            sessionUtil.setPendingOrdersSearchEnabled(true);
                            // reqStatus must equal "success" exactly. Any other value reports the
                            // response's error through a RestException, whose error code
                            // toErrorStatus then maps. A null reqStatus throws, and the outer
                            // catch reports it instead.
                            if (coreConfigApiResponse.getReqStatus().equals("success")) {
                                List<CoreConfigItem> configs = coreConfigApiResponse.getData();
                                // A null list is reported as an error with the message "core
                                // configs null", which toErrorStatus passes through unchanged.
                                if (configs != null) {
                                    for (CoreConfigItem config : configs) {
                                        // Entries with a null key are skipped, because switching
                                        // on a null String throws.
                                        if (config.getKey() == null) continue;
                                        // The per-entry try means one unparsable value only loses
                                        // that key. For example, "poll_time" = "abc" makes
                                        // Integer.parseInt throw; the error is logged and the loop
                                        // moves on to the next entry.
                                        try {
                                            // Keys not listed here are ignored. Each recognised
                                            // key parses its value as the type its session setter
                                            // takes.
                                            switch (config.getKey()) {
                                                case "search_debounce": {
                                                    sessionUtil.setSearchDebounce(Long.parseLong(config.getValue()));
                                                }
                                                break;
                                                case "poll_time": {
                                                    sessionUtil.setPosPollTimer(Integer.parseInt(config.getValue()));
                                                    CrashLogger.logString("core_poll_time", config.getValue());
                                                }
                                                break;
                                                case "search_pending_order_max_idle": {
                                                    sessionUtil.setSearchPendingOrderMaxIdle(Long.parseLong(config.getValue()));
                                                }
                                                break;
                                                case "restaurant_check_poll": {
                                                    sessionUtil.setPosMerchantStatusTimer(Integer.parseInt(config.getValue()));
                                                    CrashLogger.logString("core_restaurant_check_poll", config.getValue());
                                                }
                                                break;
                                                case "sku_usability": {
                                                    sessionUtil.setSkuUsability(Boolean.parseBoolean(config.getValue()));
                                                }
                                                break;
                                                case "registration_url": {
                                                    sessionUtil.setRegistrationUrl(config.getValue());
                                                }
                                                break;
                                                case "preptime_extension_slots": {
                                                    // The value must be a JSON array of objects that
                                                    // each have a string "label" and a long "value". For
                                                    // example, [{"label":"a","value":5}] stores one
                                                    // PteSlot("a", 5). A malformed array throws before
                                                    // the setter runs, so the previously stored slots
                                                    // stay as they were.
                                                    ArrayList<PteSlot> pteSlotList = new ArrayList<>();
                                                    JSONArray jsonArray = new JSONArray(config.getValue());
                                                    for (int i = 0; i < jsonArray.length(); i++) {
                                                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                                                         PteSlot pteSlot = new PteSlot(jsonObject.getString("label"), jsonObject.getLong("value"));

                                                        pteSlotList.add(pteSlot);
                                                    }
                                                    sessionUtil.setPrepTimeExtensionSlots(pteSlotList);
                                                }
                                                break;
                                                case "driver_temperature_values": {
                                                    // Both a missing value and the literal text "null",
                                                    // in any letter case, are stored as a real null.
                                                    sessionUtil.setDriverTemperatureValues(config.getValue() != null && !config.getValue().toLowerCase().equals("null") ? config.getValue() : null);
                                                }
                                                break;
                                                case "preptime_extension_window": {
                                                    sessionUtil.setPrepTimeExtensionWindow(Long.parseLong(config.getValue()));
                                                }
                                                break;
                                                case "po_poll_delay": {
                                                    sessionUtil.setPoPollDelay(Boolean.parseBoolean(config.getValue()));
                                                }
                                                break;
                                                case "co_max_total": {
                                                    sessionUtil.setCoMaxTotal(Double.parseDouble(config.getValue()));
                                                }
                                                break;
                                                case "otc_max_addable": {
                                                    sessionUtil.setOtcMaxAddable(Double.parseDouble(config.getValue()));
                                                }
                                                break;
                                                case "log_network_issues":
                                                    // This key is written to the application singleton
                                                    // rather than to SessionUtil.
                                                    MerchantApplication.getInstance().setLogNetworkIssues(Boolean.parseBoolean(config.getValue()));
                                                    break;
                                                case "pending_orders_search_enabled":
                                                    sessionUtil.setPendingOrdersSearchEnabled(Boolean.parseBoolean(config.getValue()));
                                                    CrashLogger.logString("core_pending_orders_search_enabled", config.getValue());
                                                    break;
                                                case "pulse_max_idle":
                                                    sessionUtil.setPulseMaxIdle(Long.parseLong(config.getValue()));
                                                    break;
                                                case "token_refresh_time":
                                                    sessionUtil.setTokenRefreshTime(Long.parseLong(config.getValue()));
                                                    break;
                                                case "is_heartbeat_text_enabled":
                                                    sessionUtil.setHeartbeatTextEnabled(Boolean.parseBoolean(config.getValue()));
                                                    break;
                                                case "is_ready_to_deliver_enabled":
                                                    sessionUtil.setReadyToDeliverEnabled(Boolean.parseBoolean(config.getValue()));
                                                    break;
                                                case "order_delay_tone_gap":
                                                    sessionUtil.setOrderDelayToneGap(Integer.parseInt(config.getValue()));
                                                    break;
                                                case "prep_time_extend_max_value":
                                                    sessionUtil.setPrepTimeExtendMaxValue(Long.parseLong(config.getValue()));
                                                    break;
                                                case "prep_time_decrement_min_value":
                                                    sessionUtil.setPrepTimeDecrementMinValue(Long.parseLong(config.getValue()));
                                                    break;
                                                case "prep_time_extension_counter_value":
                                                    sessionUtil.setPrepTimeExtensionCounterValue(Long.parseLong(config.getValue()));
                                                    break;
                                                case "prep_time_extension_max_attempts":
                                                    sessionUtil.setPrepTimeExtensionMaxAttempts(Long.parseLong(config.getValue()));
                                                    break;
                                                case "money_transfer_enabled":
                                                    sessionUtil.setMoneyTransferEnabled(Boolean.parseBoolean(config.getValue()));
                                                    break;
                                            }
                                        } catch (Throwable throwable) {
                                            timber.log.Timber.e(throwable);
                                        }
                                    }
                                    // Reported as success even when some entries failed to parse,
                                    // since those failures were only logged.
                                    configFetchState.setValue(Pair.create(isAuthorizedAppConfig, "1"));
                                } else {
                                    onError(new NullPointerException("core configs null"));
                                }
                            } else {
                                onError(new RestException(coreConfigApiResponse.getError()));
                            }
                        } catch (Exception e) {
                            onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The pair keeps the same Boolean as the request, so success and failure
                        // for each variant arrive on one stream.
                        configFetchState.setValue(Pair.create(isAuthorizedAppConfig, toErrorStatus(throwable)));
                    }
                }));
        // Runs as soon as the request is subscribed, not when it finishes. The timestamp therefore
        // marks the call, and a logging failure is ignored so that it cannot affect the request.
        try {
            CrashLogger.logString("core_config_called", DateUtil.getInstance().getCurrentDateTimeString());
        } catch (Exception ignored) {
        }
    }

    /**
     * Fetches the per-profile settings and stores the ringtone and screensaver keys in the
     * session. Unknown keys are ignored.
     */
    public void fetchProfileConfig() {
        mCompositeDisposable.add(mRestaurantRepository.getProfileConfig()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<ProfileConfigApiResponse>() {

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onSuccess(ProfileConfigApiResponse userConfigApiResponse) {
                        try {
                            List<ProfileConfigItem> configs = userConfigApiResponse.getData();
                            // A null list reports "user configs null" as the status.
                            if (configs != null) {
                                for (ProfileConfigItem config : configs) {
                                    if (config.getKey() == null) continue;
                                    // As in fetchCoreConfig, a bad value such as a non-numeric
                                    // "screensaver_idle_time" is logged and skipped without
                                    // failing the whole fetch.
                                    try {
                                        switch (config.getKey()) {
                                            case "ringtone_incoming":
                                                sessionUtil.setIncomingRingtone(config.getValue());
                                                CrashLogger.logString("profile_ringtone_incoming", config.getValue());
                                                break;
                                            case "screensaver_enabled":
                                                sessionUtil.setScreensaverEnabled(Boolean.parseBoolean(config.getValue()));
                                                break;
                                            case "screensaver_color":
                                                sessionUtil.setScreensaverColor(config.getValue());
                                                break;
                                            case "screensaver_idle_time":
                                                sessionUtil.setScreensaverIdleTime(Long.parseLong(config.getValue()));
                                                break;
                                        }
                                    } catch (Throwable t) {
                                        timber.log.Timber.e(t);
                                    }
                                }
                                userConfigFetchState.setValue(STATUS_SUCCESS);
                            } else {
                                onError(new NullPointerException("user configs null"));
                            }
                        } catch (Exception ex) {
                            onError(ex);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        userConfigFetchState.setValue(toErrorStatus(throwable));

                    }
                }));
    }

    /**
     * Validates the app with the device and stores the push flag and server timestamp. A
     * deprecated app is reported as STATUS_DEPRECATED_APP.
     */
    public void validateApp() {
        // delay(1500, MILLISECONDS) holds a successful response for 1.5 s before it is handled. By
        // default Single.delay forwards errors without waiting. doOnEvent comes after the delay,
        // so it sees both outcomes.
        mCompositeDisposable.add(mCommonRepository.validateAppWithDevice()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .delay(1500L, TimeUnit.MILLISECONDS)
                .doOnEvent(this::handleAppValidationError)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<AppValidateApiResponse>() {
                    @Override
                    public void onSuccess(AppValidateApiResponse appValidateApiResponse) {
                        try {
                            AppValidateData data = appValidateApiResponse.getData();
                            sessionUtil.setPushEnabled(data.getPushEnabled());
                            // This is the only place timestamp is written. isSessionValid depends
                            // on it.
                            timestamp = data.getTimestamp();
                            appValidationState.setValue(STATUS_SUCCESS);
                        } catch (Exception e) {
                            this.onError(e);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors the repository marks as the app deprecated are reported as
                        // STATUS_DEPRECATED_APP. All others go through toErrorStatus.
                        if (mCommonRepository.isAppDeprecatedError(e)) {
                            appValidationState.setValue(STATUS_DEPRECATED_APP);
                        } else {
                            appValidationState.setValue(toErrorStatus(e));
                        }
                    }
                }));
    }

    /**
     * Maps a failure to a status string. A RestException with error code 1002 gives "-3", 1005
     * gives "-4", and any other code gives "0". UnknownHostException and
     * ConnectionShutdownException give "-1", and SocketTimeoutException gives "-2". Anything else
     * is logged and returns its own message, which can be null.
     */
    public final String toErrorStatus(Throwable ex) {
        try {
            if (ex instanceof RestException) {

                try {
                    int code = ((RestException) ex).getError().getErrorCode();
                    if (code == 1002) {
                        return STATUS_USED_TOKEN;
                    } else if (code == 1005) {
                        return STATUS_DEPRECATED_APP;
                    } else {
                        return STATUS_AUTHENTICATION_FAILURE;
                    }
                } catch (NullPointerException e) {
                    timber.log.Timber.e(new RuntimeException(e.getMessage(), ex));
                    return e.getMessage();
                } catch (Throwable t) {
                    timber.log.Timber.e(t);
                }
                return STATUS_AUTHENTICATION_FAILURE;

            } else if ((ex instanceof UnknownHostException) || (ex instanceof ConnectionShutdownException)) {
                return STATUS_CONNECTION_ISSUE;
            } else if (ex instanceof SocketTimeoutException) {
                return STATUS_CONNECTION_TIMEOUT;
            } else {
                timber.log.Timber.e(ex);
                return ex.getMessage();
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
        return ex.getMessage();
    }

    /**
     * Loads the order cancel reasons into the session and reports "1". Unlike validateApp, there
     * is no delay before the result is handled.
     */
    public void fetchCancelReasons() {
        mCompositeDisposable.add(mCommonRepository.fetchCancelReasons()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .doOnEvent(this::handleCancelReasonsError)
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<OrderCancelReasonsApiResponse>() {
                    @Override
                    public void onSuccess(OrderCancelReasonsApiResponse orderCancelReasonsApiResponse) {
                        try {
                            List<CancelReason> cancelReasons = orderCancelReasonsApiResponse.getCancelReasons();
                            // The list is stored as returned, even if it is null. Only an
                            // exception thrown here turns into an error status.
                            sessionUtil.setCancelReasons(cancelReasons);
                            orderCancelReasonsState.setValue(STATUS_SUCCESS);
                        } catch (Exception ex) {
                            this.onError(ex);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderCancelReasonsState.setValue(toErrorStatus(e));
                    }
                }));
    }

    public LiveData<String> observeOrderCancelReasonsState() {
        return orderCancelReasonsState;
    }

    public SingleEventLiveData<String> observeProfileDataFetchStatus() {
        return profileDataFetchStatus;
    }

    public SingleEventLiveData<String> observeAppValidationState() {
        return appValidationState;
    }

    /**
     * The first element of each pair is the isAuthorizedAppConfig flag of the fetchCoreConfig call
     * that produced the status.
     */
    public SingleEventLiveData<Pair<Boolean, String>> observeConfigFetchState() {
        return configFetchState;
    }

    public SingleEventLiveData<String> observeUserConfigFetchState() {
        return userConfigFetchState;
    }

    public SingleEventLiveData<Boolean> observeLogOutState() {
        return isPutMerchantOfflineOnLogOut;
    }

    /**
     * Exchanges the stored refresh token for new tokens. There is no observeOn, so both callbacks
     * run on the io thread and post their results.
     */
    public void refreshToken() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("refresh_token", sessionUtil.getRefreshToken());
        mCompositeDisposable.add(userRepository.refreshToken(jsonObject)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RefreshTokenApiResponse>() {
                    @Override
                    public void onSuccess(RefreshTokenApiResponse refreshTokenApiResponse) {
                        RefreshTokenResponse refreshTokenResponse = refreshTokenApiResponse.getData();
                        // When the response has no data, nothing is stored and no state is posted,
                        // so observers wait indefinitely.
                        if (refreshTokenResponse != null) {
                            // All three values are replaced together, so the access token, the
                            // refresh token and the expiry always come from the same response.
                            sessionUtil.setAccessToken(refreshTokenResponse.getToken());
                            sessionUtil.setRefreshToken(refreshTokenResponse.getRefreshToken());
                            sessionUtil.setAuthTokenExpiry(refreshTokenResponse.getAuthTokenExpiry());
                            refreshTokenState.postValue(STATUS_SUCCESS);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        try {

                            // For HTTP errors, the error body is parsed as JSON to read the server
                            // error code. Code 1009 is reported as STATUS_REFRESH_TOKEN_EXPIRE,
                            // and every other code goes through toErrorStatus.
                            if (error instanceof HttpException) {
                                String responseBody = ((HttpException) error).response().errorBody().string();
                                ErrorApiResponse errorApiResponse = new com.google.gson.Gson().fromJson(responseBody, RefreshTokenResponse.class).getError();
                                if (errorApiResponse != null && errorApiResponse.getErrorCode().equals(1009)) {
                                    refreshTokenState.postValue(STATUS_REFRESH_TOKEN_EXPIRE);
                                } else {
                                    timber.log.Timber.e(error);
                                    refreshTokenState.postValue(toErrorStatus(error));
                                }
                            } else {
                                refreshTokenState.postValue(toErrorStatus(error));
                            }
                        } catch (Exception e) {
                            refreshTokenState.postValue(toErrorStatus(error));
                            timber.log.Timber.e(e);
                        }
                    }
                }));
    }

    public LiveData<String> observeRefreshTokenState() {
        return refreshTokenState;
    }

    /**
     * Checks each permission against the application context and returns false at the first one
     * not granted. A null array returns false, while an empty array returns true.
     */
    public boolean hasPermissions(String[] permissions) {
        if (permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.content.ContextCompat.checkSelfPermission(MerchantApplication.getInstance(), permission) !=
                        PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    // Compares the server timestamp from app validation against the stored session values
    public boolean isSessionValid() {
        // Worked example: createdAt 1000 scales to 1,000,000. With timestamp 900,000 the
        // difference is 100,000, so the result is true only if tokenRefreshTime is at least
        // 100,000. A timestamp later than the scaled createdAt gives a negative difference, which
        // always passes once both values are positive.
        return sessionUtil.getTokenRefreshTime() > 0 && timestamp > 0 &&
                (((sessionUtil.getCreatedAt() * 1000L) - timestamp) <= sessionUtil.getTokenRefreshTime());
    }

    /**
     * Delegates to the repository's own isSessionValid, not to the timestamp check in this class.
     */
    public boolean isLoggedIn() {
        return mUserRepository.isSessionValid();
    }

    /**
     * Reads the restaurant status, mirrors it into the session as 1 or 0, and emits true on
     * isPutMerchantOfflineOnLogOut.
     */
    public void updateRestaurantStatus() {
        mCompositeDisposable.add(mUserRepository.getRestaurantStatus()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestaurantUpdateStatusApiResponse>() {
                    @Override
                    public void onSuccess(RestaurantUpdateStatusApiResponse updateStatusApiResponse) {

                        try {
                            // On success, CleverTapManager is reset even when the data is null. In
                            // that case, though, neither the session status nor the log-out state
                            // changes.
                            if (updateStatusApiResponse.getReqStatus().equals("success")) {
                                if (updateStatusApiResponse.getData() != null) {
                                    isPutMerchantOfflineOnLogOut.setValue(true);
                                    sessionUtil.setMerchantStatus(updateStatusApiResponse.getData().getStatus() ? 1 : 0);
                                }
                                CleverTapManager.getInstance().reset();
                            } else {
                                isPutMerchantOfflineOnLogOut.setValue(false);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        timber.log.Timber.d(throwable);
                        isPutMerchantOfflineOnLogOut.setValue(false);

                    }
                }));
    }

    @Override
    public void onCleared() {
        // clear() disposes every pending request so that no callback writes to the session or to
        // the streams after the ViewModel is gone.
        mCompositeDisposable.clear();
    }

    public void checkBluetoothPermission() {
        // Only on SDK levels from VERSION_CODES.S upward does a missing Bluetooth permission turn
        // the printer off.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            // Android 12 or higher
            if (sessionUtil.isPrinterEnabled() &&
                    !hasPermissions(MerchantConstants.PERMISSIONS_BLUETOOTH)) {
                // Only the stored printer flag changes. The missing permissions are not requested
                // here.
                sessionUtil.setPrinterEnabled(false);
            }
        }
    }

    public void clearSession() {
        // Delegates entirely to SessionUtil. The state streams and timestamp held here are left as
        // they are.
        sessionUtil.clearSession();
    }
}

/*
 * Repository over the restaurant REST API. Each network method forwards one call, adds either the
 * session's app-version headers or its settings from SessionUtil, and returns the RxJava Single
 * unchanged, so subscribers choose the thread and handle errors. isSessionValid answers from
 * SessionUtil alone, with no RestaurantApi call.
 */
package app.merchant.repository;

import com.melrara.merchant.data.model.auth.AuthApiResponse;
import com.melrara.merchant.data.model.auth.RefreshTokenApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;

import app.network.SessionUtil;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import auth.AuthCredential;

import merchant.api.RestaurantApi;

public class MerchantRepositoryImpl implements MerchantRepository {

    private final RestaurantApi mMerchantRestService;
    private SessionUtil mSessionUtil;

    public MerchantRepositoryImpl(RestaurantApi mMerchantRestService, SessionUtil mSessionUtil) {
        this.mMerchantRestService = mMerchantRestService;
        this.mSessionUtil = mSessionUtil;
    }

    public Single<AuthApiResponse> login(AuthCredential credentials) {
        // Credentials are split into separate email and password arguments, and this request
        // carries the app-version headers rather than the session settings the other calls send.
        return mMerchantRestService.login(mSessionUtil.getAppVersionHeaders(), credentials.getEmail(), credentials.getPassword());
    }

    public Boolean isSessionValid() {
        return this.mSessionUtil.hasLoginToken();
    }

    public Single<RefreshTokenApiResponse> refreshToken(JsonObject param) {
        // The JSON body is passed through untouched, so callers must build the exact fields the
        // refresh endpoint expects.
        return mMerchantRestService.refreshToken(mSessionUtil.getSettings(), param);
    }

    public Single<RestaurantUpdateStatusApiResponse> getRestaurantStatus() {
        return mMerchantRestService.logout(this.mSessionUtil.getSettings());
    }
}

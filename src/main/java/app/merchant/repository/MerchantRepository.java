/*
 * Declares the merchant account calls. Login, token refresh and outlet status arrive as RxJava
 * Singles that emit once or fail, while isSessionValid answers synchronously with a boxed Boolean.
 */
package app.merchant.repository;

import com.melrara.merchant.data.model.auth.AuthApiResponse;
import com.melrara.merchant.data.model.auth.RefreshTokenApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Single;

import auth.AuthCredential;

public interface MerchantRepository {

    Single<AuthApiResponse> login(AuthCredential credentials);

    Boolean isSessionValid();

    Single<RefreshTokenApiResponse> refreshToken(JsonObject param);

    Single<RestaurantUpdateStatusApiResponse> getRestaurantStatus();
}

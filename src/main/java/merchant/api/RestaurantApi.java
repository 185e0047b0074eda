/*
 * Declares the merchant backend's order, menu, auth, status and configuration endpoints, and
 * Retrofit builds the implementation. Each method names an HTTP verb and path, and every call
 * takes its headers as a map from the caller. FormUrlEncoded methods send their @Field arguments
 * as a form body, @Path values are substituted into the URL and @Query values are appended to it.
 * Paths begin with a slash, so Retrofit resolves them against the host root of the base URL and
 * drops any path the base carries. Each Single yields one parsed response or an error.
 */
package merchant.api;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.auth.AuthApiResponse;
import com.melrara.merchant.data.model.auth.RefreshTokenApiResponse;
import com.melrara.merchant.data.model.config.AppValidateApiResponse;
import com.melrara.merchant.data.model.config.CoreConfigApiResponse;
import com.melrara.merchant.data.model.config.OrderCancelReasonsApiResponse;
import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemCategoryApiResponse;
import com.melrara.merchant.data.model.menu_item.MenuItemUpdateApiResponse;
import com.melrara.merchant.data.model.merchant_profile.MerchantProfileApiResponse;
import com.melrara.merchant.data.model.merchant_stats.MerchantStatApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrderListApiResponse;
import com.melrara.merchant.data.model.pending_order_reject_reason.RejectReasonApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantStatusApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

public interface RestaurantApi {

    /**
     * Returns the same response model as updateRestaurantStatus, so both parse alike.
     */
    @POST("/v1/logout")
    Single<RestaurantUpdateStatusApiResponse> logout(@HeaderMap Map<String, String> headers);

    @FormUrlEncoded
    @PUT("/v3/user/driver/temp")
    Single<ResponseBody> updateDriverTemperature(@HeaderMap Map<String, String> headers, @Field("driverId") Long driverId, @Field("temperature") String temperature);

    @GET("/v2/user/orders/reject_reasons")
    Single<RejectReasonApiResponse> getRejectReasons(@HeaderMap Map<String, String> headers);

    /**
     * Every field is boxed, and Retrofit omits any passed as null, so a plain confirm can pass
     * null for reason_id, cancel_reason_id, subTotal and extended_prep_time and send only orderId
     * and status.
     */
    @FormUrlEncoded
    @POST("/v2/user/order/status_update")
    Single<PendingOrderConfirmApiResponse> updateOrderStatus(@HeaderMap Map<String, String> headers, @Field("orderId") Integer orderId, @Field("status") Integer status, @Field("reason_id") Integer reasonId, @Field("cancel_reason_id") Integer cancelReasonId, @Field("subTotal") String subtotal, @Field("extended_prep_time") Long extendedPrepTimeMinutes);

    /**
     * clientType is appended as the client query parameter; a null value drops the parameter
     * entirely.
     */
    @GET("/v1/user/config")
    Single<ProfileConfigApiResponse> getProfileConfig(@HeaderMap Map<String, String> headers, @Query("client") Integer clientType);

    @FormUrlEncoded
    @POST("/v2/user/menu/item")
    Single<MenuItemUpdateApiResponse> updateMenuItem(@HeaderMap Map<String, String> headers, @Field("item_id") Integer itemId, @Field("status") Integer status);

    @GET("/v3/user/menu/cat")
    Single<MenuItemCategoryApiResponse> getMenuCategories(@HeaderMap Map<String, String> headers);

    @GET("/v2/user/restaurant/status")
    Single<RestaurantStatusApiResponse> getRestaurantStatus(@HeaderMap Map<String, String> headers);

    /**
     * The v2 and v3 category endpoints share one response model, so callers can switch paths
     * without changing parsing.
     */
    @GET("/v2/user/menu/cat")
    Single<MenuItemCategoryApiResponse> getMenuCategoriesLegacy(@HeaderMap Map<String, String> headers);

    /**
     * The pagination JsonObject travels as one form field named pagination, not as separate
     * fields.
     */
    @FormUrlEncoded
    @POST("/orderHistoryList")
    Observable<PendingOrderListApiResponse> getOrderHistory(@HeaderMap Map<String, String> headers, @Field("pagination") JsonObject pagination);

    /**
     * Returns ResponseBody rather than a response model class, like several other methods here.
     */
    @GET("/v3/user/orders")
    Single<ResponseBody> getOrders(@HeaderMap Map<String, String> headers);

    /**
     * Same form fields as updateMenuItem, posted to the v3 path instead.
     */
    @FormUrlEncoded
    @POST("/v3/user/menu/item")
    Single<MenuItemUpdateApiResponse> updateMenuItemV3(@HeaderMap Map<String, String> headers, @Field("item_id") Integer itemId, @Field("status") Integer status);

    /**
     * Credentials travel in the form body of a POST rather than in the URL.
     */
    @FormUrlEncoded
    @POST("/v1/login")
    Single<AuthApiResponse> login(@HeaderMap Map<String, String> headers, @Field("userName") String username, @Field("password") String password);

    /**
     * jobId fills the {jobId} segment; Retrofit throws before sending if it is null.
     */
    @GET("/v3/order/{jobId}")
    Single<PendingOrderDetailApiResponse> getOrderDetail(@HeaderMap Map<String, String> headers, @Path("jobId") Integer jobId);

    /**
     * deviceInfo goes into the query string as data and is URL-encoded by Retrofit.
     */
    @GET("/v1/app/validate")
    Single<AppValidateApiResponse> validateApp(@HeaderMap Map<String, String> headers, @Query("data") String deviceInfo);

    @FormUrlEncoded
    @POST("/v1/order_modification/{jobId}")
    Single<ResponseBody> modifyOrder(@HeaderMap Map<String, String> headers, @Path("jobId") Integer jobId, @Field("order_total_updatable") Boolean orderTotalUpdatable);

    @FormUrlEncoded
    @POST("/v2/user/restaurant/status")
    Single<RestaurantUpdateStatusApiResponse> updateRestaurantStatus(@HeaderMap Map<String, String> headers, @Field("status") Integer status);

    @GET("/v2/user/statistics")
    Single<MerchantStatApiResponse> getStatistics(@HeaderMap Map<String, String> headers, @Query("date") String date);

    @GET("/v2/user/restaurant/core_config")
    Single<CoreConfigApiResponse> getCoreConfig(@HeaderMap Map<String, String> headers);

    /**
     * preparingDuration is posted as prep_extended_time, and the raw body comes back for the
     * caller to parse.
     */
    @FormUrlEncoded
    @POST("/v3/order/{jobId}/extend_preptime")
    Single<ResponseBody> extendPrepTime(@HeaderMap Map<String, String> headers, @Path("jobId") Integer jobId, @Field("prep_extended_time") Long preparingDuration);

    /**
     * deviceType and versionCode are primitives, so they are always in the form; only a null
     * fcmToken would be omitted.
     */
    @FormUrlEncoded
    @POST("/v1/device/token")
    Single<BaseApiResponse> registerDeviceToken(@HeaderMap Map<String, String> headers, @Field("type") int deviceType, @Field("token") String fcmToken, @Field("version_code") int versionCode);

    /**
     * Sends an JsonObject body instead of named fields.
     */
    @POST("/v1/login/refresh")
    Single<RefreshTokenApiResponse> refreshToken(@HeaderMap Map<String, String> headers, @Body JsonObject body);

    /**
     * capacityType is posted as capacity_type, and a null value is omitted; the response comes
     * back raw.
     */
    @FormUrlEncoded
    @POST("/v3/order/{jobId}/update_capacity")
    Single<ResponseBody> updateCapacity(@HeaderMap Map<String, String> headers, @Path("jobId") Integer jobId, @Field("capacity_type") Integer capacityType);

    @GET("/v2/user/menu/list")
    Single<MenuItemApiResponse> getMenuList(@HeaderMap Map<String, String> headers);

    @GET("/v2.1/user/restaurant/profile")
    Single<MerchantProfileApiResponse> getMerchantProfile(@HeaderMap Map<String, String> headers);

    /**
     * The v3 menu list parses into the same model as getMenuList's v2 path.
     */
    @GET("/v3/user/menu/list")
    Single<MenuItemApiResponse> getMenuListV3(@HeaderMap Map<String, String> headers);

    /**
     * Same path as getOrderHistory plus a filters form field; passing null filters omits it, which
     * makes the request match getOrderHistory's.
     */
    @FormUrlEncoded
    @POST("/orderHistoryList")
    Observable<PendingOrderListApiResponse> getFilteredOrderHistory(@HeaderMap Map<String, String> headers, @Field("pagination") JsonObject pagination, @Field("filters") String filters);

    /**
     * Not form-encoded: the configured converter serializes the JsonArray as the whole body. The
     * response reuses the model that getProfileConfig returns.
     */
    @POST("/v1/user/config")
    Single<ProfileConfigApiResponse> updateProfileConfig(@HeaderMap Map<String, String> headers, @Body JsonArray body);

    /**
     * serviceGroup becomes the service_group query parameter, omitted when null.
     */
    @GET("/v1/cancel_reasons")
    Single<OrderCancelReasonsApiResponse> getCancelReasons(@HeaderMap Map<String, String> headers, @Query("service_group") String serviceGroup);

    /**
     * A history entry parses into the same detail model that getOrderDetail uses.
     */
    @GET("/v3.1/user/order/history/{jobId}")
    Single<PendingOrderDetailApiResponse> getOrderHistoryDetail(@HeaderMap Map<String, String> headers, @Path("jobId") Integer jobId);

    @GET("/v1/app/debug/push_test")
    Single<ResponseBody> sendPushTest(@HeaderMap Map<String, String> headers, @Query("code") String code);


}

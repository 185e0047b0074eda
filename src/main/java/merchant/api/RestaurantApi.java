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

import ij.a_2;
import ij.c_2;
import ij.e_2;
import ij.f_2;
import ij.j_2;
import ij.o_2;
import ij.p_2;
import ij.s_2;
import ij.t_2;

import java.util.Map;

import json.i_2;
import json.n_2;

import mf.k_2;
import mf.q_2;

import vh.e0_2;

/**
 * Every call takes its headers map from the caller; none are fixed on this interface.
 */
public interface RestaurantApi {

    @o_2("/v1/logout")
    q_2<RestaurantUpdateStatusApiResponse> logout(@j_2 Map<String, String> headers);

    /**
     * temperature is sent as text; no range or format is checked here.
     */
    @e_2
    @p_2("/v3/user/driver/temp")
    q_2<e0_2> updateDriverTemperature(@j_2 Map<String, String> headers, @c_2("driverId") Long driverId, @c_2("temperature") String temperature);

    @f_2("/v2/user/orders/reject_reasons")
    q_2<RejectReasonApiResponse> getRejectReasons(@j_2 Map<String, String> headers);

    /**
     * All fields except headers are object types, so any can be null. extended_prep_time here
     * differs from prep_extended_time in extendPrepTime.
     */
    @e_2
    @o_2("/v2/user/order/status_update")
    q_2<PendingOrderConfirmApiResponse> updateOrderStatus(@j_2 Map<String, String> headers, @c_2("orderId") Integer orderId, @c_2("status") Integer status, @c_2("reason_id") Integer reasonId, @c_2("cancel_reason_id") Integer cancelReasonId, @c_2("subTotal") String subtotal, @c_2("extended_prep_time") Long extendedPrepTimeMinutes);

    /**
     * Shares /v1/user/config with updateProfileConfig; this one sends clientType as a query value,
     * the other sends a body.
     */
    @f_2("/v1/user/config")
    q_2<ProfileConfigApiResponse> getProfileConfig(@j_2 Map<String, String> headers, @t_2("client") Integer clientType);

    /**
     * Same fields as updateMenuItemV3; the two differ only in path version.
     */
    @e_2
    @o_2("/v2/user/menu/item")
    q_2<MenuItemUpdateApiResponse> updateMenuItem(@j_2 Map<String, String> headers, @c_2("item_id") Integer itemId, @c_2("status") Integer status);

    /**
     * Returns the same type as getMenuCategoriesLegacy, which calls the /v2 path.
     */
    @f_2("/v3/user/menu/cat")
    q_2<MenuItemCategoryApiResponse> getMenuCategories(@j_2 Map<String, String> headers);

    @f_2("/v2/user/restaurant/status")
    q_2<RestaurantStatusApiResponse> getRestaurantStatus(@j_2 Map<String, String> headers);

    @f_2("/v2/user/menu/cat")
    q_2<MenuItemCategoryApiResponse> getMenuCategoriesLegacy(@j_2 Map<String, String> headers);

    /**
     * No version prefix on this path; getFilteredOrderHistory uses the same path and adds filters
     * as one string.
     */
    @e_2
    @o_2("/orderHistoryList")
    k_2<PendingOrderListApiResponse> getOrderHistory(@j_2 Map<String, String> headers, @c_2("pagination") n_2 pagination);

    /**
     * Returns e0_2 rather than a response model class, like several other methods here.
     */
    @f_2("/v3/user/orders")
    q_2<e0_2> getOrders(@j_2 Map<String, String> headers);

    @e_2
    @o_2("/v3/user/menu/item")
    q_2<MenuItemUpdateApiResponse> updateMenuItemV3(@j_2 Map<String, String> headers, @c_2("item_id") Integer itemId, @c_2("status") Integer status);

    @e_2
    @o_2("/v1/login")
    q_2<AuthApiResponse> login(@j_2 Map<String, String> headers, @c_2("userName") String username, @c_2("password") String password);

    @f_2("/v3/order/{jobId}")
    q_2<PendingOrderDetailApiResponse> getOrderDetail(@j_2 Map<String, String> headers, @s_2("jobId") Integer jobId);

    @f_2("/v1/app/validate")
    q_2<AppValidateApiResponse> validateApp(@j_2 Map<String, String> headers, @t_2("data") String deviceInfo);

    @e_2
    @o_2("/v1/order_modification/{jobId}")
    q_2<e0_2> modifyOrder(@j_2 Map<String, String> headers, @s_2("jobId") Integer jobId, @c_2("order_total_updatable") Boolean orderTotalUpdatable);

    @e_2
    @o_2("/v2/user/restaurant/status")
    q_2<RestaurantUpdateStatusApiResponse> updateRestaurantStatus(@j_2 Map<String, String> headers, @c_2("status") Integer status);

    @f_2("/v2/user/statistics")
    q_2<MerchantStatApiResponse> getStatistics(@j_2 Map<String, String> headers, @t_2("date") String date);

    @f_2("/v2/user/restaurant/core_config")
    q_2<CoreConfigApiResponse> getCoreConfig(@j_2 Map<String, String> headers);

    /**
     * preparingDuration is a Long with no unit stated here, while updateOrderStatus names its
     * value in minutes.
     */
    @e_2
    @o_2("/v3/order/{jobId}/extend_preptime")
    q_2<e0_2> extendPrepTime(@j_2 Map<String, String> headers, @s_2("jobId") Integer jobId, @c_2("prep_extended_time") Long preparingDuration);

    /**
     * deviceType and versionCode are primitives, so both always carry a value.
     */
    @e_2
    @o_2("/v1/device/token")
    q_2<BaseApiResponse> registerDeviceToken(@j_2 Map<String, String> headers, @c_2("type") int deviceType, @c_2("token") String fcmToken, @c_2("version_code") int versionCode);

    /**
     * Sends an n_2 body instead of named fields.
     */
    @o_2("/v1/login/refresh")
    q_2<RefreshTokenApiResponse> refreshToken(@j_2 Map<String, String> headers, @a_2 n_2 body);

    @e_2
    @o_2("/v3/order/{jobId}/update_capacity")
    q_2<e0_2> updateCapacity(@j_2 Map<String, String> headers, @s_2("jobId") Integer jobId, @c_2("capacity_type") Integer capacityType);

    @f_2("/v2/user/menu/list")
    q_2<MenuItemApiResponse> getMenuList(@j_2 Map<String, String> headers);

    @f_2("/v2.1/user/restaurant/profile")
    q_2<MerchantProfileApiResponse> getMerchantProfile(@j_2 Map<String, String> headers);

    @f_2("/v3/user/menu/list")
    q_2<MenuItemApiResponse> getMenuListV3(@j_2 Map<String, String> headers);

    @e_2
    @o_2("/orderHistoryList")
    k_2<PendingOrderListApiResponse> getFilteredOrderHistory(@j_2 Map<String, String> headers, @c_2("pagination") n_2 pagination, @c_2("filters") String filters);

    @o_2("/v1/user/config")
    q_2<ProfileConfigApiResponse> updateProfileConfig(@j_2 Map<String, String> headers, @a_2 i_2 body);

    @f_2("/v1/cancel_reasons")
    q_2<OrderCancelReasonsApiResponse> getCancelReasons(@j_2 Map<String, String> headers, @t_2("service_group") String serviceGroup);

    @f_2("/v3.1/user/order/history/{jobId}")
    q_2<PendingOrderDetailApiResponse> getOrderHistoryDetail(@j_2 Map<String, String> headers, @s_2("jobId") Integer jobId);

    /**
     * Debug path; code is sent as a query value.
     */
    @f_2("/v1/app/debug/push_test")
    q_2<e0_2> sendPushTest(@j_2 Map<String, String> headers, @t_2("code") String code);


}

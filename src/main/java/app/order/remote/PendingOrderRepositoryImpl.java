/*
 * Implements the order repository by forwarding each call to RestaurantApi, passing the session
 * settings map from SessionUtil as the first argument. That map is read fresh on every call.
 * Several methods reach endpoints whose names differ from their own, for example fetchOrderReceipt
 * calls extendPrepTime and updateOrderStatus calls updateDriverTemperature. Gson handles the JSON
 * at both ends: it parses error and order bodies, and it serialises filter lists into a string
 * parameter. No method here subscribes to what it returns; the caller decides when the request
 * runs.
 */
package app.order.remote;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.orders.OrdersApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_list.PendingOrderListApiResponse;
import com.melrara.merchant.data.model.pending_order_reject_reason.RejectReasonApiResponse;

import app.model.NameValue;
import app.network.SessionUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import merchant.api.RestaurantApi;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import com.google.gson.reflect.TypeToken;

import okhttp3.ResponseBody;

public class PendingOrderRepositoryImpl implements PendingOrderRepository {
    private final Gson mGson;
    private final RestaurantApi mMerchantRestService;
    private final SessionUtil mSessionUtil;

    public PendingOrderRepositoryImpl(final RestaurantApi merchantRestService, final Gson gson, final SessionUtil sessionUtil) {
        this.mMerchantRestService = merchantRestService;
        this.mGson = gson;
        this.mSessionUtil = sessionUtil;
    }

    @Override
    public Single<ResponseBody> loadOrdersSummary(final Integer orderId, final Boolean audit) {
        return mMerchantRestService.modifyOrder(mSessionUtil.getSettings(), orderId, audit);
    }

    @Override
    public ErrorApiResponse parseError(final String response) {
        // Parsing happens synchronously on the caller's thread, with no network call.
        return mGson.fromJson(response, ErrorApiResponse.class);
    }

    @Override
    public Single<PendingOrderConfirmApiResponse> confirmPendingOrder(Integer orderId, Integer confirm, Integer additionalChargeAmount, Integer logger, String string, Long totalQuantities) {
        // Nulls are replaced before the request: a missing string becomes empty and a missing
        // totalQuantities becomes 0. The other Integer arguments pass through unchanged, null
        // included.
        string = string == null ? "" : string;
        totalQuantities = totalQuantities == null ? 0L : totalQuantities;
        return mMerchantRestService.updateOrderStatus(mSessionUtil.getSettings(), orderId, confirm, additionalChargeAmount, logger, string, totalQuantities);
    }

    @Override
    public Single<RejectReasonApiResponse> fetchRejectReasons() {
        return mMerchantRestService.getRejectReasons(mSessionUtil.getSettings());
    }

    @Override
    public Single<ResponseBody> fetchOrderCounts(final Integer orderId, final Integer couponAmount) {
        return mMerchantRestService.updateCapacity(mSessionUtil.getSettings(), orderId, couponAmount);
    }

    @Override
    public Single<ResponseBody> fetchOrderReceipt(final Integer orderId, final Long receiptEnabled) {
        return mMerchantRestService.extendPrepTime(mSessionUtil.getSettings(), orderId, receiptEnabled);
    }

    @Override
    public Single<ResponseBody> updateOrderStatus(final Long orderId, final String orderStatus) {
        return mMerchantRestService.updateDriverTemperature(mSessionUtil.getSettings(), orderId, orderStatus);
    }

    @Override
    public Single<PendingOrderDetailApiResponse> fetchPendingOrderDetail(final Integer menuItemId) {
        return mMerchantRestService.getOrderDetail(mSessionUtil.getSettings(), menuItemId);
    }

    public Single<ResponseBody> fetchOrdersWithFilters(String... filterParams) {
        Map<String, String> settings = mSessionUtil.getSettings();
        // Filters go onto a copy, so the session's own settings map is never changed; with no
        // filters, the session map is passed as it is.
        if (filterParams != null && filterParams.length > 0) {
            settings = new HashMap<>(settings);
            for(String params : filterParams) {
                try {
                    // Each filter is a key=value pair, and later pairs overwrite earlier ones and
                    // any session key with the same name. "a=b=c" stores key a with value b. "k="
                    // and "flag" both split into one part, so the index error is caught and that
                    // pair is skipped; a null entry is skipped the same way.
                    String[] keyValue = params.split("=");
                    settings.put(keyValue[0], keyValue[1]);
                } catch (Exception ignored) {}
            }
        }
        return mMerchantRestService.getOrders(settings);
    }


    public Single<PendingOrderDetailApiResponse> fetchOrderDetail(final Integer logger) {
        return mMerchantRestService.getOrderHistoryDetail(mSessionUtil.getSettings(), logger);
    }


    public Observable<PendingOrderListApiResponse> fetchPendingOrders(final JsonObject params) {
        return mMerchantRestService.getOrderHistory(mSessionUtil.getSettings(), params);
    }

    public Observable<PendingOrderListApiResponse> fetchPendingOrdersFiltered(final JsonObject params,List<NameValue> logger) {
        // The TypeToken gives Gson the list's generic element type, so the NameValue list goes out
        // as a JSON array string in the third parameter.
        Type nameValue = new TypeToken<ArrayList<NameValue>>(){}.getType();
        String nameS = mGson.toJson(logger,nameValue);
        return mMerchantRestService.getFilteredOrderHistory(mSessionUtil.getSettings(), params,nameS);
    }


    public OrdersApiResponse parseOrders(final ResponseBody response) {
        // response.string() reads the whole body, which cannot be read a second time afterwards.
        // Any failure, such as a null response, an unreadable body or JSON that Gson rejects, is
        // logged and yields null instead of throwing.
        try {
            String body = response.string();
            OrdersApiResponse ordersApiResponse = mGson.fromJson(body, OrdersApiResponse.class);
            // With no data, the same body is parsed again as an error and attached to the result.
            if (ordersApiResponse.getData() == null) {
                ordersApiResponse.setError(mGson.fromJson(body, ErrorApiResponse.class));
            }
            return ordersApiResponse;
        } catch (Exception logger) {
            timber.log.Timber.e(logger);
            return null;
        }
    }
}

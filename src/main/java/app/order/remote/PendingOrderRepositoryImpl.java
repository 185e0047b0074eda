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

import json.f_2;
import json.n_2;

import merchant.api.RestaurantApi;

import mf.k_2;
import mf.q_2;

import q9.a_2;

import vh.e0_2;

/**
 * Every request takes the map from mSessionUtil.getSettings() at call time, so a later session
 * change applies to the next call.
 */
public class PendingOrderRepositoryImpl implements PendingOrderRepository {
    private final f_2 mGson;
    private final RestaurantApi mMerchantRestService;
    private final SessionUtil mSessionUtil;

    public PendingOrderRepositoryImpl(final RestaurantApi merchantRestService, final f_2 gson, final SessionUtil sessionUtil) {
        this.mMerchantRestService = merchantRestService;
        this.mGson = gson;
        this.mSessionUtil = sessionUtil;
    }

    @Override
    public q_2<e0_2> loadOrdersSummary(final Integer orderId, final Boolean audit) {
        return mMerchantRestService.modifyOrder(mSessionUtil.getSettings(), orderId, audit);
    }

    @Override
    public ErrorApiResponse parseError(final String response) {
        return mGson.h(response, ErrorApiResponse.class);
    }

    @Override
    public q_2<PendingOrderConfirmApiResponse> confirmPendingOrder(Integer orderId, Integer confirm, Integer additionalChargeAmount, Integer logger, String string, Long totalQuantities) {
        string = string == null ? "" : string;
        totalQuantities = totalQuantities == null ? 0L : totalQuantities;
        return mMerchantRestService.updateOrderStatus(mSessionUtil.getSettings(), orderId, confirm, additionalChargeAmount, logger, string, totalQuantities);
    }

    @Override
    public q_2<RejectReasonApiResponse> fetchRejectReasons() {
        return mMerchantRestService.getRejectReasons(mSessionUtil.getSettings());
    }

    @Override
    public q_2<e0_2> fetchOrderCounts(final Integer orderId, final Integer couponAmount) {
        return mMerchantRestService.updateCapacity(mSessionUtil.getSettings(), orderId, couponAmount);
    }

    @Override
    public q_2<e0_2> fetchOrderReceipt(final Integer orderId, final Long receiptEnabled) {
        return mMerchantRestService.extendPrepTime(mSessionUtil.getSettings(), orderId, receiptEnabled);
    }

    @Override
    public q_2<e0_2> updateOrderStatus(final Long orderId, final String orderStatus) {
        return mMerchantRestService.updateDriverTemperature(mSessionUtil.getSettings(), orderId, orderStatus);
    }

    @Override
    public q_2<PendingOrderDetailApiResponse> fetchPendingOrderDetail(final Integer menuItemId) {
        return mMerchantRestService.getOrderDetail(mSessionUtil.getSettings(), menuItemId);
    }

    /**
     * Each filter is "key=value" and is added over a copy of the session settings. With null or no
     * filters, the settings map is passed as is.
     */
    public q_2<e0_2> fetchOrdersWithFilters(String... filterParams) {
        Map<String, String> settings = mSessionUtil.getSettings();
        if (filterParams != null && filterParams.length > 0) {
            // Copy first, so the extra keys never land in the map held by mSessionUtil.
            settings = new HashMap<>(settings);
            for(String params : filterParams) {
                try {
                    // Extra '=' parts are dropped: "a=b=c" puts a -> b. "key=" and "key" split to
                    // one part, so reading the value throws. A null entry throws too. In these
                    // cases the entry is skipped.
                    String[] keyValue = params.split("=");
                    // A later duplicate key overwrites an earlier filter or a session setting of
                    // the same name.
                    settings.put(keyValue[0], keyValue[1]);
                } catch (Exception ignored) {}
            }
        }
        return mMerchantRestService.getOrders(settings);
    }


    public q_2<PendingOrderDetailApiResponse> fetchOrderDetail(final Integer logger) {
        return mMerchantRestService.getOrderHistoryDetail(mSessionUtil.getSettings(), logger);
    }


    public k_2<PendingOrderListApiResponse> fetchPendingOrders(final n_2 params) {
        return mMerchantRestService.getOrderHistory(mSessionUtil.getSettings(), params);
    }

    public k_2<PendingOrderListApiResponse> fetchPendingOrdersFiltered(final n_2 params,List<NameValue> logger) {
        // The anonymous subclass keeps ArrayList<NameValue> as its generic supertype, which
        // erasure would otherwise drop.
        Type nameValue = new a_2<ArrayList<NameValue>>(){}.e();
        String nameS = mGson.r(logger,nameValue);
        return mMerchantRestService.getFilteredOrderHistory(mSessionUtil.getSettings(), params,nameS);
    }


    /**
     * Returns null when anything throws, including a null response, so callers must handle null.
     */
    public OrdersApiResponse parseOrders(final e0_2 response) {
        try {
            OrdersApiResponse ordersApiResponse = mGson.h(response.F(), OrdersApiResponse.class);
            // With no data, the same body is read again as an error and attached to the result.
            if (ordersApiResponse.getData() == null) {
                ordersApiResponse.setError(mGson.h(response.F(), ErrorApiResponse.class));
            }
            return ordersApiResponse;
        } catch (Exception logger) {
            jj.a_2.d(logger);
            return null;
        }
    }
}

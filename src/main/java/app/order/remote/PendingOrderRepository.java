package app.order.remote;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_reject_reason.RejectReasonApiResponse;

import mf.q_2;

import vh.e0_2;

/**
 * Each call returns a new request built with the session settings current at call time.
 */
public interface PendingOrderRepository {
    /**
     * string and totalQuantities may be null. PendingOrderRepositoryImpl sends "" and 0 in their
     * place, and passes the other arguments through unchanged.
     */
    q_2<PendingOrderConfirmApiResponse> confirmPendingOrder(Integer orderId, Integer confirm, Integer additionalChargeAmount,
                                                            Integer logger, String string, Long totalQuantities);
    /**
     * Reads a raw response body as an ErrorApiResponse.
     */
    ErrorApiResponse parseError(String response);
    q_2<e0_2> fetchOrderCounts(Integer orderId, Integer couponAmount);
    q_2<e0_2> fetchOrderReceipt(Integer orderId, Long receiptEnabled);
    q_2<e0_2> updateOrderStatus(Long orderId, String orderStatus);

    q_2<PendingOrderDetailApiResponse> fetchPendingOrderDetail(Integer menuItemId);

    q_2<RejectReasonApiResponse> fetchRejectReasons();

    q_2<e0_2> loadOrdersSummary(Integer orderId, Boolean audit);
}

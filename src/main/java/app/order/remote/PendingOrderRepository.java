/*
 * Declares the order operations that screens call on the remote service. Each network method
 * returns an RxJava Single that emits either a typed response or a raw ResponseBody, which callers
 * must parse themselves. parseError turns an error body string into an ErrorApiResponse without
 * making a request.
 */
package app.order.remote;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.pending_order_confirm.PendingOrderConfirmApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;
import com.melrara.merchant.data.model.pending_order_reject_reason.RejectReasonApiResponse;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

public interface PendingOrderRepository {
    /**
     * The implementation sends an empty string for a null string and 0 for a null totalQuantities.
     */
    Single<PendingOrderConfirmApiResponse> confirmPendingOrder(Integer orderId, Integer confirm, Integer additionalChargeAmount,
                                                            Integer logger, String string, Long totalQuantities);
    ErrorApiResponse parseError(String response);
    Single<ResponseBody> fetchOrderCounts(Integer orderId, Integer couponAmount);
    Single<ResponseBody> fetchOrderReceipt(Integer orderId, Long receiptEnabled);
    Single<ResponseBody> updateOrderStatus(Long orderId, String orderStatus);

    Single<PendingOrderDetailApiResponse> fetchPendingOrderDetail(Integer menuItemId);

    Single<RejectReasonApiResponse> fetchRejectReasons();

    Single<ResponseBody> loadOrdersSummary(Integer orderId, Boolean audit);
}

package merchant.api;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceSummaryApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceTransactionsApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantBankInfoApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantTransferApiResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

import java.util.Map;

import com.google.gson.JsonObject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * listTransactions and listTransactionsByDate share one path; only the extra start_date and
 * end_date fields tell them apart. transferAmount takes the amount as a String and passes it on
 * unparsed; dates are strings with no check here.
 */
public interface FinanceApi {


    /**
     * Uses camelCase startDate and endDate, unlike start_date and end_date on the transaction
     * list. exportTypeId is an Integer, so callers can pass null.
     */
    @FormUrlEncoded
    @POST("/v2/user/finance/report")
    Observable<BaseApiResponse> getFinanceReport(@HeaderMap Map<String, String> headers, @Field("startDate") String startDate,
                                          @Field("endDate") String endDate, @Field("exportTypeId") Integer exportTypeId);

    /**
     * Transfer an amount from the merchant account
     * @param headers Request headers
     * @param amount Transfer amount
     * @return transfer response
     */
    @FormUrlEncoded
    @POST("/v2/user/account/transfer")
    Single<MerchantTransferApiResponse> transferAmount(@HeaderMap Map<String, String> headers,
                                                    @Field("amount") String amount);

    /**
     * List transactions with pagination
     * @param headers Request headers
     * @param pagination Pagination parameters
     * @return transactions response
     */
    @FormUrlEncoded
    @POST("/v2/user/transaction/list")
    Observable<FinanceTransactionsApiResponse> listTransactions(@HeaderMap Map<String, String> headers,
                                                         @Field("pagination") JsonObject pagination);

    /**
     * Get transaction summary
     * @param headers Request headers
     * @return summary response
     */
    @POST("/v2/user/transaction/summery")
    Single<FinanceSummaryApiResponse> getTransactionSummary(@HeaderMap Map<String, String> headers);

    /**
     * Get merchant bank info
     * @param headers Request headers
     * @return bank info response
     */
    @POST("/v2/user/account/detail")
    Single<MerchantBankInfoApiResponse> getBankInfo(@HeaderMap Map<String, String> headers);

    /**
     * List transactions filtered by date range
     * @param headers Request headers
     * @param pagination Pagination parameters
     * @param startDate Start date
     * @param endDate End date
     * @return filtered transactions response
     */
    @FormUrlEncoded
    @POST("/v2/user/transaction/list")
    Observable<FinanceTransactionsApiResponse> listTransactionsByDate(@HeaderMap Map<String, String> headers,
                                                               @Field("pagination") JsonObject pagination,
                                                               @Field("start_date") String startDate,
                                                               @Field("end_date") String endDate);
}

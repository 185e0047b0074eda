package merchant.api;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceSummaryApiResponse;
import com.melrara.merchant.data.model.my_finance.FinanceTransactionsApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantBankInfoApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantTransferApiResponse;

import ij.c_2;
import ij.e_2;
import ij.j_2;
import ij.o_2;

import java.util.Map;

import json.n_2;

import mf.k_2;
import mf.q_2;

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
    @e_2
    @o_2("/v2/user/finance/report")
    k_2<BaseApiResponse> getFinanceReport(@j_2 Map<String, String> headers, @c_2("startDate") String startDate,
                                          @c_2("endDate") String endDate, @c_2("exportTypeId") Integer exportTypeId);

    /**
     * Transfer an amount from the merchant account
     * @param headers Request headers
     * @param amount Transfer amount
     * @return transfer response
     */
    @e_2
    @o_2("/v2/user/account/transfer")
    q_2<MerchantTransferApiResponse> transferAmount(@j_2 Map<String, String> headers,
                                                    @c_2("amount") String amount);

    /**
     * List transactions with pagination
     * @param headers Request headers
     * @param pagination Pagination parameters
     * @return transactions response
     */
    @e_2
    @o_2("/v2/user/transaction/list")
    k_2<FinanceTransactionsApiResponse> listTransactions(@j_2 Map<String, String> headers,
                                                         @c_2("pagination") n_2 pagination);

    /**
     * Get transaction summary
     * @param headers Request headers
     * @return summary response
     */
    @o_2("/v2/user/transaction/summery")
    q_2<FinanceSummaryApiResponse> getTransactionSummary(@j_2 Map<String, String> headers);

    /**
     * Get merchant bank info
     * @param headers Request headers
     * @return bank info response
     */
    @o_2("/v2/user/account/detail")
    q_2<MerchantBankInfoApiResponse> getBankInfo(@j_2 Map<String, String> headers);

    /**
     * List transactions filtered by date range
     * @param headers Request headers
     * @param pagination Pagination parameters
     * @param startDate Start date
     * @param endDate End date
     * @return filtered transactions response
     */
    @e_2
    @o_2("/v2/user/transaction/list")
    k_2<FinanceTransactionsApiResponse> listTransactionsByDate(@j_2 Map<String, String> headers,
                                                               @c_2("pagination") n_2 pagination,
                                                               @c_2("start_date") String startDate,
                                                               @c_2("end_date") String endDate);
}

/*
 * Response envelope that maps the "data" array to a list of FinanceTransactionItem. getData()
 * returns null, not an empty list, when the array is absent.
 */
package com.melrara.merchant.data.model.my_finance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

import finance.model.FinanceTransactionItem;

import java.util.List;

public class FinanceTransactionsApiResponse extends BaseApiResponse{
    @Expose
    @SerializedName("data")
    private List<FinanceTransactionItem> data = null;

    public List<FinanceTransactionItem> getData() {
        return data;
    }
}

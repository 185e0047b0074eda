/*
 * Maps the result of a merchant transfer. Its "data" holds an account number, amount, time,
 * balance, a numeric status and a description. The amount, balance and time arrive as strings and
 * are not parsed here.
 */
package com.melrara.merchant.data.model.my_finance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class MerchantTransferApiResponse extends BaseApiResponse {
    @Expose
    @SerializedName("data")
    private TransferSummary data;

    /**
     * Only desc and status have getters. The other four fields can be seen only through
     * toString().
     */
    public class TransferSummary {
        @Expose
        @SerializedName("account_number")
        private String accountNumber;

        @Expose
        @SerializedName("amount")
        private String amount;

        @Expose
        @SerializedName("time")
        private String time;

        @Expose
        @SerializedName("balance")
        private String balance;

        @Expose
        @SerializedName("status")
        private Integer status;

        @Expose
        @SerializedName("desc")
        private String desc;

        public String getDesc() {
            return desc;
        }

        /**
         * Boxed, so it is null when the JSON has no "status", and unboxing it directly would
         * throw.
         */
        public Integer getStatus() {
            return status;
        }

        /**
         * Quotes the string fields but not status, so a null status prints as null and a missing
         * string prints as 'null'.
         */
        @Override
        public String toString() {
            return "TransferSummary{" +
                    "accountNumber='" + accountNumber + '\'' +
                    ", amount='" + amount + '\'' +
                    ", time='" + time + '\'' +
                    ", balance='" + balance + '\'' +
                    ", status=" + status +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    public TransferSummary getData() {
        return data;
    }

}

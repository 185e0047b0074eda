/*
 * Maps a bank account response nested as data.user, where user holds account_number, name and
 * bank_name strings. The two inner classes mirror the two JSON levels. Reaching a field therefore
 * means getData().getMerchantAccount(), with a null check at each step.
 */
package com.melrara.merchant.data.model.my_finance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.melrara.merchant.data.model.BaseApiResponse;

public class MerchantBankInfoApiResponse extends BaseApiResponse{
    @Expose
    @SerializedName("data")
    private MerchantAccountHolder data;

    public MerchantAccountHolder getData() {
        return data;
    }

    /**
     * Wrapper for the "data" object, whose only content is the "user" object.
     */
    public class MerchantAccountHolder {
        @Expose
        @SerializedName("user")
        private MerchantAccount merchantAccount;

        public MerchantAccount getMerchantAccount() {
            return merchantAccount;
        }

    }

    public class MerchantAccount {
        @Expose
        @SerializedName("account_number")
        private String accountNumber;

        @Expose
        @SerializedName("name")
        private String name;

        @Expose
        @SerializedName("bank_name")
        private String bankName;

        public String getAccountNumber() {
            return accountNumber;
        }

        public String getBankName() {
            return bankName;
        }

        public String getName() {
            return name;
        }
    }


}

/*
 * Gson model for a finance summary. walletBalance and dailyEarnings are filled from wallet_balance
 * and daily_earnings and stay null when those keys are absent. isError has no @Expose or
 * serialized name, so it is set only through the constructor or the setter.
 */
package finance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceSummary {

    @Expose
    @SerializedName("wallet_balance")
    private Double walletBalance;
    @Expose
    @SerializedName("daily_earnings")
    private Double dailyEarnings;
    private Boolean isError;

    public FinanceSummary(Boolean isError) {
        this.isError = isError;
    }

    public Double getWalletBalance() {
        return walletBalance;
    }

    public Double getDailyEarnings() {
        return dailyEarnings;
    }

    public Boolean getIsError() {
        return isError;
    }

    public void setIsError(Boolean isError) {
        this.isError = isError;
    }

    @Override
    public String toString() {
        return "FinanceSummary{" +
                "walletBalance=" + walletBalance +
                ", dailyEarnings=" + dailyEarnings +
                ", isError=" + isError +
                '}';
    }
}

/*
 * Gson model for one finance transaction, with each field read from the JSON key named in its
 * @SerializedName; the key amount maps to the field ammount and its getter. There are no setters,
 * so values come only from deserialization, and any absent key leaves its field null.
 */
package finance.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FinanceTransactionItem {

    @Expose
    @SerializedName("transaction_type")
    private String transactionType;
    @Expose
    @SerializedName("description")
    private String description;
    @Expose
    @SerializedName("job_id")
    private Long jobId;
    @Expose
    @SerializedName("date")
    private String date;
    @Expose
    @SerializedName("amount")
    private Double ammount;

    public Double getAmmount() {
        return ammount;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Long getJobId() {
        return jobId;
    }

    public String getTransactionType() {
        return transactionType;
    }

    /**
     * Delegates to Object.equals, so two items are equal only when they are the same instance.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    @Override
    public String toString() {
        return "FinanceTransactionItem{" +
                "transactionType='" + transactionType + '\'' +
                ", description='" + description + '\'' +
                ", jobId=" + jobId +
                ", date='" + date + '\'' +
                ", ammount=" + ammount +
                '}';
    }
}

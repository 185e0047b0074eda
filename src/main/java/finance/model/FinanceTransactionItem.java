package finance.model;

import l9.a_2;
import l9.c_2;

public class FinanceTransactionItem {

    @a_2
    @c_2("transaction_type")
    private String transactionType;
    @a_2
    @c_2("description")
    private String description;
    @a_2
    @c_2("job_id")
    private Long jobId;
    @a_2
    @c_2("date")
    private String date;
    @a_2
    @c_2("amount")
    private Double ammount;

    /**
     * Every getter may return null. Unboxing a null amount or jobId throws NullPointerException.
     */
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
     * This uses Object's identity equality, so two items with equal fields are still unequal.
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

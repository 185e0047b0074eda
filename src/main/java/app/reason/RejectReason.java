package app.reason;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One choice of a single-choice list: an id and the text shown for it. Reject reasons come from
 * GET /v2/user/orders/reject_reasons; the finance export types are built with the constructor.
 */
public class RejectReason {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("description")
    @Expose
    private String description;

    public RejectReason(Integer id, String description) {
        this.id = id;
        this.description = description;
    }

    public Integer getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}

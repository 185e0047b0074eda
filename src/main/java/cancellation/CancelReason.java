package cancellation;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One reason a merchant may give for cancelling an accepted order, from GET /v1/cancel_reasons.
 * A reason applies to the service group in country and to the order detail state in status.
 */
public class CancelReason {

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("reason")
    @Expose
    private String reason;
    @SerializedName("description")
    @Expose
    private String description;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("status")
    @Expose
    private int status;

    public Integer getId() {
        return id;
    }

    public String getReason() {
        return reason;
    }

    public String getDescription() {
        return description;
    }

    public String getCountry() {
        return country;
    }

    public int getStatus() {
        return status;
    }
}

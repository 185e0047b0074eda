/*
 * Gson model for a response carrying "id" and "is_success". A missing key leaves 0 or false in the
 * field.
 */
package app.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StatusResponse {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("is_success")
    private boolean isSuccess;

    public int getId() {
        return id;
    }

    public boolean getIsSuccess() {
        return isSuccess;
    }
}

/*
 * Gson-mapped reply carrying an id and a success flag; JSON is_success maps to isSuccess.
 */
package app.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ActionResult {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("is_success")
    @Expose
    private boolean isSuccess;

    public boolean isSuccess() {
        return isSuccess;
    }

}

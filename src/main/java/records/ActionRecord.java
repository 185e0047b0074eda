/*
 * Gson model of a serializable action with a name and a timestamp; a missing action reads as an
 * empty string and a missing timestamp as 0.
 */
package records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionRecord implements Serializable {
    @SerializedName("action")
    @Expose
    private String action;
    @SerializedName("timestamp")
    @Expose
    private long timestamp;
    public String getAction() {
        return action == null ? "" :
                action;
    }
    public long getTimestamp() {
        return timestamp;
    }
}

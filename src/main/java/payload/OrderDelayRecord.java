package payload;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import records.ActionRecord;

/**
 * Payload of an "order_delay" push. The id is also the id of the notification it is shown in.
 */
public class OrderDelayRecord extends ActionRecord {
    @SerializedName("id")
    @Expose
    private int id;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("message")
    @Expose
    private String message;
    public int getId() {
        return id;
    }
    public String getTitle() {
        return title;
    }
    public String getMessage() {
        return message;
    }
}

package config;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Result of GET /v1/app/validate: the push flag and the server time in milliseconds.
 */
public class AppValidateData {

    @Expose
    @SerializedName("push_enabled")
    private boolean pushEnabled;

    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    public boolean getPushEnabled() {
        return pushEnabled;
    }

    public long getTimestamp() {
        return timestamp;
    }
}

package app.outlet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Outlet open state from GET /v2/user/restaurant/status: status 1 is open, 0 is closed. It is also
 * built locally and posted on the bus as event 1, where a timestamp of 0 means none.
 */
public class OutletStatus {

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("timestamp")
    @Expose
    private long timestamp;

    @SerializedName("last_sync_timestamp")
    @Expose
    private long lastSyncTimestamp;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getLastSyncTimestamp() {
        return lastSyncTimestamp;
    }
}

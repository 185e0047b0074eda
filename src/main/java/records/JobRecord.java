/*
 * Action record that carries a job_id string; unlike the other getters, getJobId may return null.
 */
package records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class JobRecord extends ActionRecord {
    @SerializedName("job_id")
    @Expose
    private String jobId;
    public String getJobId() {
        return jobId;
    }
}

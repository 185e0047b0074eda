package events;

/**
 * Outcome of a quick status update from an order list: the job id, the status requested and
 * whether the server accepted it. The order id is the job id.
 */
public class OrderEvent {

    private Integer jobId;
    private int status;
    private boolean success;

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }

    public Integer getOrderId() {
        return jobId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

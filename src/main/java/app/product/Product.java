/*
 * Gson-mapped product record built from JSON keys id, name, status and is_individually_sellable.
 */
package app.product;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Product {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("is_individually_sellable")
    @Expose
    private boolean isIndividuallySellable;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Status is the only field with a setter, letting callers change it locally after parsing.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIndividuallySellable() {
        return isIndividuallySellable;
    }
}

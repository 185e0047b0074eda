package model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One day on which a legacy menu item is available.
 */
public class SkuListener {

    @Expose
    @SerializedName("day_name")
    private String dayName;

    public String getDayName() {
        return dayName;
    }
}

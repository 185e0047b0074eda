package app.sku;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import skuinfo.TimeSlot;

/**
 * One day of an SKU's availability schedule and its time slots.
 */
public class AvailableTime {

    @Expose
    @SerializedName("day")
    private String day;

    @Expose
    @SerializedName("time_slots")
    private List<TimeSlot> timeSlots;

    public String getDay() {
        return day;
    }

    public List<TimeSlot> getTimeSlots() {
        return timeSlots;
    }
}

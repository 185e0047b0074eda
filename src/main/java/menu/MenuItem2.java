/*
 * Read-only Gson model of a menu item: Gson fills each field from the JSON key in its
 * @SerializedName, and the getters return the fields unchanged. id and item_id, name and
 * item_name, and status and item_status are kept as separate fields, so each reader chooses which
 * key it uses.
 */
package menu;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import model.SkuListener;

/**
 * One item of the legacy menu. Status codes are strings: "0" unavailable, "1" available, "2" sold
 * out, "3" disabled.
 */
public class MenuItem2 {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("item_id")
    private Integer itemId;

    @Expose
    @SerializedName("item_name")
    private String itemName;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * The boxed id, itemId and price fields are null when their key is missing, while
     * isOptionAvailable then reads false.
     */
    @Expose
    @SerializedName("price")
    private Double price;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("item_status")
    private String itemStatus;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("category_name")
    private String categoryName;

    @Expose
    @SerializedName("is_option_available")
    private boolean isOptionAvailable;

    /**
     * Null, not an empty list, when the JSON omits schedules.
     */
    @Expose
    @SerializedName("schedules")
    private List<SkuListener> schedules;

    public Integer getId() {
        return id;
    }

    public Integer getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public Double getPrice() {
        return price;
    }

    public String getStatus() {
        return status;
    }

    public String getItemStatus() {
        return itemStatus;
    }

    public String getCategory() {
        return category;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public boolean isOptionAvailable() {
        return isOptionAvailable;
    }

    public List<SkuListener> getSchedules() {
        return schedules;
    }
}

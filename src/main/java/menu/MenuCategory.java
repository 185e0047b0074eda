/*
 * Gson model of a category id and name with no setters. @Expose lets a Gson set up to require it
 * read both fields.
 */
package menu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the legacy menu.
 */
public class MenuCategory {

    @Expose
    @SerializedName("id")
    private Integer id;

    @Expose
    @SerializedName("name")
    private String name;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

/*
 * Gson wrapper whose JSON key data holds the Category list; an absent key leaves the list null.
 */
package app.model2;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CategoryList {

    @Expose
    @SerializedName("data")
    private List<Category> categoryList;

    public List<Category> getCategoryList() {
        return categoryList;
    }
}

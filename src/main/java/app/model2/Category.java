/*
 * Gson-mapped category carrying the JSON keys id and name; with no setters, its values can arrive
 * only through reflection such as Gson's.
 */
package app.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Category {

    @Expose
    @SerializedName("id")
    private int id;

    @Expose
    @SerializedName("name")
    private String name;


    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}

/*
 * String pair that Gson serializes under the keys "name" and "value"; the constructor's key
 * argument becomes name.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NameValue {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    public NameValue(String key, String value) {
        this.name = key;
        this.value = value;
    }
}

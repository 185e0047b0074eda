/*
 * Action record with a download URL and file name read from the JSON keys downloadUrl and
 * fileName; both getters turn null into an empty string.
 */
package records;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownloadRecord extends ActionRecord {
    @SerializedName("downloadUrl")
    @Expose
    private String downloadURL;
    @SerializedName("fileName")
    @Expose
    private String fileName;
    public String getDownloadURL() {
        return downloadURL == null ? "" :
                downloadURL;
    }
    public String getFileName() {
        return fileName == null ? "" :
                fileName;
    }
}

/*
 * Model for one thumbnail: its URL, a selection flag and the border view of the holder currently
 * showing it. setSelected always stores the flag but shows or hides the border only once a holder
 * has attached one with setSelectedBorder.
 */
package imageviewer;

import android.view.View;
import android.widget.FrameLayout;

public class ThumbnailItem {
    private String url;
    private boolean selected;
    private FrameLayout selectedBorder;

    public ThumbnailItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        if (selectedBorder != null) {
            if (selected) {
                selectedBorder.setVisibility(View.VISIBLE);
            } else {
                selectedBorder.setVisibility(View.GONE);
            }
        }
    }

    public void setSelectedBorder(FrameLayout selectedBorder) {
        this.selectedBorder = selectedBorder;
    }
}

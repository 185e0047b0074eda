package model;

import androidx.annotation.ColorRes;

/**
 * One row of the item status chooser: the status id, its label and the colour of its dot. Checked
 * and selected name the same flag.
 */
public class CustomItemModel {

    private final Integer statusId;
    private final String name;
    @ColorRes
    private final int statusColor;
    private boolean checked;

    public CustomItemModel(int statusId, String name, @ColorRes int statusColor) {
        this.statusId = statusId;
        this.name = name;
        this.statusColor = statusColor;
    }

    public Integer getStatusId() {
        return statusId;
    }

    public String getName() {
        return name;
    }

    @ColorRes
    public int getStatusColor() {
        return statusColor;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSelected(boolean selected) {
        this.checked = selected;
    }
}

/*
 * Row model for a stats list: either a header row holding a title or a stat row holding a label
 * and content, told apart by viewType.
 */
package merchant.stats;

public class MerchantStatDisplay {
    public int viewId;
    public int viewType;
    private String mHeaderTitle;
    private String mStatLabel;
    private String mStatContent;

    public MerchantStatDisplay(String title, int viewType) {
        // The id is the title's hash, so two headers with the same title share an id; a null title
        // throws NullPointerException.
        this.viewId = title.hashCode();
        this.viewType = viewType;
        this.mHeaderTitle = title;
    }

    public MerchantStatDisplay(int viewType, String statLabel, String statContent) {
        // Stat rows hash the label instead and leave mHeaderTitle null, just as header rows leave
        // mStatLabel and mStatContent null.
        this.viewId = statLabel.hashCode();
        this.viewType = viewType;
        this.mStatLabel = statLabel;
        this.mStatContent = statContent;
    }

    public int getViewType() {
        return viewType;
    }

    public String getHeaderTitle() {
        return mHeaderTitle;
    }

    public String getStatContent() {
        return mStatContent;
    }

    public String getStatLabel() {
        return mStatLabel;
    }

    @Override
    public String toString() {
        return "MerchantStatDisplay{" +
                "viewId=" + viewId +
                ", viewType=" + viewType +
                ", mHeaderTitle='" + mHeaderTitle + '\'' +
                ", mStatLabel='" + mStatLabel + '\'' +
                ", mStatContent='" + mStatContent + '\'' +
                '}';
    }
}

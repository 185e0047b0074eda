package push;

import android.net.Uri;

import java.io.Serializable;

/**
 * The notification part of a push message, the same for FCM and HMS. It travels inside a
 * PushMessage as an intent extra, so the image url is kept as text.
 */
public class PushNotification implements Serializable {
    private final String title;
    private final String body;
    private final String icon;
    private final String channelId;
    private final String tag;
    private final String color;
    private final String clickAction;
    private final String imageUrl;
    private final Integer visibility;
    /**
     * FCM fills this from getSticky, HMS from isAutoCancel.
     */
    private final boolean sticky;
    private final boolean localOnly;

    public PushNotification(String title, String body, String icon, String channelId, String tag, String color,
                            String clickAction, Uri imageUrl, Integer visibility, boolean sticky, boolean localOnly) {
        this.title = title;
        this.body = body;
        this.icon = icon;
        this.channelId = channelId;
        this.tag = tag;
        this.color = color;
        this.clickAction = clickAction;
        this.imageUrl = imageUrl == null ? null : imageUrl.toString();
        this.visibility = visibility;
        this.sticky = sticky;
        this.localOnly = localOnly;
    }
}

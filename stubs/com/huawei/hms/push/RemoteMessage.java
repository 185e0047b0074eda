// Stand-in for Huawei Push Kit's RemoteMessage (com.huawei.hms:push), which no registry serves: a plain holder of the message fields the app reads, built by whoever delivers the message.
package com.huawei.hms.push;

import android.net.Uri;

import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final String to;
    private final String messageId;
    private final String messageType;
    private final long sentTime;
    private final int urgency;
    private final Map<String, String> data;
    private final Notification notification;

    /**
     * Built here from the given fields; Push Kit's own class is built from a Bundle and also has
     * getters this one lacks, such as getData.
     */
    public RemoteMessage(String from, String to, String messageId, String messageType, long sentTime, int urgency,
                         Map<String, String> data, Notification notification) {
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.messageType = messageType;
        this.sentTime = sentTime;
        this.urgency = urgency;
        this.data = data;
        this.notification = notification;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getMessageType() {
        return messageType;
    }

    public long getSentTime() {
        return sentTime;
    }

    public int getUrgency() {
        return urgency;
    }

    /**
     * Returns the map it was given as it is; Push Kit's class builds this map from the message's
     * data string.
     */
    public Map<String, String> getDataOfMap() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String icon;
        private final String channelId;
        private final String tag;
        private final String color;
        private final String clickAction;
        private final Uri imageUrl;
        private final Integer visibility;
        private final boolean autoCancel;
        private final boolean localOnly;

        public Notification(String title, String body, String icon, String channelId, String tag, String color,
                            String clickAction, Uri imageUrl, Integer visibility, boolean autoCancel, boolean localOnly) {
            this.title = title;
            this.body = body;
            this.icon = icon;
            this.channelId = channelId;
            this.tag = tag;
            this.color = color;
            this.clickAction = clickAction;
            this.imageUrl = imageUrl;
            this.visibility = visibility;
            this.autoCancel = autoCancel;
            this.localOnly = localOnly;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public String getChannelId() {
            return channelId;
        }

        public String getTag() {
            return tag;
        }

        public String getColor() {
            return color;
        }

        public String getClickAction() {
            return clickAction;
        }

        public Uri getImageUrl() {
            return imageUrl;
        }

        public Integer getVisibility() {
            return visibility;
        }

        public boolean isAutoCancel() {
            return autoCancel;
        }

        public boolean isLocalOnly() {
            return localOnly;
        }
    }
}

/*
 * Holder for one inbox row, filled by setters and read by getters. Two setters write fields under
 * other names: setMessage fills description and setLinkUrl fills imageUrl, so getDescription and
 * getImageUrl return those values.
 */
package inboxmessages;

import java.util.List;

/**
 * One inbox row, copied from the first content entry of a CleverTap inbox message.
 */
public class AppInboxMessage {

    private String messageId;
    private String title;
    private String description;
    private String date;
    private String imageUrl;
    private List<String> tags;
    /**
     * Starts false, so a message counts as unread until setRead(true) is called.
     */
    private boolean isRead;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setMessage(String message) {
        this.description = message;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.imageUrl = linkUrl;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public boolean isRead() {
        return isRead;
    }

    public void setRead(boolean read) {
        this.isRead = read;
    }
}

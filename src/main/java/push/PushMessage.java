package push;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message from FCM or HMS, handed to PushReceiver as the Serializable intent extra
 * "push_message". The data map is copied into a HashMap, since the maps the SDKs return need not
 * be serializable.
 */
public class PushMessage implements Serializable {
    private final PushNotification notification;
    private final HashMap<String, String> data;
    private final String senderId;
    private final String from;
    private final String to;
    private final String messageId;
    private final String messageType;
    private final long sentTime;
    /**
     * FCM's priority, or HMS's urgency.
     */
    private final int priority;

    public PushMessage(PushNotification notification, Map<String, String> data, String senderId, String from, String to,
                       String messageId, String messageType, long sentTime, int priority) {
        this.notification = notification;
        this.data = data == null ? null : new HashMap<>(data);
        this.senderId = senderId;
        this.from = from;
        this.to = to;
        this.messageId = messageId;
        this.messageType = messageType;
        this.sentTime = sentTime;
        this.priority = priority;
    }

    /**
     * Null when the message carried no data map.
     */
    public HashMap<String, String> getData() {
        return data;
    }
}

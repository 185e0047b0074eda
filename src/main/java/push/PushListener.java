package push;

/**
 * Receives what the push services (FCMService, HPKService) are told. Only messages and tokens are
 * handled; onMessageReceived and onTokenUpdated pass them on to onPushMessage and onPushToken, and
 * the other callbacks do nothing unless overridden.
 */
public interface PushListener {

    void onPushMessage(PushMessage pushMessage);

    void onPushToken(String token, int reqCode);

    default void onMessageReceived(PushMessage pushMessage) {
        onPushMessage(pushMessage);
    }

    /**
     * The services pass -1 as reqCode for a token they were given without a request.
     */
    default void onTokenUpdated(String token, int reqCode) {
        onPushToken(token, reqCode);
    }

    /**
     * Called after onTokenUpdated with the same token, which has then already been handed on.
     */
    default void onNewToken(String token) {
    }

    default void onCreate() {
    }

    default void onDestroy() {
    }

    default void onLowMemory() {
    }

    default void onDeletedMessages() {
    }

    default void onMessageSent(String msgId) {
    }

    default void onSendError(String msgId, Exception exception) {
    }
}

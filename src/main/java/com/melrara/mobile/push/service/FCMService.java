/*
 * Receives Firebase Cloud Messaging callbacks and forwards each one to a single static
 * PushListener. Firebase message objects are converted into the app's own PushMessage and
 * PushNotification types on the way. The listener and the latest token are static, so every
 * service instance and any code using the static accessors share them. With no listener set,
 * lifecycle and send callbacks do nothing and a received message is logged and dropped, but a new
 * token is still stored.
 */
package com.melrara.mobile.push.service;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import push.PushListener;
import push.PushMessage;
import push.PushNotification;

/**
 * This class is responsible to receive and
 * process the  push notifications from FCM.
 */
public class FCMService extends FirebaseMessagingService {

	/**
	 * Set through setPushListener; while it is null, callbacks are not forwarded.
	 */
	public static PushListener pushListener;

	/**
	 * Holds the last token received by onNewToken, and is null until one arrives in this process.
	 */
	public static String token;

	public static PushListener getPushListener() {
		return pushListener;
	}

	@Deprecated
	public static String getToken() {
		return token;
	}

	public static void setPushListener(PushListener fcmListener) {
		FCMService.pushListener = fcmListener;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		if (pushListener != null) pushListener.onCreate();
	}

	@Override
	public void onDeletedMessages() {
		super.onDeletedMessages();

		if (pushListener != null) pushListener.onDeletedMessages();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		if (pushListener != null) pushListener.onDestroy();
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();

		if (pushListener != null) pushListener.onLowMemory();
	}

	@Override
	public void onMessageReceived(RemoteMessage remoteMessage) {
		super.onMessageReceived(remoteMessage);
		if (pushListener != null) {
            RemoteMessage.Notification notification = remoteMessage.getNotification();

            // A message without a notification payload, such as a data-only message, maps to a
            // null PushNotification. Data, ids, type, sent time and priority are copied into
            // PushMessage either way.
            PushNotification mappedNotification = notification == null
                    ? null : new PushNotification(
                    notification.getTitle(),
                    notification.getBody(),
                    notification.getIcon(),
                    notification.getChannelId(),
                    notification.getTag(),
                    notification.getColor(),
                    notification.getClickAction(),
                    notification.getImageUrl(),
                    notification.getVisibility(),
                    notification.getSticky(),
                    notification.getLocalOnly()
            );

			PushMessage message = new PushMessage(mappedNotification,
                    remoteMessage.getData(),
                    remoteMessage.getSenderId(),
                    remoteMessage.getFrom(),
                    remoteMessage.getTo(),
					remoteMessage.getMessageId(),
                    remoteMessage.getMessageType(),
                    remoteMessage.getSentTime(),
                    remoteMessage.getPriority());
			if (pushListener != null) pushListener.onMessageReceived(message);
		} else {
			// Messages that arrive before a listener is registered are not queued; only this
			// warning remains.
			Log.w(FCMService.class.getSimpleName(), "No PushListener found, received FCM message was neglected.");
		}
	}

	@Override
	public void onMessageSent(String msgId) {
		super.onMessageSent(msgId);

		if (pushListener != null) pushListener.onMessageSent(msgId);
	}

	@Override
	public void onNewToken(String token) {
		super.onNewToken(token);
		// The token is stored before the listener check, so getToken returns it even when no
		// listener is set.
		FCMService.token = token;

		if (pushListener != null) {
			// The listener receives onTokenUpdated with -1 as the second argument first, then
			// onNewToken, both carrying the same token.
			pushListener.onTokenUpdated(token, -1);
			pushListener.onNewToken(token);
		}
	}

	@Override
	public void onSendError(String msgId, Exception exception) {
		super.onSendError(msgId, exception);

		if (pushListener != null) pushListener.onSendError(msgId, exception);
	}

}

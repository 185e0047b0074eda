/*
 * Inbox listener attached to CleverTap during initialization; both callbacks are empty, so inbox
 * events trigger no action.
 */
package app.common;

import com.clevertap.android.sdk.CTInboxListener;

public class CleverTapCallback implements CTInboxListener {
    @Override
    public void inboxDidInitialize() {
    }

    @Override
    public void inboxMessagesDidUpdate() {
    }
}

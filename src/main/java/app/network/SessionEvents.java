/*
 * Callbacks that turn session changes into bus events: invalidation, interrupt-tone toggling and
 * inactivity restarts.
 */
package app.network;

import android.util.Pair;

public interface SessionEvents {
    void onSessionInvalidated(Pair<Integer, String> error);
    void onInterruptToneChanged(Boolean val);
    void onInactivityRestart(Pair<Integer, String> error);
}

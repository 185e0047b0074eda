/*
 * Receives installation entry states and exceptions. The implementations shown return true once
 * they have completed their task.
 */
package app.token;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public interface StateListener {
    boolean onException(Exception exc);

    boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry);
}

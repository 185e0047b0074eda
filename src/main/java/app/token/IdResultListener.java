/*
 * Completes a String task with the Firebase installation id once a persisted entry is
 * unregistered, registered or errored. For any other state it returns false and the task stays
 * pending. Exceptions are ignored.
 */
package app.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public class IdResultListener implements StateListener {
    public final TaskCompletionSource<String> completer;

    public IdResultListener(TaskCompletionSource<String> completer) {
        this.completer = completer;
    }

    @Override // app.token.StateListener
    public boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        if (persistedInstallationEntry.isUnregistered() || persistedInstallationEntry.isRegistered() || persistedInstallationEntry.isErrored()) {
            // trySetResult does not throw if the task was already completed.
            this.completer.trySetResult(persistedInstallationEntry.getFirebaseInstallationId());
            return true;
        }
        return false;
    }

    @Override // app.token.StateListener
    public boolean onException(Exception exc) {
        // Returning false means an exception neither ends this listener nor fails its task.
        return false;
    }
}

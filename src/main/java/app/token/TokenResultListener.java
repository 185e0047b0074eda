/*
 * Completes a token task once a persisted entry is registered and the store reports that its auth
 * token has not expired. The result is an InstallationTokenResult built from the entry's token and
 * time fields. An exception fails the task. Each method returns true when it has completed the
 * task.
 */
package app.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import com.google.firebase.installations.local.PersistedInstallationEntry;

public class TokenResultListener implements StateListener {
    public final com.google.firebase.installations.Utils store;
    public final TaskCompletionSource<InstallationTokenResult> completer;

    public TokenResultListener(com.google.firebase.installations.Utils installationStore, TaskCompletionSource<InstallationTokenResult> completer) {
        this.store = installationStore;
        this.completer = completer;
    }

    @Override // app.token.StateListener
    public boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        // If the entry is not registered, or its token has expired, the method returns false and
        // the task stays pending.
        if (!persistedInstallationEntry.isRegistered() || this.store.isAuthTokenExpired(persistedInstallationEntry)) {
            return false;
        }
        // Unlike the try variants, setResult throws if the task has already been completed. The
        // expiration field takes getExpiresInSecs and the creation field takes the creation epoch
        // in seconds.
        this.completer.setResult(InstallationTokenResult.builder().setToken(persistedInstallationEntry.getAuthToken()).setTokenExpirationTimestamp(persistedInstallationEntry.getExpiresInSecs()).setTokenCreationTimestamp(persistedInstallationEntry.getTokenCreationEpochInSecs()).build());
        return true;
    }

    @Override // app.token.StateListener
    public boolean onException(Exception exc) {
        // trySetException leaves an already completed task unchanged instead of throwing.
        this.completer.trySetException(exc);
        return true;
    }
}

package app.token;

import com.google.android.gms.tasks.TaskCompletionSource;

import l8.PersistedInstallationEntry;

public class TokenResultListener implements StateListener {
    public final InstallationStore store;
    public final TaskCompletionSource<InstallationTokenResult> completer;

    public TokenResultListener(InstallationStore installationStore, TaskCompletionSource<InstallationTokenResult> completer) {
        this.store = installationStore;
        this.completer = completer;
    }

    @Override // app.token.StateListener
    public boolean onStateReceived(PersistedInstallationEntry persistedInstallationEntry) {
        // An unregistered entry or an expired token returns false and leaves the task pending for
        // a later state.
        if (!persistedInstallationEntry.isRegistered() || this.store.isAuthTokenExpired(persistedInstallationEntry)) {
            return false;
        }
        // setResult throws if the task is already complete, unlike trySetException below.
        this.completer.setResult(InstallationTokenResult.builder().setToken(persistedInstallationEntry.getAuthToken()).setTokenExpirationTimestamp(persistedInstallationEntry.getTokenExpiration()).setTokenCreationTimestamp(persistedInstallationEntry.getTokenCreationTime()).build());
        return true;
    }

    @Override // app.token.StateListener
    public boolean onException(Exception exc) {
        this.completer.trySetException(exc);
        return true;
    }
}

/*
 * Asynchronous access to the installation id and to an installation token result, each returned as
 * a Play services Task.
 */
package app.token;

import com.google.android.gms.tasks.Task;

public interface InstallationsApi {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean z);
}

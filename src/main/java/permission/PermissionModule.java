/*
 * Builds a new StoragePermissionService around the given Context on each call.
 */
package permission;

import android.content.Context;

public abstract class PermissionModule {

    public static PermissionService providePermissionService(Context context) {
        return new StoragePermissionService(context);
    }
}

package permission;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * Permission checks looked up by group name. StoragePermissionService handles only "STORAGE" and
 * answers every other name with Observable.o(Exception::new).
 */
public interface PermissionService {

    /**
     * Emits the given permissions as an array.
     *
     * @param permissions list of permission to request for granting
     */
    Observable<String[]> requestPermissions(List<String> permissions);

    /**
     * Finds the permissions of the group which are not granted.
     *
     * @param permissionGroup name of the permission group
     * @return list of permission which are not granted.
     */
    Observable<List<String>> getDeniedPermissions(String permissionGroup);

    /**
     * Emits grant results for the permission group.
     *
     * @param permissionGroup name of the permission group
     * @return grant results of the permissions in the group
     */
    Observable<int[]> checkPermissionGroup(String permissionGroup);
}

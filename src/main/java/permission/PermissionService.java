package permission;

import java.util.List;

import mf.k_2;

/**
 * Permission checks looked up by group name. StoragePermissionService handles only "STORAGE" and
 * answers every other name with k_2.o(Exception::new).
 */
public interface PermissionService {

    /**
     * Emits the given permissions as an array.
     *
     * @param permissions list of permission to request for granting
     */
    k_2<String[]> requestPermissions(List<String> permissions);

    /**
     * Finds the permissions of the group which are not granted.
     *
     * @param permissionGroup name of the permission group
     * @return list of permission which are not granted.
     */
    k_2<List<String>> getDeniedPermissions(String permissionGroup);

    /**
     * Emits grant results for the permission group.
     *
     * @param permissionGroup name of the permission group
     * @return grant results of the permissions in the group
     */
    k_2<int[]> checkPermissionGroup(String permissionGroup);
}

package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import e0.a_2;

import mf.k_2;
import mf.l_2;

/**
 * Serves only the "STORAGE" group, which needs both read and write external storage.
 */
public class StoragePermissionService implements PermissionService {

    private final String[] REQUIRED_STORAGE_SDK_PERMISSIONS;
    private final Context mContext;

    public StoragePermissionService(Context context) {
        super();
        mContext = context;
        REQUIRED_STORAGE_SDK_PERMISSIONS = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
    }

    /**
     * The array length matches REQUIRED_STORAGE_SDK_PERMISSIONS, so entry i belongs to permission
     * i (two entries here). Every entry is PERMISSION_GRANTED.
     */
    private void emitGrantResults(final l_2<int[]> emitter) throws Throwable {
        final int[] grantResults = new int[REQUIRED_STORAGE_SDK_PERMISSIONS.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        emitter.b(grantResults);
        emitter.onComplete();
    }

    @Override
    public k_2<String[]> requestPermissions(List<String> permissions) {
        // The array is sized to the list, so toArray fills it in place. An empty list gives an
        // empty array.
        return k_2.y(permissions.toArray(new String[permissions.size()]));
    }

    @Override
    public k_2<List<String>> getDeniedPermissions(String permissionGroup) {
        // A switch on a null String throws NullPointerException. Unknown names fall to the default
        // branch.
        switch (permissionGroup) {
            case "STORAGE":
                return k_2.y(filterDeniedPermissions(REQUIRED_STORAGE_SDK_PERMISSIONS));
            default:
                return k_2.o(Exception::new);
        }
    }

    @Override
    public k_2<int[]> checkPermissionGroup(String permissionGroup) {
        switch (permissionGroup) {
            case "STORAGE":
                return k_2.e(this::emitGrantResults);
            default:
                return k_2.o(Exception::new);
        }
    }

    /**
     * This returns the internal array itself, so writing into it changes what later checks
     * require.
     */
    public String[] getRequiredPermissions() {
        return REQUIRED_STORAGE_SDK_PERMISSIONS;
    }

    /**
     * Input order is kept. Any value other than PERMISSION_GRANTED counts as denied. An empty
     * input gives an empty list.
     */
    public final List<String> filterDeniedPermissions(String[] requiredPermissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            final int deniedPermission = a_2.a(mContext, permission);
            if (deniedPermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}

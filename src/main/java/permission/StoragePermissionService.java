/*
 * Answers permission queries for the "STORAGE" group, which is the fixed pair of external storage
 * read and write permissions. Any other group name gets an Observable that errors with a fresh
 * Exception. Denied permissions come from ContextCompat checks against the held Context, while the
 * grant-result stream reports every slot as granted. Requested permissions are emitted back
 * unchanged, as an array.
 */
package permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.core.content.ContextCompat;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public class StoragePermissionService implements PermissionService {

    /**
     * Built once in the constructor and holds two entries, read and write external storage. Its
     * length sizes the array emitted by emitGrantResults.
     */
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
     * Emits one int array the length of the required permissions, with every slot set to
     * PERMISSION_GRANTED, and then completes. The actual permission state is never consulted here.
     */
    private void emitGrantResults(final ObservableEmitter<int[]> emitter) throws Throwable {
        final int[] grantResults = new int[REQUIRED_STORAGE_SDK_PERMISSIONS.length];
        Arrays.fill(grantResults, PackageManager.PERMISSION_GRANTED);
        emitter.onNext(grantResults);
        emitter.onComplete();
    }

    @Override
    public Observable<String[]> requestPermissions(List<String> permissions) {
        // Emits the list converted to an array once and then completes; an empty list gives an
        // empty array.
        return Observable.just(permissions.toArray(new String[permissions.size()]));
    }

    @Override
    public Observable<List<String>> getDeniedPermissions(String permissionGroup) {
        switch (permissionGroup) {
            case "STORAGE":
                return Observable.just(filterDeniedPermissions(REQUIRED_STORAGE_SDK_PERMISSIONS));
            default:
                // Exception::new is a supplier, so each subscriber gets its own new Exception.
                return Observable.error(Exception::new);
        }
    }

    @Override
    public Observable<int[]> checkPermissionGroup(String permissionGroup) {
        switch (permissionGroup) {
            case "STORAGE":
                // Observable.create runs emitGrantResults lazily, once for each subscriber, rather
                // than when this method is called.
                return Observable.create(this::emitGrantResults);
            default:
                return Observable.error(Exception::new);
        }
    }

    /**
     * Returns the field itself rather than a copy, so a caller that writes into the array changes
     * what later checks use.
     */
    public String[] getRequiredPermissions() {
        return REQUIRED_STORAGE_SDK_PERMISSIONS;
    }

    /**
     * Checks each permission through ContextCompat against mContext and keeps those not equal to
     * PERMISSION_GRANTED, in input order. An empty input gives an empty list.
     */
    public final List<String> filterDeniedPermissions(String[] requiredPermissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            final int deniedPermission = ContextCompat.checkSelfPermission(mContext, permission);
            if (deniedPermission != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }
        return deniedPermissions;
    }
}

/*
 * Turns Android permission results into Permission values for callers waiting in pendingRequests.
 * Each waiting caller is keyed by permission name and gets one emission and then completion.
 */
package permission2;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public final class RealRxPermission implements PermissionRequester {

    public final Application application;
    public final Map<String, PublishSubject<Permission>> pendingRequests = new HashMap<>();

    public static final Object LOCK = new Object();

    public static RealRxPermission instance;

    public RealRxPermission(Application application) {
        this.application = application;
    }

    /**
     * Creation is synchronized on the class and uses the application Context, so the singleton
     * does not hold an Activity.
     */
    public static RealRxPermission getInstance(Context context) {
        synchronized (RealRxPermission.class) {
            if (instance == null) {
                instance = new RealRxPermission((Application)
                        context.getApplicationContext());
            }
        }
        return instance;
    }

    /**
     * The three arrays are matched by index with permissions and must be at least as long as it.
     */
    public void onRequestPermissionsResult(
            int[] results,
            boolean[] rationales,
            boolean[] shouldSkipRequesting,
            String... permissions) {

        for (int i = 0, len = permissions.length; i < len; i++) {
            final PublishSubject<Permission> subscriber = pendingRequests.get(permissions[i]);
            // A result for a name with no pending subject throws.
            if (subscriber == null) {
                throw new IllegalStateException("RealRxPermission.onRequestPermissionsResult invoked but didn't"
                        + " find the corresponding permission request.");
            }

            // The entry is removed before emitting, so a second result for the same name in one
            // call, or a later call, throws.
            pendingRequests.remove(permissions[i]);
            boolean granted = results[i] == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                subscriber.onNext(Permission.granted(permissions[i]));
            } else if (!rationales[i] && !shouldSkipRequesting[i]) {
                subscriber.onNext(Permission.deniedNotShown(permissions[i]));
            } else {
                subscriber.onNext(Permission.denied(permissions[i]));
            }
            subscriber.onComplete();
        }
    }
}

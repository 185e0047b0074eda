package permission2;

/**
 * Marker for the object that requests runtime permissions and answers them as {@link Permission}s.
 */
public interface PermissionRequester {
}

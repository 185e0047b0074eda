/*
 * Immutable value for one permission and the outcome of requesting it. Static factories build each
 * state through AutoValuePermission.
 */
package permission2;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Permission {
  /**
   * Outcome of a permission request. DENIED_NOT_SHOWN is used when neither a rationale nor request
   * skipping applies.
   */
  public enum PermissionState {
      GRANTED,
      DENIED,
      DENIED_NOT_SHOWN,
      REVOKED_BY_POLICY
  }

  public static Permission granted(String name) {
    return new AutoValuePermission(name, PermissionState.GRANTED);
  }

  public static Permission denied(String name) {
    return new AutoValuePermission(name, PermissionState.DENIED);
  }

  public static Permission deniedNotShown(String name) {
    return new AutoValuePermission(name, PermissionState.DENIED_NOT_SHOWN);
  }

  public abstract String name();
  public abstract PermissionState state();
}

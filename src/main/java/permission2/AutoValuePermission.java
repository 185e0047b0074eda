/*
 * Concrete Permission that pairs a permission name with its state. Equality, hashing and text form
 * are built from those two values alone.
 */
package permission2;

public final class AutoValuePermission extends Permission {
  public final String name;
  public final PermissionState state;

  /**
   * Rejecting null here means equals, hashCode and toString never have to handle a null name or
   * state.
   */
  public AutoValuePermission(String name, PermissionState state) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public PermissionState state() {
    return state;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equality works against any Permission through its accessors, not only this class.
    if (o instanceof Permission) {
      Permission that = (Permission) o;
      return (this.name.equals(that.name()))
           && (this.state.equals(that.state()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the two hashes as (1 * 1000003 ^ name.hashCode()) * 1000003 ^ state.hashCode(). int
    // overflow wraps silently.
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= state.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "Permission{"
         + "name=" + name + ", "
         + "state=" + state
        + "}";
  }

}

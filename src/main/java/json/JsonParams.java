package json;

import java.util.Map;
import java.util.Set;

import com.google.gson.internal.LinkedTreeMap;

/**
 * A class representing a Json object. This is basically nothing but a wrapper around a {@link MemberMap} of the
 * provided element type. Values also have to be provided wrapped in the {@link JsonElement} data
 * type. Not providing the value will set it to {@link JsonNull}.
 *
 * @see JsonElement
 */
public final class JsonParams extends JsonElement {
  /**
   * Public and mutable. A direct put here skips the null-to-JsonNull conversion that add performs.
   */
  public final LinkedTreeMap<String, JsonElement> members = new LinkedTreeMap<>();

  /**
   * Tells if the provided object is equal to this object.
   *
   * <p>If both objects are actually the same the value will be <code>true</code>. Otherwise this
   * will check if the provided object is a instance of {@link JsonParams} and tells not equal if
   * it isn't an instance of {@link JsonParams}. If it is a {@link JsonParams} instance then it
   * checks the instance member map and returns true if the member maps are equal.
   *
   * <p>if it is not the same object nor is it a instance of {@link JsonParams} then false is
   * returned.
   *
   * @return <code>true</code> if the provided object is the same as this object in memory or if the
   * member map of the provided instance matches the member map of this instance.
   */
  @Override
  public boolean equals(Object obj) {
    // Equality and hashCode depend only on members. If an instance is used as a map key and then
    // changed, its hash changes with it.
    return (obj == this) || (obj instanceof JsonParams) && ((JsonParams) obj).members.equals(members);
  }

  /**
   * Returns the {@link #hashCode()} of the underlying member map.
   *
   * @see MemberMap#hashCode()
   */
  @Override
  public int hashCode() {
    return members.hashCode();
  }

  /**
   * Adds a member with the provided key and value. If the values is <code>null</code> this method
   * sets it to be a {@link JsonNull}.
   *
   * @param key   The key to add to the member map.
   * @param value The value to map to the key.
   */
  public void add(String key, JsonElement value) {
    // A null value is stored as JsonNull.INSTANCE, so entries added through add never hold a Java
    // null.
    if (value == null) {
      value = JsonNull.INSTANCE;
    }
    members.put(key, value);
  }

  /**
   * Adds a member with the provided key and number value.
   *
   * @param key   The key to add to the member map.
   * @param value The number value to map to the key.
   */
  public void addProperty(String key, Number value) {
    // Null is checked here because the JsonPrimitive constructors reject it.
    add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  /**
   * Adds a member with the provided key and String value.
   *
   * @param key   The key to add to the member map.
   * @param value The String value to map to the key.
   */
  public void addProperty(String key, String value) {
    add(key, value == null ? JsonNull.INSTANCE : new JsonPrimitive(value));
  }

  /**
   * Returns a  {@link Set} of all the mappings stored in the json object.
   *
   * @return the entry set.
   */
  public Set<Map.Entry<String, JsonElement>> entrySet() {
    return members.entrySet();
  }
}

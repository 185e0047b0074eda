package json;

/**
 * A class representing a Json {@code null} value.
 */
public final class JsonNull extends JsonElement {
  /**
   * Singleton for JsonNull.
   */
  public static final JsonNull INSTANCE = new JsonNull();

  @Override
  public int hashCode() {
    return JsonNull.class.hashCode();
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof JsonNull;
  }
}

package json;

import java.util.ArrayList;
import java.util.List;

/**
 * A class representing an array type in Json. An array is a list of {@link JsonElement}s each of
 * which can be of a different type.
 */
public final class JsonArray extends JsonElement {
  public final List<JsonElement> elements = new ArrayList<>();

  /**
   * Adds the specified element to self. A <code>null</code> element is stored as {@link JsonNull}.
   */
  public void add(JsonElement element) {
    elements.add(element == null ? JsonNull.INSTANCE : element);
  }

  @Override
  public boolean equals(Object o) {
    return (o == this) || (o instanceof JsonArray && ((JsonArray) o).elements.equals(elements));
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }
}

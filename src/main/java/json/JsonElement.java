package json;

import java.io.IOException;
import java.io.StringWriter;


import com.google.gson.stream.JsonWriter;

/**
 * A class representing an element of Json. It could either be a {@link JsonPrimitive}, a
 * {@link JsonParams} or a {@link StatusRequest} or a {@link JsonNull}
 *
 * <p>User can get the appropriate element type by using the {@code isJsonXxx} methods.
 *
 */
public abstract class JsonElement {

  /**
   * provides a check for verifying if this element is a array or not.
   *
   * @return True if this element is of type {@link StatusRequest}, false otherwise.
   */
  public boolean isJsonArray() {
    // The array type in this package is StatusRequest, so this checks for that class.
    return this instanceof JsonArray;
  }

  /**
   * provides a check for verifying if this element is a Json Object or not.
   *
   * @return True if this element is of type {@link JsonParams}, false otherwise.
   */
  public boolean isJsonObject() {
    return this instanceof JsonParams;
  }

  /**
   * provides a check for verifying if this element is a primitive or not.
   *
   * @return True if this element is of type {@link JsonPrimitive}, false otherwise.
   */
  public boolean isJsonPrimitive() {
    return this instanceof JsonPrimitive;
  }

  /**
   * provides a check for verifying if this element is a JsonNull or not.
   *
   * @return True if this element is of type {@link JsonNull}, false otherwise.
   */
  public boolean isJsonNull() {
    return this instanceof JsonNull;
  }

  /**
   * casts this element as a {@link JsonParams}.
   *
   * @return The casted {@link JsonParams}.
   * @throws IllegalStateException if this element is of another type.
   */
  public JsonParams getAsJsonObject() {
    // Checking before the cast turns a wrong type into an IllegalStateException that includes the
    // element's JSON text, instead of a ClassCastException.
    if (isJsonObject()) {
      return (JsonParams) this;
    } else {
      throw new IllegalStateException("Not a JSON Object: " + this);
    }
  }

  /**
   * casts this element as a {@link StatusRequest}.
   *
   * @return The casted {@link StatusRequest}.
   * @throws IllegalStateException if this element is of another type.
   */
  public JsonArray getAsJsonArray() {
    if (isJsonArray()) {
      return (JsonArray) this;
    } else {
      throw new IllegalStateException("Not a JSON Array: " + this);
    }
  }

  /**
   * casts this element as a {@link JsonPrimitive}.
   *
   * @return The casted {@link JsonPrimitive}.
   * @throws IllegalStateException if this element is of another type.
   */
  public JsonPrimitive getAsJsonPrimitive() {
    if (isJsonPrimitive()) {
      return (JsonPrimitive) this;
    } else {
      throw new IllegalStateException("Not a JSON Primitive: " + this);
    }
  }

  /**
   * Returns a generated json format of the {@link JsonElement} instance. Note that this method
   * writes with a lenient {@link JsonEmitter}.
   *
   */
  @Override
  public String toString() {
    // An IOException is not expected when the output is a StringWriter, so one is rethrown
    // unchecked as an AssertionError rather than declared.
    try {
      StringWriter stringWriter = new StringWriter();
      JsonWriter emitter = new JsonWriter(stringWriter);
      // Set before writing so any element can be printed, including one a strict emitter would
      // refuse.
      emitter.setLenient(true);
      ElementWriter.write(this, emitter);
      return stringWriter.toString();
    } catch (IOException e) {
      throw new AssertionError(e);
    }
  }
}

package json;

import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;

import java.io.IOException;

import com.google.gson.internal.bind.JsonTreeWriter;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/**
 * Converts Java objects to and from JSON.
 */
public abstract class TypeHandler<T> {
  /**
   * Writes one JSON value (an array, object, string, number, boolean or null) for {@code value}.
   *
   * @param out emitter to which the value is written
   * @param value the Java object to write. May be null.
   */
  public abstract void write(JsonWriter out, T value) throws IOException;

  /**
   * Reads one JSON value (an array, object, string, number, boolean or null) and converts it to a
   * Java object. Returns the converted object.
   *
   * @return the converted Java object. May be null.
   */
  public abstract T read(JsonReader in) throws IOException;

  /**
   * This wrapper method is used to make a type adapter null tolerant: a {@code null} value is
   * written as a JSON null and a JSON null is read as {@code null}. All other values are handed
   * to this handler.
   */
  public final TypeHandler<T> nullSafe() {
    // Captured so the anonymous wrapper can delegate to this handler.
    final TypeHandler<T> self = this;
    return new TypeHandler<T>() {
      @Override
      public void write(JsonWriter out, T value) throws IOException {
        // A null value is written as JSON null and is never passed to the wrapped handler.
        if (value == null) {
          out.nullValue();
        } else {
          self.write(out, value);
        }
      }

      @Override
      public T read(JsonReader reader) throws IOException {
        // The null token is consumed here, so the wrapped handler never sees a JSON null.
        if (reader.peek() == JsonToken.NULL) {
          reader.skipValue();
          return null;
        }
        return self.read(reader);
      }
    };
  }

  /**
   * This method provides a quick way to get a {@link JsonElement}
   * object attached with the provided data. It effectively sends the object to a {@link TreeBuilder}
   * instance and returns the built element.
   *
   * @param value The object to attach to the {@link JsonElement} instance.
   */
  public final JsonElement toJsonTree(T value) {
    try {
      JsonTreeWriter builder = new JsonTreeWriter();
      // TreeBuilder is passed as the emitter, so write builds an element tree instead of text. Any
      // IOException is rethrown unchecked as JsonIOException.
      write(builder, value);
      return builder.get();
    } catch (IOException exp) {
      throw new JsonIOException(exp);
    }
  }
}

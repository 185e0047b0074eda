/*
 * Walks a JsonElement tree recursively and writes it through Gson's streaming JsonWriter, choosing
 * the output for each element by its kind.
 */
package json;

import java.io.IOException;
import java.util.Map;

import com.google.gson.stream.JsonWriter;

/**
 * Writes a {@link JsonElement} tree to a {@link JsonWriter}.
 */
final class ElementWriter {

  private ElementWriter() {
  }

  static void write(JsonElement element, JsonWriter out) throws IOException {
    // A null reference and JsonNull both write JSON null.
    if (element == null || element.isJsonNull()) {
      out.nullValue();
    } else if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      // Number is checked before boolean, and any other primitive is written as its string.
      if (primitive.isNumber()) {
        out.value(primitive.getAsNumber());
      } else if (primitive.isBoolean()) {
        out.value(primitive.getAsBoolean());
      } else {
        out.value(primitive.getAsString());
      }
    } else if (element.isJsonArray()) {
      out.beginArray();
      // Reads the array's public elements list directly; nesting depth is bounded only by the call
      // stack.
      for (JsonElement e : element.getAsJsonArray().elements) {
        write(e, out);
      }
      out.endArray();
    } else {
      // Any element that is not null, primitive or array is written as an object.
      out.beginObject();
      for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
        out.name(e.getKey());
        write(e.getValue(), out);
      }
      out.endObject();
    }
  }
}

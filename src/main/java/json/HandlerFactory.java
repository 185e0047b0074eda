package json;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Creates type handlers.
 */
public interface HandlerFactory {

  /**
   * Returns a handler for the provided type.
   */
  <T> TypeHandler<T> create(Gson gson, TypeToken<T> type);
}

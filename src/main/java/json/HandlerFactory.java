package json;

import jsontype.TypeKey;

/**
 * Creates type handlers.
 */
public interface HandlerFactory {

  /**
   * Returns a handler for the provided type.
   */
  <T> TypeHandler<T> create(JsonParser gson, TypeKey<T> type);
}

package functional;

/**
 * Marker type with two type parameters; it declares no method.
 *
 * @param <T1> The first type parameter.
 * @param <T2> The second type parameter.
 */
public interface ThrowingBiConsumer<T1, T2> {
}

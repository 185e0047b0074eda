package functional;

/**
 * Represents an operation exactly like the one specified by {@link java.util.function.Supplier}
 * except for the fact that it can throw {@link Throwable}.
 *
 * @param <T> The type of the result.
 */
@FunctionalInterface
public interface ThrowingSupplier<T> {
    /**
     * Callers must catch or rethrow any Throwable, including checked exceptions and errors.
     */
    T get() throws Throwable;
}

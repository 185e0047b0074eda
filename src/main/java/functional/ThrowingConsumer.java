package functional;

/**
 * Represents an operation exactly like the one specified by {@link java.util.function.Consumer}
 * except for the fact that it can throw {@link Throwable}.
 *
 * @param <T> The input to the operation.
 */
@FunctionalInterface
public interface ThrowingConsumer<T> {
    /**
     * Callers must catch or rethrow any Throwable, including checked exceptions and errors.
     */
    void accept(T t) throws Throwable;
}

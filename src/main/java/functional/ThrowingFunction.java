package functional;

/**
 * Represents a function exactly like the one specified by {@link java.util.function.Function}
 * except for the fact that it can throw {@link Throwable}.
 *
 * @param <T> The type of the input to the function.
 * @param <R> The type of the result of the function.
 */
@FunctionalInterface
public interface ThrowingFunction<T, R> {
    /**
     * Callers must catch or rethrow any Throwable, including checked exceptions and errors.
     */
    R apply(T t) throws Throwable;
}

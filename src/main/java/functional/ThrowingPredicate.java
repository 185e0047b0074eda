package functional;

/**
 * Represents an operation exactly like the one specified by {@link java.util.function.Predicate}
 * except for the fact that it can throw {@link Throwable}.
 *
 * @param <T> The type of the input to the predicate.
 */
@FunctionalInterface
public interface ThrowingPredicate<T> {
    /**
     * Callers must catch or rethrow any Throwable, including checked exceptions and errors.
     */
    boolean test(T t) throws Throwable;
}

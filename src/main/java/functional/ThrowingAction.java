package functional;

/**
 * Marker type; it declares no method.
 */
public interface ThrowingAction {
}

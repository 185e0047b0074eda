package app.error;

import android.util.Pair;

/**
 * An error mapper that maps a given error/exception to extract the error code and error message if
 * available, or returns null if they could not be extracted.
 */
public interface ErrorMapper {

  /**
   * @param error any throwable object like a {@link Exception}
   * @return a {@link Pair<Integer, String>} with the error code and message respectively
   */
  Pair<Integer, String> mapError(Throwable error);
}

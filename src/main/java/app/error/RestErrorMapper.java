/*
 * Turns a RestException that carries an error body into a (code, description) pair. Any other
 * throwable, a RestException without an error body, or an exception thrown while reading that body
 * yields null.
 */
package app.error;

import android.util.Pair;

import log.Logger;

import com.melrara.merchant.data.rest.rest_exception.RestException;

/** A {@link ErrorMapper} implementation to deal with {@link RestException} */
public class RestErrorMapper implements ErrorMapper {

  /**
   * {@inheritDoc}
   */
  @Override
  public Pair<Integer, String> mapError(Throwable error) {
    Pair<Integer, String> errorResponse = null;
    try {
      if (error instanceof RestException && ((RestException) error).getError() != null) {
        errorResponse =
            Pair.create(
                ((RestException) error).getError().getErrorCode(),
                ((RestException) error).getError().getErrorDesc());
      }
    } catch (Exception e) {
      // A failure while reading the error body is logged, not rethrown, so the caller still
      // receives null.
      Logger.logException(e);
    }

    return errorResponse;
  }
}

/*
 * Checked exception wrapping a parsed error response; both its message and its string form are
 * built from that response's code and description.
 */
package com.melrara.merchant.data.rest.rest_exception;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;

public class RestException extends Exception {

    private final ErrorApiResponse error;

    public RestException(ErrorApiResponse error) {
        this.error = error;
    }

    public ErrorApiResponse getError() {
        return error;
    }

    @Override
    public String getLocalizedMessage() {
        // The constructor accepts null, so the message falls back to fixed text instead of
        // throwing; otherwise it joins the error code and description with " - ".
        if (getError() == null)
            return "ErrorApiResponse is null";
        return getError().getErrorCode() + " - " + getError().getErrorDesc();
    }

    @Override
    public String toString() {
        return getClass().getName() + ": " + getLocalizedMessage();
    }
}

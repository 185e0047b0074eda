/*
 * OkHttp interceptor that stamps each outgoing request with common headers, sends it on, and then
 * reads the response body for session error codes. Matching errors go to
 * SessionUtil.broadcastSessionError as a code and description pair. Failures in header building or
 * body parsing are logged and swallowed, so neither step stops the call and the response is
 * returned unchanged.
 */
package app.network;

import android.os.Build;
import android.util.Pair;

import com.google.gson.Gson;
import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

public class ApiInterceptor implements Interceptor {
    private static final String ERROR_RESPONSE_VERSION = "v1";
    private static final String SOURCE = "mapp";
    private static final String USER_AGENT = "Example Partner (120R) Android/" + Build.VERSION.RELEASE + " OkHttp/4.11.0";

    private final SessionUtil mSessionUtil;
    private final Gson mGson;

    public ApiInterceptor(SessionUtil sessionUtil, Gson gson) {
        this.mSessionUtil = sessionUtil;
        this.mGson = gson;
    }

    /**
     * Adds the common headers to the request.
     */
    public final void addHeaders(Request.Builder requestBuilder) {
        try {
            // Building here only reads the path. A fresh correlation id is generated for every
            // request.
            String path = requestBuilder.build().url().encodedPath();
            requestBuilder
                .addHeader("User-Agent", USER_AGENT)
                .addHeader("X-Correlation-Id", UUID.randomUUID().toString())
                .addHeader("Source", SOURCE);
            // Matching is on the exact encoded path, so a variant such as a trailing slash is not
            // in the set and still gets the version header.
            Set<String> skipVersion = new HashSet<>(Arrays.asList("/v1/login", "/v2/user/order/status_update", "/v1/app/validate", "/v3/user/driver/temp"));
            // Example: /v3/order/42 matches and returns before the version header is added, while
            // /v3/order/42/items does not match and falls through to the skip-set check.
            boolean regexMatch = path.matches("^/v3/order/\\d+$");
            if (regexMatch) {
                return; // Paths like /v3/order/{id} get no error response version header
            }
            if (!skipVersion.contains(path)) {
                requestBuilder.addHeader("X-Error-Response-Version", ERROR_RESPONSE_VERSION);
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Checks the response body for session error codes.
     *
     * @param response the network response
     */
    public final void handleErrorBody(Response response) {
        try {
            // peekBody copies the whole body into a buffer, so the caller further up the chain can
            // still read the original response body.
            String body = response.peekBody(Long.MAX_VALUE).string();
            if (response.isSuccessful()) {
                BaseApiResponse baseApiResponse = mGson.fromJson(body, BaseApiResponse.class);
                if (baseApiResponse != null && baseApiResponse.getAuth() != null) {
                    // On a successful HTTP status, only auth "false" with one of the listed codes
                    // counts as a session error.
                    if (baseApiResponse.getAuth().equals("false")) {
                        if (baseApiResponse.getError() != null) {
                            final int errorCode = baseApiResponse.getError().getErrorCode();
                            switch (errorCode) {
                                case 1001:
                                case 1002:
                                case 1004:
                                case 1006:
                                    notifySessionError(baseApiResponse.getError());
                                    break;
                            }
                        }
                    } else if (baseApiResponse.getReqStatus().equalsIgnoreCase("false") && baseApiResponse.getError() != null) {
                        notifySessionError(baseApiResponse.getError());
                    }
                }
            } else {
                try {
                    ErrorApiResponse error = mGson.fromJson(body, ErrorApiResponse.class);
                    // Error bodies may have either shape: the flat ErrorApiResponse is tried
                    // first, then the error nested inside a BaseApiResponse.
                    if (error == null || error.getErrorCode() == null) {
                        // No error code found, so try to deserialize as a BaseApiResponse
                        BaseApiResponse baseApiResponse = mGson.fromJson(body, BaseApiResponse.class);
                        if (baseApiResponse != null) {
                            error = baseApiResponse.getError();
                        }
                    }
                    if (error != null) {
                        final int errorCode = error.getErrorCode();
                        // The failure branch also treats 1005 as a session error, which the
                        // success branch does not.
                        switch (errorCode) {
                            case 1001:
                            case 1002:
                            case 1004:
                            case 1005:
                            case 1006:
                                notifySessionError(error);
                                break;
                            default:
                                // No action required
                                break;
                        }
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e.getMessage(), body);
                }
            }
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    /**
     * Expects a non-null error; both callers in handleErrorBody check for null first.
     */
    public final void notifySessionError(ErrorApiResponse error) {
        mSessionUtil.broadcastSessionError(Pair.create(error.getErrorCode(), error.getErrorDesc()));
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request.Builder requestBuilder = chain.request().newBuilder();
        addHeaders(requestBuilder);
        Request request = requestBuilder.build();
        Response response = chain.proceed(request);
        // Runs after proceed, so the headers were sent and the body is checked before the response
        // goes back up the chain.
        handleErrorBody(response);
        return response;
    }
}

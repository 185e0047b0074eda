/*
 * Logs a merchant in and reports the outcome as a pair of status code and message on single-event
 * LiveData. login() first checks connectivity, then encodes both credentials with StringEncoder
 * and asks the repository for an auth response on the IO scheduler, observing it on the main
 * thread. Each branch of the response ends in exactly one postValidationState call, and a valid
 * success goes through handleLoginSuccess, which writes the session before posting. userRepository
 * and mSessionUtil must be injected before login() runs. Subscriptions live in
 * compositeDisposable, so clearing the model stops pending results.
 */
package login2;

import android.util.Pair;

import androidx.lifecycle.ViewModel;

import auth.AuthCredential;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.auth.AuthApiResponse;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.live.R;
import app.common.NetworkMonitor;
import app.common.StringEncoder;
import log.Logger;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.network.SessionUtil;
import app.merchant.repository.MerchantRepositoryImpl;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.SingleEventLiveData;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Handles the login API call and exposes the validation state.
 */
public class LoginViewModel extends ViewModel {
    /**
     * Codes for the first element of the posted pair: only success is positive, and each failure
     * has its own negative value so observers can switch on it.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_CONNECTION_ISSUE = -1;
    public static final int STATUS_TECHNICAL_ISSUE = -3;
    public static final int STATUS_INVALID_CREDENTIALS = -4;
    public static final int STATUS_INVALID_ROLE = -5;
    public static final int STATUS_NO_NETWORK = -6;
    public static final int STATUS_CONNECTION_TIMEOUT = -2;
    public static final int STATUS_DEPRECATED_APP_VERSION = -7;
    public static final int STATUS_TOO_MANY_ATTEMPTS = -8;

    public MerchantRepositoryImpl userRepository;
    public SessionUtil mSessionUtil;

    /**
     * Carries every login outcome, built by postValidationState as (status, message); the message
     * is null on success.
     */
    private final SingleEventLiveData<Pair<Integer, String>> validationState = new SingleEventLiveData<>();
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing here drops any login request still in flight, so no state is posted after the
        // model is cleared.
        compositeDisposable.dispose();
    }

    public SingleEventLiveData<Pair<Integer, String>> getValidationState() {
        return validationState;
    }

    public void postValidationState(int status, String errorDescription) {
        validationState.postValue(Pair.create(status, errorDescription));
    }

    public void handleLoginSuccess(AuthApiResponse.AuthData authData) {
        // Only accounts with role 2 may use the app
        if (authData.getRole() == 2) {
            String token = authData.getToken();
            String deviceId = authData.getRefreshToken();
            long expiresMillis = authData.getAuthTokenExpiry();
            String timezoneId = authData.getRestaurantName();
            // The access token, refresh token, merchant name and expiry are written before the
            // success state is posted, so an observer of STATUS_SUCCESS already finds the session
            // filled.
            mSessionUtil.setAccessToken(token);
            mSessionUtil.setRefreshToken(deviceId);
            mSessionUtil.setMerchantName(timezoneId);
            mSessionUtil.setAuthTokenExpiry(expiresMillis);
            postValidationState(STATUS_SUCCESS, null);
        } else {
            postValidationState(STATUS_INVALID_ROLE, "Your account role is not eligible!");
        }
    }

    public void login(String username, String password) {
        // Without a connection no request is made: the localized message is posted with
        // STATUS_NO_NETWORK and the method returns.
        if (!NetworkMonitor.getInstance().isConnected2()) {
            postValidationState(STATUS_NO_NETWORK, MerchantApplication.getInstance().getString(R.string.network_connection_unavailable));
            return;
        }
        // Both username and password pass through the same encoder before they are placed in the
        // credential sent to the repository.
        StringEncoder messageDigest = new StringEncoder();
        AuthCredential authCredential = new AuthCredential(
                messageDigest.encode(username),
                messageDigest.encode(password));
        // The request runs on the IO scheduler and its result arrives on the main thread; adding
        // the disposable ties its lifetime to onCleared.
        compositeDisposable.add(userRepository.login(authCredential)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<AuthApiResponse>() {
                    @Override
                    public void onSuccess(AuthApiResponse data) {
                        try {
                            // A null request status would throw here; the catch below turns that
                            // into STATUS_TECHNICAL_ISSUE with the exception message.
                            if (data.getReqStatus().equals("success")) {
                                AuthApiResponse.AuthData dt = data.getData();
                                // With a success status but no data, a technical issue is posted.
                                if (dt != null) {
                                    // Only a response carrying a token reaches the role check; a
                                    // null token is reported as a technical issue.
                                    if (dt.getToken() != null) {
                                        handleLoginSuccess(dt);
                                    } else {
                                        postValidationState(STATUS_TECHNICAL_ISSUE, "API returned a NULL token.");
                                    }
                                } else {
                                    postValidationState(STATUS_TECHNICAL_ISSUE, "API returned no data.");
                                }
                            } else {
                                // Server error codes map to statuses: 1003 gives
                                // STATUS_INVALID_CREDENTIALS, 1005 STATUS_DEPRECATED_APP_VERSION,
                                // 1007 STATUS_TOO_MANY_ATTEMPTS, and any other code
                                // STATUS_TECHNICAL_ISSUE, each carrying the server's error
                                // description. For example, code 1005 posts (-7, errorDesc).
                                if (data.getError() != null) {
                                    ErrorApiResponse errInfo = data.getError();
                                    if (errInfo.getErrorCode() != null) {
                                        switch (errInfo.getErrorCode()) {
                                            case 1003:
                                                postValidationState(STATUS_INVALID_CREDENTIALS, errInfo.getErrorDesc());
                                                break;
                                            case 1005:
                                                postValidationState(STATUS_DEPRECATED_APP_VERSION, errInfo.getErrorDesc());
                                                break;
                                            case 1007:
                                                postValidationState(STATUS_TOO_MANY_ATTEMPTS, errInfo.getErrorDesc());
                                                break;
                                            default:
                                                postValidationState(STATUS_TECHNICAL_ISSUE, errInfo.getErrorDesc());
                                                break;
                                        }
                                    } else {
                                        // Without a code the description is still passed on,
                                        // prefixed with "NO-CODE - " so it can be told apart from
                                        // coded errors.
                                        postValidationState(STATUS_TECHNICAL_ISSUE, "NO-CODE - " + errInfo.getErrorDesc());
                                    }
                                } else {
                                    // A response with neither a success status nor an error object
                                    // also counts as a technical issue.
                                    postValidationState(STATUS_TECHNICAL_ISSUE, "Empty API response.");
                                }
                            }
                        } catch (Exception e) {
                            Logger.logError(e);
                            postValidationState(STATUS_TECHNICAL_ISSUE, e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport failures are split so the UI can tell an unresolved host (-1)
                        // from a timeout (-2); only the remaining errors are logged.
                        if (e instanceof UnknownHostException) {
                            postValidationState(STATUS_CONNECTION_ISSUE, e.getMessage());
                        } else if (e instanceof SocketTimeoutException) {
                            postValidationState(STATUS_CONNECTION_TIMEOUT, e.getMessage());
                        } else {
                            postValidationState(STATUS_TECHNICAL_ISSUE, e.getMessage());
                            Logger.logError(e);
                        }
                    }
                }));
    }
}

/*
 * Screen state for two settings actions. setToastLevel maps a menu choice to a stored level and
 * publishes it. sendPushTest calls ConfigRepository.validateApp with a short random id, parses the
 * reply body with Gson and posts an error-code string or exception text to pushTestLiveData.
 * Subscriptions are collected in one CompositeDisposable that is disposed when the ViewModel is
 * cleared.
 */
package app.settings.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.base_api.ErrorApiResponse;

import java.util.UUID;

import app.config.ConfigRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import log.Logger;
import okhttp3.ResponseBody;
import navigation.PermissionSettingsNavigator;

public class PushTestViewModel extends ViewModel {

  /**
   * Set after construction by the injector; sendPushTest dereferences it, so it must be set before
   * that call.
   */
  public ConfigRepository commonRepository;

  // Gson library instance
  public Gson mGson;

  /**
   * Receives an error-code string, "-1" or exception text from the push test.
   */
  private final MutableLiveData<String> pushTestLiveData = new MutableLiveData<>();

  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Override
  protected void onCleared() {
    // Cancels any push test still in flight so its callbacks no longer post results.
    compositeDisposable.dispose();
    super.onCleared();
  }

  /**
   * Maps choice 1 to 6, 2 to 5, 3 to 4 and 4 to 2. Any other value, including 0 or 5, falls
   * through the switch and stores 0. Uses setValue, so it must be called on the main thread.
   */
  public void setToastLevel(int level) {

    int toastLevel = 0;

    switch (level) {

      case 1:

        toastLevel = 6;

        break;

      case 2:

        toastLevel = 5;

        break;

      case 3:

        toastLevel = 4;

        break;


      case 4:

        toastLevel = 2;

        break;

    }

    MerchantApplication.saveToastLevel(toastLevel);

    toastLevelLiveData.setValue(toastLevel);

  }

  /**
   * Declared below its first use, which is legal because field initialisers run before any method
   * is called.
   */
  private MutableLiveData<Integer> toastLevelLiveData = new MutableLiveData<>();


  public LiveData<String> getPushTestLiveData() {

    return pushTestLiveData;

  }

  public LiveData<Integer> getToastLevelLiveData() {

    return toastLevelLiveData;

  }

  // Send Push Test Notification

  public String sendPushTest() {

    // Takes the second dash-separated group of a random UUID and upper-cases it. In
    // "123e4567-e89b-12d3-a456-426614174000" that group gives "E89B": four hex characters.
    String notificationId = UUID.randomUUID().toString().split("-")[1].toUpperCase();

    // No observeOn is applied, so the callbacks below run on an io thread, which is why results
    // are sent with postValue.
    compositeDisposable.add(commonRepository.validateApp(notificationId)

      .subscribeOn(Schedulers.io())

      .subscribeWith(new DisposableSingleObserver<ResponseBody>() {

        @Override

        public void onSuccess(ResponseBody data) {

          try {

            // Parsing the error response message

            ErrorApiResponse errorApiResponse = mGson.fromJson(data.string(), ErrorApiResponse.class);

            // Checking error code for null check

            if (errorApiResponse.getErrorCode() != null) {

              // Check if error code is for permission

              if (errorApiResponse.getErrorCode() == 3001) {


                // Take permission

                new PermissionSettingsNavigator()

                  .navigateToSettings(MerchantApplication.getContext(), 101);

              }

              postToast(errorApiResponse.getErrorCode().toString());

            } else {

              // A reply without an error code is reported as "-1".
              postToast("-1");

            }

          } catch (Exception ex) {

            // Parse or read failures, including a null result from fromJson, are routed to onError
            // and surface as exception text.
            onError(ex);

          }

        }


        // Post data to live data

        public final void postToast(String errorCode) {

          pushTestLiveData.postValue(errorCode);

        }

        @Override

        public void onError(Throwable e) {

          Logger.d(e);

          postToast(e.toString());

        }

      }));

    // Returned at once, before the request completes, so the caller can show the id while the
    // reply arrives later through the LiveData.
    return notificationId;

  }

}

/*
 * Sends three screensaver settings to the profile-config endpoint: colour, enabled flag and idle
 * time. Each setting has its own LiveData. Each update builds a one-key request map, runs it on an
 * io thread, observes on the main thread and publishes (true, requested value) or (false, error
 * text) to that setting's LiveData.
 */
package app.settings.viewmodels;

import androidx.core.util.Pair;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;

import java.util.HashMap;

import app.merchant.api.MerchantApi;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ScreensaverSettingsViewModel extends ViewModel {

  /**
   * Injected after construction; each update method dereferences it.
   */
  public MerchantApi restaurantRepository;

  /**
   * Pair of success flag and either the Boolean that was sent or an error String; the second value
   * is Object so one type covers both.
   */
  private final MutableLiveData<Pair<Boolean, Object>> mEnabledStatus = new MutableLiveData<>();

  /**
   * Holds the colour String that was sent on success, or the error text on failure.
   */
  private final MutableLiveData<Pair<Boolean, Object>> mColorStatus = new MutableLiveData<>();

  /**
   * Holds the idle time as a boxed Long on success, or the error text on failure.
   */
  private final MutableLiveData<Pair<Boolean, Object>> mIdleTimeStatus = new MutableLiveData<>();

  /**
   * Shared by all three update methods, so onCleared cancels every request in flight together.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();

  @Override
  public void onCleared() {

    super.onCleared();

    // Once disposed, any later add disposes the new subscription at once, so updates after
    // clearing never report.
    compositeDisposable.dispose();

  }

  public LiveData<Pair<Boolean, Object>> getColorStatus() {

    return mColorStatus;

  }

  public LiveData<Pair<Boolean, Object>> getEnabledStatus() {

    return mEnabledStatus;

  }

  public LiveData<Pair<Boolean, Object>> getIdleTimeStatus() {

    return mIdleTimeStatus;

  }

  /**
   * final so the anonymous observer can report the same colour back on success.
   */
  public void updateScreensaverColor(final String screensaverColor) {

    HashMap<String, String> data = new HashMap<>();

    data.put("screensaver_color", screensaverColor);

    // RXJava call to the restaurant repository

    compositeDisposable.add(restaurantRepository

      .getProfileConfig(data)

      .subscribeOn(Schedulers.io())

      .observeOn(AndroidSchedulers.mainThread())

      .subscribeWith(new DisposableSingleObserver<ProfileConfigApiResponse>() {

        @Override

        public void onSuccess(ProfileConfigApiResponse profileConfigApiResponse) {

          if (profileConfigApiResponse.getError() != null) {

            postError(profileConfigApiResponse.getError().getErrorDesc());

          } else mColorStatus.setValue(Pair.create(true, screensaverColor));

        }


        // The LiveData reports the failure; getMessage may be null, giving Pair(false, null).
        public final void postError(String errorMessage) {

          mColorStatus.setValue(Pair.create(false, errorMessage));

        }


        @Override

        public void onError(Throwable e) {

          postError(e.getMessage());

        }

      }));

  }

  public void updateScreensaverEnabled(boolean isEnabled) {

    HashMap<String, String> data = new HashMap<>();

    // String.valueOf sends the text "true" or "false".
    data.put("screensaver_enabled", String.valueOf(isEnabled));

    // RXJava call to the restaurant repository

    compositeDisposable.add(restaurantRepository

      .getProfileConfig(data)

      .subscribeOn(Schedulers.io())

      .observeOn(AndroidSchedulers.mainThread())

      .subscribeWith(new DisposableSingleObserver<ProfileConfigApiResponse>() {

        @Override

        public void onSuccess(ProfileConfigApiResponse profileConfigApiResponse) {

          if (profileConfigApiResponse.getError() != null) {

            postError(profileConfigApiResponse.getError().getErrorDesc());

          } else mEnabledStatus.setValue(Pair.create(true, isEnabled));

        }


        public final void postError(String errorMessage) {

          mEnabledStatus.setValue(Pair.create(false, errorMessage));

        }


        @Override

        public void onError(Throwable e) {

          postError(e.getMessage());

        }

      }));

  }

  /**
   * The number is sent unchanged as decimal text, for example 300 becomes "300"; no range is
   * checked.
   */
  public void updateScreensaverIdleTime(long idleTime) {

    HashMap<String, String> data = new HashMap<>();

    data.put("screensaver_idle_time", String.valueOf(idleTime));

    // RXJava call to the restaurant repository

    compositeDisposable.add(restaurantRepository

      .getProfileConfig(data)

      .subscribeOn(Schedulers.io())

      .observeOn(AndroidSchedulers.mainThread())

      .subscribeWith(new DisposableSingleObserver<ProfileConfigApiResponse>() {

        @Override

        public void onSuccess(ProfileConfigApiResponse profileConfigApiResponse) {

          if (profileConfigApiResponse.getError() != null) {

            postError(profileConfigApiResponse.getError().getErrorDesc());

          } else mIdleTimeStatus.setValue(Pair.create(true, idleTime));

        }


        public final void postError(String errorMessage) {

          mIdleTimeStatus.setValue(Pair.create(false, errorMessage));

        }


        @Override

        public void onError(Throwable e) {

          postError(e.getMessage());

        }

      }));

  }

}

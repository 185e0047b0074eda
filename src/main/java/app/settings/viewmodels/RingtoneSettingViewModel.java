/*
 * Sends the chosen incoming ringtone to the profile-config endpoint. It reports each outcome once
 * through a SingleEventLiveData pair of success flag and message. The request runs on an io thread
 * and delivers results on the main thread, and it is tracked in a CompositeDisposable cleared with
 * the ViewModel.
 */
package app.settings.viewmodels;

import androidx.core.util.Pair;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.melrara.merchant.data.model.config.ProfileConfigApiResponse;

import java.util.HashMap;

import app.merchant.api.MerchantApi;
import app.config.ConfigRepository;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import ui.SingleEventLiveData;

public class RingtoneSettingViewModel extends ViewModel {


  /**
   * Provides getProfileConfig, the only call this class makes.
   */
  public MerchantApi restaurantRepository;


  public ConfigRepository commonRepository;


  // Gson library instance

  public Gson mGson;


  // Ringtone update live event

  private final SingleEventLiveData<Pair<Boolean, String>> ringtoneSettingLiveEvent = new SingleEventLiveData<>();


  /**
   * Holds the subscriptions from updateRingtone so they can be cancelled in onCleared.
   */
  private final CompositeDisposable compositeDisposable = new CompositeDisposable();


  @Override

  public void onCleared() {

    super.onCleared();

    try {

      // clear disposes current subscriptions but, unlike dispose, leaves the container usable.
      // Exceptions are ignored.
      compositeDisposable.clear();

    } catch (Exception ex) {

    }

  }


  public SingleEventLiveData<Pair<Boolean, String>> getRingtoneSettingLiveEvent() {

    return ringtoneSettingLiveEvent;

  }


  /**
   * Each call starts a new request; overlapping calls each post their own result, in arrival
   * order.
   */
  public void updateRingtone(String ringTone) {


    // Request Post Data

    HashMap<String, String> data = new HashMap<>();

    // The server receives a single field, ringtone_incoming, holding the given value unchanged.
    data.put("ringtone_incoming", ringTone);


    // RXJava call to the restaurant repository

    compositeDisposable.add(restaurantRepository

      .getProfileConfig(data)

      .subscribeOn(Schedulers.io())

      .observeOn(AndroidSchedulers.mainThread())

      .subscribeWith(new DisposableSingleObserver<ProfileConfigApiResponse>() {

        @Override

        public void onSuccess(ProfileConfigApiResponse profileConfigApiResponse) {

          // A non-null error object marks failure even when the call itself succeeded. Otherwise
          // the server's message is posted with true.
          if (profileConfigApiResponse.getError() != null) {

            postError(profileConfigApiResponse.getError().getErrorDesc());

          } else ringtoneSettingLiveEvent.setValue(Pair.create(true, profileConfigApiResponse.getMessage()));

        }


        // Posts false with the description. setValue is safe here because results are observed on
        // the main thread.
        public final void postError(String errorMessage) {

          ringtoneSettingLiveEvent.setValue(Pair.create(false, errorMessage));

        }


        @Override

        public void onError(Throwable e) {

          // getMessage can be null, which gives Pair(false, null).
          postError(e.getMessage());

        }

      }));

  }


}

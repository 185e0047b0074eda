/*
 * Keeps the merchant's outlet open/closed status in step with the server and publishes the results
 * to the UI through LiveData. fetchRestaurantStatus reads the status from MerchantApiImpl, and
 * updateRestaurantStatus sends a requested status through the same API. refreshMerchantStatus
 * reads through MerchantRepositoryImpl. A successful response with data stores the status in
 * SessionUtil: the raw value on fetch, 1 or 0 otherwise. All subscriptions share one
 * CompositeDisposable that onCleared empties, so responses arriving after clearing are dropped.
 */
package app.restaurant.status;

import android.util.Pair;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.analytics.EventTracker;
import app.common.CleverTapManager;
import app.merchant.api.MerchantApiImpl;
import app.merchant.repository.MerchantRepositoryImpl;
import app.network.SessionUtil;
import com.melrara.merchant.data.model.restaurant_status.RestaurantStatusApiResponse;
import com.melrara.merchant.data.model.restaurant_status.RestaurantUpdateStatusApiResponse;
import com.melrara.merchant.live.R;
import app.outlet.OutletStatus;
import ui.SingleEventLiveData;

public class RestaurantStatusViewModel extends ViewModel {

    public MerchantApiImpl mRestaurantRepository;
    public EventTracker mAnalyticsRepo;
    public SessionUtil sessionUtil;
    public MerchantRepositoryImpl mUserRepository;
    private final MutableLiveData<OutletStatus> restaurantStatusMutableLiveData = new MutableLiveData<>();
    /**
     * A Pair of (server accepted, status that was requested), emitted only by
     * updateRestaurantStatus.
     */
    private final SingleEventLiveData<Pair<Boolean, Integer>> isRestaurantStatusUpdated = new SingleEventLiveData<>();
    private final SingleEventLiveData<Boolean> notifyRestaurantStatusChange = new SingleEventLiveData<>();
    /**
     * TRUE when refreshMerchantStatus succeeds with data; FALSE on a non-success reply or a
     * network error.
     */
    private final SingleEventLiveData<Boolean> isPutMerchantOfflineOnLogOut = new SingleEventLiveData<>();
    private final io.reactivex.rxjava3.disposables.CompositeDisposable compositeDisposable = new io.reactivex.rxjava3.disposables.CompositeDisposable();

    /**
     * Maps drawer navigation ids to the analytics event name that logDrawerItemClick logs; an id
     * missing here only produces a warning.
     */
    private final Pair<Integer, String>[] mDrawerItems = new Pair[]{
            Pair.create(R.id.ordersDashboardFragment, "ham_order"),
            Pair.create(R.id.skuManagerActivity, "ham_foodmenu"),
            Pair.create(R.id.merchantProfileBottomSheetDialogFragment, "ham_profile"),
            Pair.create(R.id.appInboxFragment, "ham_notification"),
            Pair.create(R.id.myFinanceBottomSheetDialogFragment, "ham_finance"),
            Pair.create(R.id.merchantStats, "ham_stat"),
            Pair.create(R.id.settingsFragment, "ham_settings"),
            Pair.create(R.id.action_logout, "ham_logout")
    };

    /**
     * Set only by a successful fetchRestaurantStatus or the public setter; it stays 0 until then.
     */
    private long mMerchantStatusLastSyncTimestamp;

    public SingleEventLiveData<Boolean> getPutOfflineOnLogOutData() {
        return this.isPutMerchantOfflineOnLogOut;
    }

    public SingleEventLiveData<Pair<Boolean, Integer>> getRestaurantStatusUpdatedData() {
        return this.isRestaurantStatusUpdated;
    }

    public long getMerchantStatusLastSyncTimestamp() {
        return this.mMerchantStatusLastSyncTimestamp;
    }

    public SingleEventLiveData<Boolean> getNotifyStatusChangeData() {
        return this.notifyRestaurantStatusChange;
    }

    public void fetchRestaurantStatus() {
        // There is no observeOn, so onSuccess runs on an io thread; that is why the result goes
        // out with postValue instead of setValue.
        this.compositeDisposable.add(this.mRestaurantRepository.getRestaurantStatus().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestaurantStatusApiResponse>() {
            @Override
            public void onSuccess(RestaurantStatusApiResponse response) {
                try {
                    // A null reqStatus throws NullPointerException here, and the catch routes it
                    // to onError for logging. A non-success reply or a null status emits nothing.
                    if (response.getReqStatus().equals("success")) {
                        OutletStatus outletStatus = response.getRestaurantStatus();
                        if (outletStatus != null) {
                            // The session status and the sync timestamp are stored before the
                            // LiveData post, so an observer reading them on delivery sees the new
                            // values.
                            RestaurantStatusViewModel.this.sessionUtil.setMerchantStatus(outletStatus.getStatus());
                            RestaurantStatusViewModel.this.setMerchantStatusLastSyncTimestamp(outletStatus.getLastSyncTimestamp());
                            RestaurantStatusViewModel.this.getRestaurantStatusLiveData().postValue(outletStatus);
                        }
                    }
                } catch (Exception e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.e(e);
            }
        }));
    }


    public MutableLiveData<OutletStatus> getRestaurantStatusLiveData() {
        return this.restaurantStatusMutableLiveData;
    }

    public void logDrawerItemClick(Integer itemId) {
        if (itemId == null) {
            return;
        }
        // Linear scan with Integer.equals, which compares values rather than boxes; the first
        // match logs and stops. Example: R.id.settingsFragment logs "ham_settings".
        for (Pair<Integer, String> drawerItem : mDrawerItems) {
            if (drawerItem.first.equals(itemId)) {
                mAnalyticsRepo.logEvent(drawerItem.second);
                return;
            }
        }
        timber.log.Timber.w("Ham log event: item %s was not found.", itemId);
    }

    public void refreshMerchantStatus() {
        // Results are delivered on the main thread, so setValue can be used directly.
        io.reactivex.rxjava3.disposables.Disposable disposable = this.mUserRepository.getRestaurantStatus().subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestaurantUpdateStatusApiResponse>() {
            @Override
            public void onSuccess(RestaurantUpdateStatusApiResponse response) {
                try {
                    if (response.getReqStatus().equals("success")) {
                        if (response.getData() != null) {
                            RestaurantStatusViewModel.this.getPutOfflineOnLogOutData().setValue(Boolean.TRUE);
                            // getIsOpen() is unboxed, so a null flag throws here after TRUE was
                            // already posted; open stores 1, closed stores 0.
                            RestaurantStatusViewModel.this.sessionUtil.setMerchantStatus(response.getData().getIsOpen().booleanValue() ? 1 : 0);
                        }
                        // Runs on any success reply, even one with null data, in which case the
                        // putOffline data gets no value at all.
                        CleverTapManager.getInstance().reset();
                        return;
                    }
                    RestaurantStatusViewModel.this.getPutOfflineOnLogOutData().setValue(Boolean.FALSE);
                } catch (Exception e) {
                    // An exception here, including the unboxing one noted above, is only printed;
                    // FALSE is not emitted for it.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                timber.log.Timber.d(e);
                RestaurantStatusViewModel.this.getPutOfflineOnLogOutData().setValue(Boolean.FALSE);
            }
        });
        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // clear() disposes every pending request but, unlike dispose(), leaves the container
        // reusable.
        this.compositeDisposable.clear();
    }

    public void setMerchantStatusLastSyncTimestamp(long lastSyncTimestamp) {
        this.mMerchantStatusLastSyncTimestamp = lastSyncTimestamp;
    }

    public void updateRestaurantStatus(Integer merchantStatus) {
        io.reactivex.rxjava3.disposables.Disposable disposable = this.mRestaurantRepository.updateRestaurantStatus(merchantStatus).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribeWith(new io.reactivex.rxjava3.observers.DisposableSingleObserver<RestaurantUpdateStatusApiResponse>() {
            @Override
            public void onSuccess(RestaurantUpdateStatusApiResponse response) {
                // A null response emits nothing on any of the three outputs.
                if (response != null) {
                    try {
                        if (response.getReqStatus().equals("success")) {
                            if (response.getData() != null) {
                                // The Pair echoes the requested merchantStatus, not the server's
                                // value. Example: updateRestaurantStatus(0) answered with data
                                // where isOpen is false emits (TRUE, 0), then false on the notify
                                // data, then stores 0 in SessionUtil.
                                RestaurantStatusViewModel.this.getRestaurantStatusUpdatedData().setValue(Pair.create(Boolean.TRUE, merchantStatus));
                                RestaurantStatusViewModel.this.getNotifyStatusChangeData().setValue(response.getData().getIsOpen());
                                RestaurantStatusViewModel.this.sessionUtil.setMerchantStatus(response.getData().getIsOpen().booleanValue() ? 1 : 0);
                            } else {
                                RestaurantStatusViewModel.this.getRestaurantStatusUpdatedData().setValue(Pair.create(Boolean.FALSE, merchantStatus));
                            }
                        } else {
                            RestaurantStatusViewModel.this.getRestaurantStatusUpdatedData().setValue(Pair.create(Boolean.FALSE, merchantStatus));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network errors are only logged; isRestaurantStatusUpdated gets no FALSE here,
                // unlike the non-success branches above.
                timber.log.Timber.d(e);
            }
        });
        this.compositeDisposable.add(disposable);
    }
}

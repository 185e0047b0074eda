/*
 * Fetches one order's detail by job id on the IO scheduler and delivers it on the main thread
 * through a LiveData. A success is also kept in orderDetailResponse so getOrderDetail can read it
 * synchronously. Failures travel on the same LiveData, so observers handle both outcomes in one
 * place. Subscriptions are held in a CompositeDisposable and disposed in onCleared. The repository
 * field must be set before fetchOrderDetail is called.
 */
package app.orders.completeddetail.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.data.model.base_api.ErrorApiResponse;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetail;
import com.melrara.merchant.data.model.pending_order_detail.PendingOrderDetailApiResponse;

import app.order.remote.PendingOrderRepositoryImpl;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import log.Logger;
import retrofit2.HttpException;

/**
 * Loads one completed order from the order history. Errors are published as a response carrying
 * only the error, like PendingOrderDetailViewModel does.
 */
public class CompletedOrderDetailViewModel extends ViewModel {

    /**
     * Public and non-final so the injection factory can assign it after construction; while it is
     * null, fetchOrderDetail throws a NullPointerException.
     */
    public PendingOrderRepositoryImpl pendingOrdersRepository;

    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private final MutableLiveData<PendingOrderDetailApiResponse> orderDetailLiveData = new MutableLiveData<>();
    private PendingOrderDetailApiResponse orderDetailResponse;

    public void fetchOrderDetail(Integer jobId) {
        compositeDisposable.add(pendingOrdersRepository.fetchOrderDetail(jobId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<PendingOrderDetailApiResponse>() {
                    @Override
                    public void onSuccess(PendingOrderDetailApiResponse response) {
                        // Stored before publishing, so an observer reacting to the new value can
                        // already read it through getOrderDetail.
                        setOrderDetailResponse(response);
                        orderDetailLiveData.setValue(response);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Fallback with code -1 and the throwable's message. It is kept for
                        // non-HTTP failures and whenever the HTTP error body can't be read or
                        // parsed.
                        ErrorApiResponse error = new ErrorApiResponse(-1, throwable.getMessage());
                        if (throwable instanceof HttpException) {
                            try {
                                // Any exception here, including a null error body, is logged and
                                // leaves the fallback error in place.
                                error = pendingOrdersRepository.parseError(((HttpException) throwable).response().errorBody().string());
                            } catch (Exception e) {
                                Logger.logError(e);
                            }
                        }
                        // Errors don't call setOrderDetailResponse, so getOrderDetail keeps
                        // returning the last successful detail.
                        orderDetailLiveData.setValue(new PendingOrderDetailApiResponse(error));
                        Logger.logError(throwable);
                    }
                }));
    }

    public LiveData<PendingOrderDetailApiResponse> getOrderDetailLiveData() {
        return orderDetailLiveData;
    }

    public void setOrderDetailResponse(PendingOrderDetailApiResponse response) {
        orderDetailResponse = response;
    }

    /**
     * The detail of the last loaded response, or null.
     */
    public PendingOrderDetail getOrderDetail() {
        return orderDetailResponse == null ? null : orderDetailResponse.getData();
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // Disposing pending requests stops callbacks from setting LiveData after the ViewModel is
        // gone.
        compositeDisposable.clear();
    }
}

/*
 * Holds the state of a transfer screen: the merchant bank account, the entered amount, and the
 * result of a transfer request. The repository field must be assigned after construction and
 * before fetchBankInfo or submitTransfer, since both dereference it. Each request subscribes on
 * the io scheduler and observes on the main thread, so results are written into LiveData with
 * setValue on the main thread. Its disposables are collected and cleared in onCleared. Failures
 * reach the UI through the error-pair event, and postError also sets the success event to an empty
 * string.
 */
package transfer;

import android.util.Pair;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.merchant.api.MerchantApiImpl;

import com.melrara.merchant.data.model.my_finance.MerchantBankInfoApiResponse;
import com.melrara.merchant.data.model.my_finance.MerchantTransferApiResponse;

import log.Logger;

import ui.SingleEventLiveData;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class TransferViewModel extends ViewModel {

    /**
     * Public and left unset by the constructor. It is assigned by TransferViewModelInjector.
     */
    public MerchantApiImpl mRestaurantRepository;
    private MutableLiveData<String> transferAmount = new MutableLiveData<>();
    /**
     * Raw amount used for validation and sent in the transfer request. The transferAmount LiveData
     * is only what observers display.
     */
    private String unformattedTransferAmount;
    private MutableLiveData<MerchantBankInfoApiResponse.MerchantAccount> merchantAccountMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<MerchantTransferApiResponse.TransferSummary> merchantTransferSummaryMutableLiveData = new MutableLiveData<>();
    private SingleEventLiveData<Pair<String, String>> merchantTransferSummaryErrorPairMutableLiveData = new SingleEventLiveData<>();
    private SingleEventLiveData<String> merchantTransferSummarySuccessMesssageEvent = new SingleEventLiveData<>();
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public TransferViewModel() {
    }

    /**
     * These static helpers return raw types and give the anonymous observers below access to the
     * private fields.
     */
    public static MutableLiveData accountLiveDataOf(TransferViewModel viewModel) {
        return viewModel.merchantAccountMutableLiveData;
    }

    public static MutableLiveData transferSummaryLiveDataOf(TransferViewModel viewModel) {
        return viewModel.merchantTransferSummaryMutableLiveData;
    }

    public static SingleEventLiveData transferSuccessEventOf(TransferViewModel viewModel) {
        return viewModel.merchantTransferSummarySuccessMesssageEvent;
    }

    public static void postErrorTo(TransferViewModel viewModel, String errorMsg) {
        viewModel.postError(errorMsg);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        if (compositeDisposable != null) {
            // Clearing disposes pending subscriptions, so their onSuccess and onError are not
            // called after the view model is gone.
            compositeDisposable.clear();
        }
    }

    public void fetchBankInfo() {
        final Disposable bankInfoDisposable = mRestaurantRepository
                .getMerchantBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableSingleObserver<MerchantBankInfoApiResponse>() {

                    @Override
                    public void onSuccess(MerchantBankInfoApiResponse data) {
                        try {
                            // A response is used only when reqStatus equals "success" and data is
                            // present. Otherwise nothing is published, and no error event is
                            // raised for the bank info request.
                            if (data != null && data.getReqStatus().equals("success")) {
                                if (data.getData() != null) {
                                    accountLiveDataOf(TransferViewModel.this).setValue(data.getData().getMerchantAccount());
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // Errors are only logged here; no error event is posted.
                        Logger.error(error);
                    }
                });
        compositeDisposable.add(bankInfoDisposable);
    }

    public MutableLiveData<MerchantBankInfoApiResponse.MerchantAccount> getMerchantAccountLiveData() {
        return merchantAccountMutableLiveData;
    }

    public SingleEventLiveData<Pair<String, String>> getTransferErrorPairLiveData() {
        return merchantTransferSummaryErrorPairMutableLiveData;
    }

    public MutableLiveData<MerchantTransferApiResponse.TransferSummary> getTransferSummaryLiveData() {
        return merchantTransferSummaryMutableLiveData;
    }

    public SingleEventLiveData<String> getTransferSuccessEvent() {
        return merchantTransferSummarySuccessMesssageEvent;
    }

    public MutableLiveData<String> getTransferAmount() {
        return transferAmount;
    }

    /**
     * Only the unformatted amount counts. For example, "12.5" is valid, while "0", "-3" and "  "
     * are not. "abc" makes parseDouble throw, which is caught and gives false.
     */
    public boolean isTransferAmountValid() {
        try {
            return unformattedTransferAmount != null
                    && !unformattedTransferAmount.trim().isEmpty()
                    && Double.parseDouble(unformattedTransferAmount) > 0;
        } catch (Exception e) {
            return false;
        }
    }

    public void submitTransfer() {
        // Only null is rejected before the request. Amounts that would fail isTransferAmountValid
        // are still sent.
        if (unformattedTransferAmount != null) {
            final Disposable disposable = mRestaurantRepository
                    .getMerchantTransfer(unformattedTransferAmount)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableSingleObserver<MerchantTransferApiResponse>() {
                        @Override
                        public void onSuccess(MerchantTransferApiResponse data) {
                            if (data != null) {
                                try {
                                    if (data.getReqStatus().equals("success")) {
                                        if (data.getData() != null) {
                                            // Status 1 means success: the summary is published and
                                            // its desc becomes the success event. Any other status
                                            // sends desc as the error message.
                                            if (data.getData().getStatus() == 1) {
                                                Logger.log(data.getData().toString());
                                                transferSummaryLiveDataOf(TransferViewModel.this).setValue(data.getData());
                                                transferSuccessEventOf(TransferViewModel.this).setValue(data.getData().getDesc());
                                            } else {
                                                postErrorTo(TransferViewModel.this, data.getData().getDesc());
                                            }
                                        } else {
                                            postErrorTo(TransferViewModel.this, "Oops! Something went wrong!");
                                        }
                                    } else if (data.getError() != null) {
                                        postErrorTo(TransferViewModel.this, data.getError().getErrorDesc());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    postErrorTo(TransferViewModel.this, "Oops! Something went wrong!");
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.error(e);
                            postErrorTo(TransferViewModel.this, "Oops! Something went wrong!");
                        }
                    });

            compositeDisposable.add(disposable);
        } else {
            postError("Oops! Something went wrong!");
        }
    }

    /**
     * Tags each message with "ErrorApiResponse" as the pair's first element. It also sets the
     * success event to "", so its observers receive an empty string on every error. Both setValue
     * calls require the main thread.
     */
    public final void postError(String errorMsg) {
        merchantTransferSummaryErrorPairMutableLiveData.setValue(Pair.create("ErrorApiResponse", errorMsg));
        merchantTransferSummarySuccessMesssageEvent.setValue("");
    }

    /**
     * Updates only the displayed amount, not the value that is validated or submitted. setValue
     * throws IllegalStateException off the main thread, and that is caught and printed here.
     */
    public void setTransferAmount(String transferAmount) {
        try {
            this.transferAmount.setValue(transferAmount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets both the raw field and the displayed LiveData to the same string, so validation and
     * display agree.
     */
    public void setUnformattedTransferAmount(String unformattedTransferAmount) {
        this.unformattedTransferAmount = unformattedTransferAmount;
        this.transferAmount.setValue(unformattedTransferAmount);
    }
}

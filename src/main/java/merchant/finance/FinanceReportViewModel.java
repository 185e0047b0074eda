/*
 * Drives a finance report screen: it checks and requests a permission group through
 * PermissionService, asks MerchantApiImpl for a report, and publishes each outcome through
 * LiveData for the UI to observe. requestAndCheckPermissions first gets the denied permissions of
 * the group. If that list is non-empty, the missing permissions are requested and the returned
 * names go to getPermissionsStringArray; otherwise fetchGrantedPermissions publishes the group's
 * grant codes. onRequestPermissionsResult turns permission names and grant results into a single
 * true or false, and requestFinanceReport publishes 1, 0 or -1. All subscriptions share one
 * CompositeDisposable, which onCleared clears.
 */
package merchant.finance;

import android.content.pm.PackageManager;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.melrara.merchant.MerchantApplication;
import com.melrara.merchant.data.model.BaseApiResponse;

import java.util.List;

import io.reactivex.rxjava3.core.ObservableSource;

import ui.SingleEventLiveData;

import permission.PermissionService;

import app.merchant.api.MerchantApiImpl;

import log.Logger;

import navigation.PermissionSettingsNavigator;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class FinanceReportViewModel extends ViewModel {

    /**
     * Both dependencies are public fields that FinanceReportViewModel_MembersInjector sets after
     * construction, so they stay null until the factory's get() has run; the permission methods
     * and requestFinanceReport dereference them.
     */
    public PermissionService mAndroidPermission;
    public MerchantApiImpl mRestaurantRepository;
    /**
     * Collects the subscriptions from fetchGrantedPermissions, requestAndCheckPermissions and
     * requestFinanceReport so that onCleared can cancel them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Receives the permission names returned by requestAndCheckPermissions; the next field
     * receives the int codes from fetchGrantedPermissions.
     */
    private SingleEventLiveData<String[]> permissionsStringArraySingleLiveEvent = new SingleEventLiveData<>();
    private SingleEventLiveData<int[]> grantedPermissionsSingleLiveEvent = new SingleEventLiveData<>();
    private SingleEventLiveData<Boolean> areRequiredPermissionsGrantedSingleLiveEvent = new SingleEventLiveData<>();
    /**
     * Only setSelectedExportOption writes this field and only getSelectedExportOption reads it; no
     * getter exposes it for observation.
     */
    private SingleEventLiveData<Integer> selectedExportOption = new SingleEventLiveData<>();
    /**
     * Holds one of the REPORT_REQUEST_STATE_* codes; requestFinanceReport writes the literals 1,
     * -1 and 0, which match those constants.
     */
    private MutableLiveData<Integer> isRequestForReportSuccess = new MutableLiveData<>();

    /**
     * Codes published by requestFinanceReport: 1 when reqStatus is success, -1 for error code
     * 3001, and 0 for every other outcome, including stream errors.
     */
    public final static int REPORT_REQUEST_STATE_FAILED = 0;
    public final static int REPORT_REQUEST_STATE_FAILED_TOKEN_ISSUE = -1;
    public final static int REPORT_REQUEST_STATE_SUCCESS = 1;

    @Override
    public void onCleared() {
        super.onCleared();
        // Clearing cancels pending permission and report subscriptions, so their callbacks stop
        // writing to LiveData once the ViewModel is gone.
        compositeDisposable.clear();
    }

    /**
     * Used as the filter predicate on the denied-permission list; it declares Throwable so it fits
     * RxJava's Predicate signature.
     */
    public static boolean isNotEmpty(List permissions) throws Throwable {
        return !permissions.isEmpty();
    }

    /**
     * Used in the flatMap step: turns the non-empty denied list into PermissionService's request
     * stream, whose String[] emissions reach permissionsStringArraySingleLiveEvent.
     */
    private ObservableSource<String[]> requestMissingPermissions(List missingPermissions) throws Throwable {
        return mAndroidPermission.requestPermissions(missingPermissions);
    }

    /**
     * Runs as the switchIfEmpty fallback when the denied list was filtered out as empty, and hands
     * over to a separate subscription that checks the group's grant state.
     */
    private void onPermissionsEmpty(String permissionGroup, Observer maybe) {
        Logger.info("switchIfEmpty");
        fetchGrantedPermissions(permissionGroup);
    }


    /**
     * Subscribes to checkPermissionGroup on the computation scheduler and posts each int[] to
     * grantedPermissionsSingleLiveEvent on the main thread. Errors are only logged, so on failure
     * observers receive nothing.
     */
    public final void fetchGrantedPermissions(String permissionGroup) {
        DisposableObserver<int[]> observer = new DisposableObserver<int[]>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onNext(int[] grantedPermissions) {
                // setValue must run on the main thread, and
                // observeOn(AndroidSchedulers.mainThread()) ensures that.
                grantedPermissionsSingleLiveEvent.setValue(grantedPermissions);
            }
            @Override
            public void onError(Throwable e) {
                Logger.error(e);
            }
        };
        compositeDisposable.add(mAndroidPermission.checkPermissionGroup(permissionGroup)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }


    public void requestAndCheckPermissions(String permissionGroup) {
        DisposableObserver<String[]> observer = new DisposableObserver<String[]>() {
            @Override
            public void onComplete() {

            }
            @Override
            public void onNext(String[] permissions) {
                permissionsStringArraySingleLiveEvent.setValue(permissions);
            }
            @Override
            public void onError(Throwable e) {
                Logger.error(e);
            }
        };
        // With nothing left to request, the granted state of the group is checked instead.
        compositeDisposable.add(mAndroidPermission.getDeniedPermissions(permissionGroup)
                .filter(FinanceReportViewModel::isNotEmpty)
                .switchIfEmpty(observer1 -> onPermissionsEmpty(permissionGroup, observer1))
                .doOnError(Logger::error)
                .flatMap(this::requestMissingPermissions)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }

    /**
     * Published by onRequestPermissionsResult: false at the first permission that is not granted,
     * true when every entry is granted.
     */
    public SingleEventLiveData<Boolean> getAreRequiredPermissionsGranted() {
        return areRequiredPermissionsGrantedSingleLiveEvent;
    }

    public SingleEventLiveData<int[]> getGrantedPermissions() {
        return grantedPermissionsSingleLiveEvent;
    }

    public LiveData<Integer> getReportRequestSuccess() {
        return isRequestForReportSuccess;
    }

    public SingleEventLiveData<String[]> getPermissionsStringArray() {
        return permissionsStringArraySingleLiveEvent;
    }

    /**
     * Reads the current value of selectedExportOption directly rather than exposing it for
     * observation.
     */
    public Integer getSelectedExportOption() {
        return selectedExportOption.getValue();
    }

    /**
     * Fetches the report on the io scheduler and maps the response to a state code on the main
     * thread. Example: reqStatus "SUCCESS" gives 1 because the comparison ignores case. "failed"
     * with error code 3001 gives -1 and opens settings. Any other code, or a missing error object
     * that throws inside the try, gives 0.
     */
    public void requestFinanceReport(String startDate, String endDate, Integer exportType) {
        Logger.info("Requesting finance report between %s - %s of type %s.", startDate, endDate, exportType);
        compositeDisposable.add(mRestaurantRepository.getFinanceReport(startDate, endDate, exportType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<BaseApiResponse>() {
                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(BaseApiResponse response) {
                        // Starts at REPORT_REQUEST_STATE_FAILED, so any non-success response not
                        // matched below publishes 0.
                        int success = 0;
                        if (response.getReqStatus().equalsIgnoreCase("success")) {
                            success = 1;
                        } else {
                            // If getError() is null or throws, the exception is logged here and
                            // success stays 0.
                            try {
                                // 3001 marks a token issue.
                                if (response.getError().getErrorCode() == 3001) {
                                    success = -1;
                                    // After navigating to settings with the application instance,
                                    // the method still goes on to publish -1.
                                    new PermissionSettingsNavigator().navigateToSettings(MerchantApplication.getInstance(), 101);
                                }
                            } catch (Exception e) {
                                Logger.warn(e);
                            }
                        }
                        isRequestForReportSuccess.setValue(success);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.warn(e);
                        // Errors in the stream publish REPORT_REQUEST_STATE_FAILED, the same code
                        // as a failed status.
                        isRequestForReportSuccess.setValue(0);
                    }
                }));
    }

    public void setSelectedExportOption(Integer exportOption) {
        selectedExportOption.setValue(exportOption);
    }

    /**
     * Walks both arrays from the last index to the first. At the first result that is not
     * PERMISSION_GRANTED it publishes false and stops; only when every result is granted does it
     * publish true. Example: permissions {A, B} with results {GRANTED, DENIED} checks B first and
     * publishes false without logging A. Empty arrays publish true. Indexing relies on
     * grantResults being at least as long as permissions.
     */
    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        for (int i = permissions.length -1; i >= 0; i--) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                Logger.info("Required permission '" + permissions[i] + "' not granted, exiting");
                areRequiredPermissionsGrantedSingleLiveEvent.setValue(false);
                return;
            }

            Logger.info("Required permission '" + permissions[i] + "' granted");
        }

        areRequiredPermissionsGrantedSingleLiveEvent.setValue(true);
    }
}

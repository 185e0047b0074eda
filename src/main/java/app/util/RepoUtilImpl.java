/*
 * Implements RepoUtil with RxJava's Android main-thread scheduler and its io scheduler;
 * ioScheduler and backgroundScheduler both return Schedulers.io, so work on either shares one
 * thread pool.
 */
package app.util;

import com.melrara.merchant.data.model.BaseApiResponse;
import com.melrara.merchant.data.rest.rest_exception.RestException;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;

public class RepoUtilImpl implements RepoUtil {

    @Override
    public Scheduler mainThreadScheduler() {
        return io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread();
    }

    @Override
    public MaybeSource<? extends BaseApiResponse> toResult(BaseApiResponse data) {
        // Only a status exactly equal to "success" yields the response; any other status becomes
        // an error carrying a RestException built from data.getError().
        if (data.getReqStatus().equals("success")) {
            return Maybe.just(data);
        }
        return Maybe.error(new RestException(data.getError()));
    }

    @Override
    public Scheduler ioScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }

    @Override
    public Scheduler backgroundScheduler() {
        return io.reactivex.rxjava3.schedulers.Schedulers.io();
    }
}

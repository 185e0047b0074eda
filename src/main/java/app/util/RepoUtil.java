/*
 * Supplies schedulers for API work and main-thread delivery, and maps an API response to a
 * success-or-error Maybe.
 */
package app.util;

import com.melrara.merchant.data.model.BaseApiResponse;

import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Scheduler;

public interface RepoUtil {

    Scheduler mainThreadScheduler();

    MaybeSource<? extends BaseApiResponse> toResult(BaseApiResponse data);

    Scheduler ioScheduler();

    Scheduler backgroundScheduler();
}

// Stand-in for androidx.paging.rxjava3.RxPagingSource (androidx.paging:paging-rxjava3), which no registry serves: paging's own PagingSource whose suspend load awaits the Single from loadSingle, disposing it when the load is cancelled.
package androidx.paging.rxjava3;

import androidx.paging.PagingSource;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public abstract class RxPagingSource<Key, Value> extends PagingSource<Key, Value> {

    /** kotlinx.coroutines' MODE_CANCELLABLE, as suspendCancellableCoroutine uses. */
    private static final int MODE_CANCELLABLE = 1;

    public abstract Single<LoadResult<Key, Value>> loadSingle(LoadParams<Key> params);

    @Override
    public final Object load(LoadParams<Key> params, Continuation<? super LoadResult<Key, Value>> continuation) {
        CancellableContinuationImpl<LoadResult<Key, Value>> awaiting =
                new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), MODE_CANCELLABLE);
        awaiting.initCancellability();
        loadSingle(params).subscribe(new SingleObserver<LoadResult<Key, Value>>() {
            @Override
            public void onSubscribe(Disposable d) {
                awaiting.invokeOnCancellation(cause -> {
                    d.dispose();
                    return Unit.INSTANCE;
                });
            }

            @Override
            public void onSuccess(LoadResult<Key, Value> result) {
                awaiting.resumeWith(result);
            }

            @Override
            public void onError(Throwable e) {
                awaiting.resumeWith(ResultKt.createFailure(e));
            }
        });
        return awaiting.getResult();
    }
}

package app.rx.coroutines

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Awaits for completion of the source without blocking a thread.
 */
suspend fun <T : Any> Single<T>.awaitSingle(): T = suspendCancellableCoroutine { continuation ->
    subscribe(object : SingleObserver<T> {
        // Cancelling the awaiting coroutine disposes this subscription, so the Single stops and no
        // later callback resumes a cancelled continuation.
        override fun onSubscribe(d: Disposable) {
            continuation.disposeOnCancel(d)
        }

        override fun onSuccess(t: T) {
            continuation.resume(t)
        }

        // The error is rethrown to the caller at the suspension point.
        override fun onError(e: Throwable) {
            continuation.resumeWithException(e)
        }
    })
}

/**
 * Disposes the given subscription when the continuation is cancelled.
 */
fun CancellableContinuation<*>.disposeOnCancel(d: Disposable) =
    invokeOnCancellation { d.dispose() }

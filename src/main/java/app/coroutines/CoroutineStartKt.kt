/*
 * Starts a suspend function, or resumes an existing Unit continuation, through the context's
 * interceptor with cancellable resumption. A throwable raised while starting goes to the
 * completion through resumeWithException and is then rethrown to the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class)

package app.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

fun resumeUnitCancellable(continuation: Continuation<Unit>, completion: Continuation<*>) {
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (ex: Throwable) {
        // The error is sent to completion, not to the continuation being resumed.
        resumeWithException(completion, ex)
    }
}

// Hands the failure to the continuation and then rethrows it.
fun resumeWithException(continuation: Continuation<*>, e: Throwable) {
    continuation.resumeWith(Result.failure(e))
    throw e
}

fun <R, T> (suspend (R) -> T).startCancellable(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        // createCoroutineUnintercepted only builds the coroutine; intercepted wraps it so the
        // resume below goes through the context's dispatcher.
        val continuation = createCoroutineUnintercepted(receiver, completion).intercepted()
        continuation.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        resumeWithException(completion, e)
    }
}

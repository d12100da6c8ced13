/*
 * Error callback that ignores the Throwable and resumes the waiting Boolean coroutine with true; a
 * continuation may be resumed only once.
 */
package com.dallanex.merchant.fragment

import kotlin.coroutines.resume

/**
 * 出错时以 true 恢复挂起的协程
 */
internal class ResumeTrueOnErrorCallback(
  private val continuation: kotlin.coroutines.Continuation<Boolean>
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        continuation.resume(true)
    }
}

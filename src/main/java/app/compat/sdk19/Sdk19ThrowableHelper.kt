/*
 * Routes suppressed-exception recording to Throwable.addSuppressed on SDK 19 and newer, or when
 * the SDK level cannot be read, and otherwise falls back to the reflective base implementation.
 */
package app.compat.sdk19

import app.util.compat.ThrowableHelper

open class Sdk19ThrowableHelper : ThrowableHelper() {
    // SDK_INT read reflectively; null when unavailable or not positive
    object Sdk19Version {
        @JvmField
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    private fun isSdkAtLeast(version: Int): Boolean {
        // When no level could be read, every version check passes, so the direct call is taken.
        val sdkInt = Sdk19Version.sdkInt ?: return true
        return sdkInt >= version
    }

    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else super.addSuppressed(cause, exception)
    }
}

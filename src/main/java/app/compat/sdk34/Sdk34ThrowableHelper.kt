/*
 * Extends the SDK 19 helper so that createStrategy returns Sdk34RandomUtil on SDK 34 and newer, or
 * when the SDK level cannot be read, and the inherited strategy otherwise.
 */
package app.compat.sdk34

import app.compat.sdk19.Sdk19ThrowableHelper
import app.random.RandomUtil
import app.random.sdk34.Sdk34RandomUtil

open class Sdk34ThrowableHelper : Sdk19ThrowableHelper() {
    // SDK_INT read reflectively; null when unavailable or not positive
    object Sdk34Version {
        @JvmField
        val sdkInt = try {
            Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }

    fun isSdkAtLeast(version: Int): Boolean {
        // An unreadable level makes every check pass, so the SDK 34 strategy is picked.
        val sdkInt = Sdk34Version.sdkInt ?: return true
        return sdkInt >= version
    }

    override fun createStrategy(): RandomUtil {
        return if (isSdkAtLeast(34)){
            return Sdk34RandomUtil()
        }else super.createStrategy()
    }
}

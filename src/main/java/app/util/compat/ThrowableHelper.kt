package app.util.compat

import java.lang.reflect.Method
import app.random.DefaultRandomUtil
import app.random.RandomUtil

open class ThrowableHelper {
    // Reflective handles to Throwable's suppression methods, null when they are absent
    object SuppressedMethods {
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            // Matched by name and a Throwable first parameter; stays null on runtimes without it.
            it.name == "addSuppressed" && it.parameterTypes.firstOrNull() == Throwable::class.java
        }

        @JvmField
        val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    /** Appends the specified exception to the exceptions that were suppressed.*/
    open fun addSuppressed(cause: Throwable, exception: Throwable) {
        // With no method found the call is skipped and the exception is dropped.
        SuppressedMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    /**
     * Subclasses override this to choose a RandomUtil by platform version.
     */
    open fun createStrategy(): RandomUtil = DefaultRandomUtil()
}

package app.util

import java.io.Serializable

/**
 * A discriminated union that encapsulates successful outcome with a value of type [T]
 * or a failure with an arbitrary [Throwable] exception.
 */
@JvmInline
value class Result<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) : Serializable {

    /**
     * Returns `true` if this instance represents failed outcome.
     */
    val isFailure: Boolean
        get() = value is Failure

    /**
     * Returns the encapsulated [Throwable] exception if this instance represents [failure][isFailure] or `null`
     * if it is a success.
     */
    fun exceptionOrNull(): Throwable? =
        when (value) {
            is Failure -> value.exception
            else -> null
        }

    /**
     * Returns a string `Success(v)` if this instance represents success
     * where `v` is a string representation of the value or a string `Failure(x)` if
     * it is [failure][isFailure] where `x` is a string representation of the exception.
     */
    override fun toString(): String =
        when (value) {
            is Failure -> value.toString() // "Failure($exception)"
            else -> "Success($value)"
        }

    /**
     * The empty companion lets extension functions be declared on Result.Companion.
     */
    companion object

    /**
     * An internal wrapper to hold a failure exception.
     */
    class Failure(
        @JvmField
        val exception: Throwable
    ) : Serializable {

        /**
         * Two failures are equal when their exceptions are equal, whatever wrapper instance holds
         * them.
         */
        override fun equals(other: Any?): Boolean = other is Failure && exception == other.exception

        /**
         * The hash follows the exception so that it stays consistent with equals.
         */
        override fun hashCode(): Int = exception.hashCode()

        /**
         * This gives the "Failure(x)" form that Result.toString returns unchanged.
         */
        override fun toString(): String = "Failure($exception)"
    }
}

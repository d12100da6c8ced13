/*
 * Lazy that runs its initializer once under a lock (itself by default) and caches the result in a
 * volatile field.
 */
package app.util

import java.io.Serializable

class SynchronizedLazyImpl<out T>(initializer: () -> T, lock: Any? = null) : Lazy<T>, Serializable {
  private var initializer: (() -> T)? = initializer
  @Volatile private var _value: Any? = UninitializedValue
  private val lock = lock ?: this

  override val value: T
    get() {
      val _v1 = _value
      if (_v1 !== UninitializedValue) {
        @Suppress("UNCHECKED_CAST")
        return _v1 as T
      }

      return synchronized(lock) {
        val _v2 = _value
        // Checked again because another thread may have set the value while this one waited for
        // the lock.
        if (_v2 !== UninitializedValue) {
          @Suppress("UNCHECKED_CAST") (_v2 as T)
        } else {
          val typedValue = initializer!!()
          _value = typedValue
          // Cleared only after success; an initializer that throws leaves _value unset, so the
          // next access runs it again.
          initializer = null
          typedValue
        }
      }
    }

  override fun isInitialized(): Boolean = _value !== UninitializedValue

  override fun toString(): String = if (isInitialized()) value.toString() else "Lazy value not initialized yet."

  private fun writeReplace(): Any = SerializedLazy(value)
}

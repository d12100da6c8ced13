package app.util

/**
 * Creates a thread-safe [Lazy] that runs [initializer] on first access and synchronizes on itself.
 * If the initializer throws, it is run again at the next access.
 */
fun <T> lazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

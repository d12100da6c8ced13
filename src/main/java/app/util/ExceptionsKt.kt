/*
 * Adds a suppressed exception unless it is the receiver itself.
 */
package app.util

import app.util.compat.ThrowableCompat

fun Throwable.addSuppressed(exception: Throwable) {
  if (this !== exception) {
    ThrowableCompat.addSuppressed(this, exception)
  }
}

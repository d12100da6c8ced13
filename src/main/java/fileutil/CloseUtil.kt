/*
 * Closes a possibly null resource in cleanup code, so a close failure never replaces an exception
 * that is already in flight.
 */
package fileutil

import java.io.Closeable

/**
 * 关闭资源；已有异常时，关闭产生的异常作为附加异常加入该异常。
 */
object CloseUtil {
    @JvmStatic
    fun closeWithSuppressed(c: Closeable?, e: Throwable?) {
        if (c == null) return
        if (e == null) {
            c.close()
        } else try {
            c.close()
        } catch (t: Throwable) {
            e.addSuppressed(t)
        }
    }
}

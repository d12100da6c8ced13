package app.common

import android.content.Context
import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 应用日志：输出到 logcat，init 之后同时追加到当天的本地日志文件
 */
object Logger {
    private const val TAG = "APP_LOG"

    private var logDir: File? = null

    fun init(context: Context) {
        logDir = logDir(context).apply { mkdirs() }
    }

    fun debug(msg: String) {
        Log.d(TAG, msg)
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
        val dir = logDir ?: return
        try {
            File(dir, todayFileName()).appendText(
                SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date()) + " " + msg + "\n"
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 当天日志文件路径
     */
    fun localLogPath(context: Context): String {
        return File(logDir(context), todayFileName()).absolutePath
    }

    private fun logDir(context: Context) = File(context.applicationContext.filesDir, "log")

    private fun todayFileName() =
        "app_" + SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date()) + ".log"
}

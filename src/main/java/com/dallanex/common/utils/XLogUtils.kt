/*
 * Sets up and drives an encrypted xlog file logger through APMLog, and offers category helpers
 * that tag messages. openXLog must run first. It loads the native libraries, configures an Xlog
 * instance, opens the appender in the app's external files "log" folder and writes two startup
 * lines. a, p, b and n log at info level with their default tags, e logs at error level, and
 * closeXLog closes the appender.
 */
package com.dallanex.common.utils

import android.content.Context
import com.dallanex.baselib.xlog.APMLog
import com.dallanex.baselib.xlog.Xlog
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object XLogUtils {

    /**
     * The same prefix is used by appenderOpen and getTodayLogFilePath, so the two stay in sync
     * only through this constant.
     */
    private const val LOG_FILE_NAME = "UmfUk_Message" //名称

    /**
     * 加密日志公钥
     */
    private const val pub_key =
        "e411c5da952008349c031de52ab62cc7537b7531ca45431cd19f3777e3fef9a3d3ebde8011d61e6506178183b258c4328a109a6970d650812cee737e798b63fb"

    // 日志分类
    private const val APP_TAG = "UMF_PLUS_APP"//app日志
    private const val PAGE_TAG = "UMF_PLUS_PAGE"//页面日志
    private const val BEHAVIOR_TAG = "UMF_PLUS_BEHAVIOR"//行为日志
    private const val ERROR_TAG = "UMF_PLUS_ERROR"//错误
    private const val NETWORK_TAG = "UMF_PLUS_NETWORK"//网络日志

    /**
     * xlog 打开
     * @param context
     */
    fun openXLog(context: Context) {
        //加载 C++ 共享库
        System.loadLibrary("c++_shared")
        //加载 xlog 库
        System.loadLibrary("marsxlog")

        // If getExternalFilesDir returns null, the string template produces the text "null/log";
        // getTodayLogFilePath builds its path the same way.
        val path = context.applicationContext.getExternalFilesDir(null)?.absolutePath + "/log"
        val logImp = Xlog()
        // 关闭控制台日志通道
        logImp.setConsoleLogOpen(0, false)
        /*这表示日志保持最近 1天 的文件，最多不超过 10 MB（10X1024X1024);*/
        logImp.setMaxAliveTime(0, 60 * 60 * 24)
        // 10 * 1024 * 1024 = 10,485,760 bytes.
        logImp.setMaxFileSize(0, 10 * 1024 * 1024)
        logImp.setIgnoreClassName(arrayOf(XLogUtils::class.java.name,"com.dallanex.common.ui.component"))
        //打开XLog
        APMLog.setLogImp(logImp)
        APMLog.appenderOpen(
            2,  //日志级别
            1,  //输出模式
            "",
            path,  //日志存放路径
            LOG_FILE_NAME,  //日志名前缀
            0,
            pub_key
        ) //加密日志公钥

        // These lines are written only after the appender is open, so they reach the log file.
        a(
            "--------------- XLog Init Success! --------------------- "
        )
        a(APMLog.getSysInfo())
    }

    /**
     * 获取当天日志文件路径
     */
    fun getTodayLogFilePath(context: Context): String? {
        return try {
            val path = context.applicationContext.getExternalFilesDir(null)?.absolutePath + "/log"
            // 日期时间格式化
            val now: Calendar = Calendar.getInstance()
            // Locale.US keeps the digits ASCII whatever the device locale. The result is the path
            // "<files>/log/UmfUk_Message_<yyyyMMdd>.xlog".
            val formatter = SimpleDateFormat("yyyyMMdd", Locale.US)
            val today = formatter.format(now.time)
            "$path/${LOG_FILE_NAME}_$today.xlog"
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 关闭 XLog
     */
    fun closeXLog() {
        APMLog.appenderClose()
    }

    /**
     * app日志
     */
    fun a(msg: String, tag: String = APP_TAG) {
        logi(tag, msg)
    }

    /**
     * 页面日志
     */
    fun p(msg: String, tag: String = PAGE_TAG) {
        logi(tag, msg)
    }

    /**
     * 行为日志
     */
    fun b(msg: String, tag: String = BEHAVIOR_TAG) {
        logi(tag, msg)
    }

    /**
     * 网络日志
     */
    fun n(msg: String, tag: String = NETWORK_TAG) {
        logi(tag, msg)
    }

    /**
     * 错误日志
     */
    fun e(msg: String, tag: String = ERROR_TAG) {
        loge(tag, msg)
    }

    /**
     * logi and loge are public, so callers can also log under any tag they choose, bypassing the
     * category helpers.
     */
    fun logi(tag: String, msg: String) {
        APMLog.i(tag, msg)
    }

    fun loge(tag: String, msg: String) {
        APMLog.e(tag, msg)
    }
}

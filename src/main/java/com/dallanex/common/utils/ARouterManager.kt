package com.dallanex.common.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

/**
 * ARouter 路由管理器
 *
 */
object ARouterManager {

    /**
     * Bundle key under which goActWeb stores the page address. Any caller-supplied bundle entry
     * with this key is overwritten.
     */
    const val URL: String = "url"
    /**
     * Bundle key under which goActWeb stores the page title. A caller-supplied entry with this key
     * is overwritten as well.
     */
    const val TITLE: String = "title"

    /**
     * 跳转到目标界面, 正常的通过当前的 activity 作为 Context 进行跳转
     *
     * @param context 跳转上下文
     * @param path 目标路由地址
     * @param bundle 传递数据
     * @param flags 跳转时的flag
     * @param requestCode 请求码
     * @param arrivalCallback arrival callback
     */
    fun goActNor(
        context: Context,
        path: String,
        bundle: Bundle? = null,
        flags: Int = -1,
        requestCode: Int = -1,
        arrivalCallback: (() -> Unit)? = null
    ) {
        // Every option is applied to one Postcard, and exactly one navigation call below starts
        // the jump.
        with(ARouter.getInstance().build(path)) {
            // 数据传递
            bundle?.run {
                with(bundle)
            }
            // Intent flags
            if (flags != -1) {
                // -1 is the "no flags" sentinel, so the postcard's own flags stay untouched unless
                // a real value is given.
                withFlags(flags)
            }
            // Callback
            if (arrivalCallback != null) {
                // A request code needs an Activity to deliver the result to. With any other
                // Context, or with -1, the jump still happens but without a result, so the
                // requestCode is silently ignored.
                if (context is Activity && requestCode != -1) {
                    navigation(context, requestCode, ARouterCallback(arrivalCallback))
                } else {
                    navigation(context, ARouterCallback(arrivalCallback))
                }
            } else {
                if (context is Activity && requestCode != -1) {
                    navigation(context, requestCode)
                } else {
                    navigation(context)
                }
            }
        }
    }

    /**
     * 以 CLEAR_TOP 与 SINGLE_TOP 标志跳转到目标界面, 弹出目标 activity 之上的其他所有
     * 已经打开了的界面.
     *
     * @param context 跳转上下文
     * @param path 目标路由地址
     * @param bundle 传递数据
     */
    fun goActClearTop(context: Context, path: String, bundle: Bundle? = null) {
        // An existing instance of the target is reused rather than recreated, and every screen
        // above it is finished.
        goActNor(context, path, bundle, flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                or Intent.FLAG_ACTIVITY_SINGLE_TOP))
    }

    /**
     * 以 NEW_TASK 与 CLEAR_TASK 标志跳转到目标界面, 在新的 Activity 任务栈中打开目标界面.
     *
     * @param context 跳转上下文
     * @param path 目标路由地址
     * @param bundle 传递数据
     */
    fun goActNewTask(context: Context, path: String, bundle: Bundle? = null) {
        // CLEAR_TASK only takes effect together with NEW_TASK. The current task is emptied, so the
        // target becomes its root and Back leaves the app from there.
        goActNor(context, path, bundle, flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    /**
     * 跳转到网页界面, 使用请求码 202
     *
     * @param context Context
     * @param path path
     * @param url 需要打开的 URL 地址
     * @param title 目标界面标题
     * @param bundle 传递数据
     */
    fun goActWeb(
        context: Context,
        path: String,
        url: String?,
        title: String = "",
        bundle: Bundle? = null
    ) {
        // URL 为空则 return
        if (TextUtils.isEmpty(url)) {
            // A null or empty url means no navigation happens at all, and any arrival callback
            // never runs.
            return
        }
        // When a bundle is passed, that same object is modified, so the caller's bundle gains the
        // URL and TITLE entries.
        val mBundle = bundle ?: Bundle()
        mBundle.putString(URL, url)
        mBundle.putString(TITLE, title)
        // 202 is used as the request code unconditionally, but it only reaches an Activity
        // context.
        goActNor(context, path, mBundle, requestCode = 202)
    }

    /**
     * 跳转到网页界面
     *
     * @param context Context
     * @param path path
     * @param url 需要打开的 URL 地址
     * @param title 目标界面标题
     * @param bundle 传递数据
     * @param requestCode 请求码
     */
    fun goActWeb(
        context: Context,
        path: String,
        url: String?,
        title: String = "",
        bundle: Bundle? = null,
        requestCode: Int = 202
    ) {
        // URL 为空则 return
        if (TextUtils.isEmpty(url)) {
            return
        }
        val mBundle = bundle ?: Bundle()
        mBundle.putString(URL, url)
        mBundle.putString(TITLE, title)
        goActNor(context, path, mBundle, requestCode = requestCode)
    }

    /**
     * 跳转到网页界面
     *
     * @param context Context
     * @param path path
     * @param url 需要打开的 URL 地址
     * @param title 目标界面标题
     * @param bundle 传递数据
     * @param requestCode 请求码
     * @param arrivalCallback arrival callback
     */
    fun goActWeb(
        context: Context,
        path: String,
        url: String?,
        title: String = "",
        bundle: Bundle? = null,
        requestCode: Int = 202,
        arrivalCallback: (() -> Unit)? = null
    ) {
        // URL 为空则 return
        if (TextUtils.isEmpty(url)) {
            return
        }
        val mBundle = bundle ?: Bundle()
        mBundle.putString(URL, url)
        mBundle.putString(TITLE, title)
        goActNor(context, path, mBundle, requestCode = requestCode, arrivalCallback = arrivalCallback)
    }

    /**
     * ARouter 跳转结果回调
     *
     */
    class ARouterCallback(val arrivalCallback: (() -> Unit)? = null) : NavigationCallback {
        /**
         * Only arrival is forwarded. On lost or interrupted routes the callback is never invoked,
         * so callers get no signal of failure.
         */
        override fun onFound(postcard: Postcard?) {
        }

        override fun onLost(postcard: Postcard?) {
        }

        /**
         * A null arrivalCallback makes this a no-op.
         */
        override fun onArrival(postcard: Postcard?) {
            arrivalCallback?.run {
                this()
            }
        }

        override fun onInterrupt(postcard: Postcard?) {
        }
    }

}

/*
 * Wraps ARouter navigation. The open* helpers choose intent flags, or put a URL and a title into a
 * Bundle, and then all of them pass through navigate. navigate builds the postcard and picks one
 * of four navigation calls. For both flags and requestCode, -1 means the value is not set.
 */
package app.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter

object Router {
    /**
     * 新实例打开页面
     */
    fun openPageNewTask(context: Context, path: String, bundle: Bundle? = null) {
        // Clears the existing task and starts the page as the root of a new one, so Back does not
        // return to earlier pages.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        navigate(context, path, bundle, flags)
    }

    /**
     * 单例打开页面
     */
    fun openPageSingleTop(context: Context, path: String, bundle: Bundle? = null) {
        // Reuses an instance of the page that is already in the stack and finishes the activities
        // above it, instead of stacking a duplicate.
        val flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        navigate(context, path, bundle, flags)
    }

    /**
     * ARouter路由底层
     * requestCode 为打开页面的返回码，默认不关心返回码（不使用startActivityForResult就行了）
     * action 为路由完成以后的回调
     */
    fun navigate(context: Context, path: String, bundle: Bundle? = null, flags: Int = -1, requestCode: Int = -1, action: (() -> Unit)? = null) {
        val card = ARouter.getInstance().build(path)
        bundle?.let { card.with(it) }
        flags.takeIf { it != -1 }?.let { card.withFlags(it) }
        if (action != null) {
            // A requestCode only takes effect with an Activity context; with any other Context it
            // is dropped, e.g. requestCode=202 with an application context navigates without
            // asking for a result.
            if (context is Activity && requestCode != -1) {
                card.navigation(context, requestCode, RouterCallback(action))
            } else {
                card.navigation(context, RouterCallback(action))
            }
        } else {
            if (context is Activity && requestCode != -1) {
                card.navigation(context, requestCode)
            } else {
                card.navigation(context)
            }
        }
    }

    /**
     * 打开网页
     */
    fun openWebPage(context: Context, path: String, url: String?, title: String = "", bundle: Bundle? = null) {
        // A null or empty URL opens nothing. Otherwise url and title are written into the caller's
        // bundle (or a new one), and the page opens with request code 202 and no flags.
        if (TextUtils.isEmpty(url)) return
        (bundle ?: Bundle()).let { it.putString("url", url); it.putString("title", title); navigate(context, path, it, -1, 202) }
    }

    /**
     * 打开网页
     * requestCode 为打开页面的返回码，默认不关心返回码（不使用startActivityForResult就行了）
     * action 为路由完成以后的回调
     */
    fun openWebPageWithCallback(context: Context, path: String, url: String?, title: String = "", bundle: Bundle? = null, requestCode: Int = 202, action: (() -> Unit)? = null) {
        if (TextUtils.isEmpty(url)) return
        (bundle ?: Bundle()).let { it.putString("url", url); it.putString("title", title); navigate(context, path, it, -1, requestCode, action) }
    }

    /**
     * ARouter路由回调包装
     */
    class RouterCallback(private val callback: (() -> Unit)?) : NavigationCallback {
        override fun onFound(postcard: Postcard?) {}

        override fun onLost(postcard: Postcard?) {}

        /**
         * Only arrival runs the callback; a lost or intercepted route ends without it.
         */
        override fun onArrival(postcard: Postcard?) {
            callback?.invoke()
        }

        override fun onInterrupt(postcard: Postcard?) {}
    }
}

/*
 * Gates ARouter navigation on the route's extra flags: bit 0 needs login, bit 1 real-name
 * authentication, bit 2 membership. process tests them in that order, interrupts the callback at
 * the first set bit and posts a toast; a route with none set continues. init must run first so the
 * toast has a context.
 */
package com.dallanex.common.route

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.tech.android.base.uikit.utils.MainHandler

class BizInterceptor : IInterceptor {
    private var context: Context? = null

    override fun init(context: Context?) {
        this.context = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        // A null postcard or callback throws here; e.g. extra 6 sets bits 1 and 2, so only the
        // authentication check fires.
        val extra = postcard!!.extra
        // bit 0: 需要登录
        if ((extra and 1) != 0) {
            callback!!.onInterrupt(RuntimeException("Need Login"))
            loginIntercept(postcard, callback)
            return
        }
        // bit 1: 需要实名认证
        if ((extra and 2) != 0) {
            callback!!.onInterrupt(RuntimeException("need authentication"))
            showToast("请先实名认证")
            return
        }
        // bit 2: 需要会员
        if ((extra and 4) != 0) {
            callback!!.onInterrupt(RuntimeException("need vip"))
            showToast("请先加入会员")
            return
        }
        //直接放行
        callback!!.onContinue(postcard)
    }

    /**
     * 登录拦截
     *
     * @param postcard
     */
    private fun loginIntercept(postcard: Postcard, callback: InterceptorCallback) {
        MainHandler.post {
            showToast("请先登录")
        }
    }
    private fun showToast(message: String) {
        // Posting to the main looper lets the toast show even when process runs off the main
        // thread.
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        }
    }
    fun bitMap(bit: Int): String {
        val binary = StringBuilder()
        var value = bit
        while (value > 0) {
            binary.append(value % 32)
            value /= 32
        }
        return String.format("%0${32}d", binary.toString().toLong())
    }
}

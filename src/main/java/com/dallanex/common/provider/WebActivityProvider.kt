package com.dallanex.common.provider

import android.graphics.Bitmap
import android.view.View

/**
 * Title, subtitle and back-button controls for a web page host; a subtitle is text or a Bitmap
 * icon, and its click listener may be null.
 */
interface WebActivityProvider : ActivityProvider {
    /**
     * 修改Web标题
     * @param title 标题
     */
    fun changeTitle(title: String)
    /**
     * 修改Web副标题
     * @param title 标题
     * @param listener 点击事件
     */
    fun changeSubTitle(title: String, listener: View.OnClickListener?)

    /**
     * 修改Web副标题
     * @param icon 副标题 图标
     * @param listener 点击事件
     */
    fun changeSubTitle(icon: Bitmap, listener: View.OnClickListener?)

    /**
     * 显示Web顶部左侧返回按钮
     * @param show 是否显示
     */
    fun showActionBack(show: Boolean = true)

    /**
     * 获取 [showActionBack]
     */
    fun isShowActionBack(): Boolean

    /**
     * 设置支持[onBackPressed]返回监听
     *
     * @see onBackPressed
     */
    fun setBackWithFunc(show: Boolean = true, callback: (() -> Unit)? = null)

    /**
     * [setBackWithFunc]
     */
    fun onBackPressed()
}

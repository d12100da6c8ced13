package com.dallanex.common.video

import com.dallanex.common.ui.component.BaseActivity
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import render.BitmapRenderer
import render.GlRenderer

/**
 * Base of the screens that play a video in a player of their layout: the subclass gives the player
 * and the options of a video, startPlay hands a video to the player and starts it.
 */
abstract class VideoBaseActivityDetail : BaseActivity() {

    /** The custom GL renderer and its watermark layer, set by the subclass. */
    protected var glRenderer: GlRenderer? = null
    protected var watermarkRenderer: BitmapRenderer? = null

    protected var isPlay = false

    abstract fun getVideoPlayer(): StandardGSYVideoPlayer

    abstract fun buildVideoOptions(url: String, title: String): GSYVideoOptionBuilder

    /** Whether the player follows the device's rotation. */
    open fun getDetailOrientationRotateAuto(): Boolean = false

    /** Called when the player asks for full screen. */
    open fun clickForFullScreen() {
    }

    fun startPlay(url: String, title: String) {
        buildVideoOptions(url, title).build(getVideoPlayer())
        getVideoPlayer().startPlayLogic()
        isPlay = true
    }
}

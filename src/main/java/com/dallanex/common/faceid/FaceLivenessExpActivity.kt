/*
 * Extends the face-liveness screen to act on its completion callback. When a check completes
 * successfully, the captured images are ranked by a score taken from each map key, and the top
 * image's base64 is handed to onBestImageBase64 for subclasses. When detection times out, mViewBg
 * is shown along with a modal dialog offering to exit or retry.
 */
package com.dallanex.common.faceid

import android.view.View

import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.baidu.idl.face.platform.ui.FaceLivenessActivity
import com.dallanex.common.R
import com.dallanex.common.ui.view.DialogFactory

import me.jessyan.autosize.internal.CancelAdapt

import java.util.Collections

/**
 * 活体检测结果页 相关的操作页面
 */
open class FaceLivenessExpActivity : FaceLivenessActivity(), CancelAdapt {


    /**
     * 选择最优图
     */
    fun pickBestImage(images: HashMap<String, ImageInfo>?, base64Images: HashMap<String, ImageInfo>?) {

        // For a null or empty map, onBestImageBase64 is not called.
        if (images != null && images.size > 0) {

            val set = images.entries
            // Each key is split on "_" and its third part parsed as a Float; for example, scores
            // 0.8 and 0.95 put the 0.95 entry first. A key with fewer than three parts or a
            // non-numeric third part throws.
            val entryArray = ArrayList<Map.Entry<String, ImageInfo>>(set)
            // 按 key 中第三段的分值从高到低排序
            Collections.sort(entryArray) { a, b ->
                (b.key.split("_").toTypedArray()[2]).toFloat().compareTo((a.key.split("_").toTypedArray()[2]).toFloat())
            }
            onBestImageBase64(entryArray[0].value.base64)
        }
    }


    override fun onLivenessCompletion(status: FaceStatusNewEnum, message: String?,
                                      base64ImageMap: HashMap<String, ImageInfo>?, base64ModeImageMap: HashMap<String, ImageInfo>?,
                                      actionScores: Int) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ModeImageMap, actionScores)
        // mIsCompletion comes from the base class. Statuses other than OK and timeout get only
        // super's handling.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {

            pickBestImage(base64ImageMap, base64ModeImageMap)

        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {

            mViewBg?.visibility = View.VISIBLE
            showTimeoutDialog()

        }
    }

    /**
     * Does nothing here; subclasses override it to receive the chosen image's base64.
     */
    open fun onBestImageBase64(head64: String?) {

    }

    /**
     * 显示采集超时的dialog
     */
    fun showTimeoutDialog() {

        DialogFactory.showImageContentDialog(this, this.getDrawable(R.drawable.icon_overtime)!!, "人脸采集超时")
                .setCancelButton {
                    onBackPressed()
                }
                .setOkButton("重新采集", 0) {

                    // Retry hides the dialog and mViewBg, then calls onResume directly, pairing
                    // with the onPause call made when the dialog opened.
                    it.dismissAllowingStateLoss()
                    mViewBg?.visibility = View.GONE
                    this.onResume()
                }
                .setBackCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setKeyListener { dialog, keyCode, event -> return@setKeyListener true }
        // The dialog swallows every key event and ignores outside touches, so only its two buttons
        // can close it.
        this.onPause()
    }

}

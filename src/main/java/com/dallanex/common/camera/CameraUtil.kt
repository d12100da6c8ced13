/*
 * Builds launch Bundles for a capture screen and reads back its result map. Both builders store a
 * content type and an output path from FileUtil.getOtherPicPath. handleCameraResult then passes
 * the returned path to the success callback or reports the camera_failed string.
 */
package com.dallanex.common.camera

import android.content.Context
import android.os.Bundle
import com.dallanex.common.R
import com.dallanex.common.utils.FileUtil

object CameraUtil {

    fun getStartAlbumBundle(context: Context): Bundle {
        val filePath = FileUtil.getOtherPicPath(context)
        val bundle = Bundle()
        bundle.putString(
            "contentType",
            "TYPE_ALBUM"
        )
        bundle.putString("outputFilePath", filePath)
        return bundle
    }

    fun getStartBundle(context: Context): Bundle {
        val filePath = FileUtil.getOtherPicPath(context)
        val bunlder = Bundle()
        bunlder.putString(
            "contentType",
            "TYPE_GENERAL",
        )
        bunlder.putString("outputFilePath", filePath)
        return bunlder
    }

    fun handleCameraResult(
        context: Context,
        data: HashMap<String, String>?,
        callback: (String) -> Unit,
        failedCallback: (String) -> Unit,
    ) {
        if (data == null) {
            failedCallback.invoke(context.getString(R.string.camera_failed))
            return
        }
        val filePath = data["iamgePath"]
        // A null map and a null or blank path both end in the same failure message, so callback
        // only ever receives a non-blank path.
        if (filePath.isNullOrBlank()) {
            failedCallback.invoke(context.getString(R.string.camera_failed))
            return
        }
        callback.invoke(filePath)
    }
}

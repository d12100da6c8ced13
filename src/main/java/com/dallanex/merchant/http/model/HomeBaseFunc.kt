/*
 * Mutable menu entry whose fields are all nullable and default to empty strings, zero or
 * ImageView.NO_ID, allowing construction with no arguments.
 */
package com.dallanex.merchant.http.model

import android.widget.ImageView
import java.io.Serializable

data class HomeBaseFunc(
    var menuName: String? = "",
    var icon: String? = "",
    var imageResId: Int? = ImageView.NO_ID,
    var jumpPath: String? = "",
    var id: String? = "",
    var menuCode: String? = "",
    var jumpType: String? = "",
    var sort: String? = "",
    var belongOrigin: String? = "",
    var status: String? = "",
    var tipResId: Int? = ImageView.NO_ID,
    var tipNum: Int? = 0,
) : Serializable {

    /**
     * True for paths starting with "http", including "https"; a null path gives false.
     */
    fun isWeb(): Boolean {
        return jumpPath?.startsWith("http") ?: false
    }
}

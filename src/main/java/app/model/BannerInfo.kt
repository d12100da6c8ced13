/*
 * Describes one banner entry as a serializable BannerMo subclass.
 */
package app.model

import com.tech.android.ui.banner.BannerMo
import java.io.Serializable

/**
 * Only name, path and pathType are readable from outside.
 */
data class BannerInfo(
    private val appCode: String,
    private val id: String,
    val name: String,
    val path: String,
    private val createTime: String,
    val pathType: String
) : BannerMo(), Serializable

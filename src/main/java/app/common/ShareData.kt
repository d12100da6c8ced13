package app.common

/**
 * 分享数据模型
 * <p>
 * 承载分享所需的标题、正文、图片等数据
 */
data class ShareData(
    val title: String? = "",
    val content: String? = "",
    val imageUrl: String? = "",
    val url: String? = "",
    val imagePath: String? = "",
)

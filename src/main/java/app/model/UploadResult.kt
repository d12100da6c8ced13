package app.model

import java.io.Serializable

/**
 * 图片上传结果，url 为服务端保存后的访问地址
 */
data class UploadResult(val url: String?) : Serializable

/*
 * Converts images to and from Base64: one method decodes a Base64 string into a Bitmap, another
 * reads an image file and returns it as JPEG-encoded Base64 text, and a helper turns that text
 * into a data URI.
 */
package app.common

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * 图片 Base64 编解码与压缩
 */
object ImageCodec {
    // 解码base64字符串为bitmap
    suspend fun decodeBase64Bitmap(base64: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val bytes =
                android.util.Base64.decode(base64, android.util.Base64.DEFAULT)
            // The result is null both when Base64 decoding throws and when BitmapFactory cannot
            // read the bytes as an image.
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    // 压缩图片为base64
    suspend fun compressImageToBase64(path: String): String? {
        return suspendCoroutine { continuation ->
            try {
                val bitmap = BitmapFactory.decodeFile(path)
                if (bitmap == null || bitmap.isRecycled) {
                    throw Exception("图片已释放，无法压缩")
                }
                val baos = ByteArrayOutputStream()
                // Quality 100 keeps the highest JPEG quality, and NO_WRAP keeps the Base64 text on
                // one line with no newlines.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                val fileBase64 = String(Base64.encode(baos.toByteArray(), Base64.NO_WRAP), Charsets.UTF_8)
                bitmap.recycle() // 压缩完成释放
                continuation.resume(fileBase64)
            } catch (e: Exception) {
                e.printStackTrace()
                // Failures resume with an empty string, not null.
                continuation.resume("")
            }
        }
    }

    // 转换为base64图片
    fun toDataUri(base64: String): String {
        return "data:image/*;base64," + base64
    }
}

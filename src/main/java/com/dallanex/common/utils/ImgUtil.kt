/*
 * Converts images between Bitmap, file and Base64 text forms, and wraps Base64 into a data URI.
 * Every failure is caught and printed, so callers get null or an empty string instead of an
 * exception.
 */
package com.dallanex.common.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import java.io.ByteArrayOutputStream

object ImgUtil {

    /**
     * 获取base64的完整形式
     * @param base64 base64
     * @return base64的完整形式
     */
    fun getWrapBase64(base64: String): String {
        // The MIME subtype is a wildcard, so the prefix makes no claim about the format, even for
        // JPEG output from getImageBase64.
        return "data:image/*;base64,$base64"
    }


    /**
     * 根据base64转图片文件
     * @param base64 base64
     * @return 图片文件，无法解码时为null
     */
    suspend fun base64ToBitmap(base64: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            //将字符串转换成Bitmap类型
            val bitmapArray = Base64.decode(base64, Base64.DEFAULT)
            // A malformed Base64 string throws from decode, while bytes that are not an image make
            // decodeByteArray return null; both cases end with null.
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.size)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * 读取图片并以JPEG编码后转成base64，失败时返回空字符串
     */
    suspend fun getImageBase64(imagePath: String): String {
        try {
            val img = BitmapFactory.decodeFile(imagePath)
            if (null == img || img.isRecycled) {
                throw Exception("图片已释放，无法压缩")
            }
            val baos = ByteArrayOutputStream()
            img.compress(Bitmap.CompressFormat.JPEG, 100, baos)
            // NO_WRAP keeps the text on one line without breaks, so it can go straight into
            // getWrapBase64.
            val base64: ByteArray = Base64.encode(baos.toByteArray(), Base64.NO_WRAP)
            val base64Str: String = String(base64)
            img.recycle()
            return base64Str
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
}

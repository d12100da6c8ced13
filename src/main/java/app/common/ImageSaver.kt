package app.common

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/**
 * Saves a bitmap to the gallery as a JPEG under Pictures (and subPath when given).
 */
object ImageSaver {

    /** The saved image's Uri, or null when the gallery refused it. */
    fun save(bitmap: Bitmap, context: Context, displayName: String, subPath: String?, quality: Int): Uri? {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + (if (subPath.isNullOrEmpty()) "" else "/$subPath")
            )
        }
        val resolver = context.contentResolver
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return null
        return try {
            val saved = resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) } ?: false
            if (saved) uri else null.also { resolver.delete(uri, null, null) }
        } catch (e: Exception) {
            resolver.delete(uri, null, null)
            null
        }
    }
}

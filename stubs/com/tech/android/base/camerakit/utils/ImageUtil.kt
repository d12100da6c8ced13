// Stand-in for the base kit's camera ImageUtil: shrinks and re-compresses image files, turns them upright.
package com.tech.android.base.camerakit.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import java.io.ByteArrayOutputStream
import java.io.File

object ImageUtil {

    /**
     * Scales [srcPath] down to fit [maxWidth] x [maxHeight], writes it to [dstPath] as JPEG at [quality],
     * lowering the quality step by step while the file is over [maxSizeKb] KB. Returns false when nothing
     * could be written.
     */
    @JvmStatic
    fun resize(srcPath: String?, dstPath: String?, maxWidth: Int, maxHeight: Int, quality: Int, maxSizeKb: Int): Boolean {
        if (srcPath.isNullOrEmpty() || dstPath.isNullOrEmpty()) return false
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(srcPath, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return false
        var sample = 1
        while (bounds.outWidth / sample > maxWidth * 2 || bounds.outHeight / sample > maxHeight * 2) {
            sample *= 2
        }
        var bitmap = BitmapFactory.decodeFile(srcPath, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: return false
        val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        if (scale < 1f) {
            val scaled = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
            if (scaled !== bitmap) bitmap.recycle()
            bitmap = scaled
        }
        val out = ByteArrayOutputStream()
        var q = quality.coerceIn(1, 100)
        while (true) {
            out.reset()
            bitmap.compress(Bitmap.CompressFormat.JPEG, q, out)
            if (maxSizeKb <= 0 || out.size() <= maxSizeKb * 1024 || q <= 10) break
            q -= 10
        }
        bitmap.recycle()
        return try {
            File(dstPath).apply { parentFile?.mkdirs() }.writeBytes(out.toByteArray())
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Turns the picture upright when it lies [direction] quarter turns anticlockwise (0 upright, 1 = 90°,
     * 2 = 180°, 3 = 270°), rewriting the file. Returns true when the file was rotated.
     */
    @JvmStatic
    fun changeFileRotate(direction: Int, file: File?): Boolean {
        if (file == null || !file.isFile || direction !in 1..3) return false
        val bitmap = BitmapFactory.decodeFile(file.absolutePath) ?: return false
        val matrix = Matrix().apply { postRotate(90f * direction) }
        val rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        return try {
            file.outputStream().use { rotated.compress(Bitmap.CompressFormat.JPEG, 100, it) }
            true
        } catch (e: Exception) {
            false
        } finally {
            if (rotated !== bitmap) rotated.recycle()
            bitmap.recycle()
        }
    }
}

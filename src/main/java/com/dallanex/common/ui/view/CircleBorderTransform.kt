/*
 * Glide transformation that circle-crops a bitmap and then strokes a border ring on it. equals,
 * hashCode and updateDiskCacheKey all combine ID, borderWidth and borderColor, so Glide's memory
 * and disk caches keep images with different border settings apart.
 */
package com.dallanex.common.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import java.nio.ByteBuffer
import java.security.MessageDigest

class CircleBorderTransform(val borderWidth: Float, val borderColor: Int) : CircleCrop() {
    val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        with(borderPaint) {
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            color = borderColor
        }
    }
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val transform = super.transform(pool, toTransform, outWidth, outHeight)
        val canvas = Canvas(transform!!)
        // Radius shrinks by the full borderWidth and the stroke is centred on it. For example,
        // 100x80 with width 4 gives centre (50,40) and radius 36, and the ring spans 34 to 38.
        canvas.drawCircle(outWidth / 2f, outHeight / 2f, (Math.min(outWidth, outHeight) / 2f) - borderWidth, borderPaint)
        // Detaches the bitmap from the canvas before it is returned.
        canvas.setBitmap(null)
        return transform
    }

    override fun equals(other: Any?): Boolean {
        return other is CircleBorderTransform && borderWidth == other.borderWidth && borderColor == other.borderColor
    }

    override fun hashCode(): Int {
        return (ID.hashCode() * 31 + borderWidth.hashCode()) * 31 + borderColor
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID.toByteArray(Charsets.UTF_8))
        // A 4-byte float plus a 4-byte int fill the 8-byte buffer exactly.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(borderWidth).putInt(borderColor).array())
    }

    private companion object {
        private const val ID = "com.dallanex.common.ui.view.CircleBorderTransform"
    }
}

/*
 * Small helpers for data-binding observables and views: a property-change hook, a debounced click
 * listener, and rendering a view into a bitmap.
 */
package com.dallanex.common.ui.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

import androidx.databinding.Observable

/**
 * block runs on every property change, whatever its id. The callback is never removed, and the
 * receiver is returned for chaining.
 */
fun <T : Observable> T.listen(block: T.() -> Unit) = this.apply {
    addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            block()
        }
    })
}

fun View.setSafeListener(block: () -> Unit) {
    // lastClick belongs to this one listener and starts at 0, so the first click always runs.
    // Clicks 500 ms and then 600 ms after a run are both skipped, because each is timed from the
    // click just before it.
    var lastClick = 0L
    setOnClickListener {
        // every click restarts the interval, including suppressed ones
        val interval = System.currentTimeMillis() - lastClick
        lastClick = System.currentTimeMillis()
        if (interval >= 800) {
            block()
        }
    }
}

/**
 * 屏幕截图 View->bitmap
 */
fun View.convert2Bitmap(): Bitmap? = try {
    // createBitmap throws for a zero width or height, as with an unmeasured view; the catch then
    // returns null.
    val bitmap = Bitmap.createBitmap(this.measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // Lays the view out at the origin at its measured size before drawing, which replaces its
    // current position.
    this.layout(0, 0, this.measuredWidth, measuredHeight)
    this.draw(canvas)
    bitmap
} catch (exception: Exception) {
    exception.printStackTrace()
    null
}

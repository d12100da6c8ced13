/*
 * Extension functions that start Glide image loads into an ImageView from a URL string or a
 * resource id, with optional placeholder and error drawables, circle or rounded-corner transforms,
 * full-size decoding, or callbacks. Each variant builds one Glide request chain, scoped to the
 * view or to a passed Fragment, and ends with into(), which starts the load. Most view-scoped
 * variants first ask ViewUtil.isActivityDestroy about the view's context and return without
 * loading when it reports true. The Fragment-scoped variants skip that check. A resource id of -1
 * means "not given".
 */
package com.dallanex.common.ui.view

import android.graphics.drawable.Drawable
import android.widget.ImageView

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.tech.android.base.uikit.utils.ViewUtil

/**
 * A value of -1 means no error drawable; any other errResId is shown when the load fails.
 */
fun ImageView.loadUrl(url: String, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    if (errResId == -1) {
        Glide.with(this).load(url).into(this)
    } else {
        Glide.with(this).load(url).error(errResId).into(this)
    }
}

fun ImageView.loadUrl(url: String, placeResId: Int = -1, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // Placeholder and error drawables are applied only as a pair: if either id is -1, the plain
    // load runs with neither.
    if (errResId != -1 && placeResId != -1) {
        Glide.with(this).load(url).placeholder(placeResId).error(errResId).into(this)
    } else {
        Glide.with(this).load(url).into(this)
    }
}

/**
 * The request follows the fragment's lifecycle rather than the view's, and no destroyed-activity
 * check is made.
 */
fun ImageView.loadUrl(fragment: Fragment, url: String, placeResId: Int = -1, errResId: Int = -1) {
    if (errResId != -1 && placeResId != -1) {
        Glide.with(fragment).load(url).placeholder(placeResId).error(errResId).into(this)
    } else {
        Glide.with(fragment).load(url).into(this)
    }
}

/**
 * 原图url
 */
fun ImageView.loadOriginUrl(url: String, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    if (errResId == -1) {
        // RESOURCE stores only the decoded result on disk. SIZE_ORIGINAL stops Glide from
        // downsampling to the view's size, so a large source is decoded at full resolution.
        Glide.with(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(this)
    } else {
        Glide.with(this).load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            .error(errResId).into(this)
    }
}

/**
 * asGif() decodes the URL as an animated GIF, with the same pairing rule for placeholder and
 * error.
 */
fun ImageView.loadUrlAsGif(fragment: Fragment, url: String, placeResId: Int = -1, errResId: Int = -1) {
    if (errResId != -1 && placeResId != -1) {
        Glide.with(fragment).asGif().load(url).placeholder(placeResId)
            .error(errResId).into(this)
    } else {
        Glide.with(fragment).asGif().load(url).into(this)
    }
}

/**
 * Here url is a resource id, loaded through Glide the same way as a remote image.
 */
fun ImageView.loadUrl(url: Int) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    Glide.with(this).load(url).into(this)
}

fun ImageView.loadUrl(fragment: Fragment, url: Int) {
    Glide.with(fragment).load(url).into(this)
}

fun ImageView.loadUrl(url: String, callback: ((Drawable) -> Unit)) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // The drawable goes only to callback and is never set on this view here. A failed load never
    // invokes callback.
    Glide.with(this).load(url).into(object : SimpleTarget<Drawable>() {
        override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
            callback(resource)
        }
    })
}

fun ImageView.loadUrlWithCallback(url: String, errorCallback: (() -> Unit)? = null) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            // Returning false lets Glide carry on with its normal failure handling on the target,
            // so the callback runs in addition to it.
            errorCallback?.invoke();
            return false
        }

        // Returning false lets Glide set the loaded drawable on the view as usual.
        override fun onResourceReady(
            resource: Drawable,
            model: Any,
            target: Target<Drawable>,
            dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean = false

    }).into(this)
}

fun ImageView.loadUrl(url: String, options: RequestOptions) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // These options apply only to this request, not to the request manager for this view.
    Glide.with(this).load(url).apply(options).into(this)
}

/**
 * 加载圆形图片
 */
fun ImageView.loadCircle(url: String) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // CircleCrop crops the image to a centred square and masks it to a circle.
    Glide.with(this).load(url).transform(CircleCrop()).into(this)
}

/**
 * 加载圆形图片
 */
fun ImageView.loadCircle(url: String, placeResId: Int = -1, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    Glide.with(this).load(url).placeholder(placeResId).error(errResId).transform(CircleCrop())
        .into(this)
}

fun ImageView.loadCorner(url: String, corner: Int) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // Transforms run in order. CenterCrop fills the view's size first, then RoundedCorners rounds
    // the cropped bitmap by corner pixels, so the corners sit on the visible edges.
    Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(corner)).into(this)
}

fun ImageView.loadCorner(url: String, corner: Int, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    if (errResId == -1) {
        // Unlike the other loadCorner overloads, this one uses FitCenter. The whole image is kept
        // and the corners are rounded on the fitted bitmap, which can be smaller than the view.
        Glide.with(this).load(url).transform(FitCenter(), RoundedCorners(corner)).into(this)
    } else {
        Glide.with(this).load(url).error(errResId).transform(FitCenter(), RoundedCorners(corner))
            .into(this)
    }
}

fun ImageView.loadCorner(url: String, corner: Int, placeResId: Int = -1, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // The transform-only path runs only when neither id is given. Otherwise both ids are passed to
    // placeholder and error as they stand.
    if (errResId == -1 && placeResId == -1) {
        Glide.with(this).load(url).transform(CenterCrop(), RoundedCorners(corner))
            .into(this)
    } else {
        Glide.with(this).load(url).placeholder(placeResId).error(errResId)
            .transform(CenterCrop(), RoundedCorners(corner)).into(this)
    }
}

/**
 * Works like the URL overload above, but loads the resource id res.
 */
fun ImageView.loadCorner(res: Int, corner: Int, placeResId: Int = -1, errResId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    if (errResId == -1 && placeResId == -1) {
        Glide.with(this).load(res).transform(CenterCrop(), RoundedCorners(corner))
            .into(this)
    } else {
        Glide.with(this).load(res).placeholder(placeResId).error(errResId)
            .transform(CenterCrop(), RoundedCorners(corner)).into(this)
    }
}

/*
 * Extension helpers that start Glide loads into an ImageView, each with a fixed transform and
 * optional placeholder or error drawables. Most first ask ViewUtil.isActivityDestroy about the
 * view's context and return without loading when it reports true. The fragment variants bind the
 * request to the given fragment instead. Throughout, -1 as a drawable id means that drawable is
 * left out of the request.
 */
package com.dallanex.common.ui.view

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.tech.android.base.uikit.utils.ViewUtil
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 加载图片并设置占位图和错误图
 * @param placeHolderId 占位图id
 * @param errorHolderId  错误图id
 */
fun ImageView.loadImageWithPlaceholders(url: String, @DrawableRes placeHolderId: Int, @DrawableRes errorHolderId: Int) {
    // Glide refuses to start a load for a destroyed activity, so the whole request is skipped
    // then.
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // Only the fetched image is clipped to a circle; Glide transforms do not touch the placeholder
    // or error drawables.
    Glide.with(this)
        .load(url)
        .placeholder(placeHolderId)
        .error(errorHolderId)
        .transform(CircleCrop())
        .into(this)
}

/**
 * 加载圆角图片
 * @param url 图片地址
 * @param radius 圆角半径
 */
fun ImageView.loadRoundedImage(url: String, radius: Int) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // CenterCrop runs before RoundedCorners, so corners are rounded on the already cropped bitmap;
    // radius 16 gives each visible corner a 16-pixel arc.
    Glide.with(this)
        .load(url)
        .transform(CenterCrop(), RoundedCorners(radius))
        .into(this)
}

/**
 * 加载图片并应用变换
 * @param url 图片地址
 * @param placeHolderId 图片资源id，为 -1 时不设置
 */
fun ImageView.loadCroppedImage(url: String, round: Int, @DrawableRes placeHolderId: Int) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // -1 means no placeholder: the request then omits the error(...) call entirely.
    if (placeHolderId == -1) {
        // FitCenter keeps the whole image visible, so the rounded corners sit on the scaled
        // image's edges, possibly inside the view's bounds.
        Glide.with(this)
            .load(url)
            .transform(FitCenter(), RoundedCorners(round))
            .into(this)
    } else {
        Glide.with(this)
            .load(url).error(placeHolderId)
            .transform(FitCenter(), RoundedCorners(round))
            .into(this)
    }
}

/**
 * 加载图片并应用变换，可设置占位图和错误图
 * @param url 图片地址
 * @param placeHolderId 占位图id
 * @param errorHolderId 错误图id
 */
fun ImageView.loadCenterCroppedImage(
    url: String,
    round: Int,
    @DrawableRes placeHolderId: Int = -1,
    @DrawableRes errorHolderId: Int = -1
) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // Both drawables are dropped only when both ids are -1; if just one is given, both values
    // still go to the request.
    if (errorHolderId == -1 && placeHolderId == -1) {
        Glide.with(this)
            .load(url)
            .transform(CenterCrop(), RoundedCorners(round))
            .into(this)
    } else {
        Glide.with(this)
            .load(url)
            .placeholder(placeHolderId)
            .error(errorHolderId)
            .transform(CenterCrop(), RoundedCorners(round))
            .into(this)
    }
}

/**
 * 按原始尺寸加载图片
 * @param url 图片地址
 * @param placeHolderId 图片资源id，为 -1 时不设置
 */
fun ImageView.loadCircleImage(url: String, placeHolderId: Int) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    if (placeHolderId == -1) {
        // Int.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the image is decoded at source
        // size, and RESOURCE caches the decoded result on disk.
        Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .into(this)
    } else {
        Glide.with(this)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .override(Int.MIN_VALUE, Int.MIN_VALUE)
            .error(placeHolderId)
            .into(this)
    }
}

fun ImageView.loadImageFromFragment(fragment: Fragment, @DrawableRes placeHolderId: Int) {
    // Loads a drawable resource, not a URL, with the request following the fragment's lifecycle.
    Glide.with(fragment)
        .load(placeHolderId)
        .into(this)
}

fun ImageView.loadImageFromFragmentWithPlaceholders(fragment: Fragment, url: String, @DrawableRes placeHolderId: Int = -1,
                                                    @DrawableRes errorHolderId: Int = -1) {
    // Both ids must be set for either to apply: with a placeholder but error -1, the else branch
    // loads with neither drawable.
    if (errorHolderId != -1 && placeHolderId != -1) {
        Glide.with(fragment)
            .load(url)
            .placeholder(placeHolderId)
            .error(errorHolderId)
            .into(this)
    } else {
        Glide.with(fragment)
            .load(url)
            .into(this)
    }
}

fun ImageView.loadImageWithPlaceholder(url: String, @DrawableRes placeholderId: Int = -1) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }
    // Here the id serves only as the error drawable; nothing is shown while loading.
    if (placeholderId == -1) {
        Glide.with(this)
            .load(url)
            .into(this)
    } else {
        Glide.with(this)
            .load(url)
            .error(placeholderId)
            .into(this)
    }
}

fun ImageView.loadImageWithOptions(
    url: String,
    options: RequestOptions
) {
    if (ViewUtil.isActivityDestroy(context)) {
        return
    }

    Glide.with(this)
        .load(url)
        .apply(options)
        .into(this)
}

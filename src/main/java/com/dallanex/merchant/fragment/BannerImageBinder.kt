/*
 * Loads a banner entry's image URL into the slide's image view, with the merchant default banner
 * mipmap as placeholder.
 */
package com.dallanex.merchant.fragment

import android.widget.ImageView
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBindAdapter
import com.tech.android.ui.banner.R
import com.dallanex.common.ui.view.ImageViewUtil

/**
 * Banner 图片绑定器
 */
internal class BannerImageBinder : IBindAdapter {
    override fun onBind(
        viewHolder: BannerAdapter.BannerViewHolder,
        mo: BannerMo,
        position: Int
    ) {
        // The view id comes from the banner library's R and the placeholder from the merchant R;
        // if the holder has no such view, nothing is loaded.
        viewHolder.findViewById<ImageView>(R.id.banner_img)?.let { imageView ->
            ImageViewUtil.loadImageWithPlaceholder(
                imageView,
                mo.imgUrl,
                com.dallanex.merchant.R.mipmap.mer_banner_def
            )
        }
    }
}

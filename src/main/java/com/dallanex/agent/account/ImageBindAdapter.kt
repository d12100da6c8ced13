/*
 * Binds each banner item's image URL into the holder's banner_img view, using the agent withdraw
 * banner default as placeholder.
 */
package com.dallanex.agent.account

import android.widget.ImageView
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBindAdapter
import com.tech.android.ui.banner.R
import com.dallanex.common.ui.view.loadImageWithPlaceholder

class ImageBindAdapter : IBindAdapter {
    override fun onBind(holder: BannerAdapter.BannerViewHolder, mo: BannerMo, realPosition: Int) {
        // Returns without binding if the holder's layout has no banner_img view; a null imgUrl is
        // passed as an empty string.
        val imageView = holder.findViewById<ImageView>(R.id.banner_img) ?: return
        imageView.loadImageWithPlaceholder(mo.imgUrl ?: "", com.dallanex.agent.R.mipmap.agent_withdraw_banner_default)
    }
}

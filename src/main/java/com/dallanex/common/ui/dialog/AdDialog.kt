/*
 * Shows a modal dialog with a manually swiped image carousel, with one page for each URL passed to
 * the constructor, plus a close icon. Callers register callbacks through the chainable setters
 * before the view is created. onViewCreated then wires the close icon, the page-click listener and
 * the binding that loads each page's image, and finally builds the page list. The close callback
 * runs after the dismiss call, and the click callback receives the position the banner reports for
 * the tapped page.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.tech.android.ui.banner.Banner
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBanner
import com.tech.android.ui.banner.IBindAdapter
import com.tech.android.ui.banner.R as BannerR
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import java.io.Serializable

class AdDialog(private val imageUrls: List<String> = emptyList()) : BaseDialogFragment(R.layout.dialog_ad) {

    init {
        //不支持返回键关闭对话框
        setBackCancelable(false)

        //不支持点击空白部分关闭对话框
        setCanceledOnTouchOutside(false)
    }

    /**
     * Null until setAdClickCallback runs; a page tap then does nothing.
     */
    private var adClickCallback: ((AdDialog, Int) -> Unit)? = null

    private var closeCallback: ((AdDialog) -> Unit)? = null

    fun setCloseCallback(callback: (AdDialog) -> Unit): AdDialog {
        closeCallback = callback
        return this
    }

    fun setAdClickCallback(adClickCallback: ((AdDialog, Int) -> Unit)?): AdDialog {
        this.adClickCallback = adClickCallback
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val banner = view.findViewById<Banner>(R.id.banner)

        // The dismiss call is null-safe, so the close callback still runs when no dialog is
        // attached.
        imageView.setOnClickListener {
            dialog?.dismiss()
            closeCallback?.invoke(this)
        }
        // With auto-play off, pages change only when the user swipes; 1200 is handed to the banner
        // as its scroll duration.
        banner.setScrollDuration(1200)
        banner.setAutoPlay(false)
        banner.setOnBannerClickListener(object : IBanner.OnBannerClickListener {
            override fun onBannerClick(viewHolder: BannerAdapter.BannerViewHolder, bannerMo: BannerMo, position: Int) {
                adClickCallback?.invoke(this@AdDialog, position)
            }
        })
        banner.setBindAdapter(object : IBindAdapter {
            override fun onBind(holder: BannerAdapter.BannerViewHolder, mo: BannerMo, position: Int) {
                val banner_img = holder.findViewById<ImageView>(BannerR.id.banner_img)
                // A page whose holder has no image view is left unbound instead of failing.
                banner_img ?: return
                // A null image URL is passed on as an empty string.
                banner_img.loadImageWithPlaceholder(mo.imgUrl.orEmpty())
            }
        })

        // Pages follow the order of imageUrls, so three URLs give three pages; an empty list gives
        // a banner with no pages.
        val list: MutableList<BannerMo> = ArrayList()
        for (url in imageUrls) {
            val temp: BannerMo = AdBannerMo()
            temp.setImgUrl(url)
            list.add(temp)
        }
        banner.setBannerData(list)
    }

    /**
     * Concrete, serializable page model used for every page built above.
     */
    internal class AdBannerMo : BannerMo(), Serializable
}

/*
 * Wraps the Octopus ad SDK for splash and native unified ads, and initializes the SDK on first
 * use. Only one splash ad is kept at a time: each show call destroys the previous one, then loads
 * a new one and forwards its events to optional callbacks. Native ads are kept per position id so
 * they can be resumed or destroyed later. Loaded native responses are drawn into a container the
 * caller supplies.
 */
package com.dallanex.common.ad

import android.app.Activity
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.octopus.ad.internal.utilities.ImageManager
import com.octopus.group.AdListener
import com.octopus.group.NativeUnifiedAd
import com.octopus.group.NativeUnifiedAdListener
import com.octopus.group.NativeUnifiedAdResponse
import com.octopus.group.OctopusCustomController
import com.octopus.group.OctopusGroup
import com.octopus.group.SplashAd
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.R

object AdManager {
    const val APP_ID = "YOUR_OCTOPUS_APP_ID"

    const val INIT = "INIT"
    const val COMPLETED = "COMPLETED"
    /**
     * Starts as INIT and becomes COMPLETED after the first initAdSDK, so OctopusGroup.init runs
     * once; both show methods initialize on demand.
     */
    private var AD_SDK_STATUS = INIT

    /**
     * Holds the latest native ad created for each position id; resume and destroy look it up here
     * and do nothing when the id is absent.
     */
    private val nativeAdMap = HashMap<String, NativeUnifiedAd>()
    private var splashAd: SplashAd? = null

    /**
     * Passes the application context rather than the activity, and turns direct download off in
     * the same step.
     */
    fun initAdSDK(act: Activity) {
        if (AD_SDK_STATUS == INIT) {
            OctopusGroup.init(act.applicationContext, APP_ID, controller)
            OctopusGroup.setDownloadDirect(false)
            AD_SDK_STATUS = COMPLETED
        }
    }

    /**
     * Handed to OctopusGroup.init; it allows Wi-Fi state, OAID and GAID, and denies phone state
     * and location.
     */
    private val controller: OctopusCustomController = object : OctopusCustomController() {
        override fun isCanUseWifiState(): Boolean {
            return true
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }

        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun isCanUseOaid(): Boolean {
            return true
        }

        override fun isCanUseGaid(): Boolean {
            return true
        }
    }


    fun setSupportPersonalized(supportPersonalized: Boolean) {
        OctopusGroup.setSupportPersonalized(supportPersonalized)
    }

    /**
     * Once the ad loads, it is shown in adsParent, or reportNotShow is called instead when notShow
     * is true; totalTime is in milliseconds.
     */
    fun showSplashAd(
        act: Activity,
        adPosId: String,
        adsParent: ViewGroup,
        notShow: Boolean = false,
        totalTime: Long = 5 * 1000,
        onAdClosedCallback: (() -> Unit)? = null,
        onAdFailedToLoadCallback: ((Int) -> Unit)? = null,
        onAdClickedCallback: (() -> Unit)? = null,
        onAdLoadedCallback: (() -> Unit)? = null
    ) {
        if (COMPLETED != AD_SDK_STATUS) {
            VLog.i("sdk is not init!")
            initAdSDK(act)
        }
        // Any earlier splash ad is destroyed and cleared before the new one is made.
        destorySplashAd()
        var thisAd: SplashAd? = null
        // 创建开屏广告实例
        splashAd = SplashAd(act, adPosId, object : AdListener {
            override fun onAdClosed() {
                VLog.i("onAdClosed")
                onAdClosedCallback?.invoke()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                VLog.i("onAdFailedToLoad:$errorCode")
                onAdFailedToLoadCallback?.invoke(errorCode)
            }

            override fun onAdClicked() {
                VLog.i("onAdClick")
                onAdClickedCallback?.invoke()
            }

            override fun onAdLoaded() {
                onAdLoadedCallback?.invoke()
                VLog.i("onAdLoaded --- > ")
                // Acts only while the field still holds this call's ad: after destorySplashAd
                // or a newer call this does nothing.
                splashAd?.takeIf { it === thisAd }?.apply splash@{
                    if (notShow) {
                        this@splash.reportNotShow()
                    } else {
                        this@splash.show(adsParent)
                    }
                }
            }

            override fun onAdTick(millisUnitFinished: Long) {
                VLog.i("onAdTick millisUnitFinished == $millisUnitFinished")
            }

            override fun onAdShown() {
                VLog.i("onAdShown")
            }
        }, totalTime)
        // Assigned after construction because the listener exists before the field is set;
        // onAdLoaded compares against it to ignore loads of replaced ads.
        thisAd = splashAd

        // Width is the screen width in dp, and height keeps a 9:12.8 ratio, so 360 dp wide gives
        // 360 * 12.8 / 9 = 512 dp high.
        splashAd?.loadAd(UiUtil.getScreenWidthDp(act).toInt(), (UiUtil.getScreenWidthDp(act) * 12.8 / 9).toInt())
    }

    fun getSplashAd(): SplashAd? {
        return splashAd
    }

    /**
     * Setting the field to null after destroy means a late onAdLoaded from that ad finds no match
     * and skips showing.
     */
    fun destorySplashAd() {
        if (getSplashAd() != null) {
            getSplashAd()?.destroy()
            splashAd = null
        }
    }


    fun getNativeUnifiedAd(adPosId: String): NativeUnifiedAd? {
        return nativeAdMap[adPosId]
    }


    fun resumeNativeUnified(adPosId: String) {
        if (getNativeUnifiedAd(adPosId) != null) {
            getNativeUnifiedAd(adPosId)?.resume()
        }
    }

    fun destoryNativeUnified(adPosId: String) {
        if (getNativeUnifiedAd(adPosId) != null) {
            getNativeUnifiedAd(adPosId)?.destroy()
            nativeAdMap.remove(adPosId)
        }
    }


    /**
     * Loads a native ad with a 5000 ms timeout value, forwards success and failure to the
     * callbacks, and draws a loaded response into mAdContainer.
     */
    fun showNativeUnifiedAd(
        act: Activity,
        adPosId: String,
        mAdContainer: FrameLayout,
        onAdFailedToLoadCallback: ((Int) -> Unit)? = null,
        onAdSuccToLoadCallback: (() -> Unit)? = null,
    ) {
        if (COMPLETED != AD_SDK_STATUS) {
            initAdSDK(act)
        }
        val nativeUnifiedAd = NativeUnifiedAd(act, adPosId, object : NativeUnifiedAdListener {

            override fun onAdLoaded(response: NativeUnifiedAdResponse) {
                VLog.i(" Native ad onAdLoaded")
                onAdSuccToLoadCallback?.invoke()
                handleUnifiedView(response, act, mAdContainer)
            }

            override fun onAdFailed(reason: Int) {
                VLog.i(" Native ad onAdFailed $reason")
                onAdFailedToLoadCallback?.invoke(reason)
            }

            override fun onAdShown() {
                VLog.i(" Native ad onAdShown")
            }

            override fun onAdClick() {
                VLog.i(" Native ad onAdClick")
            }

        }, 5000)
        nativeUnifiedAd.loadAd()
        // Stored so that resumeNativeUnified and destoryNativeUnified can reach it; a later call
        // with the same id replaces this entry.
        nativeAdMap[adPosId] = nativeUnifiedAd
    }

    /**
     * Builds the ad view from item_native_unified_ad_view; a null response leaves mAdContainer
     * untouched.
     */
    private fun handleUnifiedView(response: NativeUnifiedAdResponse?, act: Activity, mAdContainer: FrameLayout) {
        if (response == null) return

        val adItemView = LayoutInflater.from(act).inflate(R.layout.item_native_unified_ad_view, null)
        val adImageView = adItemView.findViewById<ImageView>(R.id.ad_image)
        val adVideoContainer = adItemView.findViewById<FrameLayout>(R.id.ad_video)
        // viewContainer 是包含了素材的容器
        val views = response.viewContainer
        VLog.e("response imageUrl:" + response.imageUrl + "\n;IconUrl:" + response.iconUrl + "\n;getTitle:" + response.title + "\n;getDescription:" + response.description + "" +
                "\n;getButtonText:" + response.buttonText + "\n;getMaterialType:" + response.materialType + "\n;isVideo:" + response.isVideo)
        if (!TextUtils.isEmpty(response.imageUrl)) {
            ImageManager.with(act)
                .load(response.imageUrl)
                .into(adImageView)
        }
        // 渲染video，根据素材是否是视频类型控制显示状态
        if (response.isVideo) {
            val videoView = response.videoView
            // For video material the image is hidden, and the SDK's video view fills the video
            // container instead.
            adImageView.visibility = View.GONE
            adVideoContainer.visibility = View.VISIBLE
            adVideoContainer.addView(videoView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        }
        // Only a FrameLayout container receives the inflated item view; any other container type
        // is added below just as the SDK returned it.
        if (views is FrameLayout) {
            views.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            views.removeAllViews()
            views.addView(adItemView)
        }

        // Cleared first, so repeated loads into the same container show only the newest ad.
        mAdContainer.removeAllViews()
        mAdContainer.addView(views)
        // Only the image view is registered as the click target for the SDK's interaction
        // handling.
        val clickViews: MutableList<View> = ArrayList()
        clickViews.add(adImageView)
        response.registerViewForInteraction(clickViews)
    }

}

/*
 * Wraps ShareSDK login and sharing, plus the Douyin open SDK's share-to-contact, and reports
 * results through optional callbacks. Both login and share call initMob before using ShareSDK.
 * They then attach a PlatformActionListener whose callbacks are posted to the main thread and
 * turned into ApiException codes 2001 to 2005. Douyin sharing bypasses ShareSDK: getUri exposes
 * the local image through a FileProvider and grants the Douyin app read access before the request
 * is sent.
 */
package com.dallanex.common.utils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.content.FileProvider
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.tencent.qq.QQ
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import cn.sharesdk.wechat.utils.WechatClientNotExistException
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.open.aweme.base.ImageObject
import com.bytedance.sdk.open.aweme.base.MediaContent
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory
import com.bytedance.sdk.open.douyin.ShareToContact
import com.mob.MobSDK
import com.tech.android.base.uikit.utils.MainHandler
import app.http.ApiException
import java.io.File

/**
 * 描述: 三方平台管理器
 */
object ThirdPlatManager {

    private val wxName: String = Wechat.NAME
    /**
     * Unlike the other three names, which come from SDK constants, the Douyin name is a literal.
     */
    private val dyName: String = "Douyin"
    private val qqName: String = QQ.NAME
    private val pyqName: String = WechatMoments.NAME

    /**
     * 微信平台名
     */
    fun getWX(): String {
        return wxName
    }

    /**
     * 抖音平台名
     */
    fun getDY(): String {
        return dyName
    }

    /**
     * QQ平台名
     */
    fun getQQ(): String {
        return qqName
    }

    /**
     * 朋友圈平台名
     */
    fun getPYQ(): String {
        return pyqName
    }

    /**
     *  1 mob 需要初始化
     *  2 WechatClientNotExistException 微信登录失败 未安装微信
     */
    fun login(platform: String, success: ((String) -> Unit)?, error: ((Exception) -> Unit)?) {
        // initMob runs on every call, so login does not depend on the SDK having been set up
        // elsewhere.
        initMob()
        val platformImp = ShareSDK.getPlatform(platform)
        platformImp.showUser(null)
        platformImp.SSOSetting(false)
        platformImp.platformActionListener = object : PlatformActionListener {
            // A new listener, and so a fresh flag, is created on each login call, which limits the
            // remove-account-and-retry path to one attempt per call.
            private var retried = false

            override fun onComplete(
                platform: Platform,
                action: Int,
                hashMap: HashMap<String, Any>
            ) {
                // The user id is read from the platform's stored account data, not from the
                // hashMap passed to onComplete.
                val uid = platform.db.userId
                LogUtils.d("userId:${uid}")
                runOnUiThread {
                    success?.invoke(uid!!)
                }
            }

            // A missing WeChat client maps to 2003. A valid client has its cached account removed
            // and login restarts once with the same callbacks. Anything else maps to 2001.
            override fun onError(plat: Platform, action: Int, throwable: Throwable) {
                throwable.printStackTrace()
                if (throwable is WechatClientNotExistException) {
                    runOnUiThread {
                        error?.invoke(ApiException("2003", msg = "未安装微信"))
                    }
                } else if (plat.isClientValid && !retried) {
                    retried = true
                    plat.removeAccount(true)
                    plat.showUser(null)
                } else {
                    // If the retried attempt also fails, retried is already true, so the failure
                    // lands here and reports 2001.
                    runOnUiThread {
                        error?.invoke(ApiException("2001", msg = "授权失败"))
                    }
                }
            }

            // Cancel maps to 2002 whether it happens on the first attempt or on the retry.
            override fun onCancel(platform: Platform, action: Int) {
                runOnUiThread {
                    error?.invoke(ApiException("2002", msg = "授权取消"))
                }
            }
        }
    }

    fun share(
        platformName: String,
        data: ShareData,
        success: (() -> Unit)?,
        error: ((Exception) -> Unit)?
    ) {
        initMob()
        // && binds tighter than ||, so only WeChat and Moments shares are blocked when WeChat is
        // missing; a QQ share, for example, still proceeds without WeChat installed.
        if (Wechat.NAME != platformName && WechatMoments.NAME != platformName || XUtils.isWechatInstalled()) {
            val platform = ShareSDK.getPlatform(platformName)
            platform.platformActionListener = object : PlatformActionListener {
                override fun onComplete(
                    platform: Platform,
                    action: Int,
                    hashMap: HashMap<String, Any>
                ) {
                    if (Wechat.NAME != platform.name
                        && WechatMoments.NAME != platformName
                    ) { //微信与朋友圈分享不在此处回调成功
                        runOnUiThread {
                            success?.invoke()
                        }
                    }
                }

                override fun onError(platform: Platform, action: Int, throwable: Throwable) {
                    throwable.printStackTrace()
                    runOnUiThread {
                        error?.invoke(ApiException("2004", msg = "分享失败"))
                    }
                }

                override fun onCancel(platform: Platform, action: Int) {
                    runOnUiThread {
                        error?.invoke(ApiException("2005", msg = "分享取消"))
                    }
                }
            }

            val paramsImp = Platform.ShareParams()
            // A non-empty imagePath selects SHARE_IMAGE, while a null or empty one selects
            // SHARE_WEBPAGE, so the same ShareData can produce either an image share or a link
            // share.
            paramsImp.shareType =
                if (TextUtils.isEmpty(data.imagePath)) Platform.SHARE_WEBPAGE else Platform.SHARE_IMAGE
            paramsImp.title = data.title
            paramsImp.text = data.content
            paramsImp.imageUrl = data.imageUrl
            paramsImp.url = data.url
            // The same link fills both url and titleUrl.
            paramsImp.titleUrl = data.url
            paramsImp.imagePath = data.imagePath
            platform.share(paramsImp)
        } else {
            // This error is invoked directly on the caller's thread, not posted to the main thread
            // like the listener callbacks.
            error?.invoke(ApiException("2003", msg = "未安装微信"))
        }
    }

    /**
     * 通过 FileProvider 获取抖音可读取的文件 Uri
     */
    private fun getUri(activity: Activity, localPath: String): String {
        // The authority must match a FileProvider declared by the app, otherwise getUriForFile
        // throws IllegalArgumentException.
        val authority = "com.dallanex.linkageguest.provider"
        val file = File(localPath)
        val uri = FileProvider.getUriForFile(activity, authority, file)
        //授权抖音读取该文件
        activity.grantUriPermission("com.ss.android.ugc.aweme", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    /**
     * 分享到抖音
     */
    fun shareDouyin(data: ShareData, activity: Activity, callback: ((String) -> Unit)? = null) {
        val douYinOpenApi = DouYinOpenApiFactory.create(activity)
        // Both installation and share-to-contacts support are required. Otherwise the callback
        // gets a message and nothing is sent; the callback is used only for this case.
        if (!douYinOpenApi.isAppInstalled() || !douYinOpenApi.isAppSupportShareToContacts()) {
            callback?.invoke("未安装抖音或无法分享到抖音好友")
            return
        }
        val localPath = data.imagePath
        // The local path becomes a content Uri string, which is the only entry in the image list.
        val uri = getUri(activity, localPath!!)
        val shareRequest = ShareToContact.Request()
        val mImagePaths = ArrayList<String>()
        mImagePaths.add(uri)
        val imageObject = ImageObject().apply { this.mImagePaths = mImagePaths }
        val mediaContent = MediaContent().apply { mMediaObject = imageObject }
        shareRequest.mMediaContent = mediaContent
        // The activity that receives the Douyin SDK's result is named by a string, so renaming or
        // moving that class breaks the return path.
        shareRequest.callerLocalEntry = "com.dallanex.linkageguest.douyinapi.DouYinEntryActivity"
        douYinOpenApi.shareToContacts(shareRequest)
    }

    /**
     * Takes a nullable block: a null block is still posted, but does nothing.
     */
    private fun runOnUiThread(run: (() -> Unit)?) {
        MainHandler.runOnUiThread {
            run?.invoke()
        }
    }


    /**
     * 初始化mob
     */
    fun initMob() {
        // The privacy-policy grant is submitted before init on every call.
        MobSDK.submitPolicyGrantResult(true, null)
        MobSDK.init(AppUtil.application, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET")
    }
}

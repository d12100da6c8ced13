/*
 * Invitation screen for an agent. It reads the invite code and agent name from the cached user
 * profile, shows them with a 160 dp QR code of the share URL, and loads the avatar asynchronously.
 * Four buttons each keep their own debounce timestamp: copy the code, save the rendered share
 * card, and share to two third-party targets. Sharing builds its title from the name shown on
 * screen and its link from the code shown on screen, not from the profile directly.
 */
package com.dallanex.agent.home

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityInvitationYkAgentBinding
import com.dallanex.common.R as CommonR
import com.dallanex.common.scankit.ScanKitUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.loadImageWithPlaceholders
import app.common.MoneyFormatter
import app.common.PermissionRationale
import com.dallanex.common.utils.ShareData
import com.dallanex.common.utils.ThirdPlatManager
import app.http.LambdaCallback
import app.network.headers.ApiClient
import com.dallanex.agent.http.api.user.UserAgentApi
import com.dallanex.agent.http.model.UserHeader
import com.dallanex.agent.getShareUrl
import app.profile.AccountManager
import ui.helper.ActivityUiHelper

@Route(path = "/agent/home/InvitationYkAgentActivity")
class InvitationYkAgentActivity : BaseActivity() {

    companion object {
        private fun shareToPlatform(activity: InvitationYkAgentActivity, name: String) {
            activity.shareInvitation(name)
        }

        private fun showHeadAvatar(activity: InvitationYkAgentActivity, header: UserHeader?) {
            // A null header or url keeps the layout's existing image untouched.
            val url = header?.url ?: return
            activity.binding.selfInfoHead.loadImageWithPlaceholders(
                url,
                R.mipmap.agent_invitation_head,
                R.mipmap.agent_invitation_head
            )
        }

        private fun onShareSuccess(activity: InvitationYkAgentActivity) {
            activity.showToast("分享成功")
        }

        private fun onShareError(activity: InvitationYkAgentActivity, e: Exception) {
            ActivityUiHelper.showError(activity, e)
        }
    }

    /**
     * The cast holds only after bind has inflated this layout in onCreate.
     */
    override val binding: ActivityInvitationYkAgentBinding
        get() = super.binding as ActivityInvitationYkAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_invitation_yk_agent)
        val userProfile = AccountManager.getUserProfile()
        val agentUser = userProfile?.agentInfo
        val inviteCode = agentUser?.inviterCode
        val agentName = agentUser?.agentName
        // With no profile or agent info both texts are null, and the QR code encodes the share URL
        // for an empty code.
        binding.inviteCode.text = inviteCode
        binding.agentName.text = agentName
        binding.qrCodeImage.setImageBitmap(
            ScanKitUtil.createQrBitmap(
                getShareUrl(inviteCode ?: ""),
                DisplayUtil.dp2px(160f, resources),
                DisplayUtil.dp2px(160f, resources)
            )
        )

        // Each button ignores clicks within 800 ms of its previous one
        var lastCopyClick = 0L
        binding.invitationInfoCopy.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val elapsed = nowTime - lastCopyClick
            lastCopyClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            MoneyFormatter.copyToClipboard(binding.inviteCode.text.toString())
            showToast("邀请码复制成功！")
        }

        var lastSaveClick = 0L
        binding.funcInvitationSaveImg.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val elapsed = nowTime - lastSaveClick
            lastSaveClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            // Renders the share card into a bitmap and saves it as an image
            fun saveBitmap() {
                val shareContent = binding.invitationShareContent
                var bitmap: Bitmap? = null
                try {
                    // A zero measured width or height makes createBitmap throw. The catch then
                    // leaves bitmap null and the user sees the failure toast.
                    bitmap = Bitmap.createBitmap(
                        shareContent.measuredWidth,
                        shareContent.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The card is laid out at the origin with its measured size so the draw fills
                    // the whole bitmap.
                    shareContent.layout(0, 0, shareContent.measuredWidth, shareContent.measuredHeight)
                    shareContent.draw(canvas)
                } catch (e: Exception) {
                    e.printStackTrace()
                    bitmap = null
                }
                // The millisecond timestamp makes each saved file name distinct, e.g. youke_
                // followed by the current epoch millis.
                val nowTime = System.currentTimeMillis()
                val uri = bitmap?.let {
                    MoneyFormatter.saveShareImage(this@InvitationYkAgentActivity, it, "youke_${nowTime}")
                }
                // Both a failed render and a null result from saveShareImage report failure.
                showToast(if (uri == null) "保存失败" else "保存成功")
            }
            // Below API 33 the storage write permission must be granted before saving. From API 33
            // on, the image is saved without asking.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                requestPermission(
                    PermissionRationale.getSaveImageRationale(),
                    { isEnable ->
                        if (isEnable == true) {
                            saveBitmap()
                        } else {
                            showToast(getString(CommonR.string.required_storage_failed) ?: "")
                        }
                    },
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            } else {
                saveBitmap()
            }
        }

        var lastWxClick = 0L
        binding.funcInvitationWx.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val elapsed = nowTime - lastWxClick
            lastWxClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            // Both share buttons go through shareInvitation; only the platform name differs.
            shareToPlatform(this, ThirdPlatManager.getWX())
        }
        var lastMomentsClick = 0L
        binding.funcInvitationWxFriend.setOnClickListener {
            val nowTime = System.currentTimeMillis()
            val elapsed = nowTime - lastMomentsClick
            lastMomentsClick = System.currentTimeMillis()
            if (elapsed < 800) return@setOnClickListener
            shareToPlatform(this, ThirdPlatManager.getPYQ())
        }
        loadHeadAvatar()
    }

    private fun loadHeadAvatar() {
        // Fetches the avatar after the screen is set up; showHeadAvatar applies it when the
        // response arrives.
        ApiClient.createService(UserAgentApi::class.java)
            .loadUserHeadImg()
            .enqueue(LambdaCallback({ showHeadAvatar(this, it) }))
    }

    private fun shareInvitation(name: String) {
        var agentName = binding.agentName.text.toString()
        // An empty name falls back to a fixed word. A name over 12 characters is cut, e.g. a
        // 15-character name keeps its first 12 and gains "..." to total 15.
        if (TextUtils.isEmpty(agentName)) {
            agentName = "我们"
        } else if (agentName.length > 12) {
            agentName = agentName.substring(0, 12)
            agentName += "..."
        }
        // Title, description, icon and link are passed in that order. The link is rebuilt from the
        // invite code text on screen.
        val data = ShareData(
            "${agentName}邀请您加入星河商盟",
            "星河商盟，因为有你更精彩",
            "https://h5.share-assets.example/app-agent-uk/static/icon_share.png",
            getShareUrl(binding.inviteCode.text.toString())
        )
        // Success shows a toast, and failure is routed to ActivityUiHelper.showError.
        ThirdPlatManager.share(
            name,
            data,
            { onShareSuccess(this@InvitationYkAgentActivity) },
            { onShareError(this@InvitationYkAgentActivity, it) }
        )
    }
}

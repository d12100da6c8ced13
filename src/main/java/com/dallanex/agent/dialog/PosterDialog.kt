/*
 * Shows a poster-sharing dialog. It loads the poster image into two image views, fills in the
 * agent's name and invite code from the account profile, and draws a QR code for the share URL
 * built from that code. A checkbox decides whether the agent info block appears inside
 * llShareContent, which is the area that gets captured. The save button draws that area into a
 * bitmap and stores it. The three share buttons render it through saveViewAsImage and pass the
 * returned path to sharePosterTo. On API 33 and above these actions run directly; below that they
 * first ask the hosting BaseActivity for WRITE_EXTERNAL_STORAGE.
 */
package com.dallanex.agent.dialog

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.R.drawable
import com.dallanex.common.R.string
import com.dallanex.common.scankit.ScanKitUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.FuncItemView
import com.dallanex.common.ui.view.loadCenterCroppedImage
import com.dallanex.common.ui.view.loadCircleImage

import app.common.MoneyFormatter
import app.common.PermissionRationale
import com.dallanex.common.utils.ShareData
import com.dallanex.common.utils.ThirdPlatManager
import app.http.ApiException
import app.profile.AccountManager

import com.dallanex.agent.getShareUrl

import java.util.UUID

/**
 * imagePath feeds both poster image views and, when it is an absolute path, also supplies the
 * saved file name in saveViewAsImage.
 */
class PosterDialog(private val imagePath: String? = null) : BaseDialogFragment(R.layout.dialog_poster) {

    /**
     * Back presses and outside touches are both disabled, so within this class the close icon's
     * listener is the way to dismiss the dialog.
     */
    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Keeps the info block and the checkbox row background matched to the checked state. Checked
     * shows the block over shape_f23_r16. Unchecked hides it and uses shape_f5_r16.
     */
    private fun applyCheckState(
        shareInfoLayout: ConstraintLayout,
        checkInfoLayout: LinearLayout,
        checkBox: CompoundButton,
        isChecked: Boolean
    ) {
        // GONE takes the block out of layout, not just out of sight, so a later capture of
        // llShareContent sized by its measured dimensions leaves the block out.
        shareInfoLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
        checkInfoLayout.setBackgroundResource(
            if (isChecked) drawable.shape_f23_r16 else drawable.shape_f5_r16
        )
    }

    /**
     * All view lookups and listeners are set up here, after super, so they bind to the inflated
     * dialog_poster layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val ivClose = view.findViewById<ImageView>(R.id.iv_dialog_close)
        // llShareContent is the one view that every save and share path turns into an image, so
        // whatever is visible inside it ends up in the output.
        val llShareContent = view.findViewById<LinearLayout>(R.id.ll_share_content)
        val shareInfoLayout = view.findViewById<ConstraintLayout>(R.id.share_agent_info)
        val ivPoster = view.findViewById<ImageView>(R.id.poster_img)
        val shareAgentName = view.findViewById<TextView>(R.id.share_agent_name)
        val shareInvitationCode = view.findViewById<TextView>(R.id.share_invitaion_code)
        val qrCodeImg = view.findViewById<ImageView>(R.id.qr_code)
        val posterImgView = view.findViewById<ImageView>(R.id.poster)
        val checkInfoLayout = view.findViewById<LinearLayout>(R.id.check_agent_info)
        val checkBox = view.findViewById<CheckBox>(R.id.check_box)
        val wxFunctionItem = view.findViewById<FuncItemView>(R.id.func_auth_wx)
        val wxFriendFunctionItem = view.findViewById<FuncItemView>(R.id.func_auth_wx_friend)
        val dyFriendFunctionItem = view.findViewById<FuncItemView>(R.id.func_auth_dy_friend)
        val imgFunctionItem = view.findViewById<FuncItemView>(R.id.func_auth_save_img)

        // 加载海报图片
        ivPoster.loadCircleImage(imagePath!!, R.mipmap.agent_poster_default_bg)
        // 加载圆角海报图片
        posterImgView.loadCenterCroppedImage(
            imagePath!!,
            DisplayUtil.dp2px(8f, resources),
            R.mipmap.agent_poster_default_bg,
            R.mipmap.agent_poster_default_bg
        )

        // 设置代理商信息
        val agentInfo = AccountManager.getUserProfile()?.agentInfo
        // When there is no profile or no agentInfo, the safe calls produce null and the name
        // TextView shows no text.
        shareAgentName.text = agentInfo?.agentName
        shareInvitationCode.text =
            "邀请码：" + agentInfo?.inviterCode

        // 邀请码二维码
        val inviteCode = agentInfo?.inviterCode ?: ""
        // A missing invite code falls back through the elvis operator, so getShareUrl always gets
        // a non-null String.
        val qrText = getShareUrl(inviteCode)
        // Width and height use the same dp2px value, so the generated QR bitmap is square.
        qrCodeImg.setImageBitmap(
            ScanKitUtil.createQrBitmap(
                content = qrText,
                width = DisplayUtil.dp2px(160f, resources),
                height = DisplayUtil.dp2px(160f, resources)
            )
        )

        // 勾选后显示代理商信息
        checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            applyCheckState(shareInfoLayout, checkInfoLayout, buttonView, isChecked)
        }

        // 关闭按钮
        var lastDismissTime = 0L
        // Debounce with a timestamp local to this listener. The time is updated before the check,
        // so ignored taps also restart the window. Example: taps at T, T+500 and T+1200 ms. The
        // first passes, the second is 500 ms after the first and is dropped, and the third is only
        // 700 ms after the second, so it is dropped too.
        ivClose.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastDismissTime
            lastDismissTime = System.currentTimeMillis()
            if (timeDiff < 800L) {
                return@setOnClickListener
            }
            // The safe call makes this a no-op when the fragment has no dialog.
            dialog?.dismiss()
        }

        // 保存图片
        var lastSaveClickTime = 0L
        // Save button. It has its own 800 ms debounce timestamp, separate from the other buttons.
        imgFunctionItem.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastSaveClickTime
            lastSaveClickTime = System.currentTimeMillis()
            if (timeDiff < 800L) {
                return@setOnClickListener
            }
            // getActivity can be null or a non-BaseActivity host. In that case the API 33+ branch
            // skips saving and reports failure, and the older branch does nothing at all.
            val activity = getActivity() as? BaseActivity
            // The storage permission request happens only below API 33; at 33 and above the
            // capture and save run straight away.
            if (Build.VERSION.SDK_INT >= 33) {
                val viewBitmap = try {
                    // The bitmap takes the container's measured size. If the view was never
                    // measured, a width or height of 0 makes createBitmap throw, and the catch
                    // turns that into null and a failure toast.
                    val bitmap = Bitmap.createBitmap(
                        llShareContent.measuredWidth,
                        llShareContent.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Lays the container out at its parent's origin with its measured size before
                    // drawing, so the draw fills the bitmap starting at 0,0.
                    llShareContent.layout(
                        0, 0,
                        llShareContent.measuredWidth,
                        llShareContent.measuredHeight
                    )
                    llShareContent.draw(canvas)
                    bitmap
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }

                val timestamp = System.currentTimeMillis()
                val uri = if (activity != null && viewBitmap != null) {
                    // The file name carries the current millis, so saves made in different
                    // milliseconds get different names.
                    val fileName = "youke_${timestamp}"
                    MoneyFormatter.saveShareImage(activity, viewBitmap, fileName)
                } else null

                // A null uri covers three cases: no activity, a failed capture, or saveShareImage
                // returning null. All of them show the same failure toast.
                DialogFactory.showCenteredToast(activity, if (uri == null) "保存失败" else "保存成功")
            } else if (activity != null) {
                // The callback goes ahead only when allGranted is exactly true. False and null
                // both fall through to the storage-failed toast.
                activity.requestPermission(
                    PermissionRationale.getSaveImageRationale(),
                    { allGranted ->
                        if (allGranted == true) {
                            // Same capture steps as the API 33+ branch. Here activity is already
                            // known to be non-null, so only the bitmap needs a check.
                            val viewBitmap = try {
                                val bitmap = Bitmap.createBitmap(
                                    llShareContent.measuredWidth,
                                    llShareContent.measuredHeight,
                                    Bitmap.Config.ARGB_8888
                                )
                                val canvas = Canvas(bitmap)
                                llShareContent.layout(
                                    0, 0,
                                    llShareContent.measuredWidth,
                                    llShareContent.measuredHeight
                                )
                                llShareContent.draw(canvas)
                                bitmap
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                            val timestamp = System.currentTimeMillis()
                            val uri = if (viewBitmap != null) {
                                val fileName = "youke_${timestamp}"
                                MoneyFormatter.saveShareImage(activity, viewBitmap, fileName)
                            } else null

                            DialogFactory.showCenteredToast(activity, if (uri == null) "保存失败" else "保存成功")
                        } else DialogFactory.showCenteredToast(
                            activity,
                            getString(string.required_storage_failed) ?: ""
                        )
                    },
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // 微信好友
        var lastWxClickTime = 0L
        // Share to the platform key returned by getWX. It has its own debounce timestamp and the
        // same API 33 split as the save button.
        wxFunctionItem.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastWxClickTime
            lastWxClickTime = System.currentTimeMillis()
            if (timeDiff < 800L) {
                return@setOnClickListener
            }
            val activity = getActivity() as? BaseActivity
            if (Build.VERSION.SDK_INT >= 33) {
                // If saveViewAsImage fails it has already shown a toast and returns an empty path,
                // which makes sharePosterTo return without sharing.
                val savePath = saveViewAsImage(llShareContent)
                sharePosterTo(ThirdPlatManager.getWX(), savePath)
            } else if (activity != null) {
                activity.requestPermission(
                    PermissionRationale.getSaveImageRationale(),
                    { allGranted ->
                        if (allGranted == true) {
                            val savePath = saveViewAsImage(llShareContent)
                            sharePosterTo(ThirdPlatManager.getWX(), savePath)
                        } else DialogFactory.showCenteredToast(
                            activity,
                            getString(string.required_storage_failed) ?: ""
                        )
                    },
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // 朋友圈
        var lastMomentsClickTime = 0L
        // Same flow as the button above, but it shares to the key returned by getPYQ.
        wxFriendFunctionItem.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastMomentsClickTime
            lastMomentsClickTime = System.currentTimeMillis()
            if (timeDiff < 800L) {
                return@setOnClickListener
            }
            val activity = getActivity() as? BaseActivity
            if (Build.VERSION.SDK_INT >= 33) {
                val savePath = saveViewAsImage(llShareContent)
                sharePosterTo(ThirdPlatManager.getPYQ(), savePath)
            } else if (activity != null) {
                activity.requestPermission(
                    PermissionRationale.getSaveImageRationale(),
                    { allGranted ->
                        if (allGranted == true) {
                            val savePath = saveViewAsImage(llShareContent)
                            sharePosterTo(ThirdPlatManager.getPYQ(), savePath)
                        } else DialogFactory.showCenteredToast(
                            activity,
                            getString(string.required_storage_failed) ?: ""
                        )
                    },
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }

        // 抖音好友
        var lastDouyinClickTime = 0L
        // Same flow again, targeting the key from getDY, which sharePosterTo sends down the
        // shareDouyin route.
        dyFriendFunctionItem.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastDouyinClickTime
            lastDouyinClickTime = System.currentTimeMillis()
            if (timeDiff < 800L) {
                return@setOnClickListener
            }
            val activity = getActivity() as? BaseActivity
            if (Build.VERSION.SDK_INT >= 33) {
                val savePath = saveViewAsImage(llShareContent)
                sharePosterTo(ThirdPlatManager.getDY(), savePath)
            } else if (activity != null) {
                activity.requestPermission(
                    PermissionRationale.getSaveImageRationale(),
                    { allGranted ->
                        if (allGranted == true) {
                            val savePath = saveViewAsImage(llShareContent)
                            sharePosterTo(ThirdPlatManager.getDY(), savePath)
                        } else DialogFactory.showCenteredToast(
                            activity,
                            getString(string.required_storage_failed) ?: ""
                        )
                    },
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
        }
    }

    /**
     * Picks the sharing route by comparing shareName with ThirdPlatManager.getDY(). A match goes
     * to shareDouyin, whose callback hands back a message string that is shown as is. Any other
     * name goes to share, which has separate success and error callbacks. An empty path returns
     * before either route.
     */
    private fun sharePosterTo(shareName: String, imagePath: String) {
        if (TextUtils.isEmpty(imagePath)) return
        if (ThirdPlatManager.getDY() == shareName) {
            val shareData = ShareData(title = "海报", imagePath = imagePath)
            ThirdPlatManager.shareDouyin(shareData, requireActivity(), callback = { msg ->
                showToast(msg)
            })
        } else {
            ThirdPlatManager.share(
                shareName, ShareData(title = "海报", imagePath = imagePath),
                success = { showShareSuccess() },
                error = { showShareFailure(it) }
            )
        }
    }

    /**
     * Shows the message string from the shareDouyin callback as a centered toast.
     */
    private fun showToast(msg: String) {
        DialogFactory.showCenteredToast(requireContext(), msg)
    }

    /**
     * Success callback for the generic share route.
     */
    private fun showShareSuccess() {
        DialogFactory.showCenteredToast(requireContext(), "分享成功")
    }

    /**
     * An ApiException shows its own msg text; any other exception gets the fixed failure text.
     */
    private fun showShareFailure(e: Exception) {
        if (e is ApiException) {
            DialogFactory.showCenteredToast(requireContext(), e.msg)
        } else {
            DialogFactory.showCenteredToast(requireContext(), "分享失败")
        }
    }

    fun getFileName(pathandname: String): String {
        // Keeps everything after the last slash. For example, "/data/p.jpg" gives "p.jpg". A path
        // without a slash gives start 0 and returns the whole string.
        val start = pathandname.lastIndexOf("/") + 1
        return if (start < 0) {
            UUID.randomUUID().toString() + ".jpg"
        } else {
            pathandname.substring(start)
        }
    }

    /**
     * Captures the view through MoneyFormatter.captureView, saves it, and returns the saved path,
     * or an empty string on any failure. Failures always show a toast. A success toast appears
     * only when share is true, and the calls in this dialog use the default false, so success is
     * silent here.
     */
    fun saveViewAsImage(view: View, share: Boolean = false): String {
        val bitmap = MoneyFormatter.captureView(view)
        if (bitmap == null) {
            // Returns before the naming and saving steps, so a capture failure produces one toast
            // and an empty path.
            DialogFactory.showCenteredToast(requireContext(), "保存失败")
            return ""
        }
        val name = try {
            // Only an absolute imagePath supplies the name. Anything else, including an exception,
            // falls back to the current time in millis. After the "post" prefix, "/x/y.jpg"
            // becomes "posty.jpg".
            if (!TextUtils.isEmpty(imagePath)) {
                if (imagePath != null && imagePath.startsWith("/")) {
                    getFileName(imagePath)
                } else System.currentTimeMillis().toString()
            } else System.currentTimeMillis().toString()
        } catch (e: Exception) {
            System.currentTimeMillis().toString()
        }
        // A null result is mapped to an empty string, so the check below and callers like
        // sharePosterTo only have to test for emptiness.
        val savePath = MoneyFormatter.saveShareImage(
            requireContext(), bitmap, "post$name", false
        ) ?: ""

        if (TextUtils.isEmpty(savePath)) DialogFactory.showCenteredToast(
            requireContext(),
            "图片保存失败"
        )
        else if (!TextUtils.isEmpty(savePath) && share) DialogFactory.showCenteredToast(
            requireContext(),
            "保存成功"
        )
        // This path is what the share buttons pass on, and it comes from saveShareImage rather
        // than from imagePath.
        return savePath
    }
}

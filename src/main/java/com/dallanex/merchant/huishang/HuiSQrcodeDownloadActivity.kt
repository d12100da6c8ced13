/*
 * Shows a merchant's collection QR code and lets the user save it as a JPEG image. After the
 * layout is bound and ARouter injects customerNo, fetchQrcode asks JhAccountApi for the QR URL,
 * draws it into a 175dp square bitmap and labels it with the returned customer number. Tapping the
 * toolbar subtitle opens a popup with two choices, each of which captures a different view into a
 * bitmap and writes it through ImageSaver on lifecycleScope, then reports the outcome by toast. On
 * API 33 and above the save runs at once; on lower levels it waits for WRITE_EXTERNAL_STORAGE to
 * be granted.
 */
package com.dallanex.merchant.huishang

import android.Manifest
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ImageUtils
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R as CommonR
import com.dallanex.common.scankit.ScanKitUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.popu.FuncLabelPopup
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityHuiSQrcodeDownloadBinding
import app.http.LambdaCallback
import app.common.ImageSaver
import app.common.PermissionRationale
import model.TermItem
import app.merchant.ApiClient
import app.gateway.JhAccountApi
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.launch

@Route(path = "/merchant/huishang/HuiSQrcodeDownloadActivity")
class HuiSQrcodeDownloadActivity : BaseActivity() {

    /**
     * The keys here must match the branches in the popup callback, since the callback picks the
     * action by info.key.
     */
    companion object {
        private val options = listOf(
            TermItem("QRCODE", "下载二维码"),
            TermItem("CASECARD", "下载收款牌")
        )
    }

    /**
     * Set by ARouter.inject in onCreate, which runs before fetchQrcode reads it.
     */
    @JvmField @Autowired
    var customerNo: String? = null

    /**
     * Created on the first subtitle tap and reused afterwards, so the option callback is built
     * only once.
     */
    private var popup: FuncLabelPopup? = null

    private fun showPopu(anchor: View) {
        if (popup == null) {
            popup = FuncLabelPopup(this, options) { position, info ->

                when (info.key) {
                    "QRCODE" -> {
                        // API 33 and above skips the permission request below and saves straight
                        // away.
                        if (Build.VERSION.SDK_INT >= 33) {
                            lifecycleScope.launch {
                                // Captures contentLayout as it is drawn right now, so a save made
                                // before fetchQrcode succeeds holds no QR image.
                                val bitmap = ImageUtils.view2Bitmap(binding.contentLayout)!!
                                // The millisecond timestamp keeps repeated saves from sharing a
                                // name, for example cashQrcode_<millis>.jpg.
                                val saveFileName = "cashQrcode_${System.currentTimeMillis()}.jpg"
                                // A null Uri from ImageSaver is the only failure signal here and
                                // selects the failure toast.
                                val uri = bitmap.saveBitmap(saveFileName)
                                showToast(
                                    if (uri != null) {
                                        "保存成功"
                                    } else {
                                        "保存失败"
                                    }
                                )
                            }
                        } else {
                            // The callback receives the grant result; the save happens only inside
                            // it, after the user has answered.
                            requestPermission(
                                PermissionRationale.getSaveImageRationale(), {
                                    // Comparing with true treats a null result the same as a
                                    // denial.
                                    if (it == true) {
                                        lifecycleScope.launch {
                                            val bitmap = ImageUtils.view2Bitmap(binding.contentLayout)!!
                                            val saveFileName = "cashQrcode_${System.currentTimeMillis()}.jpg"
                                            val uri = bitmap.saveBitmap(saveFileName)
                                            showToast(
                                                if (uri != null) {
                                                    "保存成功"
                                                } else {
                                                    "保存失败"
                                                }
                                            )
                                        }
                                    } else {
                                        // A denial shows the storage-failure string and saves
                                        // nothing.
                                        showToast(getString(CommonR.string.required_storage_failed))
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }

                    "CASECARD" -> {
                        if (Build.VERSION.SDK_INT >= 33) {
                            lifecycleScope.launch {
                                // Captures rootLayout, the whole card, where the QR option
                                // captures only contentLayout.
                                val bitmap = ImageUtils.view2Bitmap(binding.rootLayout)!!
                                val saveFileName = "cashCard_${System.currentTimeMillis()}.jpg"
                                val uri = bitmap.saveBitmap(saveFileName)
                                showToast(
                                    if (uri != null) {
                                        "保存成功"
                                    } else {
                                        "保存失败"
                                    }
                                )
                            }
                        } else {
                            requestPermission(
                                PermissionRationale.getSaveImageRationale(), {
                                    if (it == true) {
                                        lifecycleScope.launch {
                                            val bitmap = ImageUtils.view2Bitmap(binding.rootLayout)!!
                                            val saveFileName = "cashCard_${System.currentTimeMillis()}.jpg"
                                            val uri = bitmap.saveBitmap(saveFileName)
                                            showToast(
                                                if (uri != null) {
                                                    "保存成功"
                                                } else {
                                                    "保存失败"
                                                }
                                            )
                                        }
                                    } else {
                                        showToast(getString(CommonR.string.required_storage_failed))
                                    }
                                }, Manifest.permission.WRITE_EXTERNAL_STORAGE
                            )
                        }
                    }
                }
                // Runs for either option straight away, so the popup closes while the save
                // coroutine or the permission prompt is still pending.
                popup?.dismiss()

            }
        }
        // Called on every tap, anchored below the view that the toolbar callback passes in.
        popup?.showAsDropDown(anchor)
    }

    /**
     * Narrows the base binding to this layout's generated type so its views can be reached by
     * name.
     */
    override val binding: ActivityHuiSQrcodeDownloadBinding
        get() = super.binding as ActivityHuiSQrcodeDownloadBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binding must come first, because initUI and the toolbar callback both use binding.
        bind(R.layout.activity_hui_s_qrcode_download)
        // Injection has to precede initUI, or fetchQrcode would send an empty customer number.
        ARouter.getInstance().inject(this)
        initUI()
        binding.toolBar.setOnActionSubTitleCallBack {
            showPopu(it)
        }
    }

    private fun initUI() {
        fetchQrcode()
    }

    private fun fetchQrcode() {
        val api = ApiClient.createService(JhAccountApi::class.java)
        // A null customerNo is sent as an empty string.
        api.findQrUrl(customerNo ?: "").enqueue(
            LambdaCallback(
                { body ->
                    body?.let {
                        // A null body is skipped, leaving the image and label unchanged.
                        binding.thirdImage.setImageBitmap(
                            ScanKitUtil.createQrBitmap(
                                it.qrUrl,
                                DisplayUtil.dp2px(175f, resources),
                                DisplayUtil.dp2px(175f, resources)
                            )
                        )
                        // Shows the customerNo returned by the server, not the injected field.
                        binding.firstText.text = "收款编码：${it.customerNo}"
                    }
                },
                {
                    // Failures go to the shared error display, and the QR image stays empty.
                    ActivityUiHelper.showError(this, it)
                }
            )
        )
    }

    /**
     * Wraps ImageSaver.save with this activity as context, a null directory and JPEG quality 100
     * by default.
     */
    private suspend fun Bitmap.saveBitmap(fileName: String, directory: String? = null, quality: Int = 100): Uri? =
        ImageSaver.save(this, this@HuiSQrcodeDownloadActivity, fileName, directory, quality)
}

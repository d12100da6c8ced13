/*
 * Runs a face liveness capture, uploads the best frame and reports the outcome to the user.
 * onCreate has ARouter fill the @Autowired fields from the intent. When the base class delivers a
 * base64 image, uploadLiveImage sends it with the routed type. On success, showSuccessDialog
 * either opens fromPath in a new task or returns the uploaded URL to the caller. Capture errors
 * and upload failures both go to handleError, which picks a dialog or a toast.
 */
package com.dallanex.merchant.face

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.view.Gravity
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.faceid.FaceLivenessExpActivity
import com.dallanex.common.ui.view.DialogFactory
import app.common.MoneyFormatter
import app.common.Router
import app.gateway.CommonApi
import app.http.ApiException
import app.http.LambdaCallback
import app.merchant.ApiClient
import com.alibaba.android.arouter.launcher.ARouter
import app.model.UploadResult

/**
 * ARouter opens this activity by this path, and the generated injector fills the fields below from
 * the same intent.
 */
@Route(path = "/merchant/face/FaceLiveMerActivity")
class FaceLiveMerActivity : FaceLivenessExpActivity() {

    /**
     * Opened through Router when other is "APP"; a null value becomes an empty path.
     */
    @JvmField
    @Autowired
    var fromPath: String? = null

    /**
     * Sent with the upload request and returned to the caller under the "type" extra.
     */
    @JvmField
    @Autowired
    var type: String? = null

    /**
     * Only the exact value "APP" selects the new-task navigation; any other value, including null,
     * returns a result to the caller instead.
     */
    @JvmField
    @Autowired
    var other: String? = null//app

    /**
     * These empty-string defaults last only until injection, which sets them to null whenever the
     * matching extra is absent.
     */
    @JvmField
    @Autowired
    var idCardFrontPath: String? = ""
    @JvmField
    @Autowired
    var idCardBackPath: String? = ""
    @JvmField
    @Autowired
    var bankCardPath: String? = ""
    @JvmField
    @Autowired
    var theDoorPath: String? = ""
    @JvmField
    @Autowired
    var inCashierPath: String? = ""
    @JvmField
    @Autowired
    var inStorePath: String? = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fields are filled only after super.onCreate returns, so code in the base class's own
        // onCreate still sees the declared defaults.
        ARouter.getInstance().inject(this)
    }

    override fun onError(errorType: Int, camera: Camera?) {
        super.onError(errorType, camera)
        // Wrapping the error as an ApiException, with the error type as its first argument, sends
        // it down handleError's dialog branch rather than the toast.
        handleError(ApiException(errorType.toString(), "0", "人脸识别失败"))
    }

    override fun onBestImageBase64(base64: String?) {
        super.onBestImageBase64(base64)
        // A null image is ignored. For a non-null image, onPause is called directly before the
        // upload starts.
        base64?.let {
            onPause()
            uploadLiveImage(it)
        }
    }

    private fun uploadLiveImage(base64: String) {
        // This loading dialog is dismissed by showSuccessDialog or handleError, whichever callback
        // runs.
        DialogFactory.showLoadingDialog(this)
        val api = ApiClient.createService(CommonApi::class.java)
        api.uploadImg(base64, type!!).enqueue(LambdaCallback<UploadResult>(
                {
                    // A null result or a missing url passes null on, and that null becomes the
                    // "path" extra.
                    val data = it?.url
                    onLiveSuccess(data)
                },
                {
                    handleError(it)
                }
        ))
    }

    private fun onLiveSuccess(path: String?) {
        showSuccessDialog(path)
    }


    private fun handleError(e: Throwable?) {
        DialogFactory.dismissLoadingDialog(this)
        // An ApiException gets a dialog that cannot be dismissed, and its confirm button finishes
        // the activity. Any other throwable only shows a toast and leaves the activity open.
        if (e is ApiException) {
            val color = Color.parseColor("#DD3333")
            DialogFactory
                    .showSimpleTipsDialog(this, "提示", "认证失败", gravity = Gravity.CENTER, contentColor = color)
                    .setContentStyle(e.msg ?: "", Gravity.CENTER, color = color)
                    .setContentSec(visibility = 8)
                    .setConfirmButton(callback = {
                        it.dismissAllowingStateLoss()
                        finish()
                    })
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    // consume every key so the dialog cannot be closed with the back key
                    .setKeyListener { dialog, keyCode, event ->
                        return@setKeyListener true
                    }
            return
        }
        // A null error yields a null message for the toast.
        DialogFactory.showCenteredToast(this, e?.let { MoneyFormatter.getNetworkErrorMessage(it) })
    }

    fun showSuccessDialog(path: String?) {
        DialogFactory.dismissLoadingDialog(this)
        DialogFactory
                .showSimpleTipsDialog(this, "提示", "活体认证成功", gravity = Gravity.CENTER)
                .setContentSec(visibility = 8)
                .setConfirmButton(callback = {
                    if ("APP" == other) {
                        // This branch does not finish the activity or set a result; it only
                        // dismisses the dialog.
                        Router.openPageNewTask(this, fromPath ?: "")
                    } else {
                        val intent = Intent()
                        intent.putExtra("path", path)
                        intent.putExtra("type", type)
                        // The caller receives the uploaded URL under "path" and the routed type
                        // under "type".
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                    it.dismissAllowingStateLoss()
                })
                .setBackCancelable(false)
                .setCanceledOnTouchOutside(false)
                // consume every key so the dialog cannot be closed with the back key
                .setKeyListener { dialog, keyCode, event ->
                    return@setKeyListener true
                }
    }
}

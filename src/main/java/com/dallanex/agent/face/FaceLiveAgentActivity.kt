/*
 * Extends a face liveness screen. When the base class reports a best face image as Base64, this
 * screen pauses, uploads the image and shows a blocking result dialog. The type field picks the
 * upload. "SETTLE_CARD" goes to AgentApi.verifyPerson, and any other value goes to
 * GatewayApi.uploadImage with type as an argument. Confirming success returns RESULT_OK with the
 * path and type and finishes. For SETTLE_CARD it first also opens the settlement info page with
 * jsonData and the path. The three routed fields are filled by injection in onCreate, so upload
 * logic depends on that having run.
 */
package com.dallanex.agent.face

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.hardware.Camera
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import app.http.ApiException
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.network.agent.AgentApi
import gateway.api.GatewayApi
import app.common.MoneyFormatter
import app.common.Router
import app.bean.PersonVerifyResult
import app.model.UploadResult
import com.dallanex.common.faceid.FaceLivenessExpActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory

/**
 * @ENUM: SETTLE_CARD：结算页
 */
@Route(path = "/agent/face/FaceLiveAgentActivity")
class FaceLiveAgentActivity : FaceLivenessExpActivity() {

    companion object {
        /**
         * Confirm action of the failure dialog; it finishes with no result set.
         */
        private fun finishAfterDialog(activity: FaceLiveAgentActivity, dialog: TipsContentDialog) {
            dialog.dismissAllowingStateLoss()
            activity.finish()
        }

        /**
         * Returning true consumes every key, including back, so the confirm button is the only way
         * out.
         */
        private fun ignoreKeyForFailure(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = true

        /**
         * Navigation is started before setResult and finish, so the caller gets RESULT_OK even
         * when the settlement page opens. The path may be null if the upload response had none.
         */
        private fun finishWithResult(activity: FaceLiveAgentActivity, path: String?, dialog: TipsContentDialog) {
            if ("SETTLE_CARD" == activity.type) {
                val bundle = Bundle().apply {
                    putString("jsonData", activity.jsonData)
                    putString("facePath", path)
                }
                Router.navigate(activity, "/agent/prof/OtherSettleInfoActivity", bundle)
            }
            val intent = Intent().apply {
                putExtra("path", path)
                putExtra("type", activity.type)
            }
            activity.setResult(Activity.RESULT_OK, intent)
            dialog.dismissAllowingStateLoss()
            activity.finish()
        }

        private fun ignoreKeyForSuccess(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean = true

        /**
         * For SETTLE_CARD the face path comes from the verify result's path field.
         */
        private fun handleSettleUploaded(activity: FaceLiveAgentActivity, verifyResult: PersonVerifyResult?) {
            activity.facePath = verifyResult?.path
            activity.showSuccessDialog(verifyResult?.path)
        }

        private fun handleSettleUploadError(activity: FaceLiveAgentActivity, error: Throwable) {
            activity.showError(error)
        }

        /**
         * For other types the face path is the uploaded image's url.
         */
        private fun handleUploaded(activity: FaceLiveAgentActivity, uploadResult: UploadResult?) {
            activity.facePath = uploadResult?.url
            activity.showSuccessDialog(uploadResult?.url)
        }

        private fun handleUploadError(activity: FaceLiveAgentActivity, error: Throwable) {
            activity.showError(error)
        }
    }

    @JvmField
    @Autowired(name = "fromPath")
    var fromPath: String? = null

    @JvmField
    @Autowired(name = "type")
    var type: String? = null

    @JvmField
    @Autowired(name = "jsonData")
    var jsonData: String? = null

    private var facePath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Until this injection the routed fields are null.
        ARouter.getInstance().inject(this)
    }

    override fun onError(errCode: Int, camera: Camera?) {
        super.onError(errCode, camera)
        // The numeric error code becomes the exception's first argument. Because it is an
        // ApiException, the blocking failure dialog is shown rather than a toast.
        showError(ApiException(errCode.toString(), "0", "人脸识别失败"))
    }

    override fun onBestImageBase64(bestData: String?) {
        super.onBestImageBase64(bestData)
        // A null image is ignored. A non-null one pauses the screen and starts the upload.
        bestData?.let {
            onPause()
            uploadFace(it)
        }
    }

    private fun showError(error: Throwable) {
        DialogFactory.dismissLoadingDialog(this)
        // An ApiException shows a dialog whose confirm finishes the activity. Any other error only
        // dismisses the loading dialog and shows a toast, leaving the activity open.
        if (error is ApiException) {
            val dialog = DialogFactory.showSimpleTipsDialog(
                this,
                "提示",
                "认证失败",
                17,
                Color.parseColor("#DD3333")
            )
            // A null msg becomes an empty string.
            dialog.setContentSec(error.msg ?: "", visibility = View.GONE)
                .setConfirmButton(callback = { finishAfterDialog(this@FaceLiveAgentActivity, it) })
                .setBackCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setKeyListener { dialog, keyCode, event ->
                    ignoreKeyForFailure(dialog, keyCode, event)
                }
        } else {
            DialogFactory.showCenteredToast(this, MoneyFormatter.getNetworkErrorMessage(error))
        }
    }

    private fun showSuccessDialog(path: String?) {
        DialogFactory.dismissLoadingDialog(this)
        val dialog = DialogFactory.showSimpleTipsDialog(
            this,
            "提示",
            "活体认证成功",
            17
        )
        // The success dialog blocks back and outside touches the same way the failure dialog does.
        dialog.setContentSec(visibility = View.GONE)
            .setConfirmButton(callback = { finishWithResult(this@FaceLiveAgentActivity, path, it) })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener { dialog, keyCode, event ->
                ignoreKeyForSuccess(dialog, keyCode, event)
            }
    }

    private fun uploadFace(bestData: String) {
        // The loading dialog stays up until showSuccessDialog or showError dismisses it.
        DialogFactory.showLoadingDialog(this)
        if ("SETTLE_CARD" == type) {
            ApiClient.createService(AgentApi::class.java)
                .verifyPerson(bestData)
                .enqueue(LambdaCallback<PersonVerifyResult>({ handleSettleUploaded(this@FaceLiveAgentActivity, it) }, { handleSettleUploadError(this@FaceLiveAgentActivity, it) }))
        } else {
            ApiClient.createService(GatewayApi::class.java)
                .uploadImage(bestData, type!!)
                .enqueue(LambdaCallback<UploadResult>({ handleUploaded(this@FaceLiveAgentActivity, it) }, { handleUploadError(this@FaceLiveAgentActivity, it) }))
        }
    }

}

/*
 * Guards agent features behind real-name and face-verification checks read from the cached agent
 * profile, and wraps an image fetch and a base64 upload in callback-style helpers. checkRealName
 * shows a tips dialog and returns false when a check fails. The dialog's confirm button routes
 * either to the native auth screen or to the face-auth web page, and the router callback then
 * dismisses the dialog. fetchImage and uploadBase64Image enqueue calls with a LambdaCallback whose
 * two lambdas go to private handlers, which unwrap the url or report the failure.
 */
package app.agent

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.common.MoneyFormatter
import app.common.Router
import app.http.ApiException
import app.http.LambdaCallback
import app.network.agent.AgentApi
import app.network.headers.ApiClient
import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.bean.ImageResult
import app.model.UploadResult
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import gateway.api.GatewayApi

object AgentAuthHelper {

    /**
     * Returns true when no profile or agent info is cached, so users without agent data pass. The
     * basic status is checked before the face status, so one call shows at most one dialog. Back
     * press and outside taps are disabled on both dialogs.
     */
    fun checkRealName(activity: FragmentActivity): Boolean {
        AccountManager.getUserProfile()?.agentInfo?.let { agentInfo: AgentUserProfile ->
            if (!MoneyFormatter.isYes(agentInfo.status)) {
                DialogFactory.showSimpleTipsDialog(activity, "实名认证", "用户信息未完善，为了您的账户和资金安全，请进行实名认证")
                    .setConfirmButton(callback = { dialog: TipsContentDialog -> AgentAuthHelper.launchAuthAgent(activity, dialog) })
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
                return false
            } else if (!MoneyFormatter.isYes(agentInfo.faceAuthStatus)) {
                // When faceAuthDesc is null no dialog appears, yet the method still returns false.
                agentInfo.faceAuthDesc?.let { msg: String ->
                    DialogFactory.showSimpleTipsDialog(activity, "补录信息", msg, Gravity.CENTER)
                        .setConfirmButton(callback = { dialog: TipsContentDialog -> AgentAuthHelper.launchWebAgent(activity, agentInfo, dialog) })
                        .setBackCancelable(false)
                        .setCanceledOnTouchOutside(false)
                }
                return false
            } else {
                return true
            }
        }
        return true
    }

    private fun launchWebAgent(activity: FragmentActivity, agent: AgentUserProfile, dialog: TipsContentDialog) {
        // The page opens at agent.faceAuthUrl. The tips dialog is dismissed from the router
        // callback, not when the button is pressed.
        Router.openWebPageWithCallback(activity, "/agent/web/WebAgentActivity", agent.faceAuthUrl) { dismissWebTips(dialog) }
    }

    private fun dismissWebTips(tipsContentDialog: TipsContentDialog) {
        tipsContentDialog.dismissAllowingStateLoss()
    }

    private fun dismissAuthTips(tipsContentDialog: TipsContentDialog) {
        tipsContentDialog.dismissAllowingStateLoss()
    }

    /**
     * 启动代理商认证页面
     * 跳转到实名认证Activity进行实名认证
     *
     * @param activity FragmentActivity实例，用于启动新页面
     * @param dialog 提示对话框，用于关闭对话框
     */
    private fun launchAuthAgent(
        activity: FragmentActivity, dialog: TipsContentDialog
    ) {
        // 通过路由跳转到代理商认证页面
        Router.navigate(activity, "/agent/auth/AuthAgentActivity") {
            // 关闭提示框
            AgentAuthHelper.dismissAuthTips(dialog)
        }
    }

    private fun buildErrorResponse(code: String?, msg: String?): ApiException {
        // Every locally built error passes the same first argument "90"; only code and msg vary.
        return ApiException("90", code, msg)
    }

    private fun reportError(onError: (Throwable) -> Unit, code: String?, msg: String?) {
        onError(buildErrorResponse(code, msg))
    }

    fun fetchImage(url: String?, callback: (String) -> Unit, errorCallback: ((Throwable) -> Unit)? = null) {
        // A null or blank url sends no request and invokes neither callback.
        if (!url.isNullOrBlank()) {
            ApiClient.createService(AgentApi::class.java)
                .showImage(url)
                .enqueue(LambdaCallback(
                    { response -> onImageLoaded(callback, response) },
                    { throwable -> onImageLoadFailed(errorCallback, throwable) }
                ))
        }
    }

    private fun onImageLoaded(callback: (String) -> Unit, response: ImageResult?) {
        // A missing or blank url is only logged: neither callback nor errorCallback runs.
        if (response?.url.isNullOrBlank()) {
            VLog.d("图片加载失败")
            return
        }
        // This line is reached only with a non-blank url, which also means response is non-null.
        callback(response!!.url)
    }

    private fun onImageLoadFailed(callback: ((Throwable) -> Unit)?, throwable: Throwable) {
        // When no errorCallback was given, transport failures are dropped without any report.
        callback?.invoke(throwable)
    }

    /**
     * base64Img is not checked, so every call sends a request. failedCallback receives either the
     * transport throwable unchanged or the ApiException built for a blank url.
     */
    fun uploadBase64Image(base64Img: String, type: String, callback: (String) -> Unit, failedCallback: (Throwable) -> Unit) {
        ApiClient.createService(GatewayApi::class.java)
            .uploadImage(base64Img, type)
            .enqueue(LambdaCallback(
                { response -> onUploadResponse(failedCallback, callback, response) },
                { throwable -> onUploadFailed(failedCallback, throwable) }
            ))
    }

    private fun onUploadResponse(onError: (Throwable) -> Unit, onSuccess: (String) -> Unit, response: UploadResult?) {
        if (response?.url.isNullOrBlank()) {
            // A missing or blank url becomes an ApiException with code "0001", so failedCallback covers both
            // server and transport failures.
            reportError(onError, "0001", "上传失败，请重试")
            return
        }
        onSuccess(response?.url!!)
    }

    private fun onUploadFailed(onError: (Throwable) -> Unit, throwable: Throwable) {
        onError(throwable)
    }

}

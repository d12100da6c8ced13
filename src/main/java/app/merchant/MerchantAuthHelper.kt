/*
 * Decides, as a suspend call, whether the merchant user has passed real-name verification. It
 * resumes with false early when the activity is missing or destroyed or the user is logged out. A
 * cached authStatus of "Y" resumes with true. Otherwise the HomeApi token query runs through this
 * package's ApiClient, and RealNameCheckCallback refreshes the stored profile and decides. When
 * verification is missing and showAuthTips is set, a non-cancelable dialog opens the basic-info
 * page on confirm. The coroutine still resumes with false without waiting for the user's choice.
 */
package app.merchant

import android.os.Bundle
import app.common.Router
import app.gateway.HomeApi
import app.http.LambdaCallback
import app.profile.AccountManager
import app.profile.MerchantUserProfile
import app.profile.UserProfile
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import ui.helper.ActivityUiHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MerchantAuthHelper {

    /**
     * 检查用户实名认证状态
     *
     * 协程风格的认证检查方法
     *
     * @param fromPath 来源路径，传给认证页面
     * @param activity 当前Activity，用于显示错误和启动认证页面
     * @param showAuthTips 是否显示认证提示弹窗
     * @return 认证是否通过，true表示已完成认证，false表示未通过检查
     *
     * 认证流程：
     * 1. 检查activity是否有效
     * 2. 检查用户是否已登录
     * 3. 检查当前认证状态，如果已认证则直接返回true
     * 4. 否则调用API获取最新认证状态
     * 5. 根据认证状态决定是否显示认证提示
     */
    suspend fun checkRealNameAuth(fromPath: String?, activity: BaseActivity?, showAuthTips: Boolean): Boolean
            = suspendCoroutine  { continuation: Continuation<Boolean> ->
        if (activity == null || activity.isDestroyed) {
            // Each path must resume exactly once. The return keeps execution from reaching a later
            // resume, and a second resume on a suspendCoroutine continuation throws
            // IllegalStateException.
            continuation.resume(false)
            return@suspendCoroutine
        }
        // 检查用户是否未登录，如果是则返回false
        if (!AccountManager.isLogin()) {
            continuation.resume(false)
            return@suspendCoroutine
        }
        // 检查当前缓存的认证状态，如果已认证则直接通过
        // 商户信息中包含认证状态，如果authStatus为"Y"表示已实名认证
        val merchantInfo = AccountManager.getUserProfile()?.merchantInfo
        // The comparison is literal and case-sensitive. A null merchantInfo or any other status
        // falls through to the network query.
        if (merchantInfo != null && "Y" == merchantInfo.authStatus) {
            // 已认证，直接继续执行
            continuation.resume(true)
            return@suspendCoroutine
        }
        // 调用API获取最新的认证状态
        ApiClient.createService(HomeApi::class.java)
            .getAuthByToken()
            .enqueue(LambdaCallback(
                RealNameCheckCallback(continuation, showAuthTips, activity, fromPath),
                ErrorCallback(activity, continuation)
            ))
    }

    /**
     * 获取商家认证信息
     *
     * @return MerchantUserProfile? 商家用户资料，可能为null
     */
    fun getMerchantAuthInfo(): MerchantUserProfile? {
        // 通过AccountManager获取当前登录用户的商家资料
        return AccountManager.getUserProfile()?.merchantInfo
    }

    /**
     * 跳转到认证页面
     */
    private fun openBasicInfoPage(
        activity: BaseActivity,
        dialog: BaseDialogFragment,
        fromPath: String?
    ) {
        // 使用Router路由跳转到认证页面
        val data = Bundle()
        // A null or blank fromPath leaves the key out of the bundle instead of storing an empty
        // value.
        if (!fromPath.isNullOrBlank()) {
            data.putString("fromPath", fromPath)
        }
        // The dialog is dismissed from the router callback, so it stays visible until navigation
        // reports back.
        Router.navigate(activity, "/merchant/auth/AuthBasicInfoActivity", data) {
            // 关闭对话框
            MerchantAuthHelper.dismissFragment(dialog)
        }
    }

    /**
     * 关闭对话框
     */
    private fun dismissFragment(dialog: BaseDialogFragment) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * 认证状态查询结果的回调
     */
    private class RealNameCheckCallback(
        private val continuation: Continuation<Boolean>,
        private val showAuthTips: Boolean,
        private val activity: BaseActivity,
        private val fromPath: String?
    ) : Function1<MerchantUserProfile?, Unit> {

        /**
         * A null profile resumes with false, shows no dialog and leaves the cache untouched. A
         * non-null profile replaces the stored login through loginSuccess with a UserProfile whose
         * first slot is null, before the status is checked. Later calls can then hit the cached
         * "Y" check.
         */
        override fun invoke(profile: MerchantUserProfile?) {
            // 认证状态检查回调处理
            if (profile == null) {
                // 没有认证信息，返回未认证
                continuation.resume(false)
                return
            }
            // 获取商家信息并更新缓存
            AccountManager.loginSuccess(AccountManager.UserType.MERCHANT, UserProfile(null, profile))
            // 检查认证状态，"Y"表示已实名认证
            if ("Y" == profile.authStatus) {
                // 认证通过
                continuation.resume(true)
                return
            }
            // 认证未完成，判断是否显示认证提示
            if (showAuthTips) {
                // 显示认证提示对话框，引导用户进行实名认证
                DialogFactory.showSimpleTipsDialog(activity, "实名认证", "您还未实名认证，是否前往实名认证?")
                    // 设置取消按钮为关闭对话框的处理
                    .setCancelButton(callback = MerchantAuthHelper.DismissDialogAction)
                    // 设置确认按钮为跳转到认证页面的处理
                    .setConfirmButton("认证", callback = MerchantAuthHelper.BasicInfoAction(activity, fromPath))
                    // 设置对话框不可通过返回键取消
                    .setBackCancelable(false)
                    // 设置对话框不可通过点击外部区域取消
                    .setCanceledOnTouchOutside(false)
            }
            // This runs whether or not the dialog was shown. The dialog outlives the suspension,
            // and its buttons act on their own.
            continuation.resume(false)
        }
    }

    /**
     * 取消按钮：关闭对话框
     */
    private object DismissDialogAction : Function1<TipsContentDialog, Unit> {
        /**
         * Holds no state, so one instance serves as the cancel action for every dialog.
         */
        override fun invoke(dialog: TipsContentDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 确定按钮：跳转到认证页面
     */
    private class BasicInfoAction(
        private val activity: BaseActivity,
        private val fromPath: String?
    ) : Function1<TipsContentDialog, Unit> {
        /**
         * activity and fromPath are captured per dialog, so confirm navigates with the values from
         * the check that showed it.
         */
        override fun invoke(dialog: TipsContentDialog) {
            MerchantAuthHelper.openBasicInfoPage(activity, dialog, fromPath)
        }
    }

    /**
     * 接口请求失败的回调
     */
    private class ErrorCallback(
        private val activity: BaseActivity,
        private val continuation: Continuation<Boolean>
    ) : Function1<Throwable, Unit> {
        /**
         * The error is shown on the activity and the result is false. Callers cannot tell a failed
         * request from an unverified user.
         */
        override fun invoke(throwable: Throwable) {
            // 错误回调处理
            ActivityUiHelper.showError(activity, throwable)
            continuation.resume(false)
        }
    }

}

/*
 * Suspends until it decides whether the logged-in merchant is real-name authenticated, checking
 * the cached profile first and querying the server only on a cache miss. A fetched result replaces
 * the stored profile through loginSuccess. If the merchant is still unauthenticated, an optional
 * tip dialog offers to open the auth info screen through nextStep, which carries fromPath along.
 */
package com.dallanex.merchant.http

import android.os.Bundle
import app.profile.AccountManager
import app.profile.MerchantUserProfile
import app.profile.UserProfile
import com.dallanex.common.http.RetrofitCallBack
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.component.handleException
import com.dallanex.common.ui.view.UIHelper
import com.dallanex.common.utils.ARouterManager
import com.dallanex.merchant.MERCHANT_AUTH_USER_INFO
import com.dallanex.merchant.http.api.HomeMerchantApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object AccountStatus {

    /**
     * Adds fromPath to the bundle only when it is non-blank, and dismisses the dialog inside the
     * lambda handed to goActNor.
     */
    internal fun nextStep(context: BaseActivity, dialog: BaseDialogFragment, fromPath: String = "") {
        val bundle = Bundle().apply {
            if (fromPath.isNotBlank()) {
                this.putString("fromPath", fromPath)
            }
        }
        ARouterManager.goActNor(context, MERCHANT_AUTH_USER_INFO, bundle) {
            dialog.dismissAllowingStateLoss()
        }
    }

    /**
     * Read afresh each time, and null whenever the profile or its merchantInfo is null.
     */
    val merchantInfo: MerchantUserProfile?
        get() = AccountManager.getUserProfile()?.merchantInfo


    /**
     * Each branch resumes exactly once and then returns, because resuming the same continuation a
     * second time throws.
     */
    suspend fun checkMerchantStatus(
        fromPath: String,
        context: BaseActivity?,
        showDialog: Boolean = true
    ): Boolean = suspendCoroutine { cancellation ->
        if (context == null || context.isDestroyed || AccountManager.isAgent() || AccountManager.isLogin().not()) {
            // A null or destroyed activity, an agent account, or no login all give false without
            // any network call.
            cancellation.resume(false)
            return@suspendCoroutine
        }

        val userProfile = AccountManager.getUserProfile()
        val merchantInfo = userProfile?.merchantInfo
        // Only the exact string "Y" counts as authenticated, and a cached pass skips the request.
        if (merchantInfo?.authStatus == "Y") {
            cancellation.resume(true)
            return@suspendCoroutine
        }

        ApiFactoryMer.create(HomeMerchantApi::class.java)
            .queryMerchantInfo()
            .enqueue(RetrofitCallBack( {
                if (it == null) {
                    cancellation.resume(false)
                    return@RetrofitCallBack
                }
                // The fetched info is stored before the status check, with null in the first
                // UserProfile slot, so later calls can pass from the cache.
                AccountManager.loginSuccess(AccountManager.UserType.MERCHANT, UserProfile(null, it))
                if (it.authStatus == "Y") {
                    cancellation.resume(true)
                    return@RetrofitCallBack
                }
                // The dialog cannot be closed by the back key or by an outside touch; only its
                // cancel or auth button closes it.
                if (showDialog) {
                    UIHelper.showTipDialog(
                        context,
                        "实名认证",
                        "您还未实名认证，是否前往实名认证?"
                    )
                        .setCancelBtn {
                            it.dismissAllowingStateLoss()
                        }
                        .setOkBtn("认证", clickListener = { nextStep(context, it, fromPath) })
                        .setCanCancelable(false)
                        .setCanceledOnTouchOutside(false)
                }
                // Resumes false right after showing the dialog, so the caller does not wait for
                // the user's choice.
                cancellation.resume(false)
            }, {
                // On a failed request the activity reports the error and the check returns false.
                context.handleException(it)
                cancellation.resume(false)
            }))

    }

}

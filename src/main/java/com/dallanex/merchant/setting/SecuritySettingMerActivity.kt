/*
 * Merchant security settings screen with two debounced entries. Change password opens the
 * modify-password route directly. Forgot password first awaits verifyLogin, and only on true opens
 * ForgotPwdMerActivity with fromPath set to this screen and targetPath set to the new pay password
 * route.
 */
package com.dallanex.merchant.setting

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivitySecuritySettingMerBinding
import app.common.Router
import app.merchant.MerchantAuthHelper
import kotlinx.coroutines.launch

@Route(path = "/merchant/setting/SecuritySettingMerActivity")
class SecuritySettingMerActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_security_setting_mer)

        binding.itemModifyPassword.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(view: View) {
                // Every click restarts the 800 ms window; clicks inside it are ignored
                val current = System.currentTimeMillis()
                val elapsed = current - lastClickTime
                lastClickTime = current
                if (elapsed < 800) return
                // The bundle marks a merchant password change and sets /user/login as targetPath;
                // nothing inside suspends, so the launch only defers navigation into the
                // coroutine.
                lifecycleScope.launch {
                    val bundle = Bundle()
                    bundle.putString("type", "MERCHANT")
                    bundle.putString("pageTitle", "修改密码")
                    bundle.putString("targetPath", "/user/login")
                    Router.navigate(this@SecuritySettingMerActivity, "/user/ModifyPasswordActivity", bundle)
                }
            }
        })

        binding.itemForgotPassword.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(view: View) {
                val current = System.currentTimeMillis()
                val elapsed = current - lastClickTime
                lastClickTime = current
                if (elapsed < 800) return
                lifecycleScope.launch {
                    // A false result stops navigation here; any message to the user comes from
                    // verifyLogin with its default showToast of true.
                    val verified = verifyLogin()
                    if (verified) {
                        val bundle = Bundle()
                        bundle.putString("fromPath", "/merchant/setting/SecuritySettingMerActivity")
                        bundle.putString("targetPath", "/user/NewPayPasswordActivity")
                        Router.navigate(this@SecuritySettingMerActivity, "/merchant/setting/ForgotPwdMerActivity", bundle)
                    }
                }
            }
        })
    }

    override val binding: ActivitySecuritySettingMerBinding
        get() = super.binding as ActivitySecuritySettingMerBinding

    /**
     * Returns the result of MerchantAuthHelper.checkRealNameAuth for this activity, passing the
     * main activity route and the showToast flag. Callers must be in a coroutine because it
     * suspends.
     */
    suspend fun verifyLogin(showToast: Boolean = true): Boolean {
        return MerchantAuthHelper.checkRealNameAuth(
            "/merchant/main/MainActivity",
            this,
            showToast
        )
    }
}

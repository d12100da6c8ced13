/*
 * Sets a six-digit payment password in two passes through the same route. The first instance,
 * opened without firstInput, waits for six characters in passwordView. It then opens a new
 * instance that carries them as firstInput, along with fromPath, type and smsCode. That second
 * instance shows the repeat-entry texts and compares its own six characters with firstInput. On a
 * match it sends the password and smsCode to the API chosen by type, and success shows a toast and
 * opens fromPath single-top.
 */
package com.dallanex.linkageguest.user

import com.dallanex.agent.http.api.user.UserAgentApi as UserApi
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityNewPayPasswordBinding
import app.common.Router
import app.gateway.LoginApi
import app.network.headers.ApiClient as HeadersApiClient
import ui.helper.showError
import app.http.LambdaCallback
import app.merchant.ApiClient as MerchantApiClient

@Route(path = "/user/NewPayPasswordActivity")
class NewPayPasswordActivity : BaseActivity() {
    /**
     * Opened single-top after success and unwrapped with !! there, so it must be supplied before
     * the confirm pass succeeds.
     */
    @JvmField
    @Autowired
    var fromPath: String? = null

    /**
     * "AGENT_PAYPWD" or "MERCHANT_PAYPWD" selects the API; any other value sends nothing on a
     * match.
     */
    @JvmField
    @Autowired
    var type: String? = null

    /**
     * Passed unchanged from the first instance to the second and sent with the password; it is
     * unwrapped with !! at request time.
     */
    @JvmField
    @Autowired
    var smsCode: String? = null

    /**
     * Null on the first pass; on the confirm pass it holds the six characters typed on the first
     * pass.
     */
    @JvmField
    @Autowired
    var firstInput: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_new_pay_password)
        // Has to come before the firstInput checks below, which pick the title and hint texts.
        ARouter.getInstance().inject(this)
        // clicks within 800 ms of the previous one are ignored
        var backClickTime = 0L
        binding.ivActionBack.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val interval = currentTimeMillis - backClickTime
            backClickTime = System.currentTimeMillis()
            if (interval < 800L) {
                return@setOnClickListener
            }
            onBackPressed()
        }
        binding.errorTipText.text = ""
        binding.keyboard.attachTo(binding.passwordView)
        // For these texts, an empty firstInput counts as the first pass just like a null one.
        binding.setPasswordTitle.setText(
            getString(if (firstInput.isNullOrEmpty()) R.string.new_pay_pwd_desc else R.string.new_pay_pwd_again_desc)
        )
        binding.payPasswordTitle.setText(
            getString(if (firstInput.isNullOrEmpty()) R.string.new_pay_pwd_hint else R.string.new_pay_pwd_again_hint)
        )
        binding.passwordView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // six digits entered: either confirm against the first input or open the page again to repeat it
                if (s != null && s.length == 6) {
                    if (firstInput != null) {
                        // Example: the first pass typed 123456. Typing 123456 here sends the
                        // request, while 123457 only shows the mismatch tip and stays on this
                        // page.
                        if (TextUtils.equals(s.toString(), firstInput)) {
                            requestSetPayPassword(firstInput!!)
                        } else {
                            binding.errorTipText.setText("再次输入不一致，请重新输入")
                        }
                    } else {
                        // The typed value travels only in this bundle; the next instance receives
                        // it as firstInput through injection.
                        val bundle = Bundle()
                        bundle.putString("fromPath", fromPath)
                        bundle.putString("firstInput", s.toString())
                        bundle.putString("type", type)
                        bundle.putString("smsCode", smsCode)
                        Router.navigate(
                            this@NewPayPasswordActivity,
                            "/user/NewPayPasswordActivity",
                            bundle
                        )
                    }
                }
            }
        })
    }

    /**
     * Casts the base binding, which is valid once bind() in onCreate has run.
     */
    override val binding: ActivityNewPayPasswordBinding
        get() = super.binding as ActivityNewPayPasswordBinding

    /**
     * Receives the value that has already been confirmed. smsCode and, on success, fromPath are
     * unwrapped with !!, so both have to come from the intent.
     */
    private fun requestSetPayPassword(firstInput: String) {
        if ("AGENT_PAYPWD" == type) {
            val api = HeadersApiClient.createService(
                UserApi::class.java
            )
            api.setNewPayPwd(firstInput, smsCode!!)
                .enqueue(LambdaCallback({
                    this@NewPayPasswordActivity.showToast("支付密码设置成功")
                    Router.openPageSingleTop(this@NewPayPasswordActivity, fromPath!!)
                }, { throwable ->
                    showError(throwable)
                }))
        } else if ("MERCHANT_PAYPWD" == type) {
            val api = MerchantApiClient.createService(
                LoginApi::class.java
            )
            // Same flow as the agent branch, but through the merchant client's LoginApi.
            api.setPayPwd(firstInput, smsCode!!).enqueue(
                LambdaCallback({
                    this@NewPayPasswordActivity.showToast("支付密码设置成功")
                    Router.openPageSingleTop(this@NewPayPasswordActivity, fromPath!!)
                }, { throwable -> showError(throwable) })
            )
        }
    }
}

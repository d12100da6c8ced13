/*
 * Displays the merchant's authentication and settlement-card details, fetched from findByUserNo
 * each time the screen resumes. It also offers two routes onward: changing the settlement info, or
 * confirming and moving to the basic-info page. A loading indicator is shown before the request
 * and dismissed in onPageDataUpdate when data arrives.
 */
package com.dallanex.merchant.auth

import android.os.Bundle
import app.common.BankLogoProvider
import app.common.Router
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.gateway.UserApi
import app.model.AuthInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityAuthInfoBinding
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/auth/AuthInfoActivity")
class AuthInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_auth_info)
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume means returning from the change page shows the updated details,
        // and the click listeners are reinstalled each time.
        fetchAuthInfo()
    }

    override val binding: ActivityAuthInfoBinding
        get() = super.binding as ActivityAuthInfoBinding

    fun fetchAuthInfo() {
        ActivityUiHelper.showLoading(this)
        ApiClient.createService(UserApi::class.java).findByUserNo()
            .enqueue(LambdaCallback({ info: AuthInfo? ->
                onPageDataUpdate(info)
            }, { e ->
                ActivityUiHelper.showError(this, e)
            }))
    }

    fun onPageDataUpdate(data: AuthInfo?) {
        // The indicator is dismissed before the null check, so a null response clears it but
        // leaves the previous contents on screen.
        ActivityUiHelper.dismissLoading(this)
        if (data == null) return
        // 显示银行LOGO
        binding.authInfoBankLogo.setImageDrawable(BankLogoProvider.getBankLogo(this, data.bankName))
        // 显示银行卡背景图
        binding.authInfoSettleCardBg.setImageDrawable(BankLogoProvider.getBankBackground(this, data.bankName))
        // 开户行
        binding.authInfoBankName.text = data.bankName
        // 银行卡号
        binding.authInfoBankCardNo.text = data.bankAccountNo
        // 手机号
        binding.authInfoPhoneNo.text = data.phoneNo
        // 法人姓名
        binding.authInfoUserName.text = data.legalPerson
        // 法人身份证号
        binding.authInfoIdNo.text = data.identityNo
        // 结算状态
        binding.authInfoAuthStatus.text = data.statusName
        // The same account number is shown in both the card view and the settlement row.
        binding.authInfoAuthSettleCard.text = data.bankAccountNo
        // Each onPageDataUpdate call creates new local counters, so the 800 ms guard restarts with
        // fresh data.
        var modifyClickTime = 0L
        binding.authInfoModifySettleInfo.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - modifyClickTime
            modifyClickTime = System.currentTimeMillis()
            // 800 毫秒内的重复点击不处理
            if (interval < 800L) return@setOnClickListener
            // The legal person's name goes under "name" and the identity number under "idCardNo".
            // fromPath lets the target page know where it was opened from.
            val bundle = Bundle()
            bundle.putString("name", data.legalPerson)
            bundle.putString("idCardNo", data.identityNo)
            bundle.putString("fromPath", "/merchant/auth/AuthInfoActivity")
            Router.navigate(this, "/merchant/home/ChangeSettleInfoMerActivity", bundle)
        }

        var confirmClickTime = 0L
        binding.actionConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - confirmClickTime
            confirmClickTime = System.currentTimeMillis()
            if (interval < 800L) return@setOnClickListener
            // Only the identity number and the origin path are passed on to the basic-info page.
            val bundle = Bundle()
            bundle.putString("idCardNo", data.identityNo)
            bundle.putString("fromPath", "/merchant/auth/AuthInfoActivity")
            Router.navigate(this, "/merchant/auth/AuthBasicInfoActivity", bundle)
        }
    }
}

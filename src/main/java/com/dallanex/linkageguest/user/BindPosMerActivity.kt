/*
 * Collects an ID card number and a bank card number, then opens the phone binding page with both.
 * Each button ignores taps that come within 800 ms of the one before. The bind button reads both
 * inputs without spaces and puts them in a Bundle, under the keys that the phone binding page's
 * injector reads.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityBindPosMerBinding
import app.common.Router
import ui.helper.ActivityUiHelper

/**
 * 补全手机号码页
 */
@Route(path = "/user/BindPosMerActivity")
class BindPosMerActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_bind_pos_mer)
        binding.viewModel = ActivityUiHelper.createViewModel(this, BtnAvailableVM::class.java)
        ARouter.getInstance().inject(this)

        binding.actionBindPhone.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            // The first tap always passes because lastClickTime starts at 0. Later taps are
            // measured from the previous tap, even one that was ignored.
            override fun onClick(v: View) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                // No check is made here. Null or empty values are passed on, and the next page
                // sends them as empty strings.
                val idCardNo = binding.idCardInput.getTextWithoutSpace()
                val bankCardNo = binding.bankCardInput.getTextWithoutSpace()
                navigateToBindPhone(idCardNo,bankCardNo)
            }
        })

        binding.ivActionBack.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                onBackPressed()
            }
        })
    }

    override val binding: ActivityBindPosMerBinding
        get() = super.binding as ActivityBindPosMerBinding

    /**
     * 跳转到绑定手机页面
     */
    private fun navigateToBindPhone(idCardNo:String?,bankCardNo: String?) {
        val bundle = Bundle()
        // These keys must match the injector exactly: "idcardNo" with a lower-case c, and
        // "bankCardNo".
        bundle.putString("idcardNo",idCardNo)
        bundle.putString("bankCardNo",bankCardNo)
        Router.navigate(this, "/user/BindPhoneForPosMerActivity",bundle)
    }
}

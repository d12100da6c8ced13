/*
 * Shows the result after a successful phone binding and offers two debounced actions: go on to the
 * login route or go back. Each listener keeps its own last-tap time and ignores a tap that comes
 * within 800 ms of the previous one, even one that was itself ignored. This page reads no extras
 * and makes no requests.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityBindPosMerSuccBinding
import app.common.Router

/**
 * 补全手机号码成功页
 */
@Route(path = "/user/BindPosMerSuccActivity")
class BindPosMerSuccActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_bind_pos_mer_succ)

        binding.actionBindPhone.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            // With lastClickTime starting at 0, the first tap always passes. A second tap 300 ms
            // later is dropped.
            override fun onClick(v: View) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                navigateToLogin()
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

    override val binding: ActivityBindPosMerSuccBinding
        get() = super.binding as ActivityBindPosMerSuccBinding

    /**
     * 跳转到登录页
     */
    private fun navigateToLogin() {
        // Opens "/user/login" through Router.openPageSingleTop, unlike the Router.navigate calls
        // used elsewhere in this flow.
        Router.openPageSingleTop(this, "/user/login")
    }
}

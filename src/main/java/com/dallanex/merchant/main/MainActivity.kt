/*
 * Hosts the merchant main screen. onCreate sets the layout and lets ARouter fill the autowired
 * init flag from the intent. It then hands the activity and any saved state to a
 * MainActivityLogic, and each later state save is passed to that same object.
 */
package com.dallanex.merchant.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.provider.ActivityProvider
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.logic.MainActivityLogic

/** 商户端主页：首页、服务、我的三个底部标签 */
@Route(path = "/merchant/main/MainActivity")
class MainActivity : BaseActivity(), ActivityProvider {

    /** 登录或启动页进入时为 true */
    @JvmField @Autowired var init: Boolean = false

    private lateinit var logic: MainActivityLogic

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // Injection comes before the logic object is built, so init already holds the intent's
        // value when MainActivityLogic is constructed.
        ARouter.getInstance().inject(this)
        logic = MainActivityLogic(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // logic is lateinit and assigned in onCreate, which runs before the system calls
        // onSaveInstanceState.
        logic.saveState(outState)
    }
}

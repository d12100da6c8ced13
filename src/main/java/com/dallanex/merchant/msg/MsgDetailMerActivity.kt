/*
 * Shows one notice's title, time and content from fields filled by injection from the intent
 * extras. onCreate binds the layout and runs the injection before reading the fields, because
 * until then they hold their initial values.
 */
package com.dallanex.merchant.msg

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityMsgDetailMerBinding

/**
 * 公告详情
 */
@Route(path = "/merchant/msg/MsgDetailMerActivity")
class MsgDetailMerActivity : BaseActivity() {

    @JvmField @Autowired var title: String? = null
    @JvmField @Autowired var time: String? = null
    @JvmField @Autowired var content: String? = null
    @JvmField @Autowired var toolbar: String? = ""

    override val binding: ActivityMsgDetailMerBinding
        get() = super.binding as ActivityMsgDetailMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_msg_detail_mer)
        // The injector overwrites all four fields from the intent.
        ARouter.getInstance().inject(this)

        binding.tvTitle.text = title
        binding.tvTime.text = time
        binding.tvContent.text = content
    }
}

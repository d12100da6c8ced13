/*
 * Hosts a QuestionListFragment for one question tag. onCreate binds the layout and injects type
 * and title from the intent. It then passes them to the fragment, turning null into an empty
 * string because newInstance takes non-null strings.
 */
package com.dallanex.merchant.serv

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityQuestionMerBinding

/**
 * 问题列表
 */
@Route(path = "/merchant/serv/QuestionMerActivity")
class QuestionMerActivity : BaseActivity() {

    @JvmField @Autowired var type: String? = null //问题的标签
    @JvmField @Autowired var title: String? = null //标题

    override val binding: ActivityQuestionMerBinding
        get() = super.binding as ActivityQuestionMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_question_mer)
        ARouter.getInstance().inject(this)

        // After recreation the fragment manager restores the earlier fragment, so adding one again
        // would stack a second list.
        if (savedInstanceState == null) {
            val fragment = QuestionListFragment.newInstance(title ?: "", type ?: "")
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit()
        }
    }

}

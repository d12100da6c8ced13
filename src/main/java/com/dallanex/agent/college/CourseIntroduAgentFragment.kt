/*
 * Shows a course's description text. The text is passed through the fragment arguments by
 * createInstance and read back when the view is created.
 */
package com.dallanex.agent.college

import android.os.Bundle
import android.view.View
import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentClassIntroduBinding
import com.dallanex.common.ui.component.BaseFragment

class CourseIntroduAgentFragment : BaseFragment() {

    companion object {
        /**
         * Stores content under the "content" key, the same key onViewCreated reads back.
         */
        fun createInstance(content: String): CourseIntroduAgentFragment {
            val bundle = Bundle().apply {
                putString("content", content)
            }
            val fragment = CourseIntroduAgentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_class_introdu
    }

    override fun getBinding(): FragmentClassIntroduBinding =
        super.getBinding() as FragmentClassIntroduBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Becomes empty when the arguments or the key are missing, so setText always gets a
        // non-null string.
        val content = arguments?.getString("content") ?: ""

        super.onViewCreated(view, savedInstanceState)

        // 设置课程描述文本
        getBinding().classDesc.setText(content)
    }
}

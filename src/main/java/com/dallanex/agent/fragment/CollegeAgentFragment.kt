package com.dallanex.agent.fragment

import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentCollegeAgentBinding
import com.dallanex.common.ui.component.BaseFragment

/**
 * The college tab (学院).
 */
class CollegeAgentFragment : BaseFragment() {

    override fun getBinding(): FragmentCollegeAgentBinding {
        return super.getBinding() as FragmentCollegeAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_college_agent
}

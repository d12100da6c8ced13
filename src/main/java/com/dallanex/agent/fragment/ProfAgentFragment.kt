package com.dallanex.agent.fragment

import com.dallanex.agent.R
import com.dallanex.agent.databinding.FragmentProfAgentBinding
import com.dallanex.common.ui.component.BaseFragment

/**
 * The profile tab (我的).
 */
class ProfAgentFragment : BaseFragment() {

    override fun getBinding(): FragmentProfAgentBinding {
        return super.getBinding() as FragmentProfAgentBinding
    }

    override fun getLayoutId(): Int = R.layout.fragment_prof_agent
}

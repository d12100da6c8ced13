/*
 * Hosts the agent's main screen and hands its pager and tabs to MainActivityLogic. The logic gets
 * the saved state when it is created and writes into the outgoing state on save.
 */
package com.dallanex.agent.main

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.logic.MainActivityLogic
import com.dallanex.common.provider.ActivityProvider
import com.dallanex.common.ui.component.BaseActivity

/**
 * The agent's main screen: the tab pager and the bottom tabs, both run by MainActivityLogic.
 */
@Route(path = "/agent/main/MainActivity")
class MainAgentActivity : BaseActivity(), ActivityProvider {

    private var logic: MainActivityLogic? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is already finishing, no layout or logic is made. logic then stays null,
        // and the save below does nothing.
        if (isFinishing) return
        setContentView(R.layout.activity_main_agent)
        logic = MainActivityLogic(this, savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logic?.saveInstanceState(outState)
    }
}

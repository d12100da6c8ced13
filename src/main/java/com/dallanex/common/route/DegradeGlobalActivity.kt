/*
 * Shows a fallback page, registered with ARouter at /degrade/global/activity, with an EmptyView
 * whose text is set to the page-not-found string.
 */
package com.dallanex.common.route

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.utils.ExtStatusBar
import com.dallanex.common.R
import com.dallanex.common.ui.view.EmptyView

/**
 *     desc   : 全局降级页面
 */
@Route(path = "/degrade/global/activity")
class DegradeGlobalActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set through ExtStatusBar before setContentView inflates the layout.
        ExtStatusBar.setStatusBar(this, true)
        setContentView(R.layout.layout_global_degrade)
        findViewById<EmptyView>(R.id.empty_view).apply {
            setText(getString(R.string.page_no_find_desc))
        }
    }

}

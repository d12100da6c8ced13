/*
 * Shows a full-screen guide image in a transparent window anchored to the top, and closes when the
 * user taps its content. The window is set to match its parent in onCreateDialog, then resized in
 * onStart to the display's pixel size. The tap handler stores a device-level flag before it
 * dismisses the dialog.
 */
package com.dallanex.agent.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.loadImageFromFragment
import app.common.CacheStore

class DataGuideDialog : BaseDialogFragment(R.layout.dialog_data_guide) {
    init {
        setBackCancelable(true)
        // The back key cancels the dialog without storing the flag, and touches outside it do
        // nothing.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.apply {
            setGravity(Gravity.TOP)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.apply {
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            // The size is applied in onStart, when the window exists, using the full width and
            // height in pixels of the default display.
            setLayout(dm.widthPixels, dm.heightPixels)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val guideView = view.findViewById<ImageView>(R.id.guide_view)
        val content = view.findViewById<View>(R.id.dialog_content)

        content.setOnClickListener {
            // The flag is written here, so a back-key cancel leaves it unset.
            CacheStore.putDeviceValue("DATA_GUIDE", "TRUE")
            dismissAllowingStateLoss()
        }

        guideView.loadImageFromFragment(this, com.dallanex.common.R.drawable.common_data_refresh_tip)
    }
}

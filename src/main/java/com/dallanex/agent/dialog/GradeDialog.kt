/*
 * Shows one image for a profit grade code given through setContent, and tells the caller through
 * onDismiss when the close text is tapped. setContent has to be called before the view is created,
 * because onViewCreated reads content only once.
 */
package com.dallanex.agent.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * 页面描述：等级分润弹窗
 *
 */
class GradeDialog : BaseDialogFragment(R.layout.dialog_grade) {


    /**
     * Called only from the close button, after dismiss; other ways of closing do not invoke it.
     */
    var onDismiss: (() -> Unit)? = null
    private var content: String? = null

    fun setContent(content: String): GradeDialog {
        this.content = content
        return this
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iv_dialog_close = view.findViewById<TextView>(R.id.iv_dialog_close)
        val ivGrade = view.findViewById<ImageView>(R.id.iv_grade)
        // Codes "M2" to "M9" each pick their own image; null, "M1" or any other value falls back
        // to the level-1 image.
        val gradeResId = when (content) {
            "M2" -> R.mipmap.dialog_grade_of_profit_2
            "M3" -> R.mipmap.dialog_grade_of_profit_3
            "M4" -> R.mipmap.dialog_grade_of_profit_4
            "M5" -> R.mipmap.dialog_grade_of_profit_5
            "M6" -> R.mipmap.dialog_grade_of_profit_6
            "M7" -> R.mipmap.dialog_grade_of_profit_7
            "M8" -> R.mipmap.dialog_grade_of_profit_8
            "M9" -> R.mipmap.dialog_grade_of_profit_9
            else -> R.mipmap.dialog_grade_of_profit_1
        }
        ivGrade.setImageResource(gradeResId)
        iv_dialog_close.setOnClickListener { dismissAndNotify(it) }
    }

    
    /**
     * 关闭弹窗并执行关闭回调
     */
    private fun dismissAndNotify(view: View) {
        this.dialog?.dismiss()
        onDismiss?.invoke()
    }

}

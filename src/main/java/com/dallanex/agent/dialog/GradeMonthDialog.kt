/*
 * Shows one month's grades: the formatted statistical month, an icon for the higher of the gift
 * and trading grade codes, and each grade's display name. All values come from the GradeMonth
 * passed to the constructor and are set once in onViewCreated.
 */
package com.dallanex.agent.dialog

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dallanex.agent.http.model.GradeMonth
import app.common.MoneyFormatter
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseDialogFragment

class GradeMonthDialog(
    private val gradeData: GradeMonth? = null
) : BaseDialogFragment(R.layout.dialog_grade_month) {

    /**
     * The back key and outside taps do not close it; the close icon does.
     */
    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A dialog rebuilt by the system has lost its month, so it closes.
        val gradeData = gradeData ?: return dismiss()
        // Views are looked up only after the null check, so a dismissed dialog touches none of
        // them.
        val tv_date = view.findViewById<TextView>(R.id.grade_month_title) // 日期
        val iv_grade_icon = view.findViewById<ImageView>(R.id.grade_month_tag_img) // 等级图标
        val tv_gift_level = view.findViewById<TextView>(R.id.gift_grade_content) // 礼包等级
        val tv_trans_level = view.findViewById<TextView>(R.id.trans_grade_content) // 交易等级
        val iv_dialog_close = view.findViewById<ImageView>(R.id.iv_dialog_close) // 关闭按钮

        // 关闭按钮点击事件
        iv_dialog_close.setOnClickListener {
            dismissOnClick(it)
        }
        // 设置日期
        tv_date.text = MoneyFormatter.formatYearMonthChinese(gradeData.statisticalMonth)
        // 设置较高等级和图片
        val transGrade = gradeData.climbProfitLevel
        val giftGrade = gradeData.giftProfitLevel
        // Codes are compared as strings, so "M5" beats "M3". If one side is null or empty the
        // other is used: trans null and gift "M4" gives "M4". If both are empty the result is "",
        // which shows the level-1 icon.
        val gradeLevel = if (!transGrade.isNullOrEmpty() && !giftGrade.isNullOrEmpty()) {
            // 两个都不为空，比较取较高的
            if (transGrade > giftGrade) transGrade else giftGrade
        } else {
            // 有空值的情况，哪个不为空取哪个
            if (!transGrade.isNullOrEmpty()) transGrade else if (!giftGrade.isNullOrEmpty()) giftGrade else ""
        }
        val gradeIconRes = when (gradeLevel) {
            "M2" -> R.mipmap.prof_grade_level_2 // II级
            "M3" -> R.mipmap.prof_grade_level_3 // III级
            "M4" -> R.mipmap.prof_grade_level_4 // IV级
            "M5" -> R.mipmap.prof_grade_level_5 // V级
            "M6" -> R.mipmap.prof_grade_level_6 // VI级
            "M7" -> R.mipmap.prof_grade_level_7 // VII级
            "M8" -> R.mipmap.prof_grade_level_8 // VIII级
            "M9" -> R.mipmap.prof_grade_level_9 // IX级
            else -> R.mipmap.prof_grade_level_1 // 默认I级
        }
        iv_grade_icon.setImageResource(gradeIconRes)
        // 礼包等级
        val giftLevel = MoneyFormatter.getLevelName(gradeData.giftProfitLevel)
        tv_gift_level.text = giftLevel ?: "--"
        // 交易等级
        val transLevel = MoneyFormatter.getLevelName(gradeData.climbProfitLevel)
        tv_trans_level.text = transLevel ?: "--"
    }

    private fun dismissOnClick(view: View) {
        this.dialog?.dismiss()
    }
}

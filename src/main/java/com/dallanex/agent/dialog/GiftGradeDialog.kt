/*
 * Shows the gift-pack grade: whether a bounty tag is in use and its expiry month, how many uses
 * remain, and a collapsible panel for applying a tag. onViewCreated fills the texts from usingGift
 * and gifts. It gives each button a listener object that holds its own Ref.LongRef click time.
 * Those listeners call back into applyArrowDrawable, resetTranslation and animateSlideOut. They
 * pass the final choice, with this dialog, to onShoppingCallback or onGradeUseCallback, and no
 * shown code dismisses the dialog after either callback.
 */
package com.dallanex.agent.dialog

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.bean.BountyYield
import app.bean.Tag
import com.dallanex.agent.R
import com.dallanex.common.R.drawable
import com.dallanex.common.ui.component.BaseDialogFragment
import kotlin.jvm.internal.Ref

/**
 * 页面描述：礼包等级弹窗
 *
 */
class GiftGradeDialog(
    val usingGift: BountyYield? = null,
    private val gifts: List<Tag>? = null,
    val onShoppingCallback: ((GiftGradeDialog) -> Unit)? = null,
    val onGradeUseCallback: ((packCode: String?, packType: String?, dialog: GiftGradeDialog) -> Unit)? = null,
    private val expanded: Boolean = false
) : BaseDialogFragment(R.layout.dialog_gift_grade) {

    /**
     * Back key and outside taps are turned off, leaving the close icon as the dialog's own way
     * out.
     */
    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val iv_dialog_close = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val gift_grade_use = view.findViewById<TextView>(R.id.gift_grade_use)
        val gift_content_desc = view.findViewById<ConstraintLayout>(R.id.gift_content_desc)
        val gift_cancel = view.findViewById<TextView>(R.id.gift_cancel)
        val gift_confirm = view.findViewById<TextView>(R.id.gift_confirm)
        val valid_date = view.findViewById<TextView>(R.id.valid_date)
        val profit_surplus_desc = view.findViewById<TextView>(R.id.profit_surplus_desc)
        val go_shopping = view.findViewById<TextView>(R.id.go_shopping)
        val gift_content = view.findViewById<LinearLayout>(R.id.gift_content)
        val surplus_gift_grade = view.findViewById<TextView>(R.id.surplus_gift_grade)
        // Same id as gift_grade_use, so this is the same arrow view, and hiding it below hides the
        // expand arrow.
        val gift_grade_use2 = view.findViewById<TextView>(R.id.gift_grade_use)
        val use_gift_grade_content = view.findViewById<TextView>(R.id.use_gift_grade_content)
        
        // 关闭按钮点击事件
        iv_dialog_close.setOnClickListener {
            dismissDialog(it)
        }
        // Each listener gets its own timestamp holder starting at 0, so its first click always
        // passes the 800 ms check (now minus 0 is far above 800), and throttling one button never
        // blocks another.
        val lastToggleClick: Ref.LongRef = Ref.LongRef()
        lastToggleClick.element = 0
        // first and sec are shared by the toggle and use listeners: animateSlideOut moves them and
        // resetTranslation puts them back when the panel reopens.
        val first = view.findViewById<ConstraintLayout>(R.id.use_gift_grade_content_first)
        val sec = view.findViewById<ConstraintLayout>(R.id.use_gift_grade_content_second)
        val gift_again_cancel = view.findViewById<TextView>(R.id.gift_again_cancel)
        val gift_again_confirm = view.findViewById<TextView>(R.id.gift_again_confirm)
        
        // 箭头点击展开/收起
        gift_grade_use.setOnClickListener(
            ToggleArrowClickListener(
                lastToggleClick,
                gift_content_desc,
                this,
                gift_grade_use,
                first,
                sec
            )
        )
        // gift_cancel and gift_again_cancel get different listener classes with the same
        // behaviour: both collapse the panel and turn the arrow down without undoing a slide,
        // which only the toggle does on reopen.
        val lastCancelClick: Ref.LongRef = Ref.LongRef()
        lastCancelClick.element = 0
        gift_cancel.setOnClickListener(
            HideArrowClickListener(
                lastCancelClick,
                gift_content_desc,
                this,
                gift_grade_use
            )
        )
        val lastAgainCancelClick: Ref.LongRef = Ref.LongRef()
        lastAgainCancelClick.element = 0
        gift_again_cancel.setOnClickListener(
            HideAgainClickListener(
                lastAgainCancelClick,
                gift_content_desc,
                this,
                gift_grade_use
            )
        )

        val lastShoppingClick: Ref.LongRef = Ref.LongRef()
        lastShoppingClick.element = 0
        go_shopping.setOnClickListener(ShoppingClickListener(lastShoppingClick, this))
        // With no tag in use a grey notice is shown; otherwise expireMonth is shown in red with an
        // in-use suffix.
        if (usingGift == null) {
            valid_date.text =
                Html.fromHtml("您<font color=#F23939>未使用</font>礼包标签")
            valid_date.setTextColor(
                Color.parseColor("#999999")
            )
        } else {
            valid_date.text = "${usingGift.expireMonth}（使用中）"
            valid_date.setTextColor(
                Color.parseColor("#F23939")
            )
        }
        // With gifts present the buy prompt is hidden. Only tags whose packType is "BOUNTY" fill
        // the count and get the confirm listeners, so with several such tags the last one wins,
        // and with none the confirm buttons get no listener.
        if (!gifts.isNullOrEmpty()) {
            profit_surplus_desc.visibility = View.GONE
            go_shopping.visibility = View.GONE
            // 展示数据
            for (tag in gifts) {
                if ("BOUNTY" == tag.packType) {
                    surplus_gift_grade.text = tag.totalNum + "次"
                    gift_grade_use2.visibility = if ("Y" == tag.flag) View.VISIBLE else View.INVISIBLE
                    use_gift_grade_content.text = getString(R.string.gift_gradle_desc)
                    val lastConfirmClick: Ref.LongRef = Ref.LongRef()
                    lastConfirmClick.element = 0
                    // First confirm either slides to the second step or calls back at once,
                    // depending on usingGift; the second-step confirm always calls back with the
                    // same tag.
                    gift_confirm.setOnClickListener(UseGradeClickListener(lastConfirmClick, this, tag, first, sec))
                    val lastAgainConfirmClick: Ref.LongRef = Ref.LongRef()
                    lastAgainConfirmClick.element = 0
                    gift_again_confirm.setOnClickListener(GradeUseClickListener(lastAgainConfirmClick, this, tag))
                }
            }
        } else {
            profit_surplus_desc.visibility = View.VISIBLE
            go_shopping.visibility = View.VISIBLE
        }
        // expanded opens the panel on first display with the up arrow; the visibility check skips
        // this if the layout already shows it.
        if ( expanded && gift_content_desc.visibility != View.VISIBLE ) {
            gift_content_desc.visibility = View.VISIBLE
            applyArrowDrawable(gift_grade_use, true)
        }
    }


    /**
     * Swaps the right-hand compound drawable for the up or down arrow; bounds are set to the
     * intrinsic size because setCompoundDrawables does not size a drawable itself.
     */
    internal fun applyArrowDrawable(tv: TextView, expand: Boolean) {
        val drawableRes = if (expand) drawable.app_grade_up_arrow else drawable.app_grade_down_arrow
        val arrow = ContextCompat.getDrawable(requireContext(), drawableRes)?.apply {
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }
        tv.setCompoundDrawables(null, null, arrow, null)
    }

    fun resetTranslation(first: View, sec: View) {
        if (first.translationX != 0f) first.translationX = 0f
        if (sec.translationX != 0f) sec.translationX = 0f
    }

    /**
     * Moves both panels left by first's width over 800 ms, played together; sec also uses first's
     * width, so both shift the same distance.
     */
    fun animateSlideOut(first: View, sec: View) {
        val out1 = ObjectAnimator.ofFloat(first, "translationX", 0f, -first.width.toFloat())
        val out2 = ObjectAnimator.ofFloat(sec, "translationX", 0f, -first.width.toFloat())
        AnimatorSet().apply {
            play(out1).with(out2)
            duration = 800
        }.start()
    }

    private fun dismissDialog(view: View) {
        this.dialog?.dismiss()
    }
}

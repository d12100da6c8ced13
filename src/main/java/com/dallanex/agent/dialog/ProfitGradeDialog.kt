/*
 * Shows a dialog that cannot be cancelled by back or outside taps. It reports the profit-level tag
 * now in use and lets the user pick one of three tiers, M9, M8 and M5, or go shopping.
 * onViewCreated binds every view, fills the header from grade and fills each tier row from the
 * PROFIT entries in items, wiring confirm buttons for each matching entry. The three showM*Panel
 * methods act as an accordion over the tier description panels, sharing the bound view fields and
 * the arrow helper. Each panel has a first and a second page. When a tag is already in use, the
 * first confirm slides to the second page and its confirm reports the choice through
 * onItemSelected; otherwise the first confirm reports it directly.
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
import app.bean.ProfitYield
import app.bean.Tag
import app.common.MoneyFormatter
import com.dallanex.agent.R
import com.dallanex.common.R.drawable
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * All input comes through the constructor. grade is the tag in use, or null for none. items lists
 * the available tags. gradeCode names a tier panel to open once the view is built. Both callbacks
 * receive this dialog instance, and onItemSelected also gets the chosen entry's packCode and
 * packType.
 */
class ProfitGradeDialog(
    val grade: ProfitYield? = null,
    private val items: List<Tag>? = null,
    val onGradeSelected: ((ProfitGradeDialog) -> Unit)? = null,
    val onItemSelected: ((String, String, ProfitGradeDialog) -> Unit)? = null,
    private val gradeCode:String?=null
) : BaseDialogFragment(R.layout.dialog_profit_grade) {

    /**
     * Tier header labels: tapping one toggles its panel, and its trailing arrow shows whether the
     * panel is open. Every view field stays null until onViewCreated binds it, and the show
     * methods dereference them with !!, so those methods must not run before then.
     */
    private var m9Grade : TextView? = null
    private var m8Grade : TextView? = null
    private var m5Grade : TextView? = null

    /**
     * One collapsible description panel per tier; after any show call that opens a panel, only
     * that one of the three is visible.
     */
    private var m5Desc : ConstraintLayout? = null
    private var m8Desc : ConstraintLayout? = null
    private var m9Desc : ConstraintLayout? = null

    // second 页面
    private var m9DescFirst : ConstraintLayout? = null
    /**
     * Page brought into view by slideTogether; the First/Second pairs below work the same way for
     * M8 and M5.
     */
    private var m9DescSecond : ConstraintLayout? = null

    private var m8DescFirst : ConstraintLayout? = null
    private var m8DescSecond : ConstraintLayout? = null

    private var m5DescFirst : ConstraintLayout? = null
    private var m5DescSecond : ConstraintLayout? = null
    /**
     * Set in the constructor, before any view exists; within this class, the close icon is the
     * only direct dismiss call.
     */
    init {
        setBackCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Moves a panel's two pages back to their laid-out positions, so a panel left on its second
     * page reopens on the first. The checks skip the write when a page is already at 0.
     */
    private fun resetTranslations(first: View, second: View) {
        if (first.translationX != 0f) first.translationX = 0f
        if (second.translationX != 0f) second.translationX = 0f
    }

    // both views slide left by the width of the first one
    private fun slideTogether(a: View, b: View) {
        // Start values are fixed at 0f, so calling this again on pages that already slid snaps
        // them back and replays the slide. The distance comes from a's width at call time; a view
        // not yet laid out has width 0 and nothing moves. Example: a 900 px first page ends at
        // -900, and b moves the same 900 px left.
        val animA = ObjectAnimator.ofFloat(a, "translationX", 0f, -a.width.toFloat())
        val animB = ObjectAnimator.ofFloat(b, "translationX", 0f, -a.width.toFloat())
        val set = AnimatorSet()
        // play().with() runs both animators in parallel over the shared 600 ms duration, so the
        // two pages keep their offset from each other during the slide.
        set.play(animA).with(animB)
        set.duration = 600
        set.start()
    }

    private fun setGradeArrow(textView: TextView, isUp: Boolean) {
        // Chooses the up arrow for an open panel and the down arrow for a closed one.
        val arrow = ContextCompat.getDrawable(
            requireContext(),
            if (isUp) drawable.app_grade_up_arrow else drawable.app_grade_down_arrow

        )
        // setCompoundDrawables uses the bounds exactly as set, so without this the drawable keeps
        // empty bounds and draws nothing. The arrow goes in the right slot. If getDrawable returns
        // null, the safe call skips setBounds and every compound drawable is cleared.
        arrow?.setBounds(0, 0, arrow.intrinsicWidth, arrow.intrinsicHeight)
        textView.setCompoundDrawables(null, null, arrow, null)
    }

    /**
     * Public toggle, also reached from onViewCreated when gradeCode is "M5"; the views must
     * already be bound.
     */
    fun showM5Panel() {
        m5Desc?.invalidate()
        // A visible M5 panel is closed with its arrow down. Otherwise M9 and M8 are closed first,
        // then M5 opens with its arrow up.
        if (m5Desc?.visibility == View.VISIBLE) {
            m5Desc?.visibility = View.GONE
            setGradeArrow(m5Grade!!, false)
        } else {
            // Resetting before showing keeps the panel from reopening on the second page left by
            // an earlier confirm.
            resetTranslations(m5DescFirst!!, m5DescSecond!!)
            m9Desc?.visibility = View.GONE
            setGradeArrow(m9Grade!!, false)
            m8Desc?.visibility = View.GONE
            setGradeArrow(m8Grade!!, false)
            m5Desc?.visibility = View.VISIBLE
            setGradeArrow(m5Grade!!, true)
        }
    }

    /**
     * Same toggle as showM5Panel, with M8 as the tier that opens.
     */
    fun showM8Panel() {
        m8Desc?.invalidate()
        if (m8Desc?.visibility == View.VISIBLE) {
            m8Desc?.visibility = View.GONE
            setGradeArrow(m8Grade!!, false)
        } else {
            resetTranslations(m8DescFirst!!, m8DescSecond!!)
            m9Desc?.visibility = View.GONE
            setGradeArrow(m9Grade!!, false)
            m5Desc?.visibility = View.GONE
            setGradeArrow(m5Grade!!, false)
            m8Desc?.visibility = View.VISIBLE
            setGradeArrow(m8Grade!!, true)
        }
    }

    /**
     * Same toggle, with M9 as the tier that opens.
     */
    fun showM9Panel() {
        if (m9Desc?.visibility == View.VISIBLE) {
            m9Desc?.visibility = View.GONE
            setGradeArrow(m9Grade!!, false)
        } else {
            resetTranslations(m9DescFirst!!, m9DescSecond!!)
            m5Desc?.visibility = View.GONE
            setGradeArrow(m5Grade!!, false)
            m8Desc?.visibility = View.GONE
            setGradeArrow(m8Grade!!, false)
            m9Desc?.visibility = View.VISIBLE
            setGradeArrow(m9Grade!!, true)
        }
    }

    /**
     * Order matters here: views are bound first, then listeners are wired, then the header and
     * tier rows are filled. The gradeCode panel opens last, after every field the show methods
     * need has been set.
     */
    override fun onViewCreated(view: View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val validDate = view.findViewById<TextView>(R.id.valid_date)
        val curProfitGrade = view.findViewById<TextView>(R.id.cur_profit_grade)
        val closeIcon = view.findViewById<ImageView>(R.id.iv_dialog_close)

        // Kept in fields, unlike most lookups here, because the show methods read them.
        m9Grade = view.findViewById(R.id.profit_grade_m9_use)
        m8Grade = view.findViewById(R.id.profit_grade_m8_use)
        m5Grade = view.findViewById(R.id.profit_grade_m5_use)

        m9Desc = view.findViewById(R.id.m9_content_desc)
        m8Desc = view.findViewById(R.id.m8_content_desc)
        m5Desc = view.findViewById(R.id.m5_content_desc)

        val m9Cancel = view.findViewById<TextView>(R.id.m9_cancel)
        val m8Cancel = view.findViewById<TextView>(R.id.m8_cancel)
        val m5Cancel = view.findViewById<TextView>(R.id.m5_cancel)

        val m9Confirm = view.findViewById<TextView>(R.id.m9_confirm)
        val m8Confirm = view.findViewById<TextView>(R.id.m8_confirm)
        val m5Confirm = view.findViewById<TextView>(R.id.m5_confirm)

        val m9Content = view.findViewById<LinearLayout>(R.id.m9_content)
        val m8Content = view.findViewById<LinearLayout>(R.id.m8_content)
        val m5Content = view.findViewById<LinearLayout>(R.id.m5_content)

        val surplusDesc = view.findViewById<TextView>(R.id.profit_surplus_desc)

        val m9GoShopping = view.findViewById<TextView>(R.id.m9_go_shopping)
        val m8GoShopping = view.findViewById<TextView>(R.id.m8_go_shopping)
        val m5GoShopping = view.findViewById<TextView>(R.id.m5_go_shopping)

        val goShopping = view.findViewById<TextView>(R.id.go_shopping)

        val surplusGradeM9 = view.findViewById<TextView>(R.id.surplus_profit_grade_m9)
        val surplusGradeM8 = view.findViewById<TextView>(R.id.surplus_profit_grade_m8)
        val surplusGradeM5 = view.findViewById<TextView>(R.id.surplus_profit_grade_m5)

        val useContentM5 = view.findViewById<TextView>(R.id.use_profit_gradle_m5_content)
        val useContentM8 = view.findViewById<TextView>(R.id.use_profit_gradle_m8_content)
        val useContentM9 = view.findViewById<TextView>(R.id.use_profit_gradle_m9_content)

        // Page pairs kept in fields for resetTranslations and slideTogether.
        m9DescFirst = view.findViewById(R.id.m9_content_desc_first)
        m9DescSecond = view.findViewById(R.id.m9_content_desc_second)
        val m9AgainCancel = view.findViewById<TextView>(R.id.m9_again_cancel)
        val m9AgainConfirm = view.findViewById<TextView>(R.id.m9_again_confirm)

        m8DescFirst = view.findViewById(R.id.m8_content_desc_first)
        m8DescSecond = view.findViewById(R.id.m8_content_desc_second)
        val m8AgainCancel = view.findViewById<TextView>(R.id.m8_again_cancel)
        val m8AgainConfirm = view.findViewById<TextView>(R.id.m8_again_confirm)

        m5DescFirst = view.findViewById(R.id.m5_content_desc_first)
        m5DescSecond = view.findViewById(R.id.m5_content_desc_second)
        val m5AgainCancel = view.findViewById<TextView>(R.id.m5_again_cancel)
        val m5AgainConfirm = view.findViewById<TextView>(R.id.m5_again_confirm)

        // Dismisses through the fragment's dialog; the safe call does nothing if no dialog exists.
        closeIcon.setOnClickListener {
            dialog?.dismiss()
        }

        // every click restarts the 800 ms window, accepted or not
        var m5ShowLastClick: Long = 0
        m5Grade?.setOnClickListener {
            // The timestamp starts at 0, so the first tap sees an interval equal to the current
            // epoch time and always passes. Example: taps at t, t+500 and t+1100 give intervals of
            // 500 and 600 after the first, so only the first tap opens the panel; a tap at t+2000
            // passes.
            val interval = System.currentTimeMillis() - m5ShowLastClick
            m5ShowLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            showM5Panel()
        }
        // Each listener captures its own timestamp, so a quick tap on M8 right after M5 is not
        // suppressed.
        var m8ShowLastClick: Long = 0
        m8Grade?.setOnClickListener {
            val interval = System.currentTimeMillis() - m8ShowLastClick
            m8ShowLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            showM8Panel()
        }
        var m9ShowLastClick: Long = 0
        m9Grade?.setOnClickListener {
            val interval = System.currentTimeMillis() - m9ShowLastClick
            m9ShowLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
           showM9Panel()
        }


        var m9CancelLastClick: Long = 0
        // Closes only the M9 panel and leaves its pages where they are; the next showM9Panel
        // resets them.
        m9Cancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m9CancelLastClick
            m9CancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m9Desc?.visibility = View.GONE
            setGradeArrow(m9Grade!!, false)
        }

        var m9AgainCancelLastClick: Long = 0
        // The second-page cancel closes the panel the same way as the first-page one.
        m9AgainCancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m9AgainCancelLastClick
            m9AgainCancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m9Desc?.visibility = View.GONE
            setGradeArrow(m9Grade!!, false)
        }
        var m8CancelLastClick: Long = 0
        // Same close as the M9 cancel, for the M8 panel.
        m8Cancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m8CancelLastClick
            m8CancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m8Desc?.visibility = View.GONE
            setGradeArrow(m8Grade!!, false)
        }

        var m8AgainCancelLastClick: Long = 0
        m8AgainCancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m8AgainCancelLastClick
            m8AgainCancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m8Desc?.visibility = View.GONE
            setGradeArrow(m8Grade!!, false)
        }
        var m5CancelLastClick: Long = 0
        // Same close as the M9 cancel, for the M5 panel.
        m5Cancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m5CancelLastClick
            m5CancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m5Desc?.visibility = View.GONE
            setGradeArrow(m5Grade!!, false)
        }

        var m5AgainCancelLastClick: Long = 0
        m5AgainCancel!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m5AgainCancelLastClick
            m5AgainCancelLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            m5Desc?.visibility = View.GONE
            setGradeArrow(m5Grade!!, false)
        }
        var m9GoShoppingLastClick: Long = 0
        // All four go-shopping buttons report through the same callback, which is not told which
        // tier was tapped.
        m9GoShopping!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m9GoShoppingLastClick
            m9GoShoppingLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            onGradeSelected?.invoke(this@ProfitGradeDialog)
        }
        var m8GoShoppingLastClick: Long = 0
        m8GoShopping!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m8GoShoppingLastClick
            m8GoShoppingLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            onGradeSelected?.invoke(this@ProfitGradeDialog)
        }
        var m5GoShoppingLastClick: Long = 0
        m5GoShopping!!.setOnClickListener {
            val interval = System.currentTimeMillis() - m5GoShoppingLastClick
            m5GoShoppingLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            onGradeSelected?.invoke(this@ProfitGradeDialog)
        }
        var goShoppingLastClick: Long = 0
        goShopping!!.setOnClickListener {
            //防抖
            val interval = System.currentTimeMillis() - goShoppingLastClick
            goShoppingLastClick = System.currentTimeMillis()
            if (interval < 800) {
                return@setOnClickListener
            }
            onGradeSelected?.invoke(this@ProfitGradeDialog)
        }

        // No tag in use: both header lines show the same HTML notice, whose font tag colours one
        // span, and the rest of the text turns gray.
        if (grade == null) {
            validDate.text = Html.fromHtml("您<font color=#F23939>未使用</font>分润等级标签")
            curProfitGrade.text = Html.fromHtml("您<font color=#F23939>未使用</font>分润等级标签")
            validDate.setTextColor(Color.parseColor("#999999"))
            curProfitGrade.setTextColor(Color.parseColor("#999999"))

        } else {
            // A tag in use: the expiry month and the level name with an in-use suffix, both in the
            // colour the no-tag notice gives its span.
            validDate.text = grade.expireMonth
            curProfitGrade.text = MoneyFormatter.getLevelName(grade.profitLevel) + "（使用中）"
            validDate.setTextColor(Color.parseColor("#F23939"))
            curProfitGrade.setTextColor(Color.parseColor("#F23939"))

        }
        // A null list and an empty list both take the else branch.
        if (items!=null&&items.isNotEmpty()){
            // With entries, all three tier rows show and the generic shopping prompt hides, even
            // for tiers that have no matching entry.
            m9Content.visibility = View.VISIBLE
            m8Content.visibility = View.VISIBLE
            m5Content.visibility = View.VISIBLE
            surplusDesc.visibility = View.GONE
            goShopping.visibility = View.GONE
            // Only entries with packType PROFIT and profitLevel M9, M8 or M5 are used; others are
            // skipped. A second matching entry for a tier overwrites the text and replaces the
            // listeners, so the last one wins.
            for (item in items) {
                if ("M9" == item.profitLevel && "PROFIT" == item.packType) {
                    // Example: totalNum 3 gives the level name, two spaces, then 3 followed by the
                    // count suffix.
                    surplusGradeM9.text = MoneyFormatter.getLevelName("M9") + "  " + item.totalNum + "次"
                    // A flag of Y shows the tier header that toggles the panel. Any other value
                    // hides the header and shows that tier's go-shopping button. Within this
                    // class, only gradeCode can then open the panel.
                    if ("Y" == item.flag) {
                        m9Grade?.visibility = View.VISIBLE
                    } else {
                        m9Grade?.visibility = View.GONE
                        m9GoShopping.visibility = View.VISIBLE
                    }
                    // The format string gets the same level name for both of its arguments.
                    useContentM9.text = getString(R.string.profit_gradle_desc, MoneyFormatter.getLevelName(item.profitLevel), MoneyFormatter.getLevelName(item.profitLevel))

                    // Confirm listeners are set only inside this loop, so this class gives a tier
                    // with no matching entry no confirm listener.
                    var m9ConfirmLastClick: Long = 0
                    m9Confirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m9ConfirmLastClick
                        m9ConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        // With a tag already in use, confirm only slides to the second page, and
                        // the choice waits for the second confirm; with none, it is reported at
                        // once.
                        if (grade!=null){
                            slideTogether(m9DescFirst!!, m9DescSecond!!)
                        }else{
                            // item is a fresh val on each loop iteration, so each listener reports
                            // the entry it was created for.
                            onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                        }
                     }
                    var m9AgainConfirmLastClick: Long = 0
                    // Reached from the second page; it reports the same packCode and packType as
                    // the direct path.
                    m9AgainConfirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m9AgainConfirmLastClick
                        m9AgainConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                    }
                } else if ("M8" == item.profitLevel && "PROFIT" == item.packType) {
                    // Same handling as the M9 branch, using the M8 views and page pair.
                    surplusGradeM8.text = MoneyFormatter.getLevelName("M8") + "  " + item.totalNum + "次"

                    if ("Y" == item.flag) {
                        m8Grade?.visibility = View.VISIBLE
                    } else {
                        m8Grade?.visibility = View.GONE
                        m8GoShopping.visibility = View.VISIBLE
                    }
                    useContentM8.text = getString(R.string.profit_gradle_desc, MoneyFormatter.getLevelName(item.profitLevel), MoneyFormatter.getLevelName(item.profitLevel))

                    var m8ConfirmLastClick: Long = 0
                    m8Confirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m8ConfirmLastClick
                        m8ConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        if (grade!=null){
                            slideTogether(m8DescFirst!!, m8DescSecond!!)
                        }else{
                            onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                        }
                     }
                    var m8AgainConfirmLastClick: Long = 0
                    m8AgainConfirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m8AgainConfirmLastClick
                        m8AgainConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                      }

                } else if ("M5" == item.profitLevel && "PROFIT" == item.packType) {
                    // Same handling as the M9 branch, using the M5 views and page pair.
                    surplusGradeM5.text = MoneyFormatter.getLevelName("M5") + "  " + item.totalNum + "次"
                    if ("Y" == item.flag) {
                        m5Grade?.visibility = View.VISIBLE
                    } else {
                        m5Grade?.visibility = View.GONE
                        m5GoShopping.visibility = View.VISIBLE
                    }
                    useContentM5.text = getString(R.string.profit_gradle_desc, MoneyFormatter.getLevelName(item.profitLevel), MoneyFormatter.getLevelName(item.profitLevel))
                    var m5ConfirmLastClick: Long = 0
                    m5Confirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m5ConfirmLastClick
                        m5ConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        if (grade!=null){
                            slideTogether(m5DescFirst!!, m5DescSecond!!)
                        }else{
                            onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                        }
                    }
                    var m5AgainConfirmLastClick: Long = 0
                    m5AgainConfirm!!.setOnClickListener {
                        val interval = System.currentTimeMillis() - m5AgainConfirmLastClick
                        m5AgainConfirmLastClick = System.currentTimeMillis()
                        if (interval < 800) {
                            return@setOnClickListener
                        }
                        onItemSelected?.invoke(item.packCode, item.packType, this@ProfitGradeDialog)

                     }

                }
            }
        }else{
            // Without entries, every tier row is hidden. Each tier's shopping button and the
            // generic prompt are shown, so buying is the only action offered.
            m9Content.visibility = View.GONE
            m8Content.visibility = View.GONE
            m5Content.visibility = View.GONE

            m9GoShopping.visibility = View.VISIBLE
            m8GoShopping.visibility = View.VISIBLE
            m5GoShopping.visibility = View.VISIBLE

            surplusDesc.visibility = View.VISIBLE
            goShopping.visibility = View.VISIBLE
        }

        // Runs after all setup, so the show methods find their views. It calls the matching method
        // once, and because that method toggles, the panel opens only if it is not already
        // visible. A null or any other value opens nothing.
        when (gradeCode) {
            "M5" -> {
                showM5Panel()
            }
            "M8" -> {
                showM8Panel()
            }
            "M9" -> {

                showM9Panel()
            }

        }

    }
}

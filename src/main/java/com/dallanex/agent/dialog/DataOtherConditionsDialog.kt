/*
 * Presents a side panel of single-choice groups built from the entries of typeItems after the
 * first three, and reports the chosen data items on confirm. Each radio button gets an id that
 * packs its group's tagArray value and its item position. selectConditions is a list shared with
 * the caller and changed in place, and it holds the chosen id per group. onViewCreated builds the
 * groups and pre-checks them from that list. Reset and confirm walk the same groups by index, find
 * each one by its code tag and update the list, and confirm then hands the picks to
 * onConfirmListener and dismisses.
 */
package com.dallanex.agent.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseDialogFragment
import com.dallanex.common.ui.view.FlowRadioGroup
import com.dallanex.agent.http.model.DateQueryIndex
import com.dallanex.agent.http.model.QueryIndex

/**
 * typeItems and tagArray are read by the same index, so tagArray needs at least as many entries as
 * typeItems. With fewer than four typeItems no group is built, and confirm passes an empty list.
 */
class DataOtherConditionsDialog(
    val typeItems:List<DateQueryIndex> = emptyList(),
    val tagArray:IntArray = IntArray(0),
    val selectConditions:MutableList<Int> = mutableListOf(),
    val onConfirmListener:(List<QueryIndex>) -> Unit = {}
) : BaseDialogFragment(R.layout.dialog_data_conditions) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window!!.apply {
            setGravity(Gravity.END)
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
            // The width is fixed at 315dp converted to pixels and the height spans the display,
            // forming a panel at the END gravity set above.
            setLayout(DisplayUtil.dp2px(315f, resources), dm.heightPixels)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = view.findViewById<LinearLayout>(R.id.dialog_content)
        val reset = view.findViewById<AppCompatButton>(R.id.dialog_condition_reset)
        val confirm = view.findViewById<AppCompatButton>(R.id.dialog_condition_confirm)

        reset.setOnClickListener {
            // This uses the same 3..lastIndex range as the groups built below. Only the first
            // stored id whose tag matches the group is removed, then item 0 is checked, and the
            // listener is not called.
            for(index in 3..typeItems.lastIndex){
                selectConditions.filter { it / 1000 == tagArray[index] }.run{
                    if (isNotEmpty()) selectConditions.remove(first())
                }
                val tagGroup = content.findViewWithTag<FlowRadioGroup>(typeItems[index].code)
                tagGroup?.check(buildConditionId(tagArray[index], 0))
            }
        }
        confirm.setOnClickListener {
            val selectedItems = mutableListOf<QueryIndex>()
            for(index in 3 .. typeItems.lastIndex){
                val tagGroup = content.findViewWithTag<FlowRadioGroup>(typeItems[index].code)
                val selectId = tagGroup?.checkedRadioButtonId
                // An id that is already stored is kept as it is; otherwise the group's previous id
                // is replaced by the current one.
                if(selectConditions.contains(selectId)){
                    selectedItems += typeItems[index].data[getConditionIndex(selectId)]
                } else{
                    selectConditions.filter { it / 1000 == tagArray[index] }.run{
                        if (isNotEmpty()) selectConditions.remove(first())
                    }
                    // If no group is found, the checked id is null and item 0 is stored, which
                    // matches getConditionIndex(null) returning 0.
                    selectConditions += selectId ?: buildConditionId(tagArray[index], 0)
                    selectedItems += typeItems[index].data[getConditionIndex(selectId)]
                }
            }
            onConfirmListener(selectedItems)
            dismissAllowingStateLoss()
        }

        // Only the groups after the first three are shown in this dialog
        typeItems.onEachIndexed { i, it ->
            if (i > 2) {
                val startIndex = tagArray[i]
                val typeLayout =
                    LayoutInflater.from(context).inflate(R.layout.agent_dialog_type_item, null)
                val typeTitle = typeLayout.findViewById<AppCompatTextView>(R.id.item_query_title)
                val typeGroup = typeLayout.findViewById<FlowRadioGroup>(R.id.item_conditions_group)
                typeTitle.text = it.name
                // Tagging the group with the item code lets reset and confirm find it through
                // findViewWithTag.
                typeGroup.tag = it.code
                it.data.onEachIndexed { index, i ->
                    val typeItemRadio = RadioButton(requireContext()).apply {
                        // An item index of 1000 or more would spill into the next tag's range and
                        // decode to the wrong group and position.
                        val radioId = buildConditionId(startIndex, index)
                        setButtonDrawable(null)
                        id = radioId
                        minWidth = DisplayUtil.dp2px(125f, this@DataOtherConditionsDialog.resources)
                        text = i.name
                        gravity = Gravity.CENTER
                        setBackgroundResource(R.drawable.agent_radio_btn_selector)
                    }
                    val layoutParams = LinearLayout.LayoutParams(-2,
                            DisplayUtil.dp2px(28f, resources)).apply {
                        val margin = DisplayUtil.dp2px(5f, resources)
                        setMargins(margin, margin, margin, margin)
                    }
                    typeGroup.addView(typeItemRadio, layoutParams)
                }
                // Pre-checks the stored id whose quotient by 1000 equals this group's tag, or item
                // 0 when none is stored.
                val selectId = selectConditions.filter { id -> id / 1000 == startIndex }
                typeGroup.check(if(selectId.isEmpty()) buildConditionId(startIndex, 0) else selectId.first())
                content.addView(typeLayout)
            }
        }
    }

    // This reverses buildConditionId by taking the remainder. For example, buildConditionId(5, 2)
    // gives 5002, which decodes to item 2 of tag 5, and a null or negative id gives 0.
    private fun getConditionIndex(radioId:Int?) = if(radioId != null && radioId >= 0) radioId % 1000 else 0
    // A condition id encodes the group tag times 1000 plus the item index
    private fun buildConditionId(index:Int, id:Int) = index * 1000 + id
}

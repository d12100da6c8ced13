/*
 * Shows a bottom-anchored, non-cancelable list of SwitchAgentInfo entries, one AgentItem per entry
 * in a UiAdapter. Tapping a non-current agent moves the isCurrent flag to it and invokes the
 * callback. The lifecycle runs in order: onCreate sets the style, onCreateDialog configures the
 * window, onCreateView inflates and wires the views, and onStart widens the window to the screen.
 * Selection state lives in the isCurrent field of the passed-in objects, so the caller's list is
 * mutated. A selection does not close the dialog; the callback receives the dialog and can dismiss
 * it.
 */
package com.dallanex.agent.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallanex.agent.http.model.SwitchAgentInfo
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.dallanex.agent.R
import com.dallanex.common.R.drawable
import com.dallanex.common.R.style

/** 切换代理商对话框 */
class ChangeAgentDialog(
    private val agentInfoList: List<SwitchAgentInfo> = emptyList(),
    private val callback: ((ChangeAgentDialog, SwitchAgentInfo) -> Unit)? = null
) : DialogFragment() {

    private var closeButton: ImageView? = null
    private var recyclerView: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style.commonDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // With isCancelable false, back presses and outside touches do not close the dialog. Only
        // the close button, or the callback, dismisses it.
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.apply {
            setGravity(Gravity.BOTTOM)
            // Starts as a full-screen window with a transparent background; onStart later replaces
            // the width.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_change_agent, container, false)
        initViews(view)
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog!!
        val window = dialog.window!!
        val displayMetrics = DisplayMetrics()
        window.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val width = displayMetrics.widthPixels // 获取屏幕的宽度
        // Height keeps the window's current attribute value, so only the width is changed, to the
        // screen width in pixels.
        val height = window.attributes.height // 获取对话框原始设定高度值
        window.setLayout(width, height)
    }

    private fun initViews(view: View) {

        // Close
        closeButton = view.findViewById(R.id.dialog_close)
        closeButton?.setOnClickListener(object : View.OnClickListener {
            // 忽略 800ms 内的重复点击
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // A tap within 800 ms of the previous tap is dropped, counting from that tap even
                // if it was itself dropped.
                if (interval >= 800L) {
                    dismiss()
                }
            }
        })

        // UiAdapter
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        val adapter = UiAdapter(requireContext())
        recyclerView?.adapter = adapter
        adapter.clearItems()
        val items = ArrayList<UiDataItem<SwitchAgentInfo, UiViewHolder>>()
        // Each AgentItem's lambda closes over items, which is fully filled before any click can
        // occur, so its lookups see every row.
        agentInfoList.forEachIndexed { _, data ->
            val item = AgentItem(data) { selector ->
                // 获取当前的AdapterItem
                val currItem = items.firstOrNull { item ->
                    item.data?.isCurrent ?: false
                }
                // 取消原先的选中
                if(currItem != null) {
                    // Clears the old selection first. If no entry was current, only the new one
                    // gets set.
                    currItem.data?.isCurrent = false
                    adapter.refreshItem(currItem)
                }
                // 获取当前被点击的Item
                val clickItem = items.firstOrNull { item ->
                    item.data?.agentNo == selector.agentNo
                }
                // 选中被点击的
                if(clickItem != null) {
                    // Matching is by agentNo, so with duplicate numbers only the first match is
                    // selected. For example, with A current and B tapped, A is cleared and
                    // refreshed, then B is set and refreshed, then the callback receives B.
                    clickItem.data?.isCurrent = true
                    adapter.refreshItem(clickItem)
                }
                // 进行回调
                callback?.invoke(this, selector)
            }
            items.add(item)
        }
        adapter.addItems(items, true)
    }

    /**
     * Wraps one SwitchAgentInfo for UiAdapter; checkCallback is the dialog's selection handler.
     */
    class AgentItem(val item: SwitchAgentInfo, val checkCallback: (SwitchAgentInfo)->Unit) :
        UiDataItem<SwitchAgentInfo, UiViewHolder>(item) {

        override fun getItemLayoutRes(): Int {
            return R.layout.item_agent_info
        }

        override fun onBindData(holder: UiViewHolder, position: Int) {
            val contentView = holder.findViewById<AppCompatTextView>(R.id.policy_name_tv)
            val selectIoc = holder.findViewById<AppCompatImageView>(R.id.policy_cb)
            // Shows "showName(agentNo)".
            contentView?.text = "${item.showName}(${item.agentNo})"
            // Rendering depends only on isCurrent: bold darker text and a checked icon for the
            // current agent, normal lighter text and the default icon otherwise.
            if(item.isCurrent) {
                contentView?.setTextColor(Color.parseColor("#232323"))
                contentView?.setTypeface(null, Typeface.BOLD)
                selectIoc?.setImageResource(drawable.common_popu_cb_checked)
            } else {
                contentView?.setTextColor(Color.parseColor("#515151"))
                contentView?.setTypeface(null, Typeface.NORMAL)
                selectIoc?.setImageResource(drawable.common_popu_cb_default)
            }
            holder.getView().setOnClickListener(object : View.OnClickListener {
                // 忽略 800ms 内的重复点击
                private var lastClickTime = 0L

                override fun onClick(v: View?) {
                    val interval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (interval >= 800L) {
                        // Tapping the agent that is already current does nothing, so checkCallback
                        // fires only for a real change.
                        if(!item.isCurrent) {
                            checkCallback.invoke(item)
                        }
                    }
                }
            })
        }
    }
}

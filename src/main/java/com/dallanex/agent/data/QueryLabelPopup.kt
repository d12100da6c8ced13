/*
 * Defines a popup window type whose only shown code is a nested RecyclerView adapter that lists
 * QueryIndex entries as text labels. The owner sets context, items and onItemClick. Each bound
 * label shows its checked state and reports taps back through onItemClick.
 */
package com.dallanex.agent.data

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.bean.QueryIndex
import com.dallanex.agent.R
import com.dallanex.common.R.color

/** 查询标签弹框 */
class QueryLabelPopup : PopupWindow() {
    /*查询条件适配器*/
    class TermItemAdapter : RecyclerView.Adapter<TermItemAdapter.ViewHolder>() {
        /**
         * Must be assigned before any holder is created or bound, since both inflation and the
         * color lookups read it.
         */
        lateinit var context: Context
        /**
         * Null is treated as empty: getItemCount returns 0 and nothing is bound.
         */
        var items: List<QueryIndex>? = null
        var onItemClick: ((Int, QueryIndex) -> Unit)? = null

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Both branches set text color and background, so a recycled holder never keeps the
            // previous item's styling.
            items?.get(position)?.let { data ->
                holder.textView.text = data.name
                if (data.checked) {
                    holder.textView.setTextColor(context.resources.getColor(color.color_d20f06))
                    holder.textView.setBackgroundColor(Color.parseColor("#FFE9E9"))
                } else {
                    holder.textView.setTextColor(context.resources.getColor(color.color_14213c))
                    holder.textView.setBackgroundColor(0)
                }
                holder.textView.setOnClickListener(object : View.OnClickListener {
                    // 忽略 800ms 内的重复点击
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        // lastClickTime starts at 0, so the first tap passes. It is updated even
                        // on dropped taps, so for taps at 1000, 1500 and 2100 ms only the first
                        // passes (gaps 500 and 600).
                        val interval = System.currentTimeMillis() - lastClickTime
                        lastClickTime = System.currentTimeMillis()
                        if (interval >= 800L) {
                            // Reports the position captured at bind time. The adapter never flips
                            // checked itself, so the caller updates the data and rebinds.
                            onItemClick?.invoke(position, data)
                        }
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = View.inflate(context, R.layout.item_label, null)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return this.items?.size ?: 0
        }

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val textView = itemView.findViewById<TextView>(R.id.content)
        }

    }
}

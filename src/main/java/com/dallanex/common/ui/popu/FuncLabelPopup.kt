/*
 * Popup window that lists `TermItem` titles and highlights the selected ones. Taps are reported as
 * position and item through `onItemClick`, with repeat taps filtered out. The content view and
 * adapter are built once in `init` from the constructor's list. Highlighting reflects each item's
 * `selected` flag at the time its row is bound.
 */
package com.dallanex.common.ui.popu

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dallanex.common.R
import model.TermItem

class FuncLabelPopup(private val context: Context, private val data: List<TermItem>,
                    val onItemClick: ((Int, TermItem) -> Unit)?)
    : PopupWindow(context) {

    private var adapter: TermItemAdapter? = null

    init {
        contentView = createContentView(context)
        // Focusable with a non-null transparent background, so the popup can take focus and close
        // when the user touches outside it.
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun createContentView(context: Context): View {
        val inflate = LayoutInflater.from(context).inflate(R.layout.func_popu_data_list,null)
        val recyclerView = inflate.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter uses the same list that was passed to the constructor.
        adapter = TermItemAdapter(data, context)
        recyclerView.adapter = adapter
        return inflate
    }

    inner class TermItemAdapter(items: List<TermItem>?, private val context: Context): RecyclerView.Adapter<TermItemAdapter.ViewHolder>() {

        var items: List<TermItem>? = items

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            items?.let {
                val item = it[position]

                holder.contentView.text = item.title
                // Selected rows get red text on a pale red background. All other rows get a
                // transparent background, because recycled views may still carry the highlight.
                if (item.selected) {
                    holder.contentView.setTextColor(context.resources.getColor(R.color.color_f23939))
                    holder.contentView.setBackgroundColor(Color.parseColor("#FFE9E9"))
                } else {
                    holder.contentView.setTextColor(context.resources.getColor(R.color.color_FFF))
                    holder.contentView.setBackgroundColor(Color.TRANSPARENT)
                }

                val pu = this@FuncLabelPopup
                // A new listener is made on every bind, so the debounce time restarts whenever a
                // row is rebound.
                holder.contentView.setOnClickListener(object : View.OnClickListener {
                    var lastClick: Long = 0
                    override fun onClick(view: View) {
                        val now = System.currentTimeMillis()
                        val diff = now - lastClick
                        // `lastClick` is updated even for ignored taps. For example, taps at 0,
                        // 500 and 1000 ms fire only the first, because each gap is under 800.
                        lastClick = System.currentTimeMillis()
                        // 防止 800ms 内重复点击
                        if (diff < 800) {
                            return
                        }
                        // The position is the one captured when the row was bound, not one looked
                        // up at tap time.
                        pu.onItemClick?.invoke(position, item)
                    }
                })
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view: View = View.inflate(context, R.layout.item_func_label, null)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            // A null list counts as empty.
            return items?.size ?: 0
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentView: TextView = itemView.findViewById(R.id.content)
        }

    }

}

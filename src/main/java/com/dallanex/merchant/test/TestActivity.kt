/*
 * Shows a debug screen that lists one full-width button per entry in items and runs that entry's
 * action when it is tapped. Each entry pairs a label with a lambda; the adapter reads the label
 * into the button text and casts the second slot back to a function on click. The only entry opens
 * a bundled local HTML page in the merchant web activity. The toolbar back action finishes the
 * activity.
 */
package com.dallanex.merchant.test

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tech.android.base.uikit.toolbar.XToolBar
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import app.common.Router

class TestActivity : BaseActivity() {
    companion object {
        // 打开测试网页
        private fun openTestPage(activity: TestActivity) = with(activity) {
            val param = Bundle()
            Router.openWebPage(this,
                "/merchant/web/WebMerchantActivity",
                "file:///android_asset/test.html", bundle = param)
        }

        /**
         * The clicked view is ignored; any back press simply finishes the screen.
         */
        private fun closeOnBack(self: TestActivity, v: View) {
            self.finish()
        }
    }

    /**
     * Each row must be a two-element array of a label and a no-argument lambda, because
     * onBindViewHolder calls toString on slot 0 and casts slot 1 to a function; any other shape
     * throws on click.
     */
    val items = arrayOf(
        arrayOf("打开测试网页", { openTestPage(this) })
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        findViewById<XToolBar>(R.id.toolbar).setOnActionBackCallback { closeOnBack(this, it) }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = ButtonAdapter()
    }

    inner class ButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Nullable because it is assigned after construction in onCreateViewHolder, which is why
         * binding uses safe calls.
         */
        var button: Button? = null
    }

    inner class ButtonAdapter : RecyclerView.Adapter<ButtonViewHolder>() {
        override fun onBindViewHolder(holder: ButtonViewHolder, position: Int) {
            with(items) {
                holder.button?.text = this[position][0].toString()
                // The position is captured when the row is bound, so a tap runs whichever action
                // sat at that index at bind time.
                holder.button?.setOnClickListener {
                    (this[position][1] as () -> Unit).invoke()
                }
            }
        }

        /**
         * The view type is ignored: every row is the same plain Button, sized to the full width
         * with its content height.
         */
        override fun onCreateViewHolder(parent: ViewGroup, ty: Int): ButtonViewHolder {
            val button = Button(this@TestActivity).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                }
            }
            return ButtonViewHolder(button).apply { this.button = button }
        }

        override fun getItemCount(): Int = items.size
    }
}

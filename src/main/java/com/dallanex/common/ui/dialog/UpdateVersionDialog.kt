/*
 * Shows release notes as a list, one non-empty line per row, and can switch to a download view
 * whose install button appears once progress reaches 100. `setContent` and `setCloseCallback` only
 * take effect if called before the view is created, because `onViewCreated` reads them there.
 * Views are looked up in `onViewCreated`, so `updateProgress` and `showDownloadLayout` do nothing
 * before then. The ok, install and close buttons pass control back through the constructor
 * callbacks and the close callback.
 */
package com.dallanex.common.ui.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.numberprogressbar.NumberProgressBar
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class UpdateVersionDialog(
    private val showClose: Boolean = true,
    private val onOkCallback: ((UpdateVersionDialog) -> Unit)? = null,
    keyListener: DialogInterface.OnKeyListener? = null,
    private val onInstallCallback: ((UpdateVersionDialog) -> Unit)? = null
) : BaseDialogFragment(R.layout.dialog_update) {


    /**
     * Read once in `onViewCreated`, so setting it after the view exists does not refresh the list.
     */
    private var content: String? = null

    private var closeCallback: (() -> Unit)? = null

    /**
     * These view references stay null until `onViewCreated`; the null-safe calls below silently
     * skip when they are null.
     */
    private var installButton: AppCompatButton? = null

    private var downProgressText: TextView? = null

    private var progressBar: NumberProgressBar? = null

    private var tipsLayout: ConstraintLayout? = null

    private var downLayout: ConstraintLayout? = null

    init {
        // `showClose` also decides whether back can cancel, not only whether the close icon shows.
        setBackCancelable(showClose)
        setCanceledOnTouchOutside(false)
        setKeyListener(keyListener)
    }

    fun isShowClose(): Boolean {
        return showClose
    }

    fun setCloseCallback(callback: () -> Unit) = apply {
        this.closeCallback = callback
    }

    fun setContent(content: String) = apply {
        this.content = content
    }

    /**
     * At 100 or more the install button replaces the progress text. For example, 99 keeps the text
     * visible with the button gone, and 100 shows the button.
     */
    fun updateProgress(progress: Int, progressDesc:String) {
        progressBar?.progress = progress
        downProgressText?.text = progressDesc
        if (progress >= 100){
            installButton?.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the text's space, so the layout does not shift when
            // the button appears.
            downProgressText?.visibility = View.INVISIBLE
        } else {
            installButton?.visibility = View.GONE
            downProgressText?.visibility = View.VISIBLE
        }
    }

    /**
     * 显示下载进度
     * */
    fun showDownloadLayout(){
        downLayout?.visibility = View.VISIBLE
        tipsLayout?.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView = view.findViewById<ImageView>(R.id.iv_dialog_close)
        val okButton = view.findViewById<AppCompatButton>(R.id.btn_ok)
        installButton = view.findViewById(R.id.btn_install)
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)

        tipsLayout = view.findViewById(R.id.cl_update_tips)
        downLayout = view.findViewById(R.id.cl_update_down)
        progressBar = view.findViewById(R.id.progress_bar)
        downProgressText = view.findViewById(R.id.tv_down_progress)

        recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        val adapter = UpVersionAdapter(null, requireContext())
        recyclerView.adapter = adapter

        try {
            // A null or empty `content` leaves the adapter with no items, so the list shows
            // nothing.
            if (!TextUtils.isEmpty(content)){
                VLog.d("update version info : $content")
                // Splitting "a\n\nb" gives ["a", "", "b"]; the empty entry is dropped, leaving two
                // rows.
                val array = content!!.split("\n")
                val values = ArrayList<String>()
                array.forEach {
                    if (!TextUtils.isEmpty(it)){
                        values.add(it)
                    }
                }
                adapter.setItems(values)
            }
        } catch (e: Exception){
            e.printStackTrace()
        }

        if (showClose) {
            closeView.visibility = View.VISIBLE
        } else {
            closeView.visibility = View.GONE
        }
        closeView.setOnClickListener {
            // The dialog is dismissed before the close callback runs.
            dialog?.dismiss()
            closeCallback?.invoke()
        }
        // The ok button does not dismiss by itself; the callback gets the dialog and decides what
        // happens.
        okButton.setOnClickListener {
            onOkCallback?.invoke(this)
        }
        installButton?.setOnClickListener {
            onInstallCallback?.invoke(this)
        }
    }

    /**
     * Holds the release-note lines; the items start as null and are supplied by `setItems`.
     */
    inner class UpVersionAdapter(items: List<String>?, private val context: Context): RecyclerView.Adapter<UpVersionAdapter.ViewHolder>() {

        private var items : List<String>? = items

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            items?.let {
                val item = it[position]
                holder.contentText.text = item
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // Inflated without a parent.
            val view: View = View.inflate(context, R.layout.item_version_info, null)
            return ViewHolder(view)
        }

        fun setItems(items: List<String>?) {
            this.items = items
            // Redraws the whole list, since any number of lines may be replaced.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // A null list counts as empty, which keeps `onBindViewHolder` from indexing into it.
            return items?.size ?: 0
        }

        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val contentText: TextView = itemView.findViewById(R.id.tv_content)
        }

    }
}

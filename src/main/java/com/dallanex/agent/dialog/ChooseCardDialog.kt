/*
 * Bottom-anchored, non-cancelable dialog that lists settlement cards and lets the user pick one
 * and confirm it. The caller supplies the cards and a preselected id through updateCards. This can
 * run before or after the view exists, because the inner ChooseCardAdapter reads bankCards and
 * chosenBankId from the dialog on every bind. Tapping a card moves chosenBankId to it and rebinds
 * the list. Confirm passes the matching card, or null, to the callback together with the dialog,
 * and does not dismiss it.
 */
package com.dallanex.agent.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bean.MultiSettleCardInfo
import com.dallanex.agent.R
import com.dallanex.common.R.style
import app.common.BankLogoProvider
import app.common.MoneyFormatter

/** 选择银行卡 */
class ChooseCardDialog(
    val callback: ((ChooseCardDialog, MultiSettleCardInfo?) -> Unit)? = null
) : DialogFragment() {

    private var closeIcon: ImageView? = null
    private var recyclerView: RecyclerView? = null
    private var confirmButton: TextView? = null
    private var adapter: ChooseCardAdapter? = null

    /**
     * Drives the checkmark: binding compares each card's id with this value, not with isChecked.
     */
    private var chosenBankId: String? = null
    /**
     * Null until updateCards runs, so the list shows zero rows.
     */
    private var bankCards: List<MultiSettleCardInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style.commonDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        isCancelable = false
        dialog.setCanceledOnTouchOutside(false)
        dialog.window!!.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_choose_card, container, false)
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
        val height = window.attributes.height // 获取对话框原始设定高度值
        window.setLayout(width, height)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateCards(chooseBankId: String, bankCards: List<MultiSettleCardInfo>): ChooseCardDialog {
        this.chosenBankId = chooseBankId
        // Sets isChecked on the card whose id equals chooseBankId; other records keep whatever
        // flag they already hold.
        bankCards.map { record ->
            if(record.id == chooseBankId) {
                record.isChecked = true
            }
        }
        this.bankCards = bankCards
        // adapter is null when called before onCreateView, so no notify happens; the first layout
        // then reads the stored list.
        adapter?.notifyDataSetChanged()
        // Returns this so the call can be chained after construction.
        return this
    }

    private fun initViews(view: View) {

        closeIcon = view.findViewById(R.id.close_iv)
        recyclerView = view.findViewById(R.id.recycler_view)
        confirmButton = view.findViewById(R.id.action_confirm)

        recyclerView?.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        recyclerView?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Created only here, after which updateCards can notify it directly.
        adapter = ChooseCardAdapter(requireContext())
        recyclerView?.adapter = adapter

        // Close
        closeIcon?.setOnClickListener(object : View.OnClickListener {
            // 忽略 800ms 内的重复点击
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                // Taps within 800 ms of the previous tap are ignored, counting from that tap even
                // if it was ignored too.
                if (interval >= 800L) {
                    dismiss()
                }
            }
        })
        // Confirm
        confirmButton?.setOnClickListener(object : View.OnClickListener {
            // 忽略 800ms 内的重复点击
            private var lastClickTime = 0L

            override fun onClick(v: View?) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval >= 800L) {
                    // Looks the card up by the current chosenBankId. If no card matches, or no
                    // cards were set, the callback receives null.
                    val selector = bankCards?.firstOrNull { it.id == this@ChooseCardDialog.chosenBankId }
                    // The dialog stays open; the callback gets the dialog and decides whether to
                    // dismiss it.
                    callback?.invoke(this@ChooseCardDialog, selector)
                }
            }
        })
    }

    /**
     * Declared inner so it can read the dialog's bankCards and chosenBankId directly and call
     * requireContext.
     */
    inner class ChooseCardAdapter(private val context: Context) : RecyclerView.Adapter<ChooseCardAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = View.inflate(context, R.layout.item_card_info, null)
            return ViewHolder(view)
        }

        override fun getItemCount(): Int {
            return bankCards?.size ?: 0
        }

        @SuppressLint("NotifyDataSetChanged")
        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            bankCards?.get(position)?.let { settleCardInfo ->
                holder.logoView.setImageDrawable(BankLogoProvider.getBankLogo(requireContext(), settleCardInfo.bankName))
                // Label is the bank name, then the account name and the masked account number in
                // parentheses.
                holder.infoView.text = "${settleCardInfo.bankName}(${settleCardInfo.bankAccountName} ${MoneyFormatter.maskBankCard(settleCardInfo.bankAccountNo)})"
                // Recomputed from chosenBankId on each bind, so a full notify is enough to move
                // the checkmark.
                holder.checkBox.isChecked = settleCardInfo.id == chosenBankId
                holder.itemView.setOnClickListener(object : View.OnClickListener {
                    // 忽略 800ms 内的重复点击
                    private var lastClickTime = 0L

                    override fun onClick(v: View?) {
                        val interval = System.currentTimeMillis() - lastClickTime
                        lastClickTime = System.currentTimeMillis()
                        if (interval >= 800L) {
                            // Tapping the already chosen card changes nothing. For example, with X
                            // chosen and Y tapped, X.isChecked becomes false and Y.isChecked true,
                            // chosenBankId takes Y's id, and every row rebinds with only Y
                            // checked.
                            if(settleCardInfo.id != chosenBankId) {
                                bankCards?.forEach { record ->
                                    record.isChecked = (settleCardInfo.id == record.id)
                                }
                                this@ChooseCardDialog.chosenBankId = settleCardInfo.id
                                this@ChooseCardAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                })
            }

        }

        /**
         * Looks up the logo, label and checkbox views once per holder, so binding only assigns
         * values.
         */
        inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val logoView = itemView.findViewById<ImageView>(R.id.img_bank_logo)
            val infoView = itemView.findViewById<TextView>(R.id.bank_card_info)
            val checkBox = itemView.findViewById<CheckBox>(R.id.cb_card_check)
        }
    }
}

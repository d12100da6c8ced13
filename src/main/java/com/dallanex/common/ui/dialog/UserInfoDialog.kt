/*
 * Shows a merchant's name and number with one action button. Callers set the public properties
 * before the view is created, because `onViewCreated` reads them only once.
 */
package com.dallanex.common.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

class UserInfoDialog: BaseDialogFragment(R.layout.dialog_user_info) {

    var merchantName: String? = null

    var merchantId: String? = null

    var buttonText: String? = null

    var onConfirm: ((UserInfoDialog) -> Unit)? = null

    var buttonVisibility = View.VISIBLE

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val okButton = view.findViewById<AppCompatButton>(R.id.btn_ok)
        val userName = view.findViewById<TextView>(R.id.tv_user_name)
        val userId = view.findViewById<TextView>(R.id.tv_user_id)
        // An empty or null name hides the whole name row.
        if (!TextUtils.isEmpty(merchantName)) {
            userName.text = "商户名称：$merchantName"
            userName.visibility = View.VISIBLE
        } else {
            userName.visibility = View.GONE
        }
        // An empty id keeps the row visible with its layout text.
        if (!TextUtils.isEmpty(merchantId)) {
            userId.text = "商户编号：$merchantId"
        }

        if (!TextUtils.isEmpty(buttonText)) {
            okButton.text = buttonText
        }
        // Without `onConfirm` the button only dismisses. With a callback, dismissing is left to
        // that callback.
        if (onConfirm == null) {
            okButton.setOnClickListener {
                dismissAllowingStateLoss()
            }
        } else {
            okButton.setOnClickListener {
                onConfirm!!.invoke(this)
            }
        }
        // Applied last, so for example `View.GONE` hides the button even when a handler was set.
        okButton.visibility = buttonVisibility
    }
}

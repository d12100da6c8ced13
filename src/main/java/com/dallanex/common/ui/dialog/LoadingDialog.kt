/*
 * Displays the loading layout as a dialog that neither the back key nor a tap outside can close,
 * so only code holding the dialog can dismiss it.
 */
package com.dallanex.common.ui.dialog

import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseDialogFragment

/**
 * @Description 加载弹窗
 */
class LoadingDialog : BaseDialogFragment(R.layout.dialog_loading) {

    init {
        //不支持返回键关闭对话框
        setBackCancelable(false)

        //不支持点击空白部分关闭对话框
        setCanceledOnTouchOutside(false)
    }

}

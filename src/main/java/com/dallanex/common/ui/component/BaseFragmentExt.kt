/*
 * Extension functions for BaseFragment that create view models, show and hide one loading dialog
 * and turn errors into messages. The dialog lives in the child fragment manager under the tag
 * "loading". showLoading and handleException both call dismissLoading first. Exceptions raised
 * inside these helpers are printed and swallowed.
 */
package com.dallanex.common.ui.component

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.dallanex.common.http.BizException
import com.dallanex.common.ui.dialog.LoadingDialog
import com.dallanex.common.utils.XUtils

/**
 * Calls the factory directly, so each call builds a new instance that no ViewModelStore keeps. The
 * class needs a public no-argument constructor.
 */
fun <T : ViewModel> BaseFragment.vmOf(modelClass: Class<T>): T = ViewModelProvider.NewInstanceFactory().create(modelClass)


fun BaseFragment.showLoading() {
    dismissLoading()
    try {
        if (!childFragmentManager.isDestroyed) {
            // Applies pending transactions, including the dismiss just requested, before the tag
            // lookup.
            childFragmentManager.executePendingTransactions()
            val fragment = childFragmentManager.findFragmentByTag("loading")
            if (fragment != null) {
                // Assumes only a LoadingDialog uses this tag; any other type throws
                // ClassCastException, which the catch below prints.
                val loadingDialog = fragment as LoadingDialog
                if (!loadingDialog.isAdded)
                    loadingDialog.show(childFragmentManager, "loading")
            } else {
                val dialog = LoadingDialog()
                dialog.show(childFragmentManager, "loading")
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 关闭对话框
 */
fun BaseFragment.dismissLoading() {
    try {
        if (!childFragmentManager.isDestroyed) {
            val fragment = childFragmentManager.findFragmentByTag("loading")
            if (fragment != null) {
                val loadingDialog = fragment as DialogFragment
                if (loadingDialog.isAdded)
                    loadingDialog.dismissAllowingStateLoss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BaseFragment.handleException(throwable: Throwable) {
    try {
        dismissLoading()
        if (throwable is BizException) {
            // Only code "98" with failCode "1001" on a BaseActivity host gives the token-invalid
            // prompt; any other BizException toasts its msg.
            if (throwable.code == "98" && throwable.failCode == "1001" && activity is BaseActivity) {
                (activity as BaseActivity).showTokenInvalid()
            } else {
                showToast(throwable.msg);
            }
        } else {
            // Non-business errors are turned into a message by parseNetException.
            showToast(XUtils.parseNetException(throwable))
        }
    } catch (t: Exception) {
        t.printStackTrace()
    }
}

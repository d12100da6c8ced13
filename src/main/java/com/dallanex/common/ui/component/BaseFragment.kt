/*
 * Fragment base that inflates the layout from getLayoutId through data binding in onCreateView. It
 * calls refreshData whenever the fragment becomes visible: when resumed while not hidden, or when
 * shown again through onHiddenChanged. Subclasses put their reloading in refreshData.
 */
package com.dallanex.common.ui.component

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.common.Logger
import app.http.ApiException
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.ui.view.DialogFactory

@Suppress("UNCHECKED_CAST")
abstract class BaseFragment : Fragment() {
    /** getBinding reads the current binding, so later assignments, including the reset in onDestroy, are seen through it. */
    private var binding: ViewBinding? = null

    /**
     * Set true on the first onCreateView; nothing in this class resets it.
     */
    var viewCreated = false

    fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?, @LayoutRes layoutId: Int
    ) {
        // Not attached to the container here, because onCreateView returns the root and the
        // fragment manager attaches it.
        binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, layoutId, container, false
        )
    }

    @LayoutRes
    abstract fun getLayoutId(): Int

    open fun getBinding(): ViewBinding? {
        return binding
    }

    /**
     * False once the fragment is being removed, is detached or has no host activity. Late
     * callbacks can check it before touching the UI.
     */
    open fun isFragmentActive(): Boolean {
        return !isRemoving && !isDetached && activity != null
    }

    open fun refreshData() {

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            VLog.d("$javaClass  onHiddenChanged not hidden -> refresh data")
            refreshData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        inflateBinding(inflater, container, getLayoutId())
        // Null if a subclass's getBinding returns null, and then no view is created.
        val root = getBinding()?.root
        viewCreated = true
        return root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared in onDestroy, so between onDestroyView and onDestroy getBinding still returns
        // the old view's binding.
        binding = null
    }

    fun showToast(s: String?) {
        if (!TextUtils.isEmpty(s)) {
            DialogFactory.showCenteredToast(requireContext(), s)
        }
    }

    fun showMessage(msg: ApiException) {
        showToast(msg.msg)
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment skips the refresh here and gets one from onHiddenChanged when it is
        // shown.
        if (!isHidden) {
            VLog.d("$javaClass  onResume -> refresh data")
            refreshData()
        }
        Logger.log("-->${this::class.java.name}")
    }
}

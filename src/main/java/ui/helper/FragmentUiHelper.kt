/*
 * Fragment counterpart of the activity helpers. The loading dialog lives in the fragment's
 * childFragmentManager under the tag "loading", so it stays separate from any loading dialog the
 * host activity shows. Errors follow the same rule for code "98" and failCode "1001", but the
 * login-expired dialog opens on the host activity through ActivityUiHelper.
 */
package ui.helper

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.MoneyFormatter
import app.http.ApiException
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.LoadingDialog

object FragmentUiHelper {
    @JvmStatic
    fun <T : ViewModel> createViewModel(_fragment: BaseFragment, modelClass: Class<T>): T {
        // The fragment is the owner, so the ViewModel is scoped to this fragment and not shared
        // with its activity or with sibling fragments.
        return ViewModelProvider(_fragment).get(modelClass)
    }

    @JvmStatic
    fun showLoading(_fragment: BaseFragment) {
        dismissLoading(_fragment)
        try {
            if (!_fragment.childFragmentManager.isDestroyed) {
                // Flushing pending child transactions lets the lookup below see the dismissal that
                // was just requested.
                _fragment.childFragmentManager.executePendingTransactions()
                val fragment = _fragment.childFragmentManager.findFragmentByTag(
                    "loading"
                )
                if (fragment == null) {
                    LoadingDialog().show(_fragment.childFragmentManager, "loading")
                } else {
                    if (!(fragment as LoadingDialog).isAdded) {
                        fragment.show(_fragment.childFragmentManager, "loading")
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun dismissLoading(_fragment: BaseFragment) {
        try {
            if (!_fragment.childFragmentManager.isDestroyed) {
                val fragment = _fragment.childFragmentManager.findFragmentByTag(
                    "loading"
                )
                if (fragment != null) {
                    // This casts to DialogFragment, whereas showLoading casts to LoadingDialog, so
                    // any dialog fragment under the tag is dismissed here.
                    if ((fragment as DialogFragment).isAdded) {
                        fragment.dismissAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun showError(_fragment: BaseFragment, throwable: Throwable) {
        // The whole body is guarded, so failures while dismissing or reporting are printed rather
        // than thrown.
        try {
            dismissLoading(_fragment)
            if (throwable is ApiException) {
                if (throwable.code == "98") {
                    // The login-expired dialog needs a BaseActivity host; when the fragment is
                    // detached or hosted elsewhere, the error falls through to showMessage like
                    // any other ApiException.
                    if (throwable.failCode == "1001" && _fragment.activity != null && _fragment.activity is BaseActivity) {
                        ActivityUiHelper.showLoginExpiredTips(_fragment.activity as BaseActivity)
                        return
                    }
                }
                _fragment.showMessage(throwable)
            } else {
                _fragment.showToast(MoneyFormatter.getNetworkErrorMessage(throwable))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/**
 * These extension shorthands mirror the activity ones, bound to this fragment.
 */
fun BaseFragment.showLoading() = FragmentUiHelper.showLoading(this)

fun BaseFragment.dismissLoading() = FragmentUiHelper.dismissLoading(this)

fun BaseFragment.showError(throwable: Throwable) = FragmentUiHelper.showError(this, throwable)

fun <T : ViewModel> BaseFragment.createViewModel(modelClass: Class<T>): T =
    FragmentUiHelper.createViewModel(this, modelClass)

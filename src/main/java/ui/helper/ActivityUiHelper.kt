/*
 * Shared Activity-side UI routines. They launch the CommonCamera screen for OCR capture, album
 * picking or plain photos after a runtime permission is granted, show and hide a single tagged
 * loading dialog, and turn errors into toasts or a forced re-login. Each capture path requests the
 * permission, then calls startForResult, then hands the screen's "mapResult" map to the caller's
 * callback with the contentType it was given. The loading dialog is shared only through the
 * activity's supportFragmentManager under the tag "loading", so showLoading, dismissLoading and
 * showError all look it up by that tag.
 */
package ui.helper

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import androidx.activity.result.ActivityResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.common.MoneyFormatter
import app.common.PermissionRationale
import app.http.ApiException
import app.profile.AccountManager
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.R
import com.dallanex.common.camera.CameraUtil
import com.dallanex.common.camera.CommonCamera
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.LoadingDialog
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory

object ActivityUiHelper {
    /**
     * OCR capture runs only after the OCR engine initialises: a failed init shows the message it
     * reported, and nothing is launched.
     */
    @JvmStatic
    fun takePhotoWithPermission(
        activity: BaseActivity,
        contentType: String,
        callback: (String, HashMap<String, String>?) -> Unit,
    ) {
        OCRUtil.init(activity) { initialized, message ->
            if (initialized) {
                // The grant result is forwarded unchanged; startCameraAfterPermission treats only
                // true as granted, so a null result counts as denied.
                activity.requestPermission(PermissionRationale.getCameraPermissionRationale(),
                    {
                        startCameraAfterPermission(activity, contentType, callback, it)
                    },
                    Manifest.permission.CAMERA
                )
            } else {
                activity.showToast(message)
            }
        }
    }

    @JvmStatic
    fun pickImage(
        activity: BaseActivity,
        contentType: String,
        callback: (String, HashMap<String, String>?) -> Unit,
    ) {
        // Android 13 (TIRAMISU) and later ask for READ_MEDIA_IMAGES, and earlier versions ask for
        // READ_EXTERNAL_STORAGE; apart from the permission, the two branches are identical.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.requestPermission(
                PermissionRationale.getUploadImageRationale(), {
                    if (it == true) {
                        activity.startForResult(
                            CommonCamera::class.java,
                            CameraUtil.getStartAlbumBundle(activity)
                        ) { ar: ActivityResult? ->
                            if (ar != null) {
                                // Only RESULT_OK delivers a result; a cancelled or null result
                                // never calls the callback, so callers cannot rely on it to reset
                                // their own state.
                                if (ar.resultCode == Activity.RESULT_OK) {
                                    // The map is still null when the returned Intent or its
                                    // "mapResult" extra is missing, and the callback then receives
                                    // null.
                                    val map = ar.data?.getSerializableExtra("mapResult") as HashMap<String, String>?
                                    callback.invoke(contentType, map)
                                }
                            }
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.required_storage_failed))
                    }
                }, Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            activity.requestPermission(
                PermissionRationale.getUploadImageRationale(), {
                    if (it == true) {
                        activity.startForResult(
                            CommonCamera::class.java,
                            CameraUtil.getStartAlbumBundle(activity)
                        ) { ar: ActivityResult? ->
                            if (ar != null) {
                                if (ar.resultCode == Activity.RESULT_OK) {
                                    val map = ar.data?.getSerializableExtra("mapResult") as HashMap<String, String>?
                                    callback.invoke(contentType, map)
                                }
                            }
                        }
                    } else {
                        activity.showToast(activity.getString(R.string.required_storage_failed))
                    }
                }, Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * Unlike takePhotoWithPermission, this path needs no OCR init and starts CommonCamera with the
     * ordinary camera bundle, so contentType is only passed back to the callback.
     */
    @JvmStatic
    fun pickPhotoFromCamera(
        activity: BaseActivity,
        contentType: String,
        callback: (String, HashMap<String, String>?) -> Unit,
    ) {
        activity.requestPermission(
            PermissionRationale.getPhotoUploadRationale(),
            {
                if (it == true) {
                    activity.startForResult(CommonCamera::class.java, CameraUtil.getStartBundle(activity)) { ar: ActivityResult? ->
                        if (ar != null) {
                            if (ar.resultCode == Activity.RESULT_OK) {
                                val map = ar.data?.getSerializableExtra("mapResult") as HashMap<String, String>?
                                callback.invoke(contentType, map)
                            }
                        }
                    }
                } else {
                    activity.showToast(activity.getString(R.string.required_camera_failed))
                }
            },
            Manifest.permission.CAMERA
        )
    }

    /**
     * This is the second half of takePhotoWithPermission, run from the permission callback; the
     * OCR bundle is built from contentType, and the same contentType returns with the result.
     */
    private fun startCameraAfterPermission(
        activity: BaseActivity,
        contentType: String,
        callback: (String, HashMap<String, String>?) -> Unit,
        granted: Boolean?,
    ) {
        if (granted == true) {
            activity.startForResult(
                CommonCamera::class.java,
                OCRUtil.getStartOCRBundle(activity, contentType)
            ) { ar: ActivityResult? ->
                handleCameraResult(callback, ar, contentType)
            }
        } else {
            activity.showToast(activity.getString(R.string.required_camera_failed))
        }
    }

    private fun handleCameraResult(
        callback: (String, HashMap<String, String>?) -> Unit,
        ar: ActivityResult?,
        contentType: String,
    ) {
        if (ar != null) {
            if (ar.resultCode == Activity.RESULT_OK) {
                val map = ar.data?.getSerializableExtra("mapResult") as HashMap<String, String>?
                callback.invoke(contentType, map)
            }
        }
    }

    /**
     * NewInstanceFactory builds the ViewModel through its no-argument constructor, so modelClass
     * must have one. The instance lives in the activity's ViewModelStore, so repeated calls within
     * the same activity return the same object.
     */
    @JvmStatic
    fun <T : ViewModel> createViewModel(_activity: BaseActivity, modelClass: Class<T>): T {
        return ViewModelProvider(_activity, ViewModelProvider.NewInstanceFactory()).get(modelClass)
    }

    @JvmStatic
    fun showLoading(_activity: BaseActivity) {
        // Dismissing first means that a call made while a dialog is showing replaces that dialog
        // instead of stacking a second one.
        dismissLoading(_activity)
        try {
            if (!_activity.supportFragmentManager.isDestroyed) {
                // dismissAllowingStateLoss only schedules the removal; flushing pending
                // transactions here lets the tag lookup below see the dismissed dialog as gone.
                _activity.supportFragmentManager.executePendingTransactions()
                val fragment =
                    _activity.supportFragmentManager.findFragmentByTag(
                        "loading"
                    )
                // If no fragment has the tag, a fresh LoadingDialog is created; if one is found
                // but not added, it is shown again rather than duplicated.
                if (fragment == null) {
                    LoadingDialog().show(
                        _activity.supportFragmentManager,
                        "loading"
                    )
                } else {
                    if (!(fragment as LoadingDialog).isAdded) {
                        fragment.show(_activity.supportFragmentManager, "loading")
                    }
                }
            }
        } catch (e: Exception) {
            // Exceptions, such as a wrong-typed fragment failing the cast or show being called
            // after the state has been saved, are printed and swallowed, so the caller keeps
            // running with no dialog.
            e.printStackTrace()
        }
    }

    /**
     * This does nothing when the manager is destroyed or no added dialog carries the tag;
     * dismissAllowingStateLoss lets it run even after onSaveInstanceState.
     */
    @JvmStatic
    fun dismissLoading(_activity: BaseActivity) {
        try {
            if (!_activity.supportFragmentManager.isDestroyed) {
                val fragment =
                    _activity.supportFragmentManager.findFragmentByTag(
                        "loading"
                    )
                if (fragment != null) {
                    if ((fragment as LoadingDialog).isAdded) {
                        fragment
                            .dismissAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The loading dialog is hidden first, then one outcome is picked. An ApiException with code
     * "98" and failCode "1001" opens the login-expired dialog. Any other ApiException, e.g. code
     * "98" with failCode "2000", is toasted as the exception. Every other throwable is toasted as
     * the network error message from MoneyFormatter.
     */
    @JvmStatic
    fun showError(_activity: BaseActivity, throwable: Throwable) {
        dismissLoading(_activity)
        if (throwable is ApiException) {
            if (throwable.code == "98") {
                if (throwable.failCode == "1001") {
                    showLoginExpiredTips(_activity)
                    return
                }
            }
            _activity.showToast(throwable)
        } else {
            _activity.showToast(MoneyFormatter.getNetworkErrorMessage(throwable))
        }
    }

    /**
     * Opens a dialog that only leads to login: back presses and outside touches cannot cancel it,
     * and both the confirm button and the back key log out before dismissing.
     */
    @JvmStatic
    fun showLoginExpiredTips(_activity: BaseActivity) {
        try {
            // Nothing is shown while a fragment tagged "tips" is present in the activity's
            // manager.
            if (_activity.supportFragmentManager.findFragmentByTag("tips") == null) {
                val tipsContentDialog =
                    DialogFactory.showSimpleTipsDialog(_activity, "提示", "登录已失效！", 17)
                        .setCancelButton(8)
                tipsContentDialog.setConfirmButton(callback = {
                    logoutToLogin(_activity)
                    it.dismissAllowingStateLoss()
                })
                    .setBackCancelable(false).setCanceledOnTouchOutside(false)
                    .setKeyListener { dialogInterface, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            logoutToLogin(_activity)
                            dialogInterface.dismiss()
                            // Returning true consumes the back key-up; every other key or action
                            // returns false and keeps its default handling.
                            true
                        } else {
                            false
                        }
                    }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun logoutToLogin(activity: BaseActivity) {
        // Logout runs before navigation; the login route then opens with NEW_TASK and CLEAR_TASK,
        // which clears the existing task so the back key cannot return to earlier screens.
        AccountManager.logoutSucc()
        ARouter.getInstance().build("/user/login").withFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        ).navigation()
    }
}

/**
 * These extension shorthands let activity code call showLoading, dismissLoading, showError and
 * createViewModel on itself.
 */
fun BaseActivity.showLoading() = ActivityUiHelper.showLoading(this)

fun BaseActivity.dismissLoading() = ActivityUiHelper.dismissLoading(this)

fun BaseActivity.showError(throwable: Throwable) = ActivityUiHelper.showError(this, throwable)

fun <T : ViewModel> BaseActivity.createViewModel(modelClass: Class<T>): T =
    ActivityUiHelper.createViewModel(this, modelClass)

/*
 * Extension functions on BaseActivity for a tag-based loading dialog and for error handling that
 * turns BizException codes into a toast or a login-expired dialog. They also cover logout
 * navigation through ARouter and permission-gated launches of CommonCamera for OCR, camera or
 * album results. The loading helpers find the dialog by the tag "loading", so showLoading and
 * dismissLoading must agree on it. Each launch helper asks for a permission first, then starts
 * CommonCamera for a result, and passes its "mapResult" map to the callback only on RESULT_OK.
 */
package com.dallanex.common.ui.component

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.R
import app.profile.AccountManager
import com.dallanex.common.camera.CameraUtil
import com.dallanex.common.camera.CommonCamera
import com.dallanex.common.http.BizException
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.dialog.LoadingDialog
import com.dallanex.common.ui.view.UIHelper
import com.dallanex.common.utils.PermissionReason
import com.dallanex.common.utils.XUtils

/**
 * NewInstanceFactory creates a fresh instance on every call and does not keep it in the activity's
 * ViewModelStore, so T needs a no-argument constructor and is not shared or kept across
 * configuration changes.
 */
inline fun <reified T : ViewModel> BaseActivity.vmOf(modelClass: Class<T>): T {
    return ViewModelProvider.NewInstanceFactory().create(modelClass)
}

fun BaseActivity.showLoading() {
    // An existing dialog is dismissed first, and any exception below is only printed, never
    // rethrown.
    dismissLoading()
    try {
        if (!supportFragmentManager.isDestroyed) {
            // Flushes pending transactions so that a removal committed by dismissLoading is
            // applied before findFragmentByTag runs.
            supportFragmentManager.executePendingTransactions()
            var loading = supportFragmentManager.findFragmentByTag("loading") as LoadingDialog?
            if (loading === null) {
                loading = LoadingDialog()
                loading.show(supportFragmentManager, "loading")
            } else {
                // A dialog that is found but no longer added is shown again, and one that is
                // already added is left alone.
                if (!loading.isAdded) {
                    loading.show(supportFragmentManager, "loading")
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BaseActivity.dismissLoading() {
    try {
        if (!supportFragmentManager.isDestroyed) {
            val loading = supportFragmentManager.findFragmentByTag("loading") as LoadingDialog?
            if (loading != null && loading.isAdded) {
                // dismissAllowingStateLoss avoids the exception a plain dismiss throws after
                // onSaveInstanceState.
                loading.dismissAllowingStateLoss()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * 处理异常
 */
fun BaseActivity.handleException(throwable: Throwable) {
    dismissLoading()
    if (throwable is BizException) {
        // Only code "98" together with failCode "1001" counts as an expired login, any other
        // BizException shows its msg, and other throwables show the text from
        // XUtils.parseNetException.
        if (throwable.code == "98" && "1001" == throwable.failCode) {
            showTokenInvalid()
        } else {
            showToast(throwable.msg)
        }
    } else {
        showToast(XUtils.parseNetException(throwable))
    }
}

/**
 * 显示token过期
 */
fun BaseActivity.showTokenInvalid() {
    try {
        // The dialog is shown only when no fragment tagged "tips" is present.
        if(supportFragmentManager.findFragmentByTag("tips") == null) {
            UIHelper.showTipDialog(this, "提示", "登录已失效！", Gravity.CENTER)
                    .setCancelBtn(View.GONE)
                    .setOkBtn(
                            null,
                            0
                    ) { tipsDialog ->
                        gotoLogin()
                        tipsDialog.dismissAllowingStateLoss()
                    }
                    .setCanCancelable(false).setCanceledOnTouchOutside(false).setOnkeyListener {
                        dialog, keyCode, event ->
                        if (event!!.action == KeyEvent.ACTION_UP) {
                            if (keyCode == KeyEvent.KEYCODE_BACK) {
                                gotoLogin()
                                dialog.dismiss()
                                return@setOnkeyListener true
                            }
                        }
                        false
                    }
        }
    }catch (e: Exception) {
        e.printStackTrace()
    }
}

fun BaseActivity.gotoLogin() {
    // The account state is cleared before routing, and NEW_TASK with CLEAR_TASK starts the login
    // page in a fresh task with the old back stack removed.
    AccountManager.logoutSucc()
    ARouter.getInstance().build("/user/login")
            .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            .navigation()
}

/**
 * 启动OCR
 */
fun BaseActivity.startOcr(contentType: String, callback: (contentType: String, result: HashMap<String, String>?) -> Unit) {
    // OCRUtil has to initialise successfully before the camera permission is requested, and on
    // failure its error text is shown as a toast.
    OCRUtil.init(this) { success, error ->
        if (success) {
            requestPermission(PermissionReason.cardRecognitionReason, {
                if (it == true) {
                    startForResult(CommonCamera::class.java, OCRUtil.getStartOCRBundle(this, contentType)) {
                        // A null result ends the callback silently, and a result code other than
                        // RESULT_OK never calls back either.
                        it ?: return@startForResult

                        if (it.resultCode == Activity.RESULT_OK) {
                            // The cast gives null when "mapResult" is absent, so the callback must
                            // handle a null map.
                            callback(contentType, it.data?.getSerializableExtra("mapResult") as HashMap<String, String>?)
                        }
                    }
                } else {
                    showToast(getString(R.string.required_camera_failed))
                }
            },
                    Manifest.permission.CAMERA)
        } else {
            showToast(error)
        }
    }
}

/**
 * 打开相机
 */
fun BaseActivity.startCamera(contentType: String, callback: (contentType: String, result: HashMap<String, String>?) -> Unit) {
    // Follows the same flow as startOcr without OCR initialisation, using CameraUtil's start
    // bundle, and contentType is only passed back to the callback.
    requestPermission(PermissionReason.takePhotoReason, {
        if (it == true) {
            startForResult(CommonCamera::class.java, CameraUtil.getStartBundle(this)) {
                it ?: return@startForResult

                if (it.resultCode == Activity.RESULT_OK) {
                    callback(contentType, it.data?.getSerializableExtra("mapResult") as HashMap<String, String>?)
                }
            }
        }else {
            showToast(getString(R.string.required_camera_failed))
        }
    }, Manifest.permission.CAMERA)
}

/**
 * 打开相册
 */
fun BaseActivity.startAlbum(contentType: String, callback: (contentType: String, result: HashMap<String, String>?) -> Unit) {
    // Album picking asks for READ_EXTERNAL_STORAGE instead of CAMERA and shows the storage failure
    // text when that permission is denied.
    requestPermission(PermissionReason.uploadPicReason, {
        if (it == true) {
            startForResult(CommonCamera::class.java, CameraUtil.getStartAlbumBundle(this)) {
                it ?: return@startForResult

                if (it.resultCode == Activity.RESULT_OK) {
                    callback(contentType, it.data?.getSerializableExtra("mapResult") as HashMap<String, String>?)
                }
            }
        }else {
            showToast(getString(R.string.required_storage_failed))
        }
    }, Manifest.permission.READ_EXTERNAL_STORAGE)
}

/*
 * Shows a face-verification entry screen. Its title, title color and description come from routed
 * extras, and its button starts the flow. A tap requests runtime permissions, initializes the face
 * SDK through FaceIdManager and, on success, routes to targetPath with fromPath, type and an
 * optional jsonData under request code 162. When that target returns RESULT_OK with data, its path
 * and type are copied into this activity's own result and the activity finishes, so the original
 * caller gets the outcome directly. Permission and SDK failures appear only as toasts.
 */
package com.dallanex.common.faceid

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.common.R
import com.dallanex.common.databinding.ActivityFaceIdBinding
import com.dallanex.common.utils.FaceIdManager
import com.dallanex.common.ui.component.BaseActivity

import app.common.Router

import com.alibaba.android.arouter.launcher.ARouter

/**
 * Callers open this screen through this path. The field names below are also the extra keys that
 * get injected.
 */
@Route(path = "/common/face/FaceIdActivity")
class FaceIdActivity : BaseActivity() {

    /**
     调用页面的path
     */
    @JvmField
    @Autowired
    var fromPath: String? = null


    /**
     *  标题
     */
    @JvmField
    @Autowired
    var titleDesc: String? = null

    /**
     *  标题颜色
     */
    @JvmField
    @Autowired
    var titleColor: String? = null

    /**
     * 认证类型
     */
    @JvmField
    @Autowired
    var type: String? = null

    /**
     * 前置说明文字
     */
    @JvmField
    @Autowired
    var typeDesc: String? = null

    /**
     *  路由目标类
     */
    @JvmField
    @Autowired
    var targetPath: String? = null

    /**
     * 请求接口的json 串
     */
    @JvmField
    @Autowired
    var jsonData: String? = null

    /**
     * Casts the base class binding to this screen's binding type. If the base holds another type,
     * reading it throws ClassCastException.
     */
    override val binding: ActivityFaceIdBinding
        get() = super.binding as ActivityFaceIdBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_face_id);
        // Injection has to come before the click listener and the text setup below, since both
        // read the injected fields.
        ARouter.getInstance().inject(this)
        binding.actionFace.setOnClickListener {

            // Any type other than "1", including null, requests only the camera permission. The
            // two branches differ only in the permissions they request and the failure text they
            // show.
            if (!"1".equals(type)) {
            requestPermission({
                if (it == true) {
                    // The SDK is initialized on every tap whose permission request succeeds. Only
                    // code 0 continues to navigation, and any other code is shown together with
                    // its message.
                    FaceIdManager.initSDK { code, msg ->
                        if (code == 0) {

                            val bundle = Bundle()
                            bundle.putString("fromPath", fromPath)
                            bundle.putString("type", type)
                            // jsonData is forwarded only when it is non-null and non-empty;
                            // otherwise the bundle carries no such key.
                            if (!TextUtils.isEmpty(jsonData)) {
                                bundle.putString("jsonData", jsonData)
                            }
                            // targetPath!! throws NullPointerException if the extra was missing.
                            // Request code 162 is what onActivityResult matches on.
                            Router.navigate(
                                context = this@FaceIdActivity, path = targetPath!!,
                                bundle = bundle, requestCode = 162
                            )
                        } else {
                            showToast("错误码：$code, $msg")
                        }
                    }
                } else {
                    showToast(getString(R.string.required_camera_failed))
                }
            }, Manifest.permission.CAMERA)
            }



            // Type "1" asks for camera and, before Android 13, both storage permissions together and
            // has its own failure message.
            if ("1".equals(type)) {
                requestPermission({
                    if (it == true) {
                        FaceIdManager.initSDK { code, msg ->
                            if (code == 0) {


                                val bundle = Bundle()
                                bundle.putString("fromPath", fromPath)
                                bundle.putString("type", type)
                                if (!TextUtils.isEmpty(jsonData)) {
                                    bundle.putString("jsonData", jsonData)
                                }
                                Router.navigate(
                                    context = this@FaceIdActivity, path = targetPath!!,
                                    bundle = bundle, requestCode = 162
                                )
                            } else {
                                showToast("错误码：$code, $msg")
                            }
                        }

                    } else {
                        showToast(getString(R.string.required_camera_and_storage_failed))
                    }
                }, Manifest.permission.CAMERA, *if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE) else arrayOf())
            }
        }
        // Without typeDesc, the text already set in the layout stays.
        if (!TextUtils.isEmpty(typeDesc)) {
            binding.tvTypeDesc.text = typeDesc
        }
        // The title is shown only when titleDesc is non-empty, so a titleColor on its own has no
        // effect.
        if (!TextUtils.isEmpty(titleDesc)) {
            binding.tvTitle.text = titleDesc
            if (!TextUtils.isEmpty(titleColor)) {
                // parseColor accepts strings such as "#FF0000" or "#80FF0000". Any other form
                // throws IllegalArgumentException inside onCreate.
                binding.tvTitle.setTextColor(Color.parseColor(titleColor))
            }
            binding.tvTitle.visibility = View.VISIBLE
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, non-OK results and a null data intent are all ignored, and this
        // screen stays open.
        if (requestCode == 162 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val path = data.getStringExtra("path")
                val type = data.getStringExtra("type")
                // A fresh intent carries only path and type, so no other extra from the target
                // reaches this activity's caller.
                val intent = Intent()
                intent.putExtra("path", path)
                intent.putExtra("type", type)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
    }

}

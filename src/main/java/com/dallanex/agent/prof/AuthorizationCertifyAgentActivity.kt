/*
 * Shows an agent authorization certificate built from three route extras, underlines the inserted
 * values, and lets the user save the rendered certificate view as an image or share it to WeChat
 * or Moments. In onCreate, injection runs first, then the texts are filled, then the click
 * handlers are set. Each button and the toolbar share panel follow the same path: a debounce
 * check, then a storage-permission request below API 33, then saveCertifyImage captures the view
 * and returns a file path, which shareCertifyImage hands to ThirdPlatManager. getResources keeps
 * the system font scale at its default so the certificate layout does not grow with font settings.
 */
package com.dallanex.agent.prof

import android.Manifest
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityAuthorizationCertifyAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.ShareDialog
import com.dallanex.common.ui.view.DialogFactory
import app.http.ApiException
import app.common.MoneyFormatter
import app.common.PermissionRationale
import com.dallanex.common.utils.ShareData
import com.dallanex.common.utils.ThirdPlatManager
import app.profile.AccountManager

/**
 * 授权证明页
 */
@Route(path = "/agent/prof/AuthorizationCertifyAgentActivity")
class AuthorizationCertifyAgentActivity : BaseActivity() {
	
	/**
	 * These fields are filled by ARouter injection in onCreate and stay null when an extra is
	 * absent, so the !! checks in onCreate would then throw.
	 */
	@JvmField @Autowired(name = "name") var certifyName: String? = null
	@JvmField @Autowired(name = "agentNo") var certifyAgentNo: String? = null
	@JvmField @Autowired(name = "createTime") var certifyCreateTime: String? = null
	
	/**
	 * When fontScale is not 1, the resources are reset in place to a default configuration, so
	 * text sizes ignore the user's font setting. The same object is returned.
	 */
	override fun getResources(): Resources {
		val resources = super.getResources()
		if (resources.configuration.fontScale != 1f) {//非默认值
			val newConfig = Configuration()
			newConfig.setToDefaults()//设置默认
			resources.updateConfiguration(newConfig, resources.displayMetrics)
			createConfigurationContext(newConfig)
		}
		return resources
	}
	
	override fun onConfigurationChanged(newConfig: Configuration) {
		// Reading the resources property runs the getResources override, which resets the scale
		// again after a configuration change.
		if (newConfig.fontScale != 1f)//非默认值
			resources
		super.onConfigurationChanged(newConfig)
	}
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		bind(R.layout.activity_authorization_certify_agent)
		// This must run before the next line, which reads the injected fields.
		ARouter.getInstance().inject(this)
		// The time is parsed with the pattern yyyy-MM-dd HH:mm:ss and reformatted as yyyy年MM月dd日,
		// which dates only.
		fillCertifyTexts(certifyName!!, certifyAgentNo!!, MoneyFormatter.formatDate(MoneyFormatter.parseDate(certifyCreateTime!!, "yyyy-MM-dd HH:mm:ss"), "yyyy年MM月dd日"))
		binding.funcAuthSaveImg.setOnClickListener{
			// 防止快速点击
			if (System.currentTimeMillis() - lastSaveClickTime < 800) {
				// A click within 800 ms of the last one is ignored but still moves the timestamp,
				// so steady taps every 500 ms never fire after the first.
				lastSaveClickTime = System.currentTimeMillis()
			} else {
				lastSaveClickTime = System.currentTimeMillis()
				// From API 33 the image is saved without asking for WRITE_EXTERNAL_STORAGE. Below
				// that, the action waits for the grant.
				if (Build.VERSION.SDK_INT >= 33) {
					saveCertifyImage(true)
				} else {
					requestPermission(PermissionRationale.getSaveImageRationale(), { b: Boolean? ->
						if (b == true) {
							saveCertifyImage(true)
						} else {
							showToast(getString(com.dallanex.common.R.string.required_storage_failed)?:"")
						}
					} , Manifest.permission.WRITE_EXTERNAL_STORAGE)
				}
			}
		}
		binding.funcAuthWx.setOnClickListener {
			if (System.currentTimeMillis() - lastWxClickTime < 800) {
				lastWxClickTime = System.currentTimeMillis()
			} else {
				lastWxClickTime = System.currentTimeMillis()
				if (Build.VERSION.SDK_INT >= 33) {
					// If saving fails the path is empty, and shareCertifyImage then returns
					// without sharing.
					val path = saveCertifyImage()
					shareCertifyImage(ThirdPlatManager.getWX(), path)
				} else {
					requestPermission(PermissionRationale.getSaveImageRationale(), { b: Boolean? ->
						if (b == true) {
							val path = saveCertifyImage()
							shareCertifyImage(ThirdPlatManager.getWX(), path)
						} else {
							showToast(getString(com.dallanex.common.R.string.required_storage_failed)?:"")
						}
					} , Manifest.permission.WRITE_EXTERNAL_STORAGE)
				}
			}
		}
		// This uses the same debounce as the other buttons, with its own timestamp.
		binding.funcAuthWxFriend.setOnClickListener {
			if (System.currentTimeMillis() - lastPyqClickTime < 800) {
				lastPyqClickTime = System.currentTimeMillis()
			} else {
				lastPyqClickTime = System.currentTimeMillis()
			if (Build.VERSION.SDK_INT >= 33) {
				val path = saveCertifyImage()
				shareCertifyImage(ThirdPlatManager.getPYQ(), path)
			} else {
				requestPermission(PermissionRationale.getSaveImageRationale(), { b: Boolean? ->
					if (b == true) {
						val path = saveCertifyImage()
						shareCertifyImage(ThirdPlatManager.getPYQ(), path)
					} else {
						showToast(getString(com.dallanex.common.R.string.required_storage_failed)?:"")
					}
				} , Manifest.permission.WRITE_EXTERNAL_STORAGE)
			}
			}
		}
		binding.toolBar.setOnActionSubImageCallBack { imgIcon ->
			showSharePanel()
		}
	}
	
	/**
	 * The cast assumes bind() inflated activity_authorization_certify_agent.
	 */
	override val binding: ActivityAuthorizationCertifyAgentBinding
		get() = super.binding as ActivityAuthorizationCertifyAgentBinding
	
	/*填充授权书信息*/
	private fun fillCertifyTexts(name: String, agentNo: String, createTime: String) {
		// The offsets are fixed, so the name must begin at index 4 of the formatted string. For a
		// 3-character name, indices 4 to 7 are underlined. A shorter string makes setSpan throw.
		var spannableString = SpannableString(getString(R.string.agent_auth_title, name))
		spannableString.setSpan(UnderlineSpan(), 4, 4 + name.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.authTitleDesc.text = spannableString
		spannableString = SpannableString(getString(R.string.agent_auth_sub_content, agentNo))
		// The agent number is expected to begin at index 22 of the formatted string.
		spannableString.setSpan(UnderlineSpan(), 22, 22+agentNo.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.authSubContent.text = spannableString
		spannableString = SpannableString(createTime)
		// In yyyy年MM月dd日, ranges 0–4, 5–7 and 8–10 cover the year, month and day digits and skip 年
		// at index 4 and 月 at index 7.
		spannableString.setSpan(UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableString.setSpan(UnderlineSpan(), 5, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		spannableString.setSpan(UnderlineSpan(), 8, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		binding.tvCreateTime.text = spannableString
	}
	
	/**
	 * Times are in milliseconds. Starting at 0 lets the first click through.
	 */
	private var lastSaveClickTime: Long = 0 //上次保存点击时间
	private var lastWxClickTime: Long = 0 //上次分享微信点击时间
	private var lastPyqClickTime: Long = 0 //上次分享朋友圈点击时间
	
	/*保存授权书图片*/
	private fun saveCertifyImage(showResult: Boolean = false): String {
		val bitmap = MoneyFormatter.captureView(binding.imgAuthCertify)
		if (bitmap == null) {
			showToast("保存失败")
			return ""
		}
		val userProfile = AccountManager.getUserProfile()
		val agentNo = userProfile?.agentInfo?.agentNo
		// The file name is "certify" plus the profile's agent number. A null number is
		// interpolated as the text null.
		val path = MoneyFormatter.saveShareImage(this, bitmap, "certify$agentNo") ?: ""
		if (TextUtils.isEmpty(path) && showResult) showToast("保存失败") else if (!TextUtils.isEmpty(path) && showResult) showToast("保存成功")
		return path
	}
	
	
	/**
	 * 分享代理授权书到：
	 * @param platform 平台：ThirdPlatManager.getWX() 微信，ThirdPlatManager.getPYQ() 朋友圈
	 * @param path 本地图片路径
	 */
	private fun shareCertifyImage(platform: String, path: String) {
		// An empty path means saving failed.
		if (TextUtils.isEmpty(path)) return
		val shareData = ShareData(
			"授权书",  // title
			imagePath = path //本地图片
		)
		// The success and error callbacks show toasts. onShareError uses the ApiException message
		// when the error has one.
		ThirdPlatManager.share(platform, shareData, { onShareSuccess() }, { e: Exception -> onShareError(e) })
	}
	
	private fun onShareSuccess() {
		showToast("分享成功")
	}
	
	private fun onShareError(e: Exception) {
		if (e is ApiException) {
			showToast(e.msg)
		} else {
			showToast("分享失败")
		}
	}
	
	/**
	 * 显示分享控件
	 */
	private fun showSharePanel() {
		// The callback type is "WX", "PYQ" or "SAVE". Any other value saves the image but leaves
		// the dialog open and does nothing more.
		DialogFactory.showShareDialog(this) { dialog: ShareDialog, type: String ->
			// android 13权限适配
			if (Build.VERSION.SDK_INT >= 33) {
				val path = saveCertifyImage()
				when (type) {
					"WX" -> {
						dialog.dismissAllowingStateLoss()
						shareCertifyImage(ThirdPlatManager.getWX(), path)
					}
					"PYQ" -> {
						dialog.dismissAllowingStateLoss()
						shareCertifyImage(ThirdPlatManager.getPYQ(), path)
					}
					"SAVE" -> {
						dialog.dismissAllowingStateLoss()
						saveCertifyImage(true)
					}
				}
			} else {
				requestPermission(PermissionRationale.getSaveImageRationale(), { b: Boolean? ->
					if (b == true) {
						val path = saveCertifyImage()
						when (type) {
							"WX" -> {
								dialog.dismissAllowingStateLoss()
								shareCertifyImage(ThirdPlatManager.getWX(), path)
							}
							"PYQ" -> {
								dialog.dismissAllowingStateLoss()
								shareCertifyImage(ThirdPlatManager.getPYQ(), path)
							}
							"SAVE" -> {
								dialog.dismissAllowingStateLoss()
								saveCertifyImage(true)
							}
						}
					} else {
						showToast(getString(com.dallanex.common.R.string.required_storage_failed)?:"")
					}
				} , Manifest.permission.WRITE_EXTERNAL_STORAGE)
			}
		}
	}
}

/*
 * Shows the merchant profile screen: user name and number, an available balance that can be
 * masked, and entries that route to messages, account info, balance, settings, web pages and a
 * hotline call. refreshData runs the real-name check in lifecycleScope, and only when it passes
 * does it fill the user name and request the balance. The balance callback caches the value in
 * balance and renders it through MoneyFormatter. The eye toggle re-renders that cached value with
 * balanceHidden, so a real amount appears only after loading. Granting call permission also starts
 * a log upload, which fetches credentials before sending the file on the IO dispatcher.
 */
package com.dallanex.merchant.fragment

import android.Manifest
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.FragmentProfNewBinding
import app.common.Logger
import app.common.MoneyFormatter
import app.common.AppConfig
import app.common.PermissionRationale
import app.common.Router
import app.gateway.AccountApi
import app.gateway.CommonApi
import ui.helper.FragmentUiHelper
import app.http.LambdaCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.merchant.ApiClient
import app.merchant.MerchantAuthHelper
import app.model.UploadCredentials
import app.profile.AccountManager
import com.dallanex.common.ui.view.clickDelay
import com.dallanex.common.utils.OSSManager

class ProfNewFragment : BaseFragment() {
    /**
     * Cached balance written by loadProfile and read by the eye toggle; it starts at "0.00" so a
     * tap before the request returns still has a value to format.
     */
    private var balance: String = "0.00"
    /**
     * Masking flag passed to every formatBalance call here; it starts true and each tap on the eye
     * icon flips it.
     */
    private var balanceHidden: Boolean = true
    private var lock: Boolean = true

    /** 拨打电话的点击校验 */
    private fun callPhoneWithPermission(phoneNum: String) {
        // Both the permission request and the call go through BaseActivity, so nothing happens
        // when the host activity is not one.
        val activity = activity as? BaseActivity
        activity?.requestPermission(PermissionRationale.getCallPermissionRationale(), { granted ->
            if (granted == true) {
                // Each granted request uploads the local log before the confirm dialog opens,
                // whether or not the user then places the call.
                uploadLocalLog()
                DialogFactory
                    .showTipsDialogForFragment(
                        this@ProfNewFragment,
                        "是否拨打",
                        phoneNum,
                        Gravity.CENTER
                    )
                    .setConfirmButton(
                        "拨打",
                        callback = { dialog ->
                            val activity = this@ProfNewFragment.activity as? BaseActivity
                            activity?.callPhone(phoneNum)
                            dialog.dismissAllowingStateLoss()
                        }
                    ).setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
            } else {
                // Any result other than true, including null, ends here with a toast.
                showToast(getString(CommonR.string.required_call_failed))
            }
        }, Manifest.permission.CALL_PHONE)
    }

    override fun getLayoutId(): Int = R.layout.fragment_prof_new

    private val binding: FragmentProfNewBinding
        get() = getBinding() as FragmentProfNewBinding

    /**
     * Returns the helper's real-name result for the current activity; every caller in this
     * fragment keeps the default showDialog of true.
     */
    private suspend fun checkRealName(showDialog: Boolean = true): Boolean {
        return MerchantAuthHelper.checkRealNameAuth("/merchant/main/MainActivity", activity as BaseActivity?, showDialog)
    }


    /*---------------------------------------加载账户余额接口----------------------------------------*/
    private fun loadProfile() {
        // On success the cached balance is overwritten, falling back to an empty string when the
        // response or its aviBal is null, and then re-rendered with the current mask state.
        ApiClient.createService(AccountApi::class.java).accountBalAll().enqueue(
            LambdaCallback(
                { balAll ->
                    this@ProfNewFragment.balance = balAll?.aviBal ?: ""
                    binding.tvAccoutBalance.text =
                        MoneyFormatter.formatBalance(this@ProfNewFragment.balance, balanceHidden)
                },
                { FragmentUiHelper.showError(this@ProfNewFragment, it) }
            )
        )
    }

    /** 日志上传 */
    private fun uploadLocalLog() {
        Logger.debug("upload local log")
        // 获取日志本地路径
        val filepath = Logger.localLogPath(requireContext())
        // A null or blank path skips the upload entirely; the credential query is keyed by the
        // merchant userNo, which is sent empty when auth info is missing.
        if (!filepath.isNullOrBlank()) {
            // 获取上传日志所需的秘钥等信息
            ApiClient.createService(CommonApi::class.java)
                .queryAliyunParams("APP_FILE_LOG", MerchantAuthHelper.getMerchantAuthInfo()?.userNo ?: "")
                .enqueue(
                    LambdaCallback(
                        { credentials -> uploadResult(credentials, filepath) },
                        {
                            // 获取失败时不做处理
                        }
                    )
                )
        }
    }

    /**
     * 开启子线程上传文件
     */
    fun uploadResult(params: UploadCredentials?, filePath: String) {
        // Null credentials are ignored silently, as is a failed credential query.
        if (params != null) {
            // Runs on the IO dispatcher inside the fragment's lifecycleScope, so the OSS client
            // setup and the upload stay off the main thread and are cancelled when that scope
            // ends.
            lifecycleScope.launch(Dispatchers.IO) {
                val ossClient = OSSManager.initOSS(
                    AppConfig.application?.applicationContext,
                    params.accessKeyId,
                    params.accessKeySecret,
                    params.securityToken
                )
                val uploadResult = OSSManager.uploadFile(
                    ossClient,
                    params.bucketName,
                    params.fileName,
                    filePath
                )
                // Only a "200" code is logged; any other result is dropped without a retry.
                if ("200" == uploadResult.code) {
                    VLog.i("${params.fileName} 文件上传成功~ ")
                }
            }
        }
    }

    override fun refreshData() {
        super.refreshData()
        // Launched so the suspending check can run; when it fails, the label shows the
        // not-verified text and no balance request is made.
        lifecycleScope.launch {
            val realNameResult = checkRealName()
            if (realNameResult) {
                val accountInfo = MerchantAuthHelper.getMerchantAuthInfo()
                binding.tvUserName.text = accountInfo?.username ?: "***"
                loadProfile()
            } else {
                binding.tvUserName.text = "未实名认证"
            }
        }

    }
    /*---------------------------------------事件处理---------------------------------------*/
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 消息中心
        binding.profMessageCenter.clickDelay {
            Router.navigate(requireContext(), "/merchant/msg/MsgCenterMerActivity")
        }

        // 跳转到用户信息
        binding.ivProfUserHead.clickDelay {
            // Opening account info waits for a passing real-name check, the same gate used by the
            // balance button below.
            lifecycleScope.launch {
                val checkSuccess = checkRealName()
                if (checkSuccess) {
                    Router.navigate(requireContext(), "/merchant/auth/AuthInfoActivity")
                }
            }
        }

        // 复制用户号
        binding.ivCopy.clickDelay {
            lifecycleScope.launch {
                // Copies the stored profile's userNo; the success toast shows even when no number
                // is found and an empty string is copied.
                val accounts = AccountManager.getUserProfile()
                val account = accounts?.merchantInfo?.userNo ?: ""
                MoneyFormatter.copyToClipboard(account)
                showToast("复制成功")
            }
        }

        // 切换余额显示状态
        binding.accEyeImageView.setOnClickListener {
            if (lock) {
                lock = !lock
                // Flips the mask, swaps the icon and re-renders the cached balance without making
                // a new request.
                balanceHidden = !balanceHidden

                // 动态切换图标
                binding.accEyeImageView.setImageResource(
                    if (balanceHidden) CommonR.drawable.acc_eye_open else CommonR.drawable.acc_eye_close
                )

                binding.tvAccoutBalance.text =
                    MoneyFormatter.formatBalance(balance, balanceHidden)

                lock = !lock
            }
        }

        // 余额
        binding.btnActionBalance.clickDelay {
            lifecycleScope.launch {
                val checkSuccess = checkRealName()
                if (checkSuccess) {
                    Router.navigate(requireContext(), "/merchant/account/BalanceMerActivity")
                }
            }
        }

        // 跳转到设置
        binding.profSetting.clickDelay {
            Router.navigate(requireContext(), "/merchant/setting/SettingMerActivity")
        }

        // 安全协议
        binding.profSecurityProtocol.clickDelay {
            Router.openWebPage(requireContext(), "/merchant/web/WebMerchantActivity", "https://h5.pay.example/app-merchant-uk/safety", "")
        }

        // 关于我们
        binding.profAboutUs.clickDelay {
            Router.openWebPage(requireContext(), "/merchant/web/WebMerchantActivity", "https://h5.pay.example/app-merchant-uk/aboutUs", "")
        }

        // 拨打客服电话
        binding.profHotLine.clickDelay {
            // Dials whatever number the hotline text view shows at the time of the tap.
            callPhoneWithPermission(binding.profHotLineNum.text.toString())
        }

        // Set once when the view is created; refreshData does not update it.
        binding.tvUserId.text = MerchantAuthHelper.getMerchantAuthInfo()?.userNo ?: ""
    }
}

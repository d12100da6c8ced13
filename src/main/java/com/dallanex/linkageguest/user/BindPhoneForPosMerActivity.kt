/*
 * Lets a user bind a new phone number to the ID card and bank card numbers handed over by the
 * previous page. onCreate first injects those two numbers from the intent, then wires three
 * debounced buttons. Sending a code must first pass an image verification dialog; one second later
 * bindPhoneNoSms is called. Submitting calls bindPhoneNo. Both requests show a loading indicator
 * and answer through LambdaCallback lambdas: success either starts a 60-second countdown on the
 * send button or opens the success page, and failure shows the error.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityBindPhoneForPosMerBinding
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.gateway.LoginApi
import app.common.Router
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 补全手机号码页
 */
@Route(path = "/user/BindPhoneForPosMerActivity")
class BindPhoneForPosMerActivity : BaseActivity() {


    @JvmField
    @Autowired(name = "idcardNo")
    var idCardNo:String? = null

    @JvmField
    @Autowired
    var bankCardNo:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_bind_phone_for_pos_mer)
        binding.viewModel = ActivityUiHelper.createViewModel(this, BtnAvailableVM::class.java)
        // Must run before any request, because sendVerifyCode and submitBindPhone read the two
        // card numbers that this call fills in.
        ARouter.getInstance().inject(this)

        binding.sendVerifyCode.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // The timestamp is updated even on ignored taps. Taps at 0, 500 and 1000 ms
                // therefore run only the first, since each later gap is 500 ms. The first tap
                // always passes because lastClickTime starts at 0.
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                DialogFactory.showImageVerifyDialog(this@BindPhoneForPosMerActivity){dlg,verified ->
                    if(verified){
                        // Runs only when the image check reports verified. It waits 1000 ms on the
                        // main thread, then requests the SMS and closes the dialog.
                        MainHandler.postDelay(1000){
                            sendVerifyCode()
                            dlg.dismissAllowingStateLoss()
                        }
                    }
                }
            }
        })

        binding.actionBindPhone.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                submitBindPhone()
            }
        })

        binding.ivActionBack.setOnClickListener(object : View.OnClickListener {
            // taps within 800 ms of the previous one are ignored
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                onBackPressed()
            }
        })
    }

    /**
     * Narrows the base binding to this layout's type; it is valid only after bind has inflated
     * activity_bind_phone_for_pos_mer.
     */
    override val binding: ActivityBindPhoneForPosMerBinding
        get() = super.binding as ActivityBindPhoneForPosMerBinding

    private fun startCountDown() {
        // Runs in lifecycleScope, so the loop is cancelled if the activity is destroyed. agreed
        // stays true for about 60 seconds while the label counts 60s, 59s … 1s at one-second
        // steps; then it is reset and the label restored.
        lifecycleScope.launch{
            binding.viewModel?.agreed?.set(true)
            for (count in 60 downTo 1){
                binding.sendVerifyCode.text = "${count}s后获取"
                delay(1000)
            }
            binding.viewModel?.agreed?.set(false)
            binding.sendVerifyCode.text = "获取验证码"
        }
    }

    /**
     * 获取短信验证码
     */
    private fun sendVerifyCode(){
        ActivityUiHelper.showLoading(this)
        val phoneNoNew = binding.inputFirstPwd.getTextWithoutSpace()
        // Null inputs are sent as empty strings rather than stopping the call, so the server reply
        // alone decides the outcome.
        ApiClient.createService(LoginApi::class.java).bindPhoneNoSms(idCardNo?:"",bankCardNo?:"",phoneNoNew?:"").enqueue(
            LambdaCallback(
                successListener = { resp -> onSendCodeSuccess(this,resp)},
                failureListener = { err -> onSendCodeFailure(this,err)}
            ))
    }

    /**
     * 提交手机号码更新
     */
    private fun submitBindPhone(){
        val phoneNoNew = binding.inputFirstPwd.getTextWithoutSpace()?:""
        val phoneNoNew2 = binding.inputAgainPwd.getTextWithoutSpace()?:""
        val verifyCode = binding.inputVerifyCode.text.toString()
        if(verifyCode != binding.inputPhoneNum.text.toString()){
            showToast("密码两次输入不一致，请重新输入")
            return
        }
        ActivityUiHelper.showLoading(this)
        // Both phone entries and the code go to bindPhoneNo with the card numbers, and the result
        // arrives in onBindSuccess or onBindFailure.
        ApiClient.createService(LoginApi::class.java).bindPhoneNo(idCardNo?:"",bankCardNo?:"",phoneNoNew,phoneNoNew2,verifyCode).enqueue(
            LambdaCallback(
                successListener = { resp -> onBindSuccess(this,resp)},
                failureListener = { err -> onBindFailure(this,err)}
            ))
    }

    /**
     * 获取验证码成功回调
     */
    private fun onSendCodeSuccess(activity: BindPhoneForPosMerActivity,obj: Any?){
        ActivityUiHelper.dismissLoading(activity)
        activity.showToast("验证码发送成功")
        // The countdown starts only after the server confirms the send, so a failed request leaves
        // the button label unchanged.
        activity.startCountDown()
    }

    /**
     * 获取验证码失败回调
     */
    private fun onSendCodeFailure(activity: BindPhoneForPosMerActivity,obj: Throwable){
        ActivityUiHelper.showError(activity,obj)
    }

    /**
     * 提交手机号成功回调
     */
    private fun onBindSuccess(activity: BindPhoneForPosMerActivity, resp: Any?){
        ActivityUiHelper.dismissLoading(activity)
        // After a successful bind the user moves on to the success page, which leads to login.
        Router.navigate(activity,"/user/BindPosMerSuccActivity")
    }

    /**
     * 提交手机号失败回调
     */
    private fun onBindFailure(activity: BindPhoneForPosMerActivity,err: Throwable){
        ActivityUiHelper.showError(activity,err)
    }
}

/*
 * Declares the merchant user HTTP endpoints as annotated interface methods. Each method maps to
 * one POST path, and each parameter maps to one form field named by @Field. The result is wrapped
 * in a ResfCall typed by the expected response. Several flows span more than one call and reuse
 * field values. In forgot-password, a code is sent, then checked, then the same username and
 * checkCode are posted again with the new password. Pay-password and third-party binding follow
 * the same send-then-verify shape. Kotlin default arguments fill omitted fields with empty strings
 * or, for loginType, with PASSWORD.
 */
package com.dallanex.merchant.http.api

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.profile.MerchantUserProfile
import com.dallanex.merchant.http.model.DelStatus
import com.dallanex.merchant.http.model.SendSmsCheck
import com.dallanex.merchant.http.model.SetPayPwd

/**
 * Only register, login and thirdlogin return a MerchantUserProfile; delAcc, sendChangeUserNameSms
 * and setNewPayPwd return their own model types, and every other call is typed as Any.
 */
interface UserMerchantApi {

    // 注册
    @POST("/cust-gateway/un/register/registerUser")
    fun register(@Field("username") userName: String,
                 @Field("password") password: String,
                 @Field("imei") imei: String): ResfCall<MerchantUserProfile>

    // 发送验证码
    @POST("/cust-gateway/un/register/getSecurityCode")
    fun sendVerifyCode(@Field("username") userName: String): ResfCall<Any>

    // 校验验证码
    @POST("/cust-gateway/un/register/checkCode")
    fun checkVerifyCode(@Field("username") userName: String,
                        @Field("securityCode") securityCode: String): ResfCall<Any>

    // 登录
    @POST("/cust-gateway/un/login")
    fun login(@Field("username") userName: String,
              @Field("password") password: String,
              @Field("imei") imei: String = "",
              @Field("loginType") loginType: String = "PASSWORD"): ResfCall<MerchantUserProfile>

    // 退出登录
    @POST("/cust-gateway/un/logout")
    fun logout(): ResfCall<Any>

    // undergo the step one of forgot password
    // 发送忘记密码验证码
    @POST("/cust-gateway/un/operator/loseLoginPassSendCode")
    fun sendVerifyCodeFromForgot(@Field("username") userName: String)
    : ResfCall<Any>

    // 验证忘记密码验证码
    @POST("/cust-gateway/un/operator/loseLoginPassCheckCode")
    fun checkVerifyCodeFromForgot(@Field("username") userName: String,
                                  @Field("checkCode") checkCode: String): ResfCall<Any>

    /**
     * Final forgot-password step: it repeats the username and checkCode already sent to
     * checkVerifyCodeFromForgot alongside newPassword, so the caller must keep the code after
     * checking it rather than discard it.
     */
    @POST("/cust-gateway/un/operator/loseLoginPassword")
    fun setNewPassword(@Field("username") userName: String,
                       @Field("checkCode") checkCode: String,
                       @Field("newPassword") newPassword: String): ResfCall<Any>

    // 校验修改用户名的短信验证码
    @POST("/cust-gateway/un/operator/changeUsernameCheckCode")
    fun verifyChangerUserNameSms(@Field("checkCode") checkCode: String): ResfCall<Any>

    // 发短信
    @POST("/cust-gateway/un/operator/changeUsernameSendCode")
    fun sendChangeUserNameSms(@Field("phoneNo", nullable = true) phoneNo: String = ""): ResfCall<SendSmsCheck>

    // 确认发送修改用户名短信
    @POST("/cust-gateway/un/operator/changeUsernameSendCodeConfirm")
    fun confirmSendChangeUserNameSms(@Field("phoneNo", nullable = true) phoneNo: String = "")
    : ResfCall<Any>

    // 修改用户名
    @POST("/cust-gateway/un/operator/changeUsername")
    fun changeUserName(@Field("checkCode") checkCode: String,
                       @Field("phoneNo") phoneNo: String): ResfCall<Any>

    // 修改登录密码
    @POST("/cust-gateway/un/operator/modifyLoginPassword")
    fun modifyPassword(@Field("oldPassword") userName: String, @Field("newPassword") checkCode: String)
    : ResfCall<Any>

    // 第三方登录
    @POST("/cust-gateway/un/tripartiteLogin")
    fun thirdlogin(@Field("unionId") unionId: String,
                   @Field("imei") imei: String = "")
    : ResfCall<MerchantUserProfile>

    /**
     * Binds a third-party unionId to an account, taking the same username, unionId and type as
     * thirdloginCheckCode below plus the checkCode that request's SMS provides.
     */
    @POST("/cust-gateway/un/operator/tripartiteAuthBind")
    fun thirdloginBind(@Field("username") username: String,
                       @Field("unionId") unionId: String,
                       @Field("type") type: String,
                       @Field("checkCode") checkCode: String): ResfCall<Any>
    // 发送短信
    @POST("/cust-gateway/un/operator/tripartiteAuthBindCheckCode")
    fun thirdloginCheckCode(@Field("username") username: String,
                            @Field("unionId") unionId: String,
                            @Field("type") type: String): ResfCall<Any>

    // 发送绑定POS商户的短信
    @POST("/cust-gateway/un/custIncrPos/bindPhoneNoSms")
    fun sendSmsForBindPosMer(@Field("identityNo") identityNo: String = "",
                             @Field("bankAccountNo") bankAccountNo: String = "",
                             @Field("phoneNo") phoneNo: String = "")
    : ResfCall<Any>

    // 绑定POS商户
    @POST("/cust-gateway/un/custIncrPos/bindPhoneNo")
    fun bindPosMer(@Field("identityNo") identityNo: String = "",
                   @Field("bankAccountNo") bankAccountNo: String = "",
                   @Field("phoneNo") phoneNo: String = "",
                   @Field("checkCode") checkCode: String = "",
                   @Field("password") password: String = ""): ResfCall<Any>


    // 注销账号
    @POST("/cust-gateway/un/operator/cancel")
    fun delAcc(): ResfCall<DelStatus>

    /**
     * Sends a login code by username only; unlike login, this call carries no imei or loginType
     * field.
     */
    @POST("/cust-gateway/un/loginPassSendCode")
    fun sendVerifyCodeForLogin(@Field("username") userName: String): ResfCall<Any>

    // 发送支付密码短信验证码
    @POST("/cust-gateway/un/account/sendSmsInfo")
    fun sendVerifyCodeForPay(): ResfCall<Any>
    /**
     * Checks the SMS code from sendVerifyCodeForPay; the same smsCode is posted again to
     * setNewPayPwd, so it must be kept after this check.
     */
    @POST("/cust-gateway/un/account/checkSmsInfo")
    fun checkVerifyCodeForPay(@Field("smsCode", nullable = false) smsCode: String): ResfCall<Any>
    /**
     * Posts the new pay password together with the smsCode, and the response is parsed as
     * SetPayPwd rather than Any.
     */
    @POST("/cust-gateway/un/account/setPayPwd")
    fun setNewPayPwd(@Field("payPwd", nullable = false) payPwd: String,
                     @Field("smsCode", nullable = false) smsCode: String)
    :ResfCall<SetPayPwd>
}

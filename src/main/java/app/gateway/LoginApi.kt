/*
 * Declares the login, registration, password, phone-binding, SMS and account-cancel endpoints as
 * ResfCall methods. Each method POSTs its arguments under the names given in @Field. Several flows
 * are split across calls that share a field. For example, getSecurityCode and checkRegisterCode
 * both take username, and the loseLoginPass calls together with loseLoginPassword also share
 * username. Three methods yield a MerchantUserProfile: registerUser, login and tripartiteLogin.
 */
package app.gateway

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import app.model.DelStatus
import app.model.SetPayPwd
import app.model.SendSmsCheck
import app.profile.MerchantUserProfile

interface LoginApi {
    /**
     * Yields the same MerchantUserProfile type as login, and takes an imei field alongside the
     * credentials.
     */
    @POST("/cust-gateway/un/register/registerUser")
    fun registerUser(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("imei") imei: String,
    ): ResfCall<MerchantUserProfile>

    /**
     * The argument phoneNo is sent under the field name username, and loginType adds a fourth
     * field that registerUser lacks.
     */
    @POST("/cust-gateway/un/login")
    fun login(
        @Field("username") phoneNo: String,
        @Field("password") password: String,
        @Field("imei") imei: String,
        @Field("loginType") loginType: String
    ): ResfCall<MerchantUserProfile>


    /**
     * Takes only unionId and imei, with no password, and yields a MerchantUserProfile.
     */
    @POST("/cust-gateway/un/tripartiteLogin")
    fun tripartiteLogin(@Field("unionId") unionId: String,
                        @Field("imei") imei: String): ResfCall<MerchantUserProfile>

    //第三方绑定登录名
    @POST("/cust-gateway/un/operator/tripartiteAuthBindCheckCode")
    fun tripartiteAuthBindCheckCode(
        @Field("username") username: String,
        @Field("unionId") unionId: String,
        @Field("type") type: String
    ): ResfCall<Any>

    //第三方绑定登录名
    @POST("/cust-gateway/un/operator/tripartiteAuthBind")
    fun tripartiteAuthBind(
        @Field("username") username: String,
        @Field("unionId") unionId: String,
        @Field("type") type: String,
        @Field("checkCode") checkCode: String
    ): ResfCall<Any>


    /**
     * Takes username, checkCode and newPassword. loseLoginPassCheckCode takes the same username
     * and checkCode but not the new password.
     */
    @POST("/cust-gateway/un/operator/loseLoginPassword")
    fun loseLoginPassword(
        @Field("username") username: String,
        @Field("checkCode") checkCode: String,
        @Field("newPassword") newPassword: String
    ): ResfCall<Any>

    /**
     * Takes no arguments, and its reply is typed Any.
     */
    @POST("/cust-gateway/un/logout")
    fun logout(): ResfCall<Any>

    //设置支付密码
    @POST("/cust-gateway/un/account/setPayPwd")
    fun setPayPwd(
        @Field("payPwd") payPwd: String,
        @Field("smsCode") smsCode: String
    ): ResfCall<SetPayPwd>

    //密码设置-发送短信
    @POST("/cust-gateway/un/loginPassSendCode")
    fun sendLoginPassCode(
        @Field("username") username: String
    ): ResfCall<Any>

    //改绑手机号-发送短信
    @POST("/cust-gateway/un/operator/changeUsernameSendCode")
    fun changeUsernameSendCode(
        @Field("phoneNo", nullable = true) phoneNo: String? = ""
    ): ResfCall<SendSmsCheck>

    //改绑手机号-发送验证码确认
    @POST("/cust-gateway/un/operator/changeUsernameSendCodeConfirm")
    fun changeUsernameSendCodeConfirm(
        @Field("phoneNo", nullable = true) phoneNo: String?
    ): ResfCall<Any>

    //改绑手机号-校验校验码
    @POST("/cust-gateway/un/operator/changeUsernameCheckCode")
    fun changeUsernameCheckCode(
        @Field("checkCode") checkCode: String
    ): ResfCall<Any>

    //密码设置-修改密码
    @POST("/cust-gateway/un/operator/modifyLoginPassword")
    fun modifyLoginPassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): ResfCall<Any>

    //更换绑定手机号/或忘记密码-发送短信验证码
    @POST("/cust-gateway/un/operator/loseLoginPassSendCode")
    fun loseLoginPassSendCode(@Field("username") username: String): ResfCall<Any>


    /**
     * Sends username and checkCode only. Compare loseLoginPassword, which adds newPassword.
     */
    @POST("/cust-gateway/un/operator/loseLoginPassCheckCode")
    fun loseLoginPassCheckCode(
        @Field("username") username: String,
        @Field("checkCode") checkCode: String,
    ): ResfCall<Any>

    //修改登录名
    @POST("/cust-gateway/un/operator/changeUsername")
    fun changeUsername(@Field("checkCode") checkCode: String, @Field("phoneNo") phoneNo: String): ResfCall<Any>


    /**
     * statementCardNo is sent under the field name bankAccountNo. bindPhoneNoSms sends the same
     * first three fields, and this call adds checkCode and password.
     */
    @POST("/cust-gateway/un/custIncrPos/bindPhoneNo")
    fun bindPhoneNo(
        @Field("identityNo") identityNo: String,
        @Field("bankAccountNo") statementCardNo: String,
        @Field("phoneNo") phoneNo: String,
        @Field("checkCode") checkCode: String,
        @Field("password") password: String,
    ): ResfCall<Any>


    /**
     * Takes the identity, card and phone fields of bindPhoneNo, without checkCode or password.
     */
    @POST("/cust-gateway/un/custIncrPos/bindPhoneNoSms")
    fun bindPhoneNoSms(
        @Field("identityNo") identityNo: String,
        @Field("bankAccountNo") statementCardNo: String,
        @Field("phoneNo") phoneNo: String
    ): ResfCall<Any>

    /**
     * Takes username only, while checkRegisterCode takes username plus securityCode.
     */
    @POST("/cust-gateway/un/register/getSecurityCode")
    fun getSecurityCode(@Field("username") username: String): ResfCall<Any>

    @POST("/cust-gateway/un/register/checkCode")
    fun checkRegisterCode(
        @Field("username") username: String,
        @Field("securityCode") securityCode: String
    ): ResfCall<Any>

    /**
     * Takes no arguments and yields a DelStatus.
     */
    @POST("/cust-gateway/un/operator/cancel")
    fun cancel(): ResfCall<DelStatus>

    //校验短信验证码
    @POST("/cust-gateway/un/account/checkSmsInfo")
    fun checkSmsInfo(
        @Field("smsCode") smsCode: String
    ): ResfCall<Any>

    //发送短信
    @POST("/cust-gateway/un/account/sendSmsInfo")
    fun sendSmsInfo(): ResfCall<Any>
}

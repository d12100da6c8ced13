/*
 * Declares the account requests for login, logout, registration, agent switching, profile and
 * password changes, phone-number change, third-party binding and payment password, as POST
 * endpoints under /agent-gateway/uk. agentLogin, refreshUserInfo, switchAgentInfo, register and
 * quickAgentLogin all return an AgentUserProfile, so each of them can supply the profile the app
 * keeps for the signed-in agent. Most other calls return ResfCall<Any> and matter only for success
 * or failure. setNewPayPwd returns SetPayPwd, and delAcc returns DelStatus.
 */
package com.dallanex.agent.http.api.user

import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.annotation.Field
import com.tech.android.base.uikit.resful.annotation.POST
import com.dallanex.agent.http.model.DelStatus
import com.dallanex.agent.http.model.OrdersNum
import app.bean.SetPayPwd
import com.dallanex.agent.http.model.SwitchAgentInfo
import com.dallanex.agent.http.model.UserHeader
import app.profile.AgentUserProfile

/**
 * Several tasks are split into separate calls, and the server, not this interface, checks that
 * they happen in order. Changing the phone number is labelled as three steps:
 * sendChangeUserNameSms, verifyChangerUserNameSms, then changeUserName, which sends the checkCode
 * again with the new phoneNo. Password reset (sendPwdSms, checkPwdSms, setNewPassword) and the
 * payment password (sendPayPwdSms, checkPayPwdSms, setNewPayPwd) also resend the code in their
 * last step. checkPwdSms sends smsCode as "checkCode". Defaults apply when arguments are left out:
 * agentLogin sends imei "" and loginType "PASSWORD", and sendVerifyCodeForRegister sends
 * registerType "APP_SELF".
 */
interface UserAgentApi {

    /**
     * 登录
     */
    @POST("/agent-gateway/uk/login")
    fun agentLogin(
        @Field("username") userName: String, @Field("password") password: String,
        @Field("imei") imei: String = "", @Field(value = "loginType") loginType: String = "PASSWORD"
    ): ResfCall<AgentUserProfile>

    /**
     * 退出
     */
    @POST("/agent-gateway/uk/logout")
    fun agentLogout(): ResfCall<Any>

    /**
     * 发登录短信
     */
    @POST("/agent-gateway/uk/loginPassSendCode")
    fun sendVerifyCodeForLogin(@Field("username") username: String): ResfCall<Any>

    /**
     * 登录刷新
     */
    @POST("/agent-gateway/uk/operator/getAuthByToken")
    fun refreshUserInfo(): ResfCall<AgentUserProfile>

    /**
     * 查询现在自己能切换的代理信息
     */
    @POST("/agent-gateway/uk/findSwitchAgent")
    fun queryCanSwitchList(): ResfCall<MutableList<SwitchAgentInfo>>

    /**
     * 切换权限
     */
    @POST("/agent-gateway/uk/switchByAgentNo")
    fun switchAgentInfo(@Field("agentNo") agentNo: String): ResfCall<AgentUserProfile>


    /**
     * 删除当前账号
     */
    @POST("/agent-gateway/uk/operator/cancel")
    fun delAcc(): ResfCall<DelStatus>

    /**
     * 查询 用户头像
     */
    @POST("/agent-gateway/uk/agentFile/getMyHeadPortrait")
    fun loadUserHeadImg(): ResfCall<UserHeader>


    /**
     * 查询订单数量
     */

    @POST("/agent-gateway/uk/posStoreOut/findTipNum")
    fun findOrderTipsNum(): ResfCall<OrdersNum>

    /**
     * 注册 (个人、快速注册)
     */
    @POST("/agent-gateway/uk/register/self")
    fun register(
        @Field("username") username: String,
        @Field("securityCode") securityCode: String,
        @Field("inviterCode") inviterCode: String
    ): ResfCall<AgentUserProfile>

    /**
     * 注册 获取验证码
     */
    @POST("/agent-gateway/uk/register/getSecurityCode")
    fun sendVerifyCodeForRegister(
        @Field("username") username: String, @Field("registerType") type: String = "APP_SELF"
    ): ResfCall<Any>


    /**
     * 实名认证验证
     */
    @POST("/agent-gateway/uk/register/realnameAuth")
    fun authVerify(
        @Field("realName") realName: String,
        @Field("identityNo") identityNo: String,
        @Field("bankAccountNo") bankAccountNo: String,
        @Field("bankName") bankName: String,
        @Field("bankCode") bankCode: String,
        @Field("prePhone") prePhone: String,
    ): ResfCall<Any>

    /**
     * 忘记密码重置 验证短信
     */
    @POST("/agent-gateway/uk/operator/loseLoginPassCheckCode")
    fun checkPwdSms(@Field("username") username: String, @Field("checkCode") smsCode: String): ResfCall<Any>


    /**
     *  修改手机号第一步 发送短信
     */
    @POST("/agent-gateway/uk/operator/changeUsernameSendCode")
    fun sendChangeUserNameSms(@Field(value = "phoneNo", nullable = true) phoneNo: String = ""): ResfCall<Any>

    /**
     * 修改手机号第二步 验证短信
     */
    @POST("/agent-gateway/uk/operator/changeUsernameCheckCode")
    fun verifyChangerUserNameSms(@Field("checkCode") checkCode: String): ResfCall<Any>


    /**
     * 修改手机号第三步
     */
    @POST("/agent-gateway/uk/operator/changeUsername")
    fun changeUserName(
        @Field("checkCode") checkCode: String, @Field("phoneNo") phoneNo: String
    ): ResfCall<Any>

    /**
     * 忘记密码重置 发送短信
     */
    @POST("/agent-gateway/uk/operator/loseLoginPassSendCode")
    fun sendPwdSms(@Field("username") username: String): ResfCall<Any>

    /**
     * 忘记密码重置 设置新密码
     */
    @POST("/agent-gateway/uk/operator/loseLoginPassword")
    fun setNewPassword(
        @Field("username") username: String, @Field("checkCode") checkCode: String,
        @Field("newPassword") newPassword: String
    ): ResfCall<Any>

    /**
     *  修改登录密码
     */
    @POST("/agent-gateway/uk/operator/modifyLoginPassword")
    fun modifyPassword(
        @Field("oldPassword") oldPassword: String, @Field("newPassword") newPassword: String
    ): ResfCall<Any>

    /**
     * 第三方登录 直接登录
     */
    @POST("/agent-gateway/uk/tripartiteLogin")
    fun quickAgentLogin(
        @Field("unionId") unionId: String, @Field("imei") imei: String = ""
    ): ResfCall<AgentUserProfile>

    /**
     * 快捷登录的 获取验证码
     */
    @POST("/agent-gateway/uk/operator/tripartiteAuthBindCheckCode")
    fun quickLoginCheckCode(
        @Field("username") username: String, @Field("unionId") unionId: String, @Field("type") type: String
    ): ResfCall<Any>


    /**
     * 快捷登录的 绑定
     */
    @POST("/agent-gateway/uk/operator/tripartiteAuthBind")
    fun quickLoginBind(
        @Field("username") username: String,
        @Field("unionId") unionId: String,
        @Field("type") type: String,
        @Field("checkCode") checkCode: String
    ): ResfCall<Any>


    /**
     * 支付密码 发送
     */
    @POST("/agent-gateway/uk/account/sendSmsInfo")
    fun sendPayPwdSms(): ResfCall<Any>

    /**
     * 支付密码 验证短信
     */
    @POST("/agent-gateway/uk/account/checkSmsInfo")
    fun checkPayPwdSms(@Field("smsCode") smsCode: String): ResfCall<Any>

    /**
     * 支付密码 设置密码
     */
    @POST("/agent-gateway/uk/account/setPayPwd")
    fun setNewPayPwd(
        @Field("payPwd") payPwd: String, @Field("smsCode") smsCode: String
    ): ResfCall<SetPayPwd>

}

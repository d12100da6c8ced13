package com.dallanex.linkageguest

/**
 * 服务路径定义
 * 根据功能模块创建一个根节点，新增的服务
 */
object AppPath {

    /****************************** 应用层组件****************************************************/
    /*用户创建账户*/
    const val APP_USER_REGISTER = "/user/register"
    /*登录*/
    const val APP_LOGIN = "/user/login"
    /*绑定pos*/
    const val APP_USER_BIND_POS = "/user/BindPosMerActivity"
    /*绑定pos-成功*/
    const val APP_USER_BIND_POS_SUCC = "/user/BindPosMerSuccActivity"
    /*绑定手机号码*/
    const val APP_USER_BIND_PHONE = "/user/BindPhoneActivity"
    /*绑定手机号码 入POS机入件*/
    const val APP_USER_BIND_PHONE_FOR_POS = "/user/BindPhoneForPosMerActivity"
    /*设置新密码*/
    const val APP_USER_SET_NEWPWD = "/user/SetNewPasswordActivity"
    /*设置新支付密码*/
    const val APP_USER_NEW_PAY_PWD = "/user/NewPayPasswordActivity"
    /*修改新密码*/
    const val APP_USER_MODIFY_PWD = "/user/ModifyPasswordActivity"
    /*忘记密码*/
    const val APP_USER_FORGOT_PWD = "/user/ForgotPasswordVerifyActivity"

}

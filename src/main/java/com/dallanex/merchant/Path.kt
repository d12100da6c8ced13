/*
 * Defines the merchant module's web page addresses and in-app route paths as top-level constants,
 * plus three helpers that add query parameters to web addresses. Most web addresses are built by
 * string templates from MER_WEB_HOST or AGENT_WEB_HOST, so changing a host moves every page under
 * it, while a few are absolute and stand alone. The route strings are slash-prefixed paths, and
 * several repeat values already defined in AppPath.
 */
package com.dallanex.merchant

/**
 * 服务路径定义
 * 根据功能模块创建一个根节点，新增的服务
 */

/********************** Agent Web url接口定义*************************/

const val MER_WEB_HOST = "https://h5.merchant-app.example/app-merchant-uk"
/**
 * In this file only the cash-out agreement address uses this host; every other templated page is
 * built on MER_WEB_HOST.
 */
const val AGENT_WEB_HOST = "https://h5.merchant-app.example/app-agent-uk"

/**
 * Because these are const val, the templates are resolved at compile time and inlined where they
 * are used, so code that reads them must be rebuilt after a host change.
 */
const val WEB_SERVICE_AGREEMENT: String = "$MER_WEB_HOST/agreement" // 用户协议
const val WEB_FEED_BACK: String = "$MER_WEB_HOST/jhGiveFeedback" // 提交反馈
/**
 * An absolute address with its own query string, tied to neither host.
 */
const val WEB_BONUS_MALL: String = "https://www.gift-mall.example/app-mall/intelIndex?agencySno=360202"// 礼品积分商城
const val WEB_WITHDRAW_OTHER_AGREEMENT = "$AGENT_WEB_HOST/cashOutAgreements" // 他人提现协议
const val WEB_PRIVACY_AGREEMENT = "$MER_WEB_HOST/privacy" // 隐私协议
const val WEB_RIGHTS_PROTECTION = "$MER_WEB_HOST/safety" // 权益保护条款
/**
 * Despite sitting among web addresses, this is an in-app route path, not a URL.
 */
const val MERCHANT_FACE_LIVE = "/merchant/face/FaceLiveActivity"
const val MERCHANT_ABOUT_US = "$MER_WEB_HOST/aboutUs"// 登录页面，关于我们
const val MERCHANT_CARD_PACKAGE = "$MER_WEB_HOST/specialCardPackage"// 登录-小卡福利
const val MERCHANT_REACH_ACTIVE = "$MER_WEB_HOST/activityList"// 到账通
const val MERCHANT_TAP_PAY = "$MER_WEB_HOST/shopListPyp" // 安心营商家首页分享tap-pay
const val MERCHANT_HOME_TRANS = "$MER_WEB_HOST/transaction"// 全部交易
const val MERCHANT_MERCHANT_TYPE = "$MER_WEB_HOST/merchantType"// 商家类别
const val MERCHANT_MY_STORIES = "$MER_WEB_HOST/shopList"// 我的门店
/**
 * An absolute address with its own query string; it does not change with MER_WEB_HOST.
 */
const val MERCHANT_SERVICE_ONLINE = "https://im.support.example/RuntoIMCustomer/im/customer/mobile/platform?platform_channel=DALLANEX_50" // 在线客服
const val MERCHANT_MOBILE_WIFI = "$MER_WEB_HOST/mobileWifi" // 商家首页，mobile-wifi
const val MERCHANT_QUOTA_RATE = "$MER_WEB_HOST/shopQuotarate" // 商家首页，费率额度
/**
 * Shares the gift mall label with WEB_BONUS_MALL but points to a different absolute address.
 */
const val WEB_SHOP_MALL: String = "https://saas.shop-mall.example/?vccChannel=161217&sonVccChannel=2002468&tenantId=560761&ka=1"// 礼品积分商城
const val MERCHANT_FEE_RETURN = "$MER_WEB_HOST/activity" // 费率押金返现
/**
 * An absolute external page that depends on neither host.
 */
const val MERCHANT_WILLINGNESS_AGREEMENT = "https://cloud.tencent.com/document/product/1007/66043"// 商户意愿核身协议


/********************** Merchant & Main*************************/
const val CUST_FUNCTION = "CUST_FUNCTION"
/**
 * Plain key strings, unlike the slash-prefixed route paths that follow.
 */
const val CUST_FOOT = "CUST_FOOT"
const val MERCHANT_PAYPWD = "MERCHANT_PAYPWD"
const val MERCHANT_REGISTER = "MERCHANT_REGISTER"//会员注册
const val MERCHANT_TYPE = "MERCHANT"//商户和会员的区分
const val MERCHANT_WILLINGNESS_INTRODUCE = "/merchant/willingness/WillingnessIntroduceActivity" // ,商家-意愿核身--引导页面
const val MERCHANT_MAIN = "/merchant/main/MainActivity" // 首页 , 主页中间商户中心 ， Activity
/**
 * These two are Int values, not strings, so they cannot be compared with the string keys in this
 * file.
 */
const val NORMAL = 202
const val AUTH_FINISH = 204
const val MERCHANT_MSG_DETAIL = "/merchant/msg/MsgDetailMerActivity"  // 系统消息详情
const val MERCHANT_MSG_CENTER = "/merchant/msg/MsgCenterMerActivity"  // 消息中心，多类型消息列表
const val MERCHANT_SERV_QUESTION = "/merchant/serv/QuestionMerActivity" // 常见问题， 搜索页面
const val MERCHANT_ACCOUNT_BALANCE = "/merchant/account/BalanceMerActivity"  // 账户余额
const val MERCHANT_ACCOUNT_DETAIL = "/merchant/account/AccountDetailMerActivity"  // 资产详情
const val MERCHANT_ACCOUNT_WITHDRAW = "/merchant/account/WithdrawActivity"  // 提现
const val MERCHANT_ACCOUNT_WITHDRAW_RESULT = "/merchant/account/WithdrawResultMerActivity"  // 提现结果
/**
 * This screen and the one below form two steps: the login password is verified first, then the new
 * login name is entered.
 */
const val MER_CHANGE_USERNAME_VERIFY = "/merchant/setting/ChangeMerUserNameActivity"  // 修改登录名验证登录密码
const val MER_CHANGE_NEW_USERNAME_VERIFY = "/merchant/setting/ChangeMerUserNameVerifyActivity"  // 修改登录名输入新登录名密码
const val MERCHANT_ACCOUNT_REPORT_INFO = "/merchant/acc/ReportInfoAgentActivity"   // 结算报表查询列表
const val MERCHANT_FORGOT_PAY_PWD = "/merchant/setting/ForgotPwdMerActivity"  // 忘记支付密码(重置支付密码)
const val MERCHANT_SETTING = "/merchant/setting/SettingMerActivity"  // 设置主页面
const val MERCHANT_SECURITY_SETTING = "/merchant/setting/SecuritySettingMerActivity" // 安全设置
const val MERCHANT_AUTH_INFO = "/merchant/auth/AuthInfoActivity"  // 认证信息
const val MERCHANT_AUTH_BANK_NAME = "/merchant/auth/BankNameMerActivity"  // 查询联行号
const val MERCHANT_AUTH_USER_SETTLE_INFO = "/merchant/auth/AuthSettleInfoActivity"  // 认证结算信息
const val MERCHANT_AUTH_USER_INFO = "/merchant/auth/AuthBasicInfoActivity"   //用户认证所有信息 , 如认证主体/经营地址/营业执照 / 法人信息/ 结算卡信息
const val CASH_HUI_S_BALANCE = "/merchant/huishang/HuiSBalanceActivity"  // 卡串联-余额
const val CASH_HUI_S_ACC_DETAIL = "/merchant/huishang/HuiSAccDetailMerActivity"  // 卡串联-资产明细
const val CASH_HUI_S_QRCODE_DOWNLOAD = "/merchant/huishang/HuiSQrcodeDownloadActivity"  // 卡串联-收款二维码下载
const val CASH_HUI_S_SETTLE_INFO = "/merchant/huishang/HuiSSettleInfoActivity"  // 卡串联-结算信息

const val MERCHANT_HOME_CARD_VERIFY = "/merchant/home/CardVerifyMerActivity"
const val MERCHANT_LD_HUISHANG = "/merchant/home/LdHuishangActivity"  // 卡串联
const val MERCHANT_HOME_UPGRADE_TO_YOUKE = "/merchant/home/UpgradeToYoukeActivity"
const val MERCHANT_HOME_SETTLE_INFO = "/merchant/home/SettleInfoMerActivity"   // 查询结算账户页面
const val MERCHANT_HOME_CHANGE_SETTLE_INFO = "/merchant/home/ChangeSettleInfoMerActivity"  // 修改结算账户页面
const val MERCHANT_HOME_CHANGE_CORP_SETTLE_INFO = "/merchant/home/ChangeCorpSettleInfoMerActivity"  // 修改对公结算账户页面
const val MERCHANT_WEB = "/merchant/web/WebMerchantActivity" // 商家web页面
/**
 * Same string as AppPath.APP_LOGIN, so both names lead to one route; changing only one of them
 * would make them point to different screens.
 */
const val USER_LOGIN = "/user/login"//登录页面
/**
 * Same string as AppPath.APP_USER_NEW_PAY_PWD, so the two must be kept equal.
 */
const val USER_NEW_PAY_PASSWORD = "/user/NewPayPasswordActivity"//用户补设置支付密码

/**
 * Same string as AppPath.APP_USER_MODIFY_PWD, so the two must be kept equal.
 */
const val USER_MODIFY_PASSWORD = "/user/ModifyPasswordActivity"//修改登录密码


//交易冻结商户列表
const val FROZEN_TRANS_MERCHANT_LIST = "/frozen/FrozenTransManagerActivity"
//交易冻结列表
const val FROZEN_TRANS_LIST = "/frozen/FrozenTransListActivity"
//交易冻结详情
const val FROZEN_TRANS_DETAIL = "/frozen/FrozenTransDetailActivity"

// H5接口定义
fun getHomeTrans(type: String) : String = "$MER_WEB_HOST/transaction?listType=$type"
/**
 * Appends posSn to MERCHANT_FEE_RETURN without encoding, e.g. sn "A1" gives the activity address
 * followed by "?posSn=A1"; values containing & or spaces must be escaped by the caller.
 */
fun getFeeReturn(sn: String) : String = "$MERCHANT_FEE_RETURN?posSn=$sn"
/**
 * customerNo comes first and origin second, joined with &, and neither is encoded, so an & inside
 * customerNo would break the parameters.
 */
fun getPaymentUrl(customerNo: String, origin: String) : String = "$MER_WEB_HOST/jhPaymentAgreement?customerNo=${customerNo}&origin=${origin}"
const val CUST_TEST_NO = "906913804098789" // 测试企标卡号


/**
 * Two distinct codes share one label; as strings, they match only a textual code, not a number.
 */
const val FAILEDCODE_5001 = "5001" //商家幂等性校验接口
const val FAILEDCODE_5002 = "5002" //商家幂等性校验接口

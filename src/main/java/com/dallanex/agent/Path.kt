/*
 * Collects top-level constants of three kinds: key strings whose value repeats their own name,
 * route paths shaped like /module/area/ActivityName, and web page URLs. Most web URLs are string
 * templates over AGENT_WEB_HOST, so changing the host moves every such page at once, while a few
 * outside pages are full literal URLs that the host does not affect. Each template joins only
 * other const values, so the result is itself a compile-time constant inlined at every use site,
 * and code in other modules sees a changed host only after it is rebuilt. getShareUrl is the only
 * function and builds the invitation link from the registration page.
 */
package com.dallanex.agent

/** web host for agent+ */
const val AGENT_WEB_HOST = "https://h5.payments.example/app-agent-uk"

/**
 * app启动的页面
 */
const val APP_START = "APP_START"
/**
 * A key like APP_START whose value is its own name; the two differ only by the _PAGE suffix, so
 * they are separate entries and must be read and written with the matching constant.
 */
const val APP_START_PAGE = "APP_START_PAGE"
/**
 * 欢迎页广告参数
 */
const val WEL_AD = "WEL_AD"
/**
 * 代理商编号
 */
const val AGENT_NO = "AGENT_NO"
/**
 * 支付密码
 */
const val AGENT_PAYPWD = "AGENT_PAYPWD"

/**
 * 联系电话
 */
const val THE_HOT_LINE = "400-000-0000"
/**
 * Unlike the neighbouring key constants, this holds a literal digit string rather than its own
 * name, and it is kept as a String so it is used as text and not as a number.
 */
const val THE_USER_NO = "9069173929"

/**
 * 加点提示
 */
const val AGENT_POINT_TIP = "AGENT_POINT_TIP"

/**
 * 升店提示
 */
const val AGENT_SHOP_TIP = "AGENT_SHOP_TIP"

/** 请求正常响应码 */
const val NORMAL = 202
/**
 * PATH and PATH_TYPE are key names rather than routes; unlike the route constants below they carry
 * no leading slash, and a path and its type are stored under these two separate names.
 */
const val PATH = "PATH"
/**
 * Paired with PATH; reading one without the other gives only half of the stored destination.
 */
const val PATH_TYPE = "PATH_TYPE"
/** 功能中心 */
const val AGENT_FUNCTION = "AGENT_FUNCTION"
/** 功能中心几倍提示 */
const val AGENT_FUNCTION_JB_TIP = "AGENT_FUNCTION_JB_TIP"
/** 首页功能中心 */
const val AGENT_FOOT = "AGENT_FOOT"
/** 商户功能中心 */
const val CUST_FUNCTION = "CUST_FUNCTION"
/** 商户首页功能中心 */
const val CUST_FOOT = "CUST_FOOT"

/***********************账号登录******************************/
/**
 * 登录界面
 */
const val USER_LOGIN = "/user/login"

/**
 * 修改登录密码界面
 */
const val USER_MODIFY_PASSWORD = "/user/ModifyPasswordActivity"

/**
 * 设置新密码
 */
const val USER_SET_NEW_PASSWORD = "/user/SetNewPasswordActivity"

/**
 * 设置新支付密码
 */
const val USER_NEW_PAY_PASSWORD = "/user/NewPayPasswordActivity"

/***********************代理商app******************************/
/**
 * 代理商首页
 */
const val AGENT_MAIN = "/agent/main/MainActivity"

/**
 * 代理商通用web视图
 */
const val AGENT_WEB = "/agent/web/WebAgentActivity"

/**
 * 商户签约
 */
const val WEB_MERCHANT_INCR = "${AGENT_WEB_HOST}/merchantsType"
/**
 * 邀请有卡开店
 */
const val WEB_YK_INCR = "${AGENT_WEB_HOST}/agentAdd"
/**
 * 终端转让
 */
const val WEB_TERM_TRANSFER = "${AGENT_WEB_HOST}/posTransfer?num=1"
/**
 * 终端设置
 */
const val WEB_TERM_SETTING = "${AGENT_WEB_HOST}/posTransfer?num=2"
/**
 * 终端管理
 */
const val WEB_TERM_SHOP = "${AGENT_WEB_HOST}/terminal"
/**
 * 转让记录
 */
const val WEB_TRANSFER_RECORD = "${AGENT_WEB_HOST}/posRecords?num=ASSIGN"
/**
 * 工单记录
 */
const val WEB_WORK_ORDER = "${AGENT_WEB_HOST}/workorderList"
/**
 * 个人中心
 */
const val WEB_PROFILE = "${AGENT_WEB_HOST}/mine"
/**
 * 安全中心
 */
const val WEB_SECURITY_CENTER = "${AGENT_WEB_HOST}/safety"
/**
 * 联系客服跳转
 */
const val AGENT_SERVICE_ONLINE = "https://support.payments.example/RuntoIMCustomer/im/customer/mobile/platform?platform_channel=DALLANEX_49"
/**
 * 其他提现协议
 */
const val WEB_WITHDRAW_OTHER_AGREEMENT = "${AGENT_WEB_HOST}/cashOutAgreements"
/**
 * 商户查询（我直营的商户）
 */
const val WEB_MERCHANT_QUERY = "${AGENT_WEB_HOST}/merchantInquiry"
/**
 * 注册
 */
const val WEB_REGISTER = "${AGENT_WEB_HOST}/signIn"
/**
 * 首页邀请直营商户拉新
 */
const val WEB_DIREC_MER = "${AGENT_WEB_HOST}/merchant"
/**
 * 首页邀请直营有卡拉新
 */
const val WEB_DIREC_YK = "${AGENT_WEB_HOST}/agent"
/**
 * 我的收益
 */
const val WEB_MY_PROFIT = "${AGENT_WEB_HOST}/earn"
/**
 * 收益统计
 */
const val WEB_PROFIT_STATISC = "${AGENT_WEB_HOST}/earnStat"
/**
 * 收益明细
 */
const val WEB_PROFIT_DETAIL = "${AGENT_WEB_HOST}/earnList"
/**
 * 支出明细
 */
const val WEB_EXPEND_DETAIL = "${AGENT_WEB_HOST}/expendList"
/**
 * 我的终端
 */
const val WEB_MY_TERM = "${AGENT_WEB_HOST}/newPosList"
/**
 * 推广计划
 */
const val WEB_ACC_PLAN = "${AGENT_WEB_HOST}/pursePlan"
/**
 * 收货地址
 */
const val WEB_SHIP_ADDRESS = "${AGENT_WEB_HOST}/addresses"
/**
 * 积分兑换
 */
const val WEB_POINT_EXCHANGE = "${AGENT_WEB_HOST}/integralExchange"
/**
 * 我的订单
 */
const val WEB_MY_ORDER = "${AGENT_WEB_HOST}/myOrder"

/**
 * 关于我们
 */
const val WEB_ABOUT_US = "${AGENT_WEB_HOST}/aboutUs"

/**
 * 兑换记录
 */
const val WEB_EXCHANGE_RECORD = "${AGENT_WEB_HOST}/exchangeRecord"

/** 服务协议 */
const val WEB_SERVICE_AGREEMENT = "${AGENT_WEB_HOST}/agreement"

/** 隐私协议 */
const val WEB_PRIVACY_AGREEMENT = "${AGENT_WEB_HOST}/privacy"

/** 提现协议 */
const val WEB_WITHDRAW_AGREEMENT = "${AGENT_WEB_HOST}/cashoutAgreement"

/** 分享二维码 - 图标 */
const val WEB_ICON_SHARE = "${AGENT_WEB_HOST}/static/icon_share.png"

/** 经营舵手 */
const val WEB_DATA_MARKET = "${AGENT_WEB_HOST}/dataMarket"

/** 较多交易量 */
const val WEB_DB_TRANS = "$AGENT_WEB_HOST/agentDetailData?type=1"

/** 正式用户 */
const val WEB_INCR_MER = "$AGENT_WEB_HOST/agentDetailData?type=2"

/* 静态H5混合页面 Web视图不带toolbar */
const val AGENT_WEB_WITHOUT_TOOLBAR = "/agent/web/WebAgentWithoutToolbarActivity"

/** 帮助中心 */
const val WEB_QUESTION = "${AGENT_WEB_HOST}/question"

/** 协议 */
const val WEB_PROTOCOL = "${AGENT_WEB_HOST}/privacyuser"

/** 协议页面 */
const val AGENT_PROTOCOL = "/agent/prof/ProtocolAgentActivity"

/** 代理商通用系统视图 */
const val AGENT_SYS_WEB = "/agent/web/WebSysAgentActivity"

/** 腾讯云协议*/
const val AGENT_WILLINGNESS_AGREEMENT = "https://cloud.tencent.com/document/product/1007/66043"

/** 支付协议 */
const val WEB_PAYMENT_AGREEMENT = "${AGENT_WEB_HOST}/paymentAgreement"

/***********************首页活动******************************/
/** 激活大赛活动 */
const val HOME_ACT_ACTIVATION_CONTEST = "${AGENT_WEB_HOST}/activity"

/** 酒券活动 */
const val HOME_ACT_LIQUOR_TICKET = "${AGENT_WEB_HOST}/liquorTicketActivity?actNo=A24072519442526646737"

/** 手机卡活动 */
const val HOME_ACT_MOBILE_SIM = "https://www.duiyumall.cn/zcm-app/index?brandSource=YOUR_BRAND_SOURCE&userRole=A"

/**
 * 分享Url
 */
fun getShareUrl(inviterCode:String):String {
    // Appends the code as given, as the only query parameter of WEB_REGISTER: with inviterCode
    // "AB12" the result is AGENT_WEB_HOST + "/signIn?inviterCode=AB12", and an empty code still
    // yields a URL ending in "inviterCode=". This depends on WEB_REGISTER having no query string
    // of its own; if one were added, the second ? would break the URL.
    return "$WEB_REGISTER?inviterCode=$inviterCode"
}

/**
 * A separate base host for merchant pages on the same domain as AGENT_WEB_HOST; no URL in this
 * file is built from it, so changing either host leaves the other and its pages untouched.
 */
const val MER_WEB_HOST = "https://h5.payments.example/app-merchant-uk"

/**
 * 代理商专属
 */
const val AGENT_TYPE = "AGENT"

/***********************签约******************************/
/**
 * UK签约室介绍
 */
const val AGNET_WILLINGNESS_INTRODUCE = "/agent/willingness/WillingnessIntroduceActivity"


/***********************授权函******************************/
/**
 * 授权函固定值
 */
const val AGENT_AUTH_CERTIFY = "/agent/prof/AuthorizationCertifyAgentActivity"

/***********************UK官网列表******************************/
/**成长档案 业绩和长证明**/
const val AGENT_GRADE_ARCHIVES = "/agent/prof/GradeArchivesActivity"

/**成长档案 分润档次**/
const val PROFIT_GRADE = "PROFIT_GRADE"
/**成长档案 下一档次开拓时间**/
const val PROFIT_GRADE_NEXT_TIME = "PROFIT_GRADE_NEXT_TIME"

/***********************结算相关******************************/
/**
 * 个人结算信息
 */
const val AGENT_SETTLE_INFO = "/agent/prof/SettleInfoAgentActivity"

/**
 * 个人结算重要变更
 */
const val AGENT_CHANGE_SETTLE_INFO = "/agent/prof/ChangeSettleInfoAgentActivity"

/**
 * 个人结算已开户
 */
const val AGENT_OTHER_SETTLE_INFO = "/agent/prof/OtherSettleInfoActivity"


/**
 * 代理商认证
 */
const val AGENT_AUTH = "/agent/auth/AuthAgentActivity"

/**
 * 开户行名称
 */
const val AGENT_BANK_NAME = "/agent/auth/BankNameAgentActivity"

/***********************钱包相关******************************/
/**
 * 钱包首页
 */
const val AGENT_ACCOUNT_BALANCE = "/agent/account/BalanceActivity"

/**
 * 钱包品牌账户
 */
const val AGENT_BRAND_ACCOUNT = "/agent/account/BrandAccountActivity"

/**
 * 钱包提现页面
 */
const val AGENT_ACCOUNT_WITHDRAW = "/agent/account/WithdrawActivity"



/***********************个人中心******************************/

/**
 * 个人中心首页
 */
const val AGENT_SETTING = "/agent/prof/SettingAgentActivity"

/**
 * 安全中心
 */
const val AGENT_SECURITY_SETTING = "/agent/setting/SecuritySettingAgentActivity"

/**
 * 修改用户名 验证现用户名
 */
const val AGENT_CHANGE_USERNAME_VERIFY = "/agent/setting/ChangeUserNameVerifyActivity"

/**
 * 修改用户名 设置新用户名
 */
const val AGENT_CHANGE_NEW_USERNAME_VERIFY = "/agent/setting/ChangeNewUserNameVerifyActivity"

/***********************营销中心******************************/

/**
 * 激活排行
 */
const val AGENT_ACTIVATE_RANKING = "/agent/home/ActivateRankingAgentActivity"

/**
 * 消息中心
 */
const val AGENT_MSG_CENTER = "/agent/massage/MsgCenterAgentActivity"

/**
 * 邀请有卡
 */
const val AGENT_INVITATION_YK = "/agent/home/InvitationYkAgentActivity"

/**
 * 营销海报
 */
const val AGENT_MARKET_POSTER = "/agent/home/MarketPosterAgentActivity"

/***********************学院模块******************************/

/**
 * 课程详情
 */
const val AGENT_COURSE_DETAIL = "/agent/college/CourseDetailAgentActivity"

/***********************钱包模块******************************/
/**
 * 预览提现首页
 */
const val AGENT_ACCOUNT_REPORT_INFO = "/agent/account/ReportInfoAgentActivity"

/**
 * 提现结果页
 */
const val AGENT_ACCOUNT_WITHDRAW_RESULT = "/agent/account/WithDrawResultAgentActivity"

/**
 * 收藏课程
 */
const val AGENT_COLLECTION_CLASS = "/agent/college/CollectionClassActivity"

/**
 * 课程分类详情
 */
const val AGENT_CLASS_DETAIL = "/agent/college/ClassDetailActivity"

/**
 * Route with the same /agent/area/ActivityName shape as the other page routes; it sits after the
 * last section header, so it belongs to none of the grouped sections above.
 */
const val AGENT_FACE_LIVE = "/agent/face/FaceLiveActivity"

/**
 * Route for ForgotPwdAgentActivity, sharing the /agent/setting prefix with the security and
 * username routes rather than the /user prefix used by the login and password-setting routes.
 */
const val AGENT_FORGOT_PAY_PWD = "/agent/setting/ForgotPwdAgentActivity"

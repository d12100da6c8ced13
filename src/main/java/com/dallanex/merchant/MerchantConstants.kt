/*
 * Collects the merchant module's storage keys, date labels and a default banner as fixed values
 * that other code reads by name.
 */
package com.dallanex.merchant

import app.model.BannerInfo

/**
 * 常量配置类
 */
object MerchantConstants {

    const val APP_FILE_LOG = "APP_FILE_LOG" // 日志文件开关， TRUE 为开，FALSE 为关
    const val SETTLE_CERTIFICATION = "SETTLE_CERTIFICATION"

    const val YEAR_DESC = "年"
    const val LONG_DATE = "长期" // 长期

    const val RC_TRANS_DESCRIPTION = "RC_TRANS_DESCRIPTION"
    const val RC_TRANS_VOUCHER = "RC_TRANS_VOUCHER"
    const val RC_TRANS_PLACE_ONE = "RC_TRANS_PLACE_ONE"
    const val RC_TRANS_PLACE_TWO = "RC_TRANS_PLACE_TWO"

    const val RC_IN_STORE = "RC_IN_STORE"
    const val RC_IN_CASHIER = "RC_IN_CASHIER"
    const val RC_THE_DOOR = "RC_THE_DOOR"

    const val CUST_FROZEN = "CUST_FROZEN"
    const val CUST_INCR = "CUST_INCR"

    /**
     * A single shared instance built once, with only the first argument filled and the other five
     * empty; that first value equals the appCode header sent by MerchantBizInterceptor.
     */
    val bannerDefault = BannerInfo("UK_CUST_ANDROID", "", "", "", "", "")

}

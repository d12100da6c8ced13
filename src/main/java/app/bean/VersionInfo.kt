package app.bean

import java.io.Serializable

/**
 * 版本信息
 */
data class VersionInfo(private val APP_CODE: String,// appCode
                       val CONTENT: String,// 升级描述
                       val UP_TYPE: String,// 是否强制更新
                       val UP_FLAG: String,// 是否提示当前版本
                       val UP_URL: String,// 升级链接
                       val MARKET_NAME: String) : Serializable// 市场名称

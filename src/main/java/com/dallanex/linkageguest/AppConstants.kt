/*
 * Holds shared string keys and status values, where TRUE and FALSE mark whether an operation was
 * done.
 */
package com.dallanex.linkageguest

/**
 * 常量配置类
 */
object AppConstants {

    // 操作成功状态
    const val STATUS_TRUE = "TRUE"

    // 未进行操作状态
    const val STATUS_FALSE = "FALSE"

    const val PROTOCOL_KEY = "YOUKE"

    // 版本号key
    const val APP_VERSION_NAME = "APP_VERSION_NAME_"

    const val START_AP = "START_AP"

}

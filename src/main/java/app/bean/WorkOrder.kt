/*
 * Serializable count of valid work orders plus an error tip message.
 */
package app.bean

import java.io.Serializable

data class WorkOrder(
        val workOrderValidNum: String,  //有效工单数
        val tipMsg: String  // 错误信息提示
) : Serializable

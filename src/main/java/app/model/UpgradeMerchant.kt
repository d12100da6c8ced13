/*
 * Identifies a merchant by customer number, name, device serial and phone.
 */
package app.model

import java.io.Serializable

data class UpgradeMerchant(
    var customerNo: String,
    //姓名
    var fullName: String,
    //SN设备号
    var posSn: String,
    //手机号
    var phoneNo: String
) : Serializable

package com.dallanex.agent.http.model

import java.io.Serializable

/**
 * Every field is a non-null String, including the person's name and ID number.
 */
data class WillingnessParams(
        val userId:String,//  	代理商ID
        val sign:String,//          	签名
        val nonce:String,//	随机数
        val orderNo:String,//  	订单号
        val appId: String, //	APPID
        val version:String,//  	签约版本
        val name:String,//  	姓名
        val idNo:String  //证件号
):Serializable

/*
 * Defines the request and response models for fetching a face id through the Tencent face SDK's
 * HTTP client. requestExec posts a GetFaceIdParam as the body, repeats its orderNo in the query
 * string, and passes the reply to the callback as a GetFaceIdResponse. That response wraps a
 * Result holding orderNo, bizSeqNo and faceId. Both models are Serializable.
 */
package com.dallanex.merchant.willingness

import com.tencent.cloud.huiyansdkface.facelight.net.model.WbFaceWillContent
import com.tencent.cloud.huiyansdkface.normal.net.BaseResponse
import com.tencent.cloud.huiyansdkface.wehttp2.WeOkHttp
import com.tencent.cloud.huiyansdkface.wehttp2.WeReq
import java.io.Serializable

/**
 * 获取faceId接口
 */
object GetFaceId {

    class GetFaceIdParam : Serializable {
        //签名
        var sign: String? = null
        //随机字符串
        var nonce: String? = null
        //应用APPID
        var appId: String? = null
        var version: String = "1.0.0"
        //传入的唯一标识
        var userId: String? = null
        //订单号
        var orderNo: String? = null
        //姓名
        var name: String? = null
        //身份证号
        var idNo: String? = null
        //用户原始照片数据
        var sourcePhotoStr: String? = null
        /**
         * 上传照片数据的类型
         */
        var sourcePhotoType: String? = null
        var willContentList: Array<WbFaceWillContent>? = null

        /**
         * 双录语言参数
         */
        var willLanguage: String? = null

        var willType: String? = null
        var liveService: String? = null

    }

    class Result : Serializable {
        var orderNo: String? = null
        var bizSeqNo: String? = null
        var faceId: String? = null
    }

    fun requestExec(myOkHttp: WeOkHttp,
                    url: String?,
                    param: GetFaceIdParam,
                    callback: WeReq.Callback<GetFaceIdResponse?>) {
        // Kotlin string templates print null as the text null. With orderNo "A1", the request goes
        // to url?orderNo=A1, and the whole param object is also sent as the body.
        myOkHttp.request("$url?orderNo=${param.orderNo}").body(param).execute(callback)
    }

    class GetFaceIdResponse : BaseResponse<Result?>()
}

/*
 * Turns a raw response body into a ResfResponse by deserializing it with Gson as a CusResfResponse
 * wrapper whose payload type is supplied by the caller. Bodies that are not JSON objects and
 * bodies that fail to parse both yield code "1001" with fail code "1" and a message. The raw body
 * is attached to every returned response.
 */
package com.dallanex.common.http

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.internal.`$Gson$Types`
import com.tech.android.base.uikit.resful.ResfConvert
import com.tech.android.base.uikit.resful.ResfResponse
import com.dallanex.common.http.api.CusResfResponse

import java.lang.reflect.Type

import org.json.JSONException
import org.json.JSONObject

class GsonConvert : ResfConvert {
    private var gson = Gson()
    override fun <T> convert(rawData: String, dataType: Type): ResfResponse<T>? {
        val one = ResfResponse<T>()
        try {
            if (isJson(rawData)) {
                // Builds the type CusResfResponse<dataType> so Gson deserializes the obj field
                // into T instead of a generic map.
                val type: Type = `$Gson$Types`.newParameterizedTypeWithOwner(
                    null,
                    CusResfResponse::class.java,
                    dataType,
                )
                val response: CusResfResponse<T> = gson.fromJson<CusResfResponse<T>>(rawData, type)
                one.setCode(response.getCode())
                one.setMsg(response.getMessage())
                one.setFailCode(response.getFailCode())
                one.setData(response.getObj())
            } else {
                one.setCode("1001")
                one.setFailCode("1")
                one.setMsg("数据解析失败，请重试")
                one.setRawData(rawData)
            }
        } catch (e: JsonParseException) {
            e.printStackTrace()
            one.setCode("1001")
            one.setFailCode("1")
            one.setMsg("数据解析出错：" + e.message)
        } catch (e: JSONException) {
            e.printStackTrace()
            one.setCode("1001")
            one.setFailCode("1")
            one.setMsg("数据解析出错：" + e.message)
        }
        // Set on every path, so callers can always inspect the original body.
        one.setRawData(rawData)
        return one
    }

    /**
     * Only a top-level JSON object counts; a JSON array or plain text returns false.
     */
    private fun isJson(content: String): Boolean {
        return try {
            JSONObject(content)
            true
        } catch (e: JSONException) {
            false
        }
    }
}

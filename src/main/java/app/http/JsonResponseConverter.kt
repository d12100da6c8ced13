/*
 * Turns a raw response string into a ResfResponse by reading it as an ApiResponse envelope whose
 * data has the requested type. Input that is not a JSON object, and Gson or org.json parse errors,
 * give code 1001 and fail code 1 instead of an exception.
 */
package app.http

import app.api.model.ApiResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.tech.android.base.uikit.resful.ResfConvert
import com.tech.android.base.uikit.resful.ResfResponse
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

class JsonResponseConverter : ResfConvert {
    private var gson = Gson()

    /**
     * Only a top-level JSON object passes; an array, a bare value or an empty string returns false
     * and takes the parse-failure branch.
     */
    private fun isValidJson(str: String): Boolean {
        try {
            JSONObject(str)
        } catch (exp: JSONException) {
            return false
        }
        return true
    }

    override fun <T> convert(rawData: String, dataType: Type): ResfResponse<T> {
        val result = ResfResponse<T>()
        try {
            if (isValidJson(rawData)) {
                // Builds ApiResponse<dataType>, e.g. ApiResponse<User> for a User return type, so
                // Gson fills the envelope and the typed data in one pass.
                val typeWrap =
                    com.google.gson.internal.`$Gson$Types`.newParameterizedTypeWithOwner(null, ApiResponse::class.java, dataType)
                val wrap = gson.fromJson(rawData, typeWrap) as ApiResponse<T>
                result.setCode(wrap.code)
                result.setMsg(wrap.message)
                result.setFailCode(wrap.failCode)
                result.setData(wrap.data)
            } else {
                result.setCode("1001")
                result.setFailCode("1")
                result.setMsg("数据解析失败，请重试")
                result.setRawData(rawData)
            }
        } catch (exp: JSONException) {
            exp.printStackTrace()
            result.setCode("1001")
            result.setFailCode("1")
            result.setMsg("数据解析出错："+exp.message)
        } catch (exp: JsonParseException) {
            exp.printStackTrace()
            result.setCode("1001")
            result.setFailCode("1")
            result.setMsg("数据解析出错："+exp.message)
        }
        // Set after the try so that successful, invalid and failed parses all carry the original
        // text.
        result.setRawData(rawData)
        return result
    }
}

/*
 * Builds Retrofit-backed calls for the Resf request layer: the constructor creates one OkHttp
 * client and ApiService against baseUrl, and newCall wraps each ResfRequest in a RetrofitCall. A
 * call turns the request into a Retrofit GET, streaming GET or POST in buildCall, then runs it
 * either synchronously via execute or asynchronously via enqueue, whose CallbackAdapter routes
 * transport failures and non-2xx replies to onFailed. Bodies pass through parseResponse, which
 * hands streaming bodies through untouched and converts all others with JsonResponseConverter
 * against the request's return type.
 */
package app.http

import com.blankj.utilcode.util.GsonUtils
import com.tech.android.base.uikit.resful.ResfCall
import com.tech.android.base.uikit.resful.ResfCallback
import com.tech.android.base.uikit.resful.ResfConvert
import com.tech.android.base.uikit.resful.ResfRequest
import com.tech.android.base.uikit.resful.ResfResponse
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

class RetrofitCallFactory(val baseUrl: String) : ResfCall.Facetory {
    private var api: ApiService
    private var converter: ResfConvert

    /**
     * Each timeout is 60 * 1000 = 60000 ms, i.e. 60 seconds.
     */
    private val connectTimeout :Long = 60 * 1000
    private val readTimeout :Long = 60 * 1000
    private val writeTimeout :Long = 60 * 1000

    init {
        val httpClient = createHttpClient()
        api = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(httpClient)
            .build().create(ApiService::class.java)
        converter = JsonResponseConverter()
    }

    private fun createHttpClient():OkHttpClient {
        val builder = OkHttpClient.Builder()

        builder.connectTimeout(connectTimeout,TimeUnit.MILLISECONDS).readTimeout(readTimeout,TimeUnit.MILLISECONDS).writeTimeout(writeTimeout,
            TimeUnit.MILLISECONDS)

        // Lets OkHttp retry a request after some connection failures instead of failing at once.
        builder.retryOnConnectionFailure(true)

        // 配置 ssl 证书与主机名校验
        try {
            val sslConfig = SslConfig()
            builder.sslSocketFactory(sslConfig.createSocketFactory())
            builder.hostnameVerifier(sslConfig.getHostnameVerifier())
        }catch (exp :Exception) {
            // A failure during SSL setup is only printed; whatever was not yet applied stays at
            // OkHttp's defaults.
            exp.printStackTrace()
        }

        return builder.build()
    }

    // 原始的retrofit接口定义
    interface ApiService {

        @GET
        fun get(@HeaderMap headers: Map<String, String>,@Url url: String, @QueryMap(encoded = true) params: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>

        @GET
        @Streaming
        fun getStreaming(@HeaderMap headers: Map<String, String>,@Url url: String, @QueryMap(encoded = true) params: Map<String, @JvmSuppressWildcards Any>): Call<ResponseBody>

        @POST
        fun post(@HeaderMap headers: Map<String, String>,@Url url: String, @Body body: RequestBody): Call<ResponseBody>
    }

    /**
     * Inner so it can use the factory's api and converter; holds the request for both buildCall
     * and parseResponse.
     */
    private inner class RetrofitCall<T>(private val request: ResfRequest) : ResfCall<T> {
        inner class CallbackAdapter(
            private val callback: ResfCallback<T>,
            private val retrofitCall: RetrofitCall<T>
        ) : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                callback.onFailed(t)
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // On the async path non-2xx replies never reach parseResponse; the HTTP status and
                // reason go to onFailed with fail code 0.
                if (!response.isSuccessful()) {
                    callback.onFailed(ResponseException(response.code().toString(),"0",response.message().toString()))
                    return
                }
                val result = retrofitCall.parseResponse(response)
                callback.onSuccess(result)
            }
        }

        /**
         * Method 0 maps to GET (streaming if requested) and 1 to POST; any other value throws
         * before a call exists.
         */
        private fun buildCall(request: ResfRequest): Call<ResponseBody> {
            if (request.getHttpMethod() == 0) {
                if( request.getStreaming() ) {
                    return api.getStreaming(request.getHeaders(),request.endPointUrl(), request.getParammeters())
                }
                return api.get(request.getHeaders(),request.endPointUrl(), request.getParammeters())
            } else if (request.getHttpMethod() == 1) {
                var parameters = request.getParammeters()
                if (parameters == null) {
                    parameters = HashMap()
                }
                // Every POST gets an rt timestamp parameter, e.g. {id=5} is sent as
                // id=5&rt=<current millis> in a form body or as {"id":5,"rt":"..."} in JSON.
                parameters["rt"] = System.currentTimeMillis().toString()
                val body: RequestBody
                val bodyBuilder = FormBody.Builder()
                if (request.getJsonPost()) {
                    body = RequestBody.create(
                        MediaType.parse("application/json;charset=UTF-8"),
                        GsonUtils.toJson(parameters)
                    )
                } else {
                    for ((k,v) in parameters) {
                        bodyBuilder.add(k, v.toString())
                    }
                    body = bodyBuilder.build()
                }
                return api.post(request.getHeaders(),request.endPointUrl(), body)
            }
            throw IllegalStateException("restful only support GET POST for now, url = " + request.endPointUrl())
        }

        private fun parseResponse(raw: Response<ResponseBody>): ResfResponse<T> {
            // Streaming results carry the unread ResponseBody as data, with no conversion; the
            // caller reads it.
            if( request.getStreaming() ) {
                val response =  ResfResponse<T>()
                response.setCode(ResfResponse.SUCCESS)
                response.setData(raw.body() as T)
                return response
            }
            var str = ""
            if (raw.isSuccessful()) {
                str = raw.body()!!.string()
            } else {
                // Reached only from execute, since onResponse filters non-2xx replies first; the
                // error body is converted like a normal one.
                str = raw.errorBody()!!.string()
            }
            // Non-streaming requests must provide a return type; it becomes the data type inside
            // the ApiResponse envelope.
            return converter.convert<T>(str, request.getReturnType()!!);
        }

        override fun enqueue(callback: ResfCallback<T>) {
            buildCall(request).enqueue(CallbackAdapter(callback, this))
        }

        override fun execute(): ResfResponse<T> {
            // Blocks the calling thread and, unlike enqueue, passes non-2xx replies through the
            // converter instead of failing.
            val raw = buildCall(request).execute()!!
            return parseResponse(raw)
        }

    }

    override fun newCall(request: ResfRequest): ResfCall<Any> {
        return RetrofitCall<Any>(request)
    }

}

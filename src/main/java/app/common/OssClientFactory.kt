package app.common

import android.content.Context
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OssClientFactory {
    fun createOssClient(context: Context?, accessKeyId: String, secretKeyId: String, securityToken: String): c0.c_2 {
       val cre = f0.g_2(accessKeyId,secretKeyId,securityToken)
        val conf = c0.a_2()
        conf.p(15*1000)
        conf.s(15*1000)
        conf.q(5)
        conf.r(2)
        return c0.d_2(context, "https://oss-cn-beijing.aliyuncs.com",cre,conf)
    }

    suspend fun uploadObject(client: c0.c_2, bucketName: String, objectKey: String, filePath: String): OssResult {
        // 构建上传请求，bucketName：Bucket名称，objectKey：文件名称，filePath：本地文件完整路径，例如/storage/emulated/0/Download/1.jpg
        val put = j0.e_2(bucketName, objectKey, filePath)
        val metadata = j0.d_2()
        // 指定对象访问权限与存储类型。
        metadata.m("x-oss-object-acl","private")
        metadata.m("x-oss-storage-class","Standard")
        put.o(metadata)

        // suspendCoroutine runs this block on the calling thread, so the synchronous upload blocks
        // that thread until it returns.
        return suspendCoroutine { continuation ->
            try {
                // 同步上传
                val res = client.a(put)
                // Turned into text so that OssResult.code is always a String.
                val code = res.d().toString()
                continuation.resume(
                    OssResult(requestId = res.b(), code, "")
                )
            } catch (clientException: c0.b_2) {
                // 本地异常如网络异常等。
                clientException.printStackTrace()
                // Local failures always map to the fixed code "1003" with an empty request id.
                // Service failures instead carry the request id, code and message taken from the
                // exception.
                continuation.resume(
                    OssResult("", "1003", "网络异常，请重试")
                )
            } catch (serviceException: c0.f_2) {
                // 服务异常。
                continuation.resume(
                    OssResult(serviceException.d(), serviceException.a(), serviceException.c())
                )
            }
        }
    }


}

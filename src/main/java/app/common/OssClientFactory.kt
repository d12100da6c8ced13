/*
 * Builds an OSS client from temporary STS credentials and uploads local files through it as
 * private, Standard-class objects. createOssClient must run first, and its client is then passed
 * to uploadObject. uploadObject turns every outcome into an OssResult: the HTTP status code on
 * success, code 1003 with a retry message for local errors such as network failures, and the
 * service's own request ID, error code and raw message for server-side errors.
 */
package app.common

import android.content.Context
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object OssClientFactory {
    fun createOssClient(context: Context?, accessKeyId: String, secretKeyId: String, securityToken: String): OSS {
       val cre = OSSStsTokenCredentialProvider(accessKeyId,secretKeyId,securityToken)
        val conf = ClientConfiguration()
        // Connect and socket timeouts are 15 seconds each, at most 5 requests run at once, and a
        // failed request is retried up to twice.
        conf.connectionTimeout = 15*1000
        conf.socketTimeout = 15*1000
        conf.maxConcurrentRequest = 5
        conf.maxErrorRetry = 2
        return OSSClient(context, "https://oss-cn-beijing.aliyuncs.com",cre,conf)
    }

    suspend fun uploadObject(client: OSS, bucketName: String, objectKey: String, filePath: String): OssResult {
        // 构建上传请求，bucketName：Bucket名称，objectKey：文件名称，filePath：本地文件完整路径，例如/storage/emulated/0/Download/1.jpg
        val put = PutObjectRequest(bucketName, objectKey, filePath)
        val metadata = ObjectMetadata()
        // 指定对象访问权限与存储类型。
        metadata.setHeader("x-oss-object-acl","private")
        metadata.setHeader("x-oss-storage-class","Standard")
        put.metadata = metadata

        return suspendCoroutine { continuation ->
            try {
                // 同步上传
                val res = client.putObject(put)
                val code = res.statusCode.toString()
                continuation.resume(
                    OssResult(requestId = res.requestId, code, "")
                )
            } catch (clientException: ClientException) {
                // 本地异常如网络异常等。
                clientException.printStackTrace()
                continuation.resume(
                    OssResult("", "1003", "网络异常，请重试")
                )
            } catch (serviceException: ServiceException) {
                // 服务异常。
                continuation.resume(
                    OssResult(serviceException.requestId, serviceException.errorCode, serviceException.rawMessage)
                )
            }
        }
    }


}

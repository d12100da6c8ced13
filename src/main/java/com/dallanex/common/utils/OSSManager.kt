/*
 * Builds an Aliyun OSS client from temporary STS credentials and uploads files through it. initOSS
 * must run first, and the OSS instance it returns is passed into each upload call, which waits on
 * the blocking putObject. uploadFile turns success and both failure kinds into an OSSResult, while
 * uploadFromUri only writes to the log.
 */
package com.dallanex.common.utils

import android.content.Context
import android.net.Uri
import android.util.Log
import app.common.AppConfig
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSS
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

object OSSManager {

    fun initOSS(appContext: Context?, accessKeyId:String, SecretKeyId:String, SecurityToken:String):OSS{
        val credentialProvider: OSSCredentialProvider = OSSStsTokenCredentialProvider(accessKeyId, SecretKeyId, SecurityToken)

        val conf = ClientConfiguration()
        conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
        conf.setSocketTimeout(15 * 1000); // socket超时15秒
        conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
        // Two retries allow up to three attempts per failing request.
        conf.setMaxErrorRetry(2); // 失败后最大重试次数2次

        // Without the server setting the endpoint is the Beijing region, so the buckets used must be there.
        return OSSClient(appContext, AppConfig.serverUrl("https://oss-cn-beijing.aliyuncs.com"), credentialProvider, conf)
    }

    suspend fun uploadFile(oss: OSS, buckerName:String, fileName: String, filePath:String):OSSResult{
        val request = PutObjectRequest(buckerName, fileName, filePath)
        //对象的访问权限
        val metadata = ObjectMetadata()
        // A private ACL means the object cannot be read by a plain public URL, only with signed or
        // credentialed access.
        metadata.setHeader("x-oss-object-acl", "private")
        metadata.setHeader("x-oss-storage-class", "Standard")
        request.metadata = metadata

        return try {
            val result: PutObjectResult = oss.putObject(request)
            // On success, code holds the HTTP status as text, for example "200", and message is
            // empty.
            OSSResult(result.requestId, result.statusCode.toString(), "")
        } catch (e: ClientException) {
            // 客户端异常，例如网络异常等
            e.printStackTrace()
            // 1003 is a local code that marks client-side failures such as network errors; the
            // request id is empty because the server sent none.
            OSSResult("", "1003", "网络异常，请重试")
        } catch (e: ServiceException) {
            //服务端异常
            OSSResult(e.requestId, e.errorCode, e.rawMessage)
        }
    }

    fun uploadFromUri(oss: OSS, uri: Uri){
        // The bucket and object key are fixed here, so every call targets the same object.
        val put = PutObjectRequest("ldystest", "test1", uri)
        try {
            val result: PutObjectResult = oss.putObject(put)
            Log.d("PutObject", "UploadSuccess")
            Log.d("ETag", result.eTag)
            Log.d("RequestId", result.requestId)
        } catch (e: ClientException) {
            // 请求异常。
            e.printStackTrace()
        } catch (e: ServiceException) {
            // 服务异常。
            Log.e("RequestId", e.requestId)
            // Errors are only logged, so the caller cannot tell whether the upload succeeded.
            Log.e("ErrorCode", e.errorCode)
            Log.e("HostId", e.hostId)
            Log.e("RawMessage", e.rawMessage)
        }
    }
}

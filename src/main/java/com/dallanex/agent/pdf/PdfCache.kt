/*
 * Writes an HTTP response body to a file on an IO coroutine, reports status and percent progress,
 * names cache files and deletes them. saveFile starts a write job that pushes percentages into a
 * flow owned by that call. A second coroutine on the main thread collects that flow through
 * ProgressCollector until the write job ends, then cancels the collection. Status callbacks run on
 * the IO thread, in the order START, DOWNING, then FINISH or FAILED.
 */
package com.dallanex.agent.pdf

import com.tech.android.base.uikit.log.VLog
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

object PdfCache {

    /**
     * FINISH or FAILED is the last state that a call reports.
     */
    enum class PdfState { START, DOWNING, FINISH, FAILED }

    /**
     * 保存文件
     * @param storagePrefix 存储路径
     * @param fileName 文件名
     * @param statusCallBack 状态回调
     * @param callback 进度回调
     */
    fun saveFile(
        storagePrefix: String,
        fileName: String,
        statusCallBack: ((status: PdfState) -> Unit)? = null,
        body: ResponseBody, buf: ByteArray,
        callback: ((percent: Int) -> Unit)? = null
    ) {
        // Progress of this call only, so each callback sees only its own download.
        val progress = MutableStateFlow(0)
        val writeJob = GlobalScope.launch(Dispatchers.IO) {
            // mkdir creates only the last directory level, so a missing parent leaves the folder
            // uncreated and the file open then fails.
            val file = File(storagePrefix)
            if (!file.exists()) {
                file.mkdir()
            }
            // The path is joined without a separator, so storagePrefix must end with one.
            val path = storagePrefix + fileName
            VLog.d("downPdf path = $path")
            statusCallBack?.invoke(PdfState.START)
            var inputStream: InputStream? = null
            var fileOutputStream: FileOutputStream? = null
            try {
                inputStream = body.byteStream()
                // contentLength is -1 when the length is unknown, so no progress is sent until the
                // final 100.
                val total = body.contentLength()
                fileOutputStream = FileOutputStream(File(path))
                statusCallBack?.invoke(PdfState.DOWNING)
                var sum: Long = 0
                var len = 0
                // buf is refilled on each read, and len is the number of bytes that read returned.
                while (inputStream!!.read(buf).also { len = it } != -1) {
                    fileOutputStream.write(buf, 0, len)
                    sum += len.toLong()
                    if (total > 0) {
                        // For a total of 10000 and a sum of 4096, this emits 40, since the
                        // fraction is truncated. A StateFlow keeps only the latest value, so the
                        // collector may skip values that come quickly.
                        progress.emit((sum * 1.0f / total * 100).toInt())
                    }
                }
                fileOutputStream.flush()
                // A body with an unknown length still reaches 100 here.
                progress.emit(100)
                statusCallBack?.invoke(PdfState.FINISH)
            } catch (e: Exception) {
                statusCallBack?.invoke(PdfState.FAILED)
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        // The callback runs on the main thread, and each call collects its own flow until the
        // write ends.
        GlobalScope.launch(Dispatchers.Main) {
            // UNDISPATCHED starts the collection at once, before the join suspends. The
            // StateFlow's current value, 0, is delivered first.
            val collectJob = launch(start = CoroutineStart.UNDISPATCHED) {
                progress.collect(
                    ProgressCollector(callback)
                )
            }
            writeJob.join()
            // Collecting a StateFlow never ends by itself, so it must be cancelled once the write
            // is done.
            collectJob.cancel()
        }
    }

    /**
     * Sends each collected percent to the optional callback on the collecting thread.
     */
    class ProgressCollector(
        private val callback: ((percent: Int) -> Unit)? = null
    ) : FlowCollector<Int> {
        override suspend fun emit(value: Int) {
            notifyProgress(value)
        }

        private suspend fun notifyProgress(value: Int) = callback?.invoke(value)
    }

    /**
     * 保存文件，进度回调在前，状态回调在后
     */
    fun writeFile(
        storagePrefix: String,
        fileName: String,
        body: ResponseBody,
        callback: ((percent: Int) -> Unit)? = null,
        statusCallBack: ((status: PdfState) -> Unit)? = null
    ) = saveFile(storagePrefix, fileName, statusCallBack, body, ByteArray(4096), callback)

    /**
     * 下载地址对应的缓存文件名
     */
    fun cacheKey(url: String): String =
        java.security.MessageDigest.getInstance("MD5").digest(url.toByteArray())
            .joinToString("") { "%02x".format(it) } + ".pdf"

    /**
     * 删除缓存文件
     */
    fun deleteFile(storagePrefix: String, fileName: String) {
        // A false result from delete, such as for a missing file, is ignored.
        File(storagePrefix + fileName).delete()
    }

    /**
     * 删除目录及其中的文件
     */
    fun deleteDirectory(path: String) {
        // deleteRecursively stops quietly on failure and may leave some files in place.
        File(path).deleteRecursively()
    }
}

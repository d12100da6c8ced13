/*
 * Downloads a URL to a file on a new thread and reports progress to a DownloadListener after every
 * chunk. When the stream ends without a cancel, it calls the subclass hook and then onCompleted. A
 * volatile cancelled flag, cleared by start and set by cancel from any thread, stops the read loop
 * and causes the partial file to be deleted.
 */
package downloader

import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/**
 * 在后台线程把 url 下载到 file，cancel 之后停止写入并删除未完成的文件
 */
open class DownloadTask(
    val url: String,
    val file: File,
    private val listener: DownloadListener
) {
    @Volatile
    private var cancelled = false

    fun start() {
        cancelled = false
        Thread {
            try {
                download()
            } catch (e: Exception) {
                e.printStackTrace()
                file.delete()
                // Any failure, including a failure to open the connection, deletes the file and
                // reports percent -1 with both counts 0; onCompleted is not called.
                listener.onProgress(-1, 0, 0)
            }
        }.start()
    }

    fun cancel() {
        cancelled = true
    }

    private fun download() {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            val total = connection.contentLength
            file.parentFile?.mkdirs()
            listener.onPrepared(this)
            var downloaded = 0
            connection.inputStream.use { input ->
                file.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    while (!cancelled) {
                        val len = input.read(buffer)
                        if (len == -1) break
                        output.write(buffer, 0, len)
                        downloaded += len
                        // contentLength is -1 when unknown, which gives percent -1. The Long
                        // product avoids Int overflow: 30,000,000 of 60,000,000 bytes multiplied
                        // by 100 exceeds the Int range but correctly gives 50.
                        listener.onProgress(if (total > 0) (downloaded.toLong() * 100 / total).toInt() else -1, downloaded, total)
                    }
                }
            }
            // A cancel that arrives after the final read still deletes the completed file and
            // skips onCompleted.
            if (cancelled) {
                file.delete()
            } else {
                onDownloaded(file)
                listener.onCompleted()
            }
        } finally {
            connection.disconnect()
        }
    }

    protected open fun onDownloaded(file: File) {}
}

/*
 * Callbacks a DownloadTask makes: prepared, per-chunk progress, completed.
 */
package downloader

/**
 * 下载过程回调，onProgress 在下载线程中调用
 */
interface DownloadListener {
    fun onPrepared(task: DownloadTask)

    fun onCompleted()

    fun onProgress(percent: Int, downloaded: Int, total: Int)
}

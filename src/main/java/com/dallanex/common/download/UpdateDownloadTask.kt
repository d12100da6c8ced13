/*
 * Downloads into an apk folder under the app's external files directory. The file is named after
 * the text past the URL's last slash, or update.apk when that text is empty (a null URL, or a URL
 * ending in a slash). With autoInstall set, onDownloaded opens the package installer on the
 * finished file.
 */
package com.dallanex.common.download

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import downloader.DownloadListener
import downloader.DownloadTask
import java.io.File

/**
 * 下载新版本安装包到 外部文件目录/apk/，autoInstall 为 true 时下载完成即打开安装界面
 */
class UpdateDownloadTask(
    private val context: Context,
    url: String?,
    private val autoInstall: Boolean,
    listener: DownloadListener
) : DownloadTask(
    url.orEmpty(),
    File("${context.getExternalFilesDir(null)?.path}/apk/", url.orEmpty().substringAfterLast('/').ifEmpty { "update.apk" }),
    listener
) {
    override fun onDownloaded(file: File) {
        if (autoInstall) {
            // The installer gets read access through a content URI rather than a raw file path.
            val uri = FileProvider.getUriForFile(context, "com.dallanex.linkageguest.provider", file)
            context.startActivity(
                Intent(Intent.ACTION_VIEW)
                    .setDataAndType(uri, "application/vnd.android.package-archive")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            )
        }
    }
}

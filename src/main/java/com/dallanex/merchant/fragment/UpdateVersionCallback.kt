/*
 * Feeds download progress into the update dialog. Each non-negative progress value is posted to
 * the main thread to refresh the bar and size text. The dialog is dismissed on completion, or at
 * 100 percent, but only when isShowClose is true.
 */
package com.dallanex.merchant.fragment

import app.common.MoneyFormatter
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import downloader.DownloadListener
import downloader.DownloadTask

/**
 * 更新版本下载回调
 */
internal class UpdateVersionCallback(
    private val dialog: UpdateVersionDialog
) : DownloadListener {
    override fun onPrepared(task: DownloadTask) {}

    override fun onCompleted() {
        if (dialog.isShowClose()) {
            dialog.dismiss()
        }
    }

    override fun onProgress(progress: Int, current: Int, total: Int) {
        // progress: 进度百分比 (0-100)
        if (progress >= 0) {
            MainHandler.runOnUiThread { updateProgressOnUi(dialog, progress, current, total) }
        }
        // When isShowClose is false, the dialog stays open after the download finishes.
        if (progress == 100 && dialog.isShowClose()) {
            dialog.dismiss()
        }
    }

    private fun updateProgressOnUi(dialog: UpdateVersionDialog, progress: Int, current: Int, total: Int) {
        dialog.updateProgress(progress, MoneyFormatter.formatSizeRange(current, total))
    }
}

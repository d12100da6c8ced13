/*
 * Wraps Huawei Scan Kit to build black QR bitmaps at error-correction level Q, optionally with a
 * logo, and to open ScanCodeActivity for barcode or QR scanning. Each start method registers the
 * caller's callback through ScanCodeActivity.setResultCallback before launching the activity, so
 * results reach the caller through that stored callback rather than through an activity result.
 */
package com.dallanex.common.scankit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan

object ScanKitUtil {
    /**
     * 生成二维码，失败时返回null
     */
    fun createQrBitmap(content: String, width: Int = 0, height: Int = 0, logo: Bitmap? = null): Bitmap? {
        //设置二维码参数
        val options = if(logo != null) {
            HmsBuildBitmapOption.Creator()
                    .setBitmapColor(Color.BLACK)    // 设置二维码前景色为黑色
                    .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)  // 设置二维码容错级别为Q级
                    .setQRLogoBitmap(logo)           // 设置二维码上的logo
                    .create()
        } else {
            HmsBuildBitmapOption.Creator()
                    .setBitmapColor(Color.BLACK)    // 设置二维码前景色为黑色
                    .setQRErrorCorrection(HmsBuildBitmapOption.ErrorCorrectionLevel.Q)  // 设置二维码容错级别为Q级
                    .create()
        }
        // Any exception thrown by buildBitmap is swallowed, so callers only ever see null on
        // failure, and the default width and height of 0 are passed through unchanged.
        try {
            //调用buildBitmap方法，生成二维码
            return ScanUtil.buildBitmap(
                content,
                HmsScan.QRCODE_SCAN_TYPE,
                width,
                height,
                options
            )
        } catch (e: Exception) {

        }
        return null
    }

    /**
     * 启动扫描条形码
     */
    fun startScanBarCode(activity: Activity, callback: (type: Int, code: String) -> Unit) {
        // The callback is registered before the activity starts, so it is already in place when a
        // scan result arrives.
        ScanCodeActivity.setResultCallback { type, code ->
            callback(type, code)
        }
        val intent = Intent(activity, ScanCodeActivity::class.java)
        // startScanBarCode sends SCAN_TYPE 1 and startScanQrCode sends 2, and apart from that
        // value and the page title the two methods are identical.
        intent.putExtra("SCAN_TYPE", 1)
        intent.putExtra("SCAN_PAGE_TITLE", "扫描条形码")
        activity.startActivity(intent)
    }

    /**
     * 启动扫描二维码
     */
    fun startScanQrCode(activity: Activity, callback: (type: Int, code: String) -> Unit) {
        ScanCodeActivity.setResultCallback { type, code ->
            callback(type, code)
        }
        val intent = Intent(activity, ScanCodeActivity::class.java)
        intent.putExtra("SCAN_TYPE", 2);
        intent.putExtra("SCAN_PAGE_TITLE", "扫描二维码")
        activity.startActivity(intent)
    }

}

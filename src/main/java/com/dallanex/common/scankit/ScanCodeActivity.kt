package com.dallanex.common.scankit

import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.tech.android.base.uikit.toolbar.XToolBar

/**
 * Reads a code from a picture the user picks. SCAN_TYPE 1 looks for bar codes, 2 for QR codes;
 * SCAN_PAGE_TITLE is the page title. A code found goes to the callback set with
 * setResultCallback, and the page closes.
 */
class ScanCodeActivity : BaseActivity() {

    companion object {
        private var resultCallback: ((Int, String) -> Unit)? = null

        fun setResultCallback(callback: (type: Int, code: String) -> Unit) {
            resultCallback = callback
        }
    }

    // The callback this page was opened with; a newer page may set another before this one is destroyed.
    private val ownCallback = resultCallback

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { decode(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan_code)
        findViewById<XToolBar>(R.id.scan_code_title).changeTitle(intent.getStringExtra("SCAN_PAGE_TITLE"))
        findViewById<TextView>(R.id.scan_code_gallery).setOnClickListener { pickImage.launch("image/*") }
    }

    override fun onDestroy() {
        if (isFinishing && resultCallback === ownCallback) {
            resultCallback = null
        }
        super.onDestroy()
    }

    private fun decode(uri: Uri) {
        val bitmap = contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) } ?: return
        val scanType = intent.getIntExtra("SCAN_TYPE", 2)
        val types = if (scanType == 1) {
            HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.CODE128_SCAN_TYPE, HmsScan.CODE39_SCAN_TYPE,
                HmsScan.CODE93_SCAN_TYPE, HmsScan.EAN13_SCAN_TYPE, HmsScan.EAN8_SCAN_TYPE, HmsScan.ITF14_SCAN_TYPE,
                HmsScan.UPCCODE_A_SCAN_TYPE, HmsScan.UPCCODE_E_SCAN_TYPE, HmsScan.CODABAR_SCAN_TYPE).create()
        } else {
            HmsScanAnalyzerOptions.Creator().setHmsScanTypes(HmsScan.QRCODE_SCAN_TYPE).create()
        }
        val result = ScanUtil.decodeWithBitmap(this, bitmap, types).firstOrNull()
        if (result == null) {
            showToast("未识别到二维码/条形码")
            return
        }
        resultCallback?.invoke(scanType, result.originalValue)
        finish()
    }
}

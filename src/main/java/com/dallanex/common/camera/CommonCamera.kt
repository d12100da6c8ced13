/*
 * Extends the base camera activity so that a saved photo is sent through OCR and the recognized
 * fields are handed to setRecResult as a string map. After makeFileSucc confirms outputFile,
 * dispatchRecognition routes by content type: ID card and bank card photos are resized into a temp
 * copy that is posted to the handler for OCRUtil, and the callbacks process outputFile itself
 * before building the map. Other content types are only resized and returned by path. Permission
 * requests share resultCallback and permissionDescDialog between requestPermission and the
 * launcher callback, so only one request should be in flight at a time.
 */
package com.dallanex.common.camera

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import com.tech.android.base.camerakit.CameraActivity
import com.tech.android.base.camerakit.utils.ImageUtil
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.R
import com.dallanex.common.ui.dialog.PermissionDescDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ocr.OCRUtil
import app.common.PermissionRationale
import java.io.File
import me.jessyan.autosize.internal.CancelAdapt

open class CommonCamera : CameraActivity(), CancelAdapt {
    /**
     * Set by requestPermission when a request is launched and dismissed in onPermissionsResult; it
     * is never reset to null.
     */
    private var permissionDescDialog: PermissionDescDialog? = null
    /**
     * Holds only the callback of the latest requestPermission call; a second call before the first
     * result arrives replaces it, so the earlier caller is never notified.
     */
    private var resultCallback: ((Boolean) -> Unit)? = null


    /**
     * 权限请求启动器
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions)
    }

    /**
     * 权限合并回调
     */
    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissionDescDialog?.dismissAllowingStateLoss()
        // all returns true for an empty map, so a result with no entries counts as granted.
        val allPermissionsGranted = permissions.all { it.value }
        resultCallback?.invoke(allPermissionsGranted)
    }

    private fun handleBankCardResult(contentType: String?, cardInfo: BankResult) {
        handleBankCardInfo(contentType, cardInfo)
    }

    private fun handleBankCardError(message: String) {
        hideLoading()
        showToast(message)
    }

    private fun handleIdCardResult(contentType: String?, cardInfo: CardInfo) {
        handleIdCardInfo(contentType, cardInfo)
    }

    private fun handleIdCardError(message: String) {
        hideLoading()
        showToast(message)
    }

    /**
     * Callback for the READ_MEDIA_IMAGES request: on grant it opens the gallery picker directly.
     */
    private fun onStoragePermissionResult(granted:Boolean) {
        if (granted) {
            pickImageFromGallery()
        } else {
            showToast(getString(R.string.required_storage_failed))
        }
    }
    /**
     * Callback for the READ_EXTERNAL_STORAGE request: on grant it hands over to the base class's
     * requireStorePermission instead of opening the gallery here.
     */
    private fun onLegacyStoragePermissionResult(granted:Boolean) {
        if (granted) {
            super.requireStorePermission()
        } else {
            showToast(getString(R.string.required_storage_failed))
        }
    }


    private fun showToast(msg: String?) {
        // A null message is still passed on; only non-null blank text such as "" or "  " is
        // dropped.
        if (msg == null || !msg.isBlank()) {
            DialogFactory.showCenteredToast(this@CommonCamera, msg)
        }
    }


    /**
     * "normal" maps to itself so that handleIdCardInfo can test for it; null or any unlisted code
     * yields the generic unrecognized message.
     */
    fun getImageStatusMessage(status: String?): String {
        return when (status) {
            "non_idcard" -> "上传的图片中不包含身份证"
            "blurred" -> "身份证模糊"
            "over_dark" -> "身份证欠曝（亮度过低)"
            "over_exposure" -> "身份证关键字段反光或过曝"
            "reversed_side" -> "身份证正反面颠倒"
            "other_type_card" -> "其他类型证照"
            "normal" -> "normal"
            else -> "不能识别"
        }
    }

    /**
     * Source and target are the same path, so the file at filePath is overwritten with the resized
     * image.
     */
    fun compressImage(filePath: String?) {
        ImageUtil.resize(filePath, filePath, 2560, 2560, 100, 300)
    }

    /**
     * Every call writes to the same file name under filesDir/temp, so each call replaces the
     * previous temp image, while sourcePath stays untouched for the final result.
     */
    fun compressToTempFile(sourcePath: String): String {
        val tempDir =
            applicationContext.filesDir.absolutePath + "/temp/"
        val tempDirFile = File(tempDir)
        if (!tempDirFile.exists()) {
            tempDirFile.mkdir()
        }
        val output = tempDir + "temp_youke.jpg"
        ImageUtil.resize(sourcePath, output, 2560, 2560, 90, 300)
        return output
    }

    /**
     * "1" gives Debit, "2" gives Credit, and null or any other value gives Unknown.
     */
    fun getCardType(cardType: String?): String {
        return when (cardType) {
            "1" -> "Debit"
            "2" -> "Credit"
            else -> "Unknown"
        }
    }


    fun handleBankCardInfo(contentType: String?, cardInfo: BankResult?) {
        // Without card info no result is delivered and only the loading state is cleared.
        if (cardInfo == null) {
            hideLoading()
            return
        }
        // The direction from OCR is applied to outputFile, not to the temp copy, because the
        // returned path points at outputFile.
        ImageUtil.changeFileRotate(cardInfo.direction, outputFile)
        compressImage(outputFile?.absolutePath)
        val result = HashMap<String, String?>().apply {
            put("contentType", contentType)
            // The key is spelled "iamgePath" in all three result maps, so consumers of
            // setRecResult must read it as spelled.
            put("iamgePath", outputFile?.absolutePath)
            put("log_id", cardInfo.logId)
            // Spaces are stripped, so "6222 0000 1111" becomes "622200001111"; a null or blank
            // number becomes "".
            put("bankCardNo",
                if (cardInfo.bankCardNumber != null && !cardInfo.bankCardNumber.isBlank()
                ) cardInfo.bankCardNumber.replace(" ", "") else "")
            put("bankName", cardInfo.bankName)
            put("bankCardType", getCardType(cardInfo.bankCardType))
        }
        VLog.d("ocr recognition result, contentType = $contentType")
        setRecResult(result)
    }

    fun handleIdCardInfo(contentType: String?, cardInfo: CardInfo?) {
        if (cardInfo == null) {
            hideLoading()
            return
        }
        val statusMsg = getImageStatusMessage(cardInfo.imageStatus)
        // 身份证图片质量不合格时提示原因并重新拍摄
        if (("ID_CARD_RS"  == contentType || "ID_CARD_WS" == contentType) && "normal" != statusMsg) {
            showToast(statusMsg)
            restart()
            return
        }
        ImageUtil.changeFileRotate(cardInfo.direction, outputFile)
        compressImage(outputFile?.absolutePath)
        val result = HashMap<String, String?>().apply {
            put("contentType", contentType)
            put("iamgePath", outputFile?.absolutePath)
            put("log_id", cardInfo.logId)
            put("image_status", cardInfo.imageStatus)
            // The RS side contributes address, name and number and the WS side the sign and expiry
            // dates; the keys "vaildStart" and "vaildEnd" are spelled as consumers expect them.
            if ("ID_CARD_RS"  == contentType) {

                put("address", cardInfo.address)
                put("name", cardInfo.name)
                put("idcardNo", cardInfo.idNumber)
            } else if ("ID_CARD_WS"  == contentType) {
                put("vaildStart", cardInfo.signDate)
                put("vaildEnd", cardInfo.expiryDate)
            }
        }
        VLog.d("ocr recognition result, contentType = $contentType")
        setRecResult(result)
    }

    /**
     * Request code for the gallery intent; onActivityResult here only delegates to super.
     */
    private  val REQUEST_GALLERY = 100
    fun pickImageFromGallery() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, REQUEST_GALLERY)
    }

    fun processBankCard(contentType: String?) {
        // makeFileSucc returns early when outputFile is null, so on that path a real source path
        // is always present.
        val sourcePath = outputFile?.absolutePath ?: ""
        val tempPath = compressToTempFile(sourcePath)
        // Resizing runs synchronously on the calling thread; only the OCR call is posted to the
        // handler.
        handler.post {
            OCRUtil.recBankCard(
                this@CommonCamera,
                tempPath,
                 { cardInfo ->
                    handleBankCardResult(contentType, cardInfo)
                },  { message ->
                    handleBankCardError(message)
                })
        }
    }

    fun dispatchRecognition(contentType: String?) {
        when (contentType) {
            "ID_CARD_RS", "ID_CARD_WS"  -> processIdCard(contentType)
            "BANK_CARD" -> processBankCard(contentType)
            else -> {
                // Content types without OCR get an in-place resize and a map holding only the
                // image path.
                compressImage(outputFile?.absolutePath)
                val result = HashMap<String, String?>().apply {
                    put("iamgePath", outputFile?.absolutePath)
                }
                VLog.d("ocr recognition result =  $result")
                setRecResult(result)
            }
        }
    }

    fun processIdCard(contentType: String?) {
        val sourcePath = outputFile?.absolutePath ?: ""
        val tempPath = compressToTempFile(sourcePath)
        handler.post {
            OCRUtil.recIDCard(
                this@CommonCamera,
                contentType.orEmpty(),
                tempPath,
                 { cardInfo ->
                    handleIdCardResult(contentType, cardInfo)
                },  { message ->
                    handleIdCardError(message)
                })
        }
    }


    fun explainRequestReason(desc: String?): PermissionDescDialog {
        // A null rationale is shown as empty text.
        return DialogFactory.showPermissionDescDialog(this, desc.orEmpty())
    }

    /**
     * Every error path calls this, so both the base loading state and the DialogFactory loading
     * dialog are cleared together.
     */
    override fun hideLoading() {
        super.hideLoading()
        DialogFactory.dismissLoadingDialog(this)
    }

    public override fun makeFileSucc(contentType: String?) {
        super.makeFileSucc(contentType)
        // Without an output file no recognition is attempted; the loading state is cleared and the
        // user is asked to retry.
        if (outputFile == null) {
            hideLoading()
            showToast("图片保存失败，请重试")
            return
        }
        VLog.d("contentType = $contentType, filePath = ${outputFile?.absolutePath}")
        dispatchRecognition(contentType)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

    }
    /*
       * 通用权限申请方法
    */
    fun requestPermission(
        explainRequestReason: String,
        callback: ((Boolean) -> Unit)?,
        vararg permission: String
    ) {
        resultCallback = callback
        // True when the list is empty or any permission is not yet granted; in that case the whole
        // list is requested again, including permissions already held.
        val needRequest = permission.isEmpty() || !permission.all {
            ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED
        }

        if (needRequest) {
            permissionLauncher.launch(arrayOf(*permission))
            // The rationale dialog is shown right after the launch and is dismissed in
            // onPermissionsResult when the answer arrives.
            permissionDescDialog = this.explainRequestReason(explainRequestReason)
        } else {
            // When every permission is already held, the callback runs synchronously with true and
            // no dialog appears.
            resultCallback?.invoke(true)
        }
    }

    override fun requireStorePermission() {
        // API 33 and above asks for READ_MEDIA_IMAGES, lower levels for READ_EXTERNAL_STORAGE, and
        // each uses a different grant callback.
        if (Build.VERSION.SDK_INT >= 33) {
            requestPermission(
                explainRequestReason = PermissionRationale.getUploadImageRationale(),
                callback = ::onStoragePermissionResult,
                Manifest.permission.READ_MEDIA_IMAGES
            )
            return
        }else{
            requestPermission(
                explainRequestReason = PermissionRationale.getUploadImageRationale(),
                callback = ::onLegacyStoragePermissionResult,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
    }


    public override fun showLoading() {
        super.showLoading()
        DialogFactory.showLoadingDialog(this)
    }

    /**
     * The message also goes through showToast, which drops blank text.
     */
    override fun showToastMessage(message: String) {
        super.showToastMessage(message)
        showToast(message)
    }
}

/*
 * Supplies fixed Chinese dialog texts that explain why a feature needs a permission: phone calls
 * for dialing customer service, the camera for ID recognition, barcode scanning and photo upload,
 * and storage for downloading templates and for saving and uploading images.
 */
package app.common

/**
 * 权限申请理由（弹窗提示用途）集中定义
 */
object PermissionRationale {
    fun getCallPermissionRationale() = "拨打客服电话需要访问您的拨打电话权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getCameraPermissionRationale() = "证件识别需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getStorageDownloadRationale() = "下载模版需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getSaveImageRationale() = "保存图片需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getScanCameraRationale() = "条形码扫描需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getPhotoUploadRationale() = "拍照上传需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    fun getUploadImageRationale() = "上传图片需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
}

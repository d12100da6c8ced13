/*
 * Fixed prompt texts for storage, camera and phone-call permission requests; each says the feature
 * needs that permission and cannot be used if it is refused.
 */
package com.dallanex.common.utils

object PermissionReason {
    val uploadPicReason = "上传图片需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    val savePicReason = "保存图片需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    val saveExampleReason = "下载模版需要访问您的存储权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    val cardRecognitionReason = "证件识别需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"

    val takePhotoReason = "拍照上传需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
    val scanCodeReason = "条形码扫描需要访问您的相机权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"

    val callPhoneReason = "拨打客服电话需要访问您的拨打电话权限，允许将继续使用此功能，您如果拒绝开启，将无法使用此功能。"
}

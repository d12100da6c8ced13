/*
 * Configures and starts the Baidu face liveness SDK, and holds the shared settings and the last
 * captured image string. initSDK first picks three consecutive liveness actions into livenessList.
 * initLicense then copies the quality thresholds for qualityLevel, plus fixed detection values,
 * into the SDK's faceConfig before initializing the licence. qualityLevel and isOpenSound are read
 * during that step, so they must be set before initSDK. The result reaches the caller's callback
 * on the main thread.
 */
package com.dallanex.common.utils

import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.baidu.idl.face.platform.listener.IInitCallback
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.faceid.QualityConfigManager
import kotlin.random.Random

object FaceIdManager {
    var mIsInitSuccess = false
    val livenessList = ArrayList<LivenessTypeEnum>()
    val livenessListAction: List<LivenessTypeEnum> =
        mutableListOf<LivenessTypeEnum>().apply {
            add(LivenessTypeEnum.Eye)
            add(LivenessTypeEnum.Mouth)
            add(LivenessTypeEnum.HeadRight)
            add(LivenessTypeEnum.HeadLeft)
            add(LivenessTypeEnum.HeadDown)
            add(LivenessTypeEnum.HeadUp)
        }
    val isLivenessRandom = true

    var bmpStr: String? = null
    var isOpenSound = true
    var isActionLive = true

    /*qualityLevel 质量等级*/
    var qualityLevel = 0

    fun initSDK(callback:(Int, String) -> Unit) {
        addActionLive()
        initLicense(callback)
    }

    /**
     * Random.nextInt(0, 3) gives 0, 1 or 2, and the loop keeps indices tail to tail + 2; for tail
     * 1 the list becomes Mouth, HeadRight, HeadLeft. The list is cleared first, so repeated calls
     * never grow it past three.
     */
    fun addActionLive() {
        livenessList.clear()
        val tail = Random.nextInt(0, 3)
        livenessListAction.forEachIndexed { index, type ->
            if (index >= tail && index - tail < 3) {
                livenessList.add(type)
            }
        }
    }

    /**
     * 识别初始化
     */
    fun initLicense(callback:(Int, String) -> Unit) {
        // When the quality config is missing, the method ends here with code 5004 and the SDK is
        // never initialized.
        val mSuccess = setFaceConfig()
        if (!mSuccess) {
            callback(5004, "初始化失败 = json配置文件解析出错")
            return
        }

        FaceSDKManager.getInstance().initialize(AppUtil.application, "qz-guest-face-android",
            "idl-license.face-android", object : IInitCallback {
                override fun initSuccess() {
                    // The callback runs before mIsInitSuccess changes, so code inside the callback
                    // still sees the previous value.
                    MainHandler.runOnUiThread {
                        callback(0, "成功")
                        mIsInitSuccess = true
                    }
                }

                override fun initFailure(errCode: Int, errMsg: String) {
                    MainHandler.runOnUiThread {
                        callback(errCode, errMsg)
                        mIsInitSuccess = false
                    }
                }
            })
    }

    /**
     * 质量配置json文件解析
     * @return true 解析成功
     */
    private fun setFaceConfig(): Boolean {
        // Reads the SDK's current config object, overwrites its fields and writes it back. It
        // returns false only when QualityConfigManager produced no config for the level.
        val config=FaceSDKManager.getInstance().faceConfig
        val instance= QualityConfigManager.getInstance()
        instance.readQualityFile(AppUtil.application?.applicationContext, qualityLevel)
        val mQualityConfig= instance.config ?: return false

        config.blurnessValue = mQualityConfig.blur
        config.brightnessValue = mQualityConfig.minIllum
        config.brightnessMaxValue = mQualityConfig.maxIllum
        config.occlusionLeftEyeValue = mQualityConfig.leftEyeOcclusion
        config.occlusionRightEyeValue = mQualityConfig.rightEyeOcclusion
        config.occlusionNoseValue = mQualityConfig.noseOcclusion
        config.occlusionMouthValue = mQualityConfig.mouseOcclusion
        config.occlusionLeftContourValue = mQualityConfig.leftContourOcclusion
        config.occlusionRightContourValue = mQualityConfig.rightContourOcclusion
        config.occlusionChinValue = mQualityConfig.chinOcclusion
        config.headPitchValue = mQualityConfig.pitch
        config.headYawValue = mQualityConfig.yaw
        config.headRollValue = mQualityConfig.roll

        // 设置可检测的最小人脸阈值
        config.minFaceSize = 200
        // 设置可检测到人脸的阈值
        config.notFaceValue = 0.6f
        // 设置闭眼阈值
        config.eyeClosedValue = 0.7f
        config.cacheImageNum = 3
        // These values come from the object's fields, so the action list chosen by addActionLive
        // and the sound flag must be set before this runs.
        config.livenessTypeList = livenessList
        config.isLivenessRandom = isLivenessRandom
        config.isSound = isOpenSound
        // 原图缩放系数
        config.setScale(1.0f)

        // 抠图高
        config.cropHeight = 640
        // 抠图宽
        config.cropWidth = 480
        // 抠图人脸框与背景比例
        config.enlargeRatio = 1.5f
        // 用于抠图安全识别（0为正常模式，1为高安全模式）
        config.secType = 0
        // 检测超时时间
        config.timeDetectModule = 15000L
        config.faceFarRatio = 0.4f
        config.faceClosedRatio = 1.0f
        FaceSDKManager.getInstance().faceConfig = config
        return true
    }

    fun release() {
        FaceSDKManager.getInstance().release()
    }

    fun setBitmap(bmpStr: String?) {
        // The qualified name is needed because the parameter shadows the property.
        FaceIdManager.bmpStr = bmpStr
    }

    fun getBitmap(): String? = bmpStr

}

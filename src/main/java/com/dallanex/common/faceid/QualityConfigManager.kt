/*
 * Keeps one shared set of face quality thresholds. getInstance returns the single instance,
 * readQualityFile replaces config with one entry from a JSON array read from assets, and callers
 * read config afterwards.
 */
package com.dallanex.common.faceid

import android.content.Context
import com.google.gson.Gson

/**
 * 人脸质量检测阈值，按等级从 assets/quality_config.json 读取
 */
class QualityConfigManager private constructor() {

    var config: QualityConfig? = null
        private set

    /**
     * 读取第 qualityLevel 级的阈值；文件缺失、解析出错或等级越界时 config 为 null
     */
    fun readQualityFile(context: Context?, qualityLevel: Int) {
        config = try {
            val json = context!!.assets.open("quality_config.json").bufferedReader().use { it.readText() }
            // Levels index the array from 0, so with three entries only levels 0, 1 and 2 give
            // thresholds.
            Gson().fromJson(json, Array<QualityConfig>::class.java).getOrNull(qualityLevel)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    class QualityConfig(
        val blur: Float, val minIllum: Float, val maxIllum: Float,
        val leftEyeOcclusion: Float, val rightEyeOcclusion: Float, val noseOcclusion: Float,
        val mouseOcclusion: Float, val leftContourOcclusion: Float, val rightContourOcclusion: Float,
        val chinOcclusion: Float, val pitch: Int, val yaw: Int, val roll: Int
    )

    companion object {
        private val instance = QualityConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}

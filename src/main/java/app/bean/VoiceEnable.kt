package app.bean

import java.io.Serializable

/**
 * 实时语音播报
 */
data class VoiceEnable(
        val voiceStatus: String
): Serializable

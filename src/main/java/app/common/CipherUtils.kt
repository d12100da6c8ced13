/*
 * Wraps EncrypDES so encrypt and decrypt never throw; any exception yields an empty string, the
 * same as an empty result.
 */
package app.common

import com.dallanex.common.utils.EncrypDES

/**
 * 加解密工具
 * <p>
 * 失败统一返回空串
 */
object CipherUtils {
    // 解密
    fun decrypt(encData: String): String {
        return try {
            EncrypDES().decrypt(encData)
        } catch (e: Exception) {
            ""
        }
    }

    // 加密
    fun encrypt(data: String): String {
        return try {
            EncrypDES().encrypt(data)
        } catch (e: Exception) {
            ""
        }
    }
}

/*
 * Runs DES encryption and decryption through EncrypDES and turns any exception into an empty
 * string, so callers must read an empty result as failure.
 */
package com.dallanex.common.utils

object SecUtil {

    /**
     * DES加密方式
     */
    fun getDesEncryptString(data: String): String {
        return try {
            val desUtil = EncrypDES()
            desUtil.encrypt(data)
        } catch (e: Exception) {
            ""
        }
    }

    fun getDesDecryptString(encData: String): String {
        return try {
            val desUtil = EncrypDES()
            desUtil.decrypt(encData)
        } catch (e: Exception) {
            ""
        }
    }
}

/*
 * Builds absolute paths for card images under the app's internal files directory, and for a
 * temporary picture under its external files directory. File names come from string resources, and
 * a null or blank name falls back to a random three-letter name.
 */
package com.dallanex.common.utils

import android.content.Context
import com.dallanex.common.R
import kotlin.random.Random

object FileUtil {


    fun getIdCardFontPath(context: Context) = getAppFilePath(context, context.getString(R.string.id_card_front_path))

    fun getIdCardBackPath(context: Context) = getAppFilePath(context, context.getString(R.string.id_card_back_path))

    fun getBankCardPath(context: Context) = getAppFilePath(context, context.getString(R.string.bank_card_path))

    fun getOtherPicPath(context: Context): String {
        // The general_path resource is formatted with "temp" as its argument.
        val string = context.getString(R.string.general_path, "temp")
        return getExternalFilePath(context, string)
    }

    private fun getAppFilePath(context: Context, fileName: String? = null): String {
        val baseFilePath = context.applicationContext.filesDir.absolutePath
        return baseFilePath + "/" + (fileName.takeIf { !it.isNullOrBlank() } ?: getRandomName())
    }

    private fun getExternalFilePath(context: Context, fileName: String?): String {
        val baseFilePath = context.applicationContext.getExternalFilesDir(null)?.absolutePath
        return baseFilePath + "/" + (fileName.takeIf { !it.isNullOrBlank() } ?: getRandomName())
    }

    val strArr = arrayOf("a", "b", "c", "d", "e", "f", "g", "h", "i", "j", "k", "l", "m", "n", "o", "p", "q", "r")
    /**
     * Each letter comes from strArr indices 0 to 15, giving names such as "bfp".
     */
    private fun getRandomName(): String {
        val index1 = Random.nextInt(16)
        val index2 = Random.nextInt(16)
        val index3 = Random.nextInt(16)
        return "${strArr[index1]}${strArr[index2]}${strArr[index3]}"
    }
}

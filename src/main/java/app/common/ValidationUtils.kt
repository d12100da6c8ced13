/*
 * Static helpers, exposed to Java through JvmStatic, that check email and URL strings with regexes
 * and normalise money strings through BigDecimal. Null input gives false, "0", "0.00" or 0 instead
 * of an exception.
 */
package app.common

import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

/**
 * 通用校验/格式化工具集合
 */
object ValidationUtils {
    @JvmStatic
    fun isValidEmail(email: String?): Boolean {
        if (email == null) {
            return false
        }
        return Pattern.matches("^[A-Za-z0-9]+([_\\.][A-Za-z0-9]+)*@([A-Za-z0-9\\-]+\\.)+[A-Za-z]{2,6}$", email)
    }


    @JvmStatic
    fun isHttpUrl(url: String?): Boolean {
        if (url == null) {
            return false
        }
        return Pattern.matches("^(http|https)://.*$", url);
    }

    @JvmStatic
    fun formatMoney(money: String?): String? {
        var ret = "0.00"
        try {
            if (!money.isNullOrBlank() ) {
                // For example "1234.5" gives "1,234.50", while text that BigDecimal rejects leaves
                // "0.00".
                ret = DecimalFormat(",##0.00").format(BigDecimal(money))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    @JvmStatic
    fun defaultZero(money: String?): String? {
        return if (money.isNullOrBlank()) {
            "0"
        } else {
            money
        }
    }

    @JvmStatic
    fun isZeroAmount(money: String?): Boolean {
        return try {
           // Null or empty input counts as zero, as does "0.00"; a blank " " throws
           // NumberFormatException and yields false.
           return money.isNullOrEmpty() || BigDecimal(money).compareTo(BigDecimal.ZERO) == 0
        } catch (e: NumberFormatException) {
            false
        }
    }

    @JvmStatic
    fun countNonSpaceChars(input: String?): Int {
        if (input.isNullOrEmpty()) {
            return 0;
        }
        // Only ASCII spaces are removed here; getTrimmedLength then drops other leading and
        // trailing whitespace, so "a b\n" counts 2.
        val trimmed = input.replace(" ", "")
        return TextUtils.getTrimmedLength(trimmed)
    }
}

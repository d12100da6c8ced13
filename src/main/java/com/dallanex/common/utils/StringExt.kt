/*
 * String? extensions for stripping spaces, checking phone, URL and email formats, and parsing or
 * formatting amounts with BigDecimal. Most of them fall back to a default on null, blank or bad
 * input.
 */
package com.dallanex.common.utils

import android.text.TextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.regex.Pattern

fun String?.safeLength(): Int {
    // Spaces are removed before trimming, so " 138 0013 " counts as 7.
    return if (this.isNullOrEmpty()) 0 else
        TextUtils.getTrimmedLength(this!!.replace(" ", ""))
}

fun String?.safeContent(): String {
    return if (this.isNullOrEmpty()) "" else
        this!!.replace(" ", "").trim()
}

//扩展是否为手机号
fun String?.checkPhone(): Boolean {
    // Inner spaces are stripped first, so "138 0013 8000" passes as eleven digits starting with 1.
    return Pattern.matches("^1\\d{10}$", this.safeContent())
}

fun String?.checkUrl(): Boolean {
    return if (this == null) {
        false
    } else
        Pattern.matches("^(http|https)://.*$", this)
}


//扩展是否为邮箱
fun String?.checkEmail(): Boolean {
    return if (this == null) {
        false
    } else Pattern.matches("^[A-Za-z0-9]+([_\\.][A-Za-z0-9]+)*@([A-Za-z0-9\\-]+\\.)+[A-Za-z]{2,6}$", this)
}

fun String?.base64Wrap(): String {
    return if (this == null) "" else "data:image/*;base64," + this
}

//金额格式化0,000.00
fun String?.formatAmount(): String {
    return try {
        // DecimalFormat rounds half-even by default, so "1234567.125" gives "1,234,567.12";
        // unparsable text falls back to "0.00".
        if (this == null || this.isBlank()) "0.00"
        else DecimalFormat(",##0.00").format(BigDecimal(this))
    } catch (e: Exception) {
        e.printStackTrace()
        "0.00"
    }
}

//是否为0
fun String?.isZeroAmount(): Boolean {
    // Null or empty counts as zero, and so does "0.00" because compareTo ignores scale; blank or
    // non-numeric text is not zero.
    return if (this == null || this.isEmpty()) true else {
        try {
            val bigDecimal = BigDecimal(this)
            bigDecimal.compareTo(BigDecimal.ZERO) == 0
        } catch (e: NumberFormatException) {
            false
        }
    }
}

//纯数字字符串
fun String?.formatNum(): String {
    return if (this == null || this.isBlank()) "0" else this
}

fun String?.formatInputAmount(): String {
    return if (this == null || this.isBlank()) "" else try {
        // No grouping and at most two decimals: "100.00" becomes "100" and "12.50" becomes "12.5".
        DecimalFormat("##0.##").format(BigDecimal(this))
    } catch (e: NumberFormatException) {
        ""
    }
}

fun String?.hideNum(): String {
    return if (this == null || TextUtils.isEmpty(this)) "" else {
        val length = this!!.length
        if (length >= 11) {
            // Keeps characters 0-2 and 7-10: "13812345678" becomes "138****5678".
            return this.substring(0, 3) + "****" + this.substring(7, 11)
        } else {
            return this
        }
    }
}

fun String?.compareAmountToOther(otherAmount: String): Int {
    // Both strings must parse as decimals; parse errors are not caught here.
    val bigDecimal = BigDecimal(this)
    return bigDecimal.compareTo(BigDecimal(otherAmount))
}

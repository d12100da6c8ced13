/*
 * Formats the current date, and the date twenty years ahead, as eight-digit yyyyMMdd strings, and
 * turns such strings into a year, month, day or dashed display form. Each parser builds its own
 * SimpleDateFormat on every call, prints any parse error and returns an empty string instead of
 * throwing. getValidDateFromStr splits a dotted date range into two such strings for the other
 * methods to use.
 */
package com.dallanex.common.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateUtil {

    val defaultStartDate: String
        get() = "20000101"

    val dateToday: String
        get() {
            val current = currentDate
            val formatter = SimpleDateFormat("yyyyMMdd")
            return formatter.format(current)
        }

    /**
     * Adds 20 years to the current calendar time, so a call on 20240305 gives 20440305.
     */
    val date20YearsLater : String
        get() {
            val c = Calendar.getInstance()
            c.add(Calendar.YEAR, 20)
            val current = c.time
            val formatter = SimpleDateFormat("yyyyMMdd")
            return formatter.format(current)
        }

    private val currentDate: Date
        get() {
            val c = Calendar.getInstance()
            return c.time
        }


    /**
     * Parses with yyyyMMdd and reformats the result, so "20240305" yields "2024"; the month and
     * day versions below give "03" and "05".
     */
    fun getYearFromDateStr(date: String): String {
        try {
            val dateStr = SimpleDateFormat("yyyyMMdd").parse(date)
            val yearFormat = SimpleDateFormat("yyyy")
            return if (dateStr != null) yearFormat.format(dateStr) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    fun getMonthFromDateStr(date: String): String {
        try {
            val dateStr = SimpleDateFormat("yyyyMMdd").parse(date)
            val yearFormat = SimpleDateFormat("MM")
            return if (dateStr != null) yearFormat.format(dateStr) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    fun getDayFromDateStr(date: String): String {
        try {
            val dateStr = SimpleDateFormat("yyyyMMdd").parse(date)
            val yearFormat = SimpleDateFormat("dd")
            return if (dateStr != null) yearFormat.format(dateStr) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    fun getShowDateStr(date: String): String {
        try {
            // The literal 长期 is returned unchanged; any other value such as "20240305" becomes
            // "2024-03-05".
            if ("长期" == date) return date
            val dateStr = SimpleDateFormat("yyyyMMdd").parse(date)
            val dateFormat = SimpleDateFormat("yyyy-MM-dd")
            return if (dateStr != null) dateFormat.format(dateStr) else ""
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

    }

    /**
     * For "2020.01.01-2030.01.01" the callback receives ("20200101", "20300101"). A null string,
     * or one without a dash, returns without calling it. Only the first two dash-separated parts
     * are used, and an end part of 长期 is passed on unchanged.
     */
    fun getValidDateFromStr(dateStr: String?, callback:(String, String) -> Unit) {
        dateStr?.let {
            if (! it.contains("-")) return
        } ?: return

        val arr: List<String> = dateStr!!.split("-")
        var startDate = arr[0]
        var endDate = arr[1]

        // 去掉日期中的点号
        if (startDate.contains(".")) {
            startDate = startDate.replace(".", "")
        }
        if (endDate.contains(".")) {
            endDate = endDate.replace(".", "")
        }
        callback(startDate, endDate)
    }
}

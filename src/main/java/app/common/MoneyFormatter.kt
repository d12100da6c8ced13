/*
 * Stateless helpers for the app: masking and parsing strings, formatting numbers, amounts and file
 * sizes, building date lists for pickers, and Android helpers for the clipboard, bitmaps and the
 * media store. The object has no fields, so its methods can be called in any order. Date helpers
 * go through formatDate and parseDate, which use SimpleDateFormat with the device's default locale
 * and time zone. getYearRange, getMonthRange and getDateOptions take the same yyyyMMdd bounds and
 * return lists that line up by index, one per picker column. saveShareImage writes a Bitmap, such
 * as one from captureView or createTextBitmap, and passes the media-store copy to scanImageFile.
 */
package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import app.http.ResponseException
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.blankj.utilcode.util.AppUtils
import com.tech.android.base.uikit.log.VLog
import java.io.File
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern

/**
 * 通用的工具方法
 */
object MoneyFormatter {

    /**
     * 解析字符串 返回一个hashmap
     */
    fun parseUrlParams(str: String?): HashMap<String, String> {
        // Splits only at the first "?", and no percent-decoding is done. For "page?a=1&b&c=x=y",
        // hostUrl becomes "page", a maps to "1", b is skipped because it has no "=", and c maps to
        // "x". The text after the second "=" is dropped. A repeated key keeps its last value, and
        // a query key named hostUrl replaces the host entry. A null or blank input returns only
        // hostUrl set to "".
        val hashMap: HashMap<String, String> = hashMapOf()
        hashMap["hostUrl"] = ""
        if (str != null && !str.isBlank()) {
            if (str.contains("?")) {
                val indexOf: Int = str.indexOf("?")
                val substring = str.substring(0, indexOf)
                hashMap["hostUrl"] = substring
                val query = str.substring(indexOf + 1)
                val params: List<String> = query.split("&")
                for (param: String in params) {
                    val keyValue: List<String> = param.split("=")
                    if (keyValue.size < 2) continue
                    hashMap[keyValue[0]] = keyValue[1]
                }
            } else {
                hashMap["hostUrl"] = str
            }
        }
        return hashMap
    }

    fun formatFileSize(bytes: Int): String {
        // The tests are strict, so exactly 1024 bytes gives "1024B" and exactly 1048576 bytes
        // gives "1024.00K". As an example, 1536 bytes gives "1.50K". The "M" and "K" values pass
        // through formatDecimal, so they always show two decimals.
        return if (bytes > 1048576) {
            formatDecimal(bytes.toFloat() / 1048576.0f) + "M"
        } else if (bytes > 1024) {
            formatDecimal(bytes.toFloat() / 1024.0f) + "K"
        } else {
            bytes.toString() + "B"
        }
    }

    fun formatSizeRange(current: Int, total: Int): String {
        return formatFileSize(current) + "/" + formatFileSize(total)
    }

    /**
     * 等级编码转换成对应的区间描述
     */
    fun getLevelName(level: String?): String? {
        if (level == null) return null
        // Any code not listed, including "M1", falls through to the lowest band.
        return when (level) {
            "M2" -> "区/县级200-600万"
            "M3" -> "区/县级600-1200万"
            "M4" -> "市级1200-2000万"
            "M5" -> "市级2000-5000万"
            "M6" -> "市级5000万-1亿"
            "M7" -> "省级1-3亿"
            "M8" -> "省级3-7亿"
            "M9" -> "省级7亿及以上"
            else -> "区/县级0-200万"
        }
    }

    /**
     * 隐藏手机号
     */
    fun maskPhone(phone: String?): String {
        // For 11 or more characters, the result keeps characters 0 to 2 and 7 to 10, so
        // "13812345678" gives "138****5678". Any characters after the eleventh are dropped. Input
        // shorter than 11 characters is returned unmasked.
        return if (phone.isNullOrEmpty()) {
            ""
        } else if (phone.length < 11) {
            phone
        } else {
            phone.substring(0, 3) + "****" + phone.substring(7, 11)
        }
    }

    /**
     * 隐藏银行卡号
     */
    fun maskBankCard(cardNo: String?): String {
        // Characters 6 to 15 are replaced by ten stars. A 19-digit number keeps its first six and
        // last three digits, and input shorter than 16 characters gives "".
        return if (cardNo.isNullOrEmpty() || cardNo.length < 16) {
            ""
        } else {
            cardNo.replaceRange(6, 16, "**********").toString()
        }
    }

    /**
     * 隐藏身份证号
     */
    fun maskIdNumber(idNumber: String?): String {
        return if (idNumber.isNullOrEmpty() || idNumber.length < 10) {
            ""
        } else {
            // Keeps the first six and last four characters around four stars. An 18-character
            // number becomes 14 characters, and input shorter than 10 characters gives "".
            val prefix = idNumber.substring(0, 6)
            val suffix = idNumber.substring(idNumber.length - 4)
            "$prefix****$suffix"
        }
    }

    /**
     * 获取后四位
     */
    fun getLastFourChars(str: String?): String {
        return if (str.isNullOrEmpty() || str.length < 4) {
            ""
        } else {
            str.substring(str.length - 4)
        }
    }

    /**
     * 隐藏姓名
     */
    fun maskName(name: String?): String {
        // A two-character name keeps its first character. Longer names keep the first and last
        // characters with a single star between them, whatever the middle length.
        return if (name.isNullOrEmpty() || name.length < 2) {
            ""
        } else if (name.length == 2) {
            "${name.substring(0, 1)}*"
        } else {
            "${name.substring(0, 1)}*${name.substring(name.length - 1)}"
        }
    }

    /**
     * 格式化日期
     */
    fun formatDate(date: Date, formatType: String): String {
        val df = SimpleDateFormat(formatType)
        return df.format(date)
    }

    /**
     * 解析日期
     */
    fun parseDate(time: String, format: String): Date {
        val df = SimpleDateFormat(format)
        // SimpleDateFormat.parse throws ParseException when the text does not match the pattern.
        return df.parse(time)!!
    }

    /**
     * 获取最近七天的日期，不包含当天
     */
    fun getRecentDays(day: String = ""): MutableList<String> {
        // The day is subtracted before each format, so today is excluded. If today is the 10th,
        // the list runs from the 3rd to the 9th, oldest first after the reverse.
        var time = Calendar.getInstance()
        time.time = Date()
        var days: MutableList<String> = mutableListOf()
        for (i in 1..7) {
            time.add(Calendar.DAY_OF_MONTH, -1)
            days.add(formatDate(time.time, "yyyy-MM-dd"))
        }
        days.reverse()
        return days
    }

    /**
     * 获取最近几个月的月份，包含当月
     */
    fun getRecentMonths(day: String = ""): MutableList<String> {
        var time = Calendar.getInstance()
        time.time = Date()
        var months: MutableList<String> = mutableListOf()
        // Seven entries in total: the current month plus the six before it, oldest first after the
        // reverse.
        months.add(formatDate(time.time, "yyyy-MM"))
        for (i in 1..6) {
            time.add(Calendar.MONTH, -1)
            months.add(formatDate(time.time, "yyyy-MM"))
        }
        months.reverse()
        return months
    }

    /**
     * 获取两个日期之间的年份，包含起止年份
     */
    fun getYearRange(startDate: String, endDate: String, hasLongTerm: Boolean): MutableList<String> {
        // Only the year of each bound is used. Bounds 20200315 and 20221010 give three entries
        // from 2020 to 2022. If the start year is after the end year, the loop adds nothing.
        val startYear = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()
        val endYear = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()

        var yearArr: MutableList<String> = mutableListOf()
        for (i in startYear..endYear) {
            yearArr.add("${i}年")
        }
        if (hasLongTerm) {
            yearArr.add("长期")
        }
        return yearArr
    }

    /**
     * 获取两个日期之间的月份，包含起止月份
     */
    fun getMonthRange(
        startDate: String,
        endDate: String,
        hasLongTerm: Boolean
    ): MutableList<MutableList<String>> {
        val startYear = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()
        val endYear = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()
        val startMonth = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "MM"
        ).toInt()
        val endMonth = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "MM"
        ).toInt()

        val monthArr: MutableList<String> =
            mutableListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        var monthArrChild: MutableList<MutableList<String>> = mutableListOf()
        // Months before startMonth are dropped in the start year, and months after endMonth in the
        // end year. Both apply when the bounds share a year. For 20200315 to 20210210, 2020 gives
        // 03 to 12 and 2021 gives 01 and 02.
        for (i in startYear..endYear) {
            var tempArr: MutableList<String> = mutableListOf()
            for (j in monthArr) {
                var isPass = i == startYear && j.toInt() < startMonth || i == endYear && j.toInt() > endMonth
                if(isPass) continue
                tempArr.add(j)
            }
            monthArrChild.add(tempArr)
        }
        if (hasLongTerm) {
            // The [""] entry keeps this list the same length as getYearRange with the same
            // hasLongTerm, so index i still pairs the year with its months.
            monthArrChild.add(mutableListOf(""))
        }
        return monthArrChild
    }

    /**
     * 获取两个日期之间的日期，包含起止日期
     */
    fun getDateOptions(
        startDate: String,
        endDate: String,
        hasLongTerm: Boolean
    ): MutableList<MutableList<MutableList<String>>> {
        val startYear = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()
        val endYear = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "yyyy"
        ).toInt()
        val startMonth = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "MM"
        ).toInt()
        val endMonth = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "MM"
        ).toInt()
        val startDay = formatDate(
            parseDate(startDate, "yyyyMMdd"),
            "dd"
        ).toInt()
        val endDay = formatDate(
            parseDate(endDate, "yyyyMMdd"),
            "dd"
        ).toInt()

        // The result is nested year, then month, then day, in the same year and month order as
        // getMonthRange.
        val monthArr = arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12").toMutableList()
        val specialMonthArr = arrayOf("04", "06", "09", "11").toMutableList()
        val dayArr =  arrayOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22","23", "24", "25", "26", "27", "28", "29", "30", "31").toMutableList()
        var res: MutableList<MutableList<MutableList<String>>> = mutableListOf()
        for (i in startYear..endYear) {
            var monthChildArr: MutableList<MutableList<String>> = mutableListOf()

            for (j in monthArr) {
                var isPass = i == startYear && j.toInt() < startMonth || i == endYear && j.toInt() > endMonth
                if(isPass) continue
                var dayListChild: MutableList<String> = mutableListOf()
                for (k in dayArr) {
                    // Days are trimmed only in the boundary months. For 20240130 to 20240302,
                    // January gives 30 and 31, February gives 01 to 29, and March gives 01 and 02.
                    var isPass = i == startYear && j.toInt() == startMonth && k.toInt() < startDay || i == endYear && j.toInt() == endMonth && k.toInt() > endDay
                    if(isPass) continue
                    // The month length comes from the month string. April, June, September and
                    // November stop at 30. February stops at 29 when the year is divisible by 4,
                    // and at 28 otherwise.
                    var pastMonthEnd = (specialMonthArr.contains(j) && k.toInt() > 30) || (j == "02" && i % 4 == 0 && k.toInt() > 29) || (j == "02" && i % 4 != 0 && k.toInt() > 28)
                    if (pastMonthEnd) continue
                    dayListChild.add(k)
                }
                monthChildArr.add(dayListChild)
            }

            res.add(monthChildArr)
        }
        if (hasLongTerm) {
            // The trailing entry keeps the outer list aligned with getYearRange and getMonthRange
            // for the same hasLongTerm.
            res.add(mutableListOf(mutableListOf("")))
        }
        return res
    }

    /**
     * 格式化成只带月份的中文日期
     */
    fun formatDateToMonth(time: String): String {
        // The "M" pattern drops the leading zero, so a month of 03 becomes "3月". Any time of day
        // after the date is ignored by parse.
        val date = SimpleDateFormat("yyyy-MM-dd").parse(time)!!
        return formatDate(date, "M月")
    }

    /**
     * 获取今天的日期
     */
    fun getTodayDate():String {
        return formatDate(Date(), "yyyyMMdd")
    }

    /**
     * 获取今天带横线的日期
     */
    fun getTodayDashed():String {
        return formatDate(Date(), "yyyy-MM-dd")
    }

    /**
     * 获取当前月带横线的时间
     */
    fun getCurrentMonth():String {
        return formatDate(Date(), "yyyy-MM")
    }

    /**
     * 格式化成带时间的日期
     */
    fun formatDateTimeShort(time: String): String {
        // Seconds and the year are dropped from the output. Input without the seconds field makes
        // parse throw.
        val date = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)!!
        return formatDate(date, "MM-dd HH:mm")
    }

    /**
     * 格式化成带月份的日期
     */
    fun formatMonthChinese(time: String): String {
        val date = SimpleDateFormat("yyyy-MM").parse(time)!!
        return formatDate(date, "M月")
    }

    /**
     * 格式化成带年月的日期
     */
    fun formatYearMonthChinese(time: String): String {
        val date = SimpleDateFormat("yyyy-MM").parse(time)!!
        return formatDate(date, "yyyy年M月")
    }


    /**
     * base64拼接成图片地址
     */
    fun toImageDataUri(base64: String): String = "data:image/*;base64,$base64"

    /**
     * 复制内容到剪切板
     */
    fun copyToClipboard(text: CharSequence){
        val cm = AppConfig.application?.applicationContext?.getSystemService(
            Context.CLIPBOARD_SERVICE
        ) as ClipboardManager
        // The label "text" is the ClipData description only; the clipboard content is the passed
        // text.
        val mClipData = ClipData.newPlainText("text", text)
        cm.setPrimaryClip(mClipData)
    }

    /**
     * 格式化金额，保留两位小数
     */
    fun formatAmount(number: String?): String {
        if (number.isNullOrEmpty()) return "0.00"
        // The BigDecimal constructor throws NumberFormatException for non-numeric text.
        // DecimalFormat rounds half-even, so "2.345" gives "2.34" and "2.355" gives "2.36". The
        // pattern always keeps one integer digit, so "0.5" gives "0.50", and no grouping
        // separators are added.
        val n = BigDecimal(number)
        val df = DecimalFormat("##0.00")
        return df.format(n)
    }

    /**
     * 格式化金额，保留两位小数
     */
    fun formatBigDecimalAmount(amount: BigDecimal): String {
        return DecimalFormat("##0.00").format(amount)
    }

    /**
     * 格式化余额，保留两位小数
     */
    fun formatBalance(balance: String, isShow: Boolean): String {
        // The amount is formatted before isShow is checked, so non-numeric input throws even when
        // the value would be hidden.
        val amount = formatAmount(balance)
        return if (isShow) {
            amount
        } else {
            "******"
        }
    }

    /**
     * 格式化*号余额
     */
    fun getTailOrMask(balance: String?): String? {
        // Blank text gives "****". Null, or text of four characters or fewer, is returned as is.
        // Longer text gives its last four characters.
        if (balance != null && balance.isBlank()) {
            return "****"
        }
        if (balance == null || balance.length <= 4) {
            return balance
        }
        return try {
            balance.substring(balance.length - 4)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            "****"
        }
    }

    /**
     * 计算文件是否存在
     */
    fun fileExists(filePath: String?): Boolean {
        return try {
            // A null path makes the File constructor throw NullPointerException, which is caught
            // here and reported as false.
            File(filePath).exists()
        } catch (e: Exception) {
            false
        }
    }


    /**
     * 保留两位小数
     */
    fun formatDecimal(number: Float):String {
        var df = DecimalFormat("##0.00")
        return df.format(number)
    }

    /**
     * 格式化字符创 boolean
     */
    fun isTrue(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        return str.equals("true", ignoreCase = true)
    }

    /**
     * yes 是
     */
    fun isYes(str: String?): Boolean {
        if (str.isNullOrEmpty()) return false
        return str.equals("y", ignoreCase = true)
    }

    /**
     * 检查微信应用
     */
    fun isWeChatInstalled(): Boolean {
        return AppUtils.isAppInstalled("com.tencent.mm")
    }

    /**
     * 是否是http 链接
     */
    fun isHttpUrl(url: String?): Boolean {
        return !url.isNullOrEmpty() && (url.startsWith("http://") || url.startsWith("https://"))
    }

    /**
     * 是否是移动电话号码
     */
    fun isMobileNumber(phone: String?): Boolean {
        // Matches exactly 11 digits whose first digit is 1. Spaces or a country prefix make it
        // fail.
        return phone != null && Pattern.matches("^1\\d{10}$", phone)
    }

    /**
     * 校验身份证号格式
     */
    fun validateIdCard(idCard: String?): String {
        // Pattern.matches requires the whole string to match, so this accepts 15 characters (14
        // digits plus a digit or x/X) or 18 characters (17 digits plus a digit or x/X).
        val regex =
            "^(\\d{14}[0-9xX])|(\\d{17}[0-9xX])$" // 身份证号码的正则表达式
        if (Pattern.matches(regex, idCard)) {
            // Returns "Y" on success and a message string otherwise, so callers compare against
            // "Y". A lowercase x passes the regex but is answered with a request for uppercase.
            if (idCard!!.contains("x", false)) {
                return "身份证字母请用大写"
            } else {
                return "Y"
            }
        } else {
            return "身份证号格式不正确"
        }
    }

    fun getNetworkErrorMessage(throwable: Throwable): String {
        // Order matters only if a type extends another. ResponseException is the only case that
        // includes detail, namely its code.
        return when (throwable) {
            is ResponseException -> "网络请求失败，错误码${throwable.code}"
            is ConnectException -> "网络连接失败"
            is SocketTimeoutException -> "网络连接超时"
            else -> "网络错误"
        }
    }

    /**
     * 生成图片保存成本地图片，并通知刷新系统相册
     */
    fun saveShareImage(context: Context, bm: Bitmap, fileName: String? = "",reuseExisting: Boolean = true): String? {
        // With the default empty name, each call gets a millisecond timestamp name, so the
        // existing-file check below seldom matches.
        val newFileName = if (fileName.isNullOrEmpty()) System.currentTimeMillis().toString() else fileName
        // The copy under the app-specific external files directory is the path returned on
        // success, not the media-store entry.
        val dir = context.getExternalFilesDir(null).toString() + "/shareData"

        val photoPath = "$dir/$newFileName.jpg"
        // With reuseExisting set, an existing file of the same name is returned as is and nothing
        // is written or scanned. The default empty name becomes a timestamp, so this mostly
        // matters for explicit names.
        if (reuseExisting && fileExists(photoPath)) {
            VLog.d("-------------  文件已存在  ----------------")
            return photoPath
        }
        ImageUtils.save(
            bm,
            photoPath,
            Bitmap.CompressFormat.JPEG
        )
        // The bitmap is recycled once written, so callers must not draw it afterwards. When an
        // existing file is returned early, it is left unrecycled.
        bm.recycle()

        try {
            // insertImage copies the file into the shared image collection and returns a content
            // URI string, or null on failure. In that case this method returns null even though
            // the private file was already written.
            val url: String? = MediaStore.Images.Media.insertImage(context.contentResolver, photoPath, System.currentTimeMillis().toString(), "share")
            if (url.isNullOrEmpty()) return null

            // 获取新插入图片的 URI
            val uri: Uri = Uri.parse(url)
            // If the content URI cannot be mapped to a file, the saved path is still returned and
            // no media scan is requested.
            val file: File = UriUtils.uri2File(uri) ?: return photoPath
            scanImageFile(file, context)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
        return photoPath
    }

    /**
     * 通知刷新系统相册
     */
    fun scanImageFile(file: File, context: Context) {
        // The scan runs asynchronously. Its completion callback sends the broadcast with the URI
        // the scanner reports, which may be null.
        MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath),
            arrayOf("image/jpeg")
        ) { path, uri ->
            notifyMediaScanner(context, path, uri)
        }
    }

    /**
     * 通知刷新系统相册
     */
    private fun notifyMediaScanner(context: Context, path: String, uri: Uri?) {
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = uri
        context.sendBroadcast(intent)
    }

    /**
     * View生成bitmap
     */
    fun captureView(view: View?): Bitmap? {
        if (view == null) {
            return null
        }
        // 保存原始的 Bitmap 捕获状态
        val isDrawingCacheEnabled = view.isDrawingCacheEnabled
        // Both drawing-cache flags are read first so they can be restored at the end. Without
        // that, the view would keep caching after this call.
        val willNotCacheDrawing = view.willNotCacheDrawing()
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)
        // 获取 Bitmap
        val bitmap: Bitmap
        // 尝试从缓存中获取 Bitmap
        val cachedBitmap = view.drawingCache
        if (cachedBitmap != null && !cachedBitmap.isRecycled) {
            // createBitmap copies the cache, so the result stays valid after the cache is released
            // or rebuilt.
            bitmap = Bitmap.createBitmap(cachedBitmap)
        } else {
            // 通过绘制获取 Bitmap
            view.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            )
            // With UNSPECIFIED specs the view takes its natural size, then is laid out at 0,0 with
            // that size. This replaces its current layout bounds until its parent lays it out
            // again.
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.buildDrawingCache()
            val renderedBitmap = view.drawingCache
            if (renderedBitmap != null && !renderedBitmap.isRecycled) {
                bitmap = Bitmap.createBitmap(renderedBitmap)
            } else {
                // 如果还是无法获取到 Bitmap
                bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                // Last resort: draws the view straight onto a new ARGB bitmap. Bitmap.createBitmap
                // throws if the measured width or height is 0.
                val canvas = Canvas(bitmap)
                view.draw(canvas)
            }
        }
        // 恢复原始的 Bitmap 捕获状态
        view.setWillNotCacheDrawing(willNotCacheDrawing)
        view.isDrawingCacheEnabled = isDrawingCacheEnabled

        return bitmap
    }

    /**
     * 生成一个灰色的文字bitmap
     */
    fun createTextBitmap(textSize: Float, text: String?): Bitmap {
        val mPaint = Paint()
        mPaint.textSize = textSize
        mPaint.textAlign = Paint.Align.LEFT
        mPaint.setColor(Color.parseColor("#8e8e8e"))
        val fm = mPaint.getFontMetricsInt()
        // The height is descent minus ascent, and ascent is negative. With ascent -28 and descent
        // 7, the bitmap is 35 pixels tall and the baseline sits at leading + 28. Empty text gives
        // a width of 0, which makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(
            mPaint.measureText(text).toInt(),
            fm.descent - fm.ascent,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        canvas.drawText(text!!, 0f, fm.leading - fm.ascent.toFloat(), mPaint)
        canvas.save()
        return bitmap
    }
}

/*
 * Gathers stateless helpers used across the app: formatting and masking of amounts, phone, card,
 * ID and name strings; date strings and picker lists built from yyyyMMdd bounds; URL and flag
 * parsing; and bitmap work such as rendering a view or text to a bitmap, compressing an image to
 * Base64 and saving a JPEG to app storage and the media store. The methods are independent apart
 * from shared helpers. All date methods route through getDateFormat and getFormatTime. The balance
 * and size texts go through formatAmount. savePic relies on fileIsExists and updatePhotoMedia. The
 * object keeps no mutable state, and each call builds its own SimpleDateFormat or DecimalFormat.
 */
package com.dallanex.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.view.View
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.UriUtils
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.http.ConnException
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.math.BigDecimal
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object XUtils {
    /**
     * Byte thresholds read by getSizeDesc: MB is 1048576 and KB is 1024.
     */
    const val MB = 1024 * 1024
    const val KB = 1024
    fun copyText(text: CharSequence){
        // The safe-call chain feeds a cast to a non-null ClipboardManager, so a null application
        // or service makes the cast throw instead of silently skipping the copy.
        val cmb: ClipboardManager =AppUtil.application?.applicationContext?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText("text", text))
    }

    /**
     * 账户余额
     */
    fun getAccountBalance(balance: String, isBalanceShow: Boolean): String {
        // The amount is formatted even when it will be hidden, so a non-numeric balance throws
        // from BigDecimal whatever isBalanceShow is; "12.5" shows as 12.50 when visible.
        val balanceStr = formatAmount(balance)
        return if (isBalanceShow) balanceStr else "******"
    }

    fun parseNetException(throwable: Throwable):String{
        // ConnException is matched first so its code appears in the text; ConnectException and
        // SocketTimeoutException get fixed texts and every other throwable a generic network error
        // text.
        val errMsg = when(throwable){
            is ConnException->"网络请求失败，错误码${throwable.code}"
            is ConnectException->"网络连接失败"
            is SocketTimeoutException->"网络连接超时"
            else ->"网络错误"
        }
        return errMsg
    }

    fun checkFlagIsTrue(flag: String?):Boolean{
        // Null and empty both count as false; otherwise the comparison ignores case, so "TRUE"
        // passes.
        if (TextUtils.isEmpty(flag))
            return false
        return flag.equals("true",true)
    }
    fun checkFlagIsInit(flag: String?):Boolean{
        if (TextUtils.isEmpty(flag))
            return false
        return flag.equals("init",true)
    }
    fun checkFlagIsAllow(flag: String?,target:Array<String>):Boolean{
        if (TextUtils.isEmpty(flag))
            return false
        // Returns true at the first case-insensitive match in target; an empty target array falls
        // through to false.
        target.forEach {
            if(flag.equals(it,true)) return flag.equals(it,true)
        }
        return false
    }
    /**
     * 格式化电话号码 135****8888
     */
    fun formatPhoneNum(phone: String?): String {
        if (TextUtils.isEmpty(phone))return ""
        // Strings shorter than 11 characters come back unchanged; longer ones keep indices 0-2 and
        // 7-10 with four asterisks between, so 13512345678 becomes 135****5678 and anything past
        // the eleventh character is dropped.
        return if (phone!!.length < 11) {
            phone;
        } else phone.substring(0,3) + "****" + phone.substring(7, 11);
    }

    /**
     * 格式化金额
     */
    fun formatAmount(amount: String?): String {
        if (TextUtils.isEmpty(amount))return "0.00"
        // BigDecimal parses the text exactly and throws NumberFormatException on non-numeric
        // input; null or empty input has already returned 0.00.
        val bigDecimal = BigDecimal(amount)
        // The pattern gives at least one integer digit, no grouping and exactly two decimals with
        // HALF_EVEN rounding: 3 gives 3.00, 12345 gives 12345.00, 1.005 gives 1.00 and 1.015 gives
        // 1.02.
        val decimalFormat = DecimalFormat("##0.00")
        return decimalFormat.format(bigDecimal)
    }

    fun formatAmount(amount: BigDecimal): String {
        val decimalFormat = DecimalFormat("##0.00")
        return decimalFormat.format(amount)
    }
    fun formatAmount(amount: Float): String {
        // Used by getSizeDesc for the M and K figures, with the same two-decimal pattern as the
        // other overloads.
        val decimalFormat = DecimalFormat("##0.00")
        return decimalFormat.format(amount)
    }

    //获取当前月份str，格式为yyyy-MM
    fun getNowMonth(): String {
        // Formats in the device's default time zone and locale, as do all the date helpers here.
        return getDateFormat(Date(), "yyyy-MM")
    }

    //获取当前天str，格式为yyyy-MM-dd
    fun getNowDayStr(): String {
        return getDateFormat(Date(), "yyyy-MM-dd")
    }

    //获取当前天str，格式为yyyyMMdd
    fun getYearMonthDay(): String {
        return getDateFormat(Date(), "yyyyMMdd")
    }

    //获取当前时间之前的一星期的日期（不包含当前日期），格式为yyyy-MM-dd
    fun getWeekDays(day:String=""): MutableList<String> {
        // Starts from now and steps back one day before each add, so the seven entries run from
        // yesterday back to seven days ago; today is never included.
        val instance = Calendar.getInstance()
        instance.time = Date()

        val weekDayList: MutableList<String> = ArrayList<String>()
        for (i in 1..7) {
            instance.add(Calendar.DATE, -1)
            val date: Date? = instance.time //拿到时期目前之前的日期
            weekDayList.add(getDateFormat(date!!, "yyyy-MM-dd"))
        }
        // Reversing puts the oldest day first and yesterday last.
        weekDayList.reverse()
        return weekDayList
    }

    //获取当前时间之前的7个月的日期（包含当前月份），格式为yyyy-MM
    fun getSevenMonths(day:String=""): MutableList<String> {
        val instance = Calendar.getInstance()
        instance.time = Date();

        val monthList: MutableList<String> = ArrayList<String>();
        var date: Date? = instance.time //拿到时期目前之前的日期
        // The current month is added before any step back, so the list holds this month plus the
        // six before it.
        monthList.add(getDateFormat(date!!, "yyyy-MM"))
        for (i in 1..6) {
            // Calendar.add rolls the year back when the month passes January, so the list can span
            // two years.
            instance.add(Calendar.MONTH, -1)
            date = instance.time //拿到时期目前之前的日期
            monthList.add(getDateFormat(date!!, "yyyy-MM"))
        }
        // Reversed so the earliest month comes first and the current month last.
        monthList.reverse()
        return monthList
    }

    //从时间返回月日：MM-dd HH:mm
    fun getMonth2Time(time: String): String {
        // Throws ParseException when the text doesn't begin with the full yyyy-MM-dd HH:mm:ss
        // form; the seconds are parsed but dropped from the output.
        val parsetime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time)
        return getDateFormat(parsetime!!, "MM-dd HH:mm")
    }

    //从时间返回月日：M月
    fun getMonthFromDate(time: String): String {
        val parsetime = SimpleDateFormat("yyyy-MM-dd").parse(time)
        // The M pattern shows the month without a leading zero, followed by the month character.
        return getDateFormat(parsetime!!, "M月")
    }

    //从时间返回月日：M月
    fun getGradeMonthDate(time: String): String {
        val parsetime = SimpleDateFormat("yyyy-MM").parse(time)
        return getDateFormat(parsetime!!, "M月")
    }

    //从时间返回月日：yyyy年M月
    fun getGradeMonthTitleDate(time: String): String {
        val parsetime = SimpleDateFormat("yyyy-MM").parse(time)
        return getDateFormat(parsetime!!, "yyyy年M月")
    }

    //time字符串转Date
    fun getFormatTime(time: String, format: String): Date {
        // Throws ParseException when the text doesn't fit format; the !! only narrows the
        // platform-nullable return.
        return SimpleDateFormat(format).parse(time)!!
    }

    //根据format格式化date
    fun getDateFormat(date: Date, formatType: String): String {
        // Central formatter behind every date helper in this object.
        return SimpleDateFormat(formatType).format(date)
    }

    //根据format格式化毫秒时间
    fun getMills2Time(mills: String, formatType: String): String {
        // mills must be decimal epoch milliseconds; toLong throws NumberFormatException otherwise.
        return getDateFormat(Date(mills.toLong()), formatType)
    }
    /**
     * The decode and compression run synchronously on whatever dispatcher calls this;
     * suspendCoroutine only hands back the result, and every failure resumes with an empty string
     * instead of throwing.
     */
    suspend fun getImageBase64(imagePath: String?) : String = suspendCoroutine { continuation ->
        try {
            // decodeFile returns null for a null, missing or undecodable path, which the next
            // check turns into the empty result.
            var bitmap = BitmapFactory.decodeFile(imagePath)
            // 检查Bitmap是否有效（未被回收）
            if (bitmap == null || bitmap.isRecycled) {
                throw Exception("图片已释放，无法压缩")
            }
            // 压缩后的图片数据
            var outputStream = ByteArrayOutputStream()
            // 压缩图片，设置压缩质量为100
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            //质量压缩到xxkB,这里300kb
            val max = 300
            // The loop re-encodes the decoded bitmap each pass rather than the previous JPEG, and
            // its first pass repeats quality 100, so qualities run 100, 100, 97, 94 and so on.
            var options = 100
            //循环判断压缩后图片是否大于300kb,不大于跳出循环，大于则继续压缩
            while (outputStream.toByteArray().size / 1024 > max) {
                outputStream.reset()//重置byteArrayOutputStream即清空byteArrayOutputStream
                //第一个参数 ： 图片格式 ，第二个参数： 图片质量，100为最高，0为最差  ，第三个参数：保存压缩后的数据的流
                bitmap.compress(Bitmap.CompressFormat.JPEG, options, outputStream)//这里压缩options%，把压缩后的数据存放到baos中
                options -= 3//每次都减少3
            }
            // 将字节数组转换为Base64编码的字符串
            val base64Str = String(Base64.encode(outputStream.toByteArray(), Base64.NO_WRAP))
            // Only the encoded bytes are needed from here, so the decoded bitmap is recycled
            // before resuming.
            bitmap.recycle()
            continuation.resume(base64Str)
        }catch (e : Exception){
            e.printStackTrace()
            continuation.resume("")
        }
    }

    fun getBase64Img(base64: String) : String{
        // Prefixes a data URI header with a wildcard image subtype so the Base64 text can serve as
        // an image source.
        return "data:image/*;base64,$base64"
    }
    fun isWechatInstalled(): Boolean {
        // AppUtils looks the package up by its id; no version or enabled state is checked.
        val packageName = "com.tencent.mm";//微信包名
        return AppUtils.isAppInstalled(packageName)
    }

    fun getProgressDesc(currentSize: Int,totalSize: Int) : String{
        // For example, 1572864 of 3145728 bytes reads 1.50M/3.00M.
        return "${getSizeDesc(currentSize)}/${getSizeDesc(totalSize)}"
    }
    private fun getSizeDesc(size: Int): String {
        val mb = size
        // Comparisons are strict: exactly 1024 bytes shows 1024B and exactly 1048576 shows
        // 1024.00K.
        val mbStr = if (mb > MB) "${formatAmount(mb / (MB.toFloat()))}M"
        else if (mb > KB) "${formatAmount(mb / (KB.toFloat()))}K"
        else "${mb}B"
        return mbStr
    }
    /**
     * 方法描述：判断文件是否存在
     */
    fun fileIsExists(strFile: String?): Boolean {
        try {
            // File(null) throws NullPointerException, which the catch turns into false, so a null
            // path reports missing.
            val f = File(strFile)
            if (!f.exists()) {
                return false
            }
        } catch (e: Exception) {
            return false
        }
        return true
    }
    fun DirExists(strFile: String?) {
        try {
            val f = File(strFile)
            // mkdirs returns false when the directory already exists or can't be made, and then an
            // empty file is tried at the same path; errors are only printed.
            if (!f.mkdirs()) {
                f.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun view2Bitmap(view: View?): Bitmap? {
        if (view == null) {
            return null
        }
        // The view's cache flags are saved here and restored before returning, so the view keeps
        // its own caching setup.
        val drawingCacheEnabled = view.isDrawingCacheEnabled
        val drawingCacheQuality = view.willNotCacheDrawing()
        view.isDrawingCacheEnabled = true
        view.setWillNotCacheDrawing(false)
        val drawingCache = view.drawingCache
        val bitmap: Bitmap
        bitmap = if (null != drawingCache && !drawingCache.isRecycled) {
            Bitmap.createBitmap(drawingCache)
        } else {
            // With no usable cache, the view is measured unconstrained and laid out at its natural
            // size before the cache is rebuilt, which changes the view's layout bounds.
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            view.buildDrawingCache()
            val drawingCache1 = view.drawingCache
            if (null != drawingCache1 && !drawingCache1.isRecycled) {
                Bitmap.createBitmap(drawingCache1)
            } else {
                // The last fallback draws the view straight onto a new ARGB_8888 bitmap; a zero
                // measured width or height makes createBitmap throw.
                val drawn = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
                view.draw(Canvas(drawn))
                drawn
            }

        }
        view.setWillNotCacheDrawing(drawingCacheQuality)
        view.isDrawingCacheEnabled = drawingCacheEnabled
        return bitmap
    }
    fun savePic(context: Context, bm: Bitmap, name: String?="", isCheckFile:Boolean=true): String? {
        var name = name
        // A null or empty name falls back to the current time in milliseconds, so each unnamed
        // call writes a new file.
        if (TextUtils.isEmpty(name)) {
            name = System.currentTimeMillis().toString()
        }
        val parent: File? = context.getExternalFilesDir(null)
        // Files go under shareData in the app's external files directory, named with a .jpg
        // suffix.
        val path = "$parent/shareData"
        val fileName = "$path/$name.jpg"
        // With isCheckFile, an existing file of that name is returned as-is, and bm is neither
        // written nor recycled.
        if (isCheckFile && fileIsExists(fileName)) {
            VLog.d("-------------  文件已存在  ----------------")
            return fileName
        }

        ImageUtils.save(bm, fileName, Bitmap.CompressFormat.JPEG)
        // bm is recycled right after writing, so callers must not draw or reuse it once this
        // returns.
        bm.recycle()
        try {
            // insertImage also copies the JPEG into the shared image store and returns its content
            // URI text; an empty or null result makes this method return null even though the
            // private file was written.
            val url: String? = MediaStore.Images.Media.insertImage(context.contentResolver, fileName, System.currentTimeMillis().toString(), "share")
            if (TextUtils.isEmpty(url)) {
                return null
            }
            // If the URI can't be mapped to a File, the private path is still returned, but no
            // media scan runs.
            val file: File = UriUtils.uri2File(Uri.parse(url)) ?: return fileName
            //保存完后 更新图库 以便图库立即能看到
            updatePhotoMedia(file, context)
            return fileName
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
    fun checkUrlEnable(url: String ?): Boolean {
        return !TextUtils.isEmpty(url) && (url?.startsWith("http://") == true || url?.startsWith("https://") == true)
    }
    /**
     * Draws the text in grey onto a bitmap sized to its measured width and its ascent-to-descent
     * height; an empty string measures 0 wide, which createBitmap rejects.
     */
    fun fromText(textSize: Float,text: String?): Bitmap {
        val paint = Paint()
        paint.textSize = textSize
        //设置对齐方式
        paint.textAlign = Paint.Align.LEFT
        //设置文字颜色
        paint.color = Color.parseColor("#8e8e8e")
        // 获得画笔绘制文本时的规范, descent 到 ascent 的距离
        val fontMetricsInt = paint.fontMetricsInt
        // 绘制文本时所需的长宽
        val bitmap = Bitmap.createBitmap(paint.measureText(text).toInt(), fontMetricsInt.descent - fontMetricsInt.ascent, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Ascent is negative, so the baseline is leading minus ascent: with leading 0 and ascent
        // -20 the baseline sits 20 pixels down and the descent fits below it.
        canvas.drawText(text!!, 0f, fontMetricsInt.leading - fontMetricsInt.ascent.toFloat(), paint) // 绘制文字到 bitmap 中
        canvas.save()
        return bitmap
    }
    /**
     * 验证手机号码
     *
     * @param phone
     * @return true 合法，false 非法
     */
    fun checkPhoneNum(phone: String?): Boolean {
        // Accepts exactly 11 digits starting with 1; null is matched as an empty string and fails.
        val regex = "^1\\d{10}\$"
        return Pattern.matches(regex, phone ?: "")
    }
    /**
     * 更新图库
     */
   private fun updatePhotoMedia(file: File, context: Context) {
        // Scans the saved file as image/jpeg, and on completion also broadcasts the scanner intent
        // with the resulting URI so gallery apps can show it.
        MediaScannerConnection.scanFile(context,
            arrayOf(file.absolutePath),
            arrayOf("image/jpeg")) { _, uri ->
                val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            mediaScanIntent.data = uri
            context.sendBroadcast(mediaScanIntent)
        }
    }
    //时间转换年列表
    fun getYearList(startDate: String, endDate: String, isEnd: Boolean): List<String> {
        // Both bounds are parsed as yyyyMMdd and reduced to the year, so a start in year Y and an
        // end in year Y+2 give three year entries.
        val startYear = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "yyyy").toInt()
        val endYear = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "yyyy").toInt()
        val yearList = ArrayList<String>()
        // A start year after the end year yields no year entries; isEnd still appends the
        // long-term entry last.
        if (startYear <= endYear) for (year in startYear..endYear) {
            yearList.add("${year}年")
        }
        if (isEnd) yearList.add("长期")
        return yearList
    }

    //时间转换月列表
    fun getMonthList(startDate: String, endDate: String, isEnd: Boolean): List<List<String>> {
        val startYear = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "yyyy").toInt()
        val endYear = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "yyyy").toInt()
        val startMonth = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "MM").toInt()
        val endMonth = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "MM").toInt()
        val month = arrayListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        val monthList = ArrayList<List<String>>()
        // Each year gets its own month list: the start year drops months before startMonth, the
        // end year drops months after endMonth, middle years keep all twelve, and a single-year
        // range applies both limits.
        if (startYear <= endYear) for (year in startYear..endYear) {
            val munths = ArrayList<String>()
            for (item in month) {
                if (year == startYear && item.toInt() < startMonth) continue
                if (year == endYear && item.toInt() > endMonth) continue
                munths.add(item)
            }
            monthList.add(munths)
        }
        // The one-element list with an empty string matches the extra entry getYearList adds for
        // the same isEnd, so both lists keep the same length.
        if (isEnd) monthList.add(arrayListOf(""))
        return monthList
    }

    //时间转换日列表
    fun getDayList(startDate: String, endDate: String, isEnd: Boolean): List<List<List<String>>> {
        val startYear = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "yyyy").toInt()
        val endYear = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "yyyy").toInt()
        val startMonth = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "MM").toInt()
        val endMonth = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "MM").toInt()
        val startDay = getDateFormat(getFormatTime(startDate, "yyyyMMdd"), "dd").toInt()
        val endDay = getDateFormat(getFormatTime(endDate, "yyyyMMdd"), "dd").toInt()

        val month = arrayListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12")
        // Months that end at day 30.
        val smallMonth = arrayListOf("04", "06", "09", "11")
        val day = arrayListOf("01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31")
        val dayList = ArrayList<List<List<String>>>()
        if (startYear <= endYear) for (year in startYear..endYear) {
            val monthList = ArrayList<List<String>>()
            for (item in month) {
                if (year == startYear && item.toInt() < startMonth) continue
                if (year == endYear && item.toInt() > endMonth) continue
                val dayTemp = ArrayList<String>()
                for (item2 in day) {
                    // Day limits apply only inside the exact start month and end month; every
                    // other month starts at 01 and runs to its own last day.
                    if (year == startYear && item.toInt() == startMonth && item2.toInt() < startDay) continue
                    if (year == endYear && item.toInt() == endMonth && item2.toInt() > endDay) continue
                    if (smallMonth.contains(item) && item2.toInt() > 30) continue
                    // February keeps 29 days when the year divides by 4 and 28 otherwise.
                    if (item == "02" && year % 4 == 0 && item2.toInt() > 29) continue
                    if (item == "02" && year % 4 != 0 && item2.toInt() > 28) continue
                    dayTemp.add(item2)
                }
                monthList.add(dayTemp)
            }
            dayList.add(monthList)
        }
        // Padded with a single empty day so this list lines up with the year and month lists for
        // the same isEnd.
        if (isEnd) dayList.add(arrayListOf(arrayListOf("")))
        return dayList
    }
    fun checkIdCardNo(idCardNo: String?): String {
        // Pattern.matches needs the whole string to match, so only 15 or 18 characters pass: all
        // digits, except that the last may also be x or X.
        val regex = "^(\\d{14}[0-9xX])|(\\d{17}[0-9xX])\$"
        return if (Pattern.matches(regex, idCardNo)) {
            // Returns Y on success; a lowercase x is reported as needing uppercase, and any other
            // result is an error message text.
            if (idCardNo!!.contains("x")) "身份证字母请用大写" else "Y"
        } else "身份证号格式不正确"
    }
    /**
     * 格式化银行卡号
     */
    fun getformatBankCardNo(cardNo: String?): String {
        // Needs at least 10 characters; keeps the first 6 and the last 4 with exactly four
        // asterisks between, so 1234567890123456 becomes 123456****3456.
        return  if (!TextUtils.isEmpty(cardNo)
                 && cardNo?.length!!>=10){
            val format_head = cardNo.substring(0, 6)
            val format_end = cardNo.substring(cardNo.length-4)
            "$format_head****$format_end"
        }else{
            ""
        }
    }
    /**
     * 格式化姓名
     */
    fun getformatName(name: String?): String {
        // Two-character names keep the first character plus one star; longer names keep the first
        // and last with one star between, so a five-character name shows as three characters;
        // shorter or empty input gives an empty string.
        return  if (!TextUtils.isEmpty(name)
            && name?.length!!>=2){
            if (name.length==2){
                val format_head = name.substring(0, 1)
                "$format_head*"
            }else{
                val format_head = name.substring(0,  1)
                val format_end = name.substring(name.length-1)
                "${format_head}*${format_end}"
            }
        }else{
            ""
        }
    }
    /**
     * 格式化身份证号
     */
    fun getFormatIdCardNo(idcardNo: String?): String {
        // Needs at least 16 characters; indices 6 through 15 become ten asterisks, so an
        // 18-character number keeps its first six and last two.
        return  if (!TextUtils.isEmpty(idcardNo)
            && idcardNo?.length!!>=16){
            idcardNo.replaceRange(6,16,"**********")
        }else{
            ""
        }
    }
    fun getBankLast4No(cardNo: String?):String{
        // Null, empty or shorter than four characters gives an empty string.
        return if (TextUtils.isEmpty(cardNo) || cardNo!!.length < 4) {
            ""
        } else cardNo.substring(cardNo.length - 4)
    }

    fun getParamsFromUrl(url:String?) : HashMap<String,String>{
        val resultMap = HashMap<String,String>()
        // hostUrl is always present, empty for a null or blank url.
        resultMap["hostUrl"] = ""
        if (url.isNullOrBlank()) return resultMap
        // Only the first question mark splits host from query; later ones stay in the values. For
        // example, a?x=1&y gives hostUrl a, x mapped to 1 and y mapped to an empty value.
        if (url.contains("?")){
            val index = url.indexOf("?")
            val hostUrl = url.substring(0,index)
            resultMap["hostUrl"] = hostUrl
            val params = url.substring(index + 1)
            // Values are not URL-decoded, and a repeated key or a parameter named hostUrl
            // overwrites the earlier entry.
            params.split("&").forEach { item->
                val keyValue = item.split("=")
                // A pair without "=" maps to an empty value; text after a second "=" is dropped.
                resultMap.put(keyValue[0],keyValue.getOrElse(1) { "" })
            }
        }else{
            resultMap["hostUrl"] = url
        }
        return resultMap
    }
    fun getTailAgentNo(agentNo:String?):String{
        // Null or blank input gives four asterisks; input of four characters or fewer comes back
        // whole; otherwise only the last four characters are kept.
        if (agentNo.isNullOrBlank())return "****"
        if (agentNo.length<=4)return agentNo
        return try{
            val tailAgentNo = agentNo.substring(agentNo.length - 4)
            tailAgentNo
        }catch (e:Exception){
            e.printStackTrace()
            "****"
        }

    }
    fun getShowGrade(grade:String?):String?{
        // Null stays null; M2 to M9 map to their labels, and any other string, including an empty
        // one, gets the lowest band label.
        if (grade == null)return null
        return when(grade){
            "M2"->"区/县级200-600万" //"区/县级200-600万"
            "M3"->"区/县级600-1200万" //"区/县级600-1200万"
            "M4"->"市级1200-2000万" //"市级1200-2000万"
            "M5"->"市级2000-5000万" //"市级2000-5000万"
            "M6"->"市级5000万-1亿" //"市级5000万-1亿"
            "M7"->"省级1-3亿" //"省级1-3亿"
            "M8"->"省级3-7亿" //"省级3-7亿"
            "M9"->"省级7亿及以上" //"省级7亿及以上"
            else -> "区/县级0-200万" //"区/县级0-200万"
        }
    }
}

/*
 * Collects a merchant's identity details for real-name verification. The user photographs the
 * front and back of an ID card and a handheld photo. OCR fills the name, number, address and
 * validity dates, and each image is compressed and uploaded, with the returned URL kept in a
 * field. The injected fromPath sets the title and button text, and it decides what submit does.
 * When the screen was opened from AuthInfoActivity, submit saves through UserApi.updateBaseUser
 * and then reopens that page. Otherwise it passes everything in a Bundle to
 * AuthSettleInfoActivity. Validity dates come from OCR or from a three-column year/month/day
 * picker.
 */
package com.dallanex.merchant.auth

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.utils.DateUtil
import com.dallanex.common.ui.view.loadRoundedImage
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityAuthBasicInfoBinding
import app.common.ImageCodec
import app.common.MoneyFormatter
import app.common.Router
import app.common.ValidationUtils
import app.gateway.UserApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.image.ImageService
import java.util.HashMap
import kotlinx.coroutines.launch
import app.merchant.ApiClient

@Route(path = "/merchant/auth/AuthBasicInfoActivity")
class AuthBasicInfoActivity : BaseActivity() {

    /**
     * Holds the server URL of the uploaded front image. It is set only in the upload success
     * callback, and submit refuses to continue while it is empty.
     */
    private var idcardFrontPath: String? = null
    private var idcardBackPath: String? = null
    private var optionsPicker: OptionsPickerView<String>? = null
    /**
     * Raw date strings come from OCR or from the picker, and both stay empty until one of those
     * sets them. The end date may also be the literal "长期" chosen in the picker.
     */
    private var validStartDate = ""
    private var validEndDate = ""

    /**
     * The ARouter syringe fills this from the intent extra of the same name when inject runs in
     * onCreate, so it is null before that.
     */
    @Autowired
    @JvmField
    var idCardNo: String? = null

    @Autowired
    @JvmField
    var bankAccountNo: String? = null

    @Autowired
    @JvmField
    var fromPath: String? = null

    /**
     * The cast only holds once bind(R.layout.activity_auth_basic_info) has run in onCreate, so any
     * access before that fails.
     */
    override val binding: ActivityAuthBasicInfoBinding
        get() = super.binding as ActivityAuthBasicInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_auth_basic_info)
        // Injection must come before the fromPath checks below. Otherwise all three fields are
        // still null and the screen always falls into the default real-name branch.
        ARouter.getInstance().inject(this)

        // There are three modes. Opened from AuthInfoActivity, the screen edits existing data and
        // shows the current ID number. Opened from WebMerchantActivity, it adds missing data. Any
        // other or null fromPath runs a first-time verification with the number row hidden.
        if ("/merchant/auth/AuthInfoActivity" == fromPath) {
            binding.toolBar.changeTitle("身份信息变更")
            binding.actionNext.text = "保存"
            binding.authUserInfo.text = idCardNo
            binding.authUserInfoCl.visibility = View.VISIBLE
        } else if ("/merchant/web/WebMerchantActivity" == fromPath) {
            binding.toolBar.changeTitle("补充身份信息")
            binding.actionNext.text = "下一步"
            binding.authUserInfo.text = idCardNo
            // In the web mode, the existing-number row appears only when a non-empty idCardNo was
            // passed in.
            binding.authUserInfoCl.visibility =
                if (idCardNo.isNullOrEmpty()) View.GONE else View.VISIBLE
        } else {
            binding.toolBar.changeTitle("实名认证")
            binding.actionNext.text = "下一步"
            binding.authUserInfoCl.visibility = View.GONE
        }

        // Each listener ignores a click that comes within 800 ms of the previous one
        binding.authIdCardImg.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                // The timestamp is refreshed even when the click is dropped. A burst of taps less
                // than 800 ms apart therefore stays ignored until a gap of 800 ms or more occurs.
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                // The type tag passed here comes back in the callback, and handleOcrResult uses it
                // to choose which image and fields to fill.
                ActivityUiHelper.takePhotoWithPermission(this@AuthBasicInfoActivity, "ID_CARD_RS") { type, data ->
                    handleOcrResult(type, data)
                }
            }
        })
        binding.authIdCardBackImg.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                ActivityUiHelper.takePhotoWithPermission(this@AuthBasicInfoActivity, "ID_CARD_WS") { type, data ->
                    handleOcrResult(type, data)
                }
            }
        })
        binding.authIdCardHandleImg.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                // The handheld photo uses the camera picker with the general tag. Its result only
                // updates the preview, so no URL is stored and no OCR field is filled.
                ActivityUiHelper.pickPhotoFromCamera(this@AuthBasicInfoActivity, "TYPE_GENERAL") { type, data ->
                    handleOcrResult(type, data)
                }
            }
        })

        binding.itemValidDateStart.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                // The start date is limited to DateUtil.defaultStartDate through today. The picker
                // opens on the earlier choice, or on today if nothing was chosen yet.
                showOptionsPicker(
                    "有效开始日期",
                    DateUtil.defaultStartDate,
                    DateUtil.dateToday,
                    object : (String) -> Unit {
                        override fun invoke(dateStr: String) {
                            validStartDate = dateStr
                            binding.itemValidDateStart.setContent(
                                DateUtil.getShowDateStr(validStartDate)
                            )
                        }
                    },
                    if (validStartDate.isBlank()) DateUtil.dateToday else validStartDate
                )
            }
        })
        binding.itemValidDateEnd.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                // The end date runs from today to twenty years ahead. Because of this exact title,
                // showOptionsPicker adds the long-term entry to the lists.
                showOptionsPicker(
                    "有效结束日期",
                    DateUtil.dateToday,
                    DateUtil.date20YearsLater,
                    object : (String) -> Unit {
                        override fun invoke(dateStr: String) {
                            validEndDate = dateStr
                            binding.itemValidDateEnd.setContent(
                                DateUtil.getShowDateStr(validEndDate)
                            )
                        }
                    },
                    if (validEndDate.isBlank()) DateUtil.dateToday else validEndDate
                )
            }
        })

        binding.actionNext.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime = 0L
            override fun onClick(v: View) {
                val now = System.currentTimeMillis()
                val elapsed = now - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (elapsed < 800) return
                submit()
            }
        })
    }

    /**
     * OCRUtil calls the first lambda with the captured image path, or the second with a message
     * that is shown as a toast. Compression runs in lifecycleScope, so the work is cancelled when
     * the activity is destroyed. An empty compression result ends the coroutine before the loading
     * indicator appears, so nothing is uploaded and no message is shown.
     */
    private fun handleOcrResult(type: String, data: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(
            this,
            data,
            { imagePath ->
                lifecycleScope.launch {
                    val compressedBase64 = ImageCodec.compressImageToBase64(imagePath)
                    if (compressedBase64.isNullOrEmpty()) {
                        return@launch
                    }
                    // The indicator is dismissed in the success lambda; on failure the error
                    // lambda only calls showError.
                    ActivityUiHelper.showLoading(this@AuthBasicInfoActivity)
                    ImageService.uploadBase64Image(compressedBase64, "CUST_INCR",
                        { imageUrl ->
                            ActivityUiHelper.dismissLoading(this@AuthBasicInfoActivity)
                            // For the front side, the preview is built from the local Base64 data
                            // rather than the returned URL. Only OCR values that are not blank
                            // overwrite a field and make it editable, so a blank value leaves any
                            // earlier content in place.
                            if ("ID_CARD_RS" == type) {
                                idcardFrontPath = imageUrl
                                binding.authIdCardImg.loadRoundedImage(
                                    MoneyFormatter.toImageDataUri(compressedBase64),
                                    DisplayUtil.dp2px(8f, resources)
                                )
                                val name = data?.get("name")
                                val idcardNo = data?.get("idcardNo")
                                val identityAddress = data?.get("address")
                                if (name != null && !name.isBlank()) {
                                    binding.itemIdCardName.setContent(name)
                                    binding.itemIdCardName.setInputEnable(true)
                                }
                                if (idcardNo != null && !idcardNo.isBlank()) {
                                    binding.itemIdCardNo.setContent(idcardNo)
                                    binding.itemIdCardNo.setInputEnable(true)
                                }
                                if (identityAddress != null && !identityAddress.isBlank()) {
                                    binding.itemIdCardAddress.setContent(identityAddress)
                                    binding.itemIdCardAddress.setInputEnable(true)
                                }
                            } else if ("ID_CARD_WS" == type) {
                                idcardBackPath = imageUrl
                                binding.authIdCardBackImg.loadRoundedImage(
                                    MoneyFormatter.toImageDataUri(compressedBase64),
                                    DisplayUtil.dp2px(8f, resources)
                                )
                                // Missing keys become empty strings. That wipes any dates picked
                                // earlier and makes submit reject the form until dates are chosen
                                // again.
                                validStartDate = data?.get("vaildStart") ?: ""
                                validEndDate = data?.get("vaildEnd") ?: ""
                                binding.itemValidDateStart.setContent(DateUtil.getShowDateStr(validStartDate))
                                binding.itemValidDateEnd.setContent(DateUtil.getShowDateStr(validEndDate))
                            } else if ("TYPE_GENERAL" == type) {
                                binding.authIdCardHandleImg.loadRoundedImage(
                                    MoneyFormatter.toImageDataUri(compressedBase64),
                                    DisplayUtil.dp2px(8f, resources)
                                )
                            }
                        },
                        { throwable -> ActivityUiHelper.showError(this@AuthBasicInfoActivity, throwable) })
                }
            },
            { msg -> showToast(msg) })
    }

    /**
     * Checks run in a fixed order: front-side fields and URL, then both dates, then the back URL,
     * then the email. The first failure shows a toast and returns, so nothing is sent.
     */
    private fun submit() {
        val realName = binding.itemIdCardName.getContent()
        val idNo = binding.itemIdCardNo.getContent()
        val address = binding.itemIdCardAddress.getContent()
        if (realName.isNullOrEmpty() || idNo.isNullOrEmpty() ||
            idcardFrontPath.isNullOrEmpty() || address.isNullOrEmpty()) {
            showToast("请上传并识别身份证（人像面）信息")
            return
        }
        // The date check comes before the back-image check, and both share the same back-side
        // prompt.
        if (validStartDate.isEmpty() || validEndDate.isEmpty()) {
            showToast("请上传并识别身份证（国徽面）信息")
            return
        }
        if (idcardBackPath.isNullOrEmpty()) {
            showToast("请上传并识别身份证（国徽面）信息")
            return
        }
        val email = binding.itemEmailAddress.getContent()
        // The email content goes to the validator unchanged, and the result alone decides whether
        // submission continues.
        if (!ValidationUtils.isValidEmail(email)) {
            showToast("请输入正确格式邮箱")
            return
        }

        if ("/merchant/auth/AuthInfoActivity" == fromPath) {
            ActivityUiHelper.showLoading(this)
            val api = ApiClient.createService(UserApi::class.java)
            // The two dates are joined with a hyphen. For example, "20200101" and "长期" give
            // "20200101-长期".
            val validDate = "$validStartDate-$validEndDate"
            // The earlier checks already rejected empty front and back URLs, so the null-to-empty
            // fallbacks only satisfy the parameter types. The email may still be null here and is
            // then sent as an empty string.
            api.updateBaseUser(
                idNo, realName, validDate,
                idcardFrontPath ?: "",
                idcardBackPath ?: "",
                email ?: "",
                address
            ).enqueue(LambdaCallback(
                { onSaveSuccess(this) },
                { throwable -> onSaveError(this, throwable) }))
        } else {
            // In this branch nothing goes to the server. All collected values, including the
            // untouched bankAccountNo and fromPath, are handed to AuthSettleInfoActivity, where
            // the chain continues.
            val bundle = Bundle()
            bundle.putString("fromPath", fromPath)
            bundle.putString("name", realName)
            bundle.putString("idCardNo", idNo)
            bundle.putString("bankAccountNo", bankAccountNo)
            bundle.putString("idcardFrontPath", idcardFrontPath)
            bundle.putString("validDate", "$validStartDate-$validEndDate")
            bundle.putString("idcardBackPath", idcardBackPath)
            bundle.putString("email", email)
            bundle.putString("identityAddress", address)
            Router.navigate(this, "/merchant/auth/AuthSettleInfoActivity", bundle)
        }
    }

    /**
     * After the toast, a 1000 ms delay runs before the return navigation so the message can be
     * seen first.
     */
    private fun onSaveSuccess(activity: AuthBasicInfoActivity) {
        ActivityUiHelper.dismissLoading(activity)
        activity.showToast("变更成功！")
        MainHandler.postDelay(1000) { navigateBackToFromPath(activity) }
    }

    private fun onSaveError(activity: AuthBasicInfoActivity, throwable: Throwable) {
        ActivityUiHelper.showError(activity, throwable)
    }

    private fun navigateBackToFromPath(activity: AuthBasicInfoActivity) {
        val path = activity.fromPath
        // This is only reached after a save from the AuthInfoActivity mode, where fromPath is that
        // route, so the single-top open returns to the existing page.
        if (!path.isNullOrEmpty()) {
            Router.openPageSingleTop(activity, path)
        }
    }

    /**
     * The method builds three cascading lists: years, months for each year, and days for each year
     * and month. It preselects currentDate and reports the chosen date as a string through
     * callback.
     */
    private fun showOptionsPicker(
        title: String,
        minDate: String,
        maxDate: String,
        callback: ((String) -> Unit)?,
        currentDate: String
    ) {
        var currentDate = currentDate
        // An empty date, or one numerically outside minDate..maxDate, is replaced with today,
        // while "长期" is exempt. For example, "19990101" against a minDate of "20000101" fails
        // 19990101 < 20000101, so the picker starts on today.
        if (TextUtils.isEmpty(currentDate)
            || ("长期" != currentDate && Integer.parseInt(currentDate) < Integer.parseInt(minDate))
            || (currentDate != "长期" && Integer.parseInt(currentDate) > Integer.parseInt(maxDate))
        ) {
            currentDate = DateUtil.dateToday
        }
        // The long-term entry is added only for the end-date title, so start dates can never be
        // "长期".
        val hasLongTerm = "有效结束日期" == title
        val options1 = MoneyFormatter.getYearRange(minDate, maxDate, hasLongTerm)
        val options2 = MoneyFormatter.getMonthRange(minDate, maxDate, hasLongTerm)
        val options3 = MoneyFormatter.getDateOptions(minDate, maxDate, hasLongTerm)
        val defaultSelected: IntArray
        if ("长期" == currentDate) {
            // For "长期", the last entry of the year column is preselected, with month and day both
            // at index 0.
            defaultSelected = intArrayOf(options1.lastIndex, 0, 0)
        } else {
            val year = DateUtil.getYearFromDateStr(currentDate)
            val month = DateUtil.getMonthFromDateStr(currentDate)
            val day = DateUtil.getDayFromDateStr(currentDate)
            // If any part cannot be extracted from currentDate, the method returns and no picker
            // is shown.
            if (year.isBlank() || month.isBlank() || day.isBlank()) {
                return
            }
            // Year labels carry the "年" suffix, so it is appended before the lookup. The month and
            // day lists are then indexed by the chosen year, and by the chosen year and month.
            val y = options1.indexOf(year + "年")
            val m = options2.get(y).indexOf(month)
            val d = options3.get(y).get(m).indexOf(day)
            defaultSelected = intArrayOf(y, m, d)
        }
        optionsPicker = DialogFactory.showCalendarPicker(
            this,
            title,
            options1,
            options2,
            options3,
            defaultSelected,
        ) { options1Idx, option2Idx, options3Idx, v ->
            var tx = options1[options1Idx]
            // The long-term choice is reported as the literal "长期". Otherwise the "年" suffix is
            // removed and the month and day labels are appended. For example, "2024年", "05" and
            // "09" give "20240509".
            if ("长期" == tx) {
                if (callback != null) {
                    callback("长期")
                }
            } else {
                tx = tx.replace(
                    "年",
                    ""
                ) + options2[options1Idx][option2Idx] + options3[options1Idx][option2Idx][options3Idx]
                if (callback != null) {
                    callback(tx)
                }
            }
        }
    }

    /**
     * Any pending toast is cancelled before the activity is torn down.
     */
    override fun onDestroy() {
        DialogFactory.cancelToast()
        super.onDestroy()
    }
}

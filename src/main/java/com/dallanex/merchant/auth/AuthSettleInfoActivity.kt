/*
 * Collects the settlement bank card details for merchant verification and submits them together
 * with the identity fields passed in through the route. onCreate injects the route extras, picks
 * the title from fromPath and attaches debounced click handlers. A card photo goes through OCR and
 * an image upload, which fills the card number; editing that number looks up the bank by its BIN.
 * The area picker loads provinces, cities and districts as a chain of requests, and the open
 * dialog is refreshed as selections change. Submission checks four groups of input, calls
 * updateUser and then navigates after a delay.
 */
package com.dallanex.merchant.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectChangeListener
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadRoundedImage
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityAuthSettleInfoBinding
import app.http.LambdaCallback
import app.image.ImageService
import kotlinx.coroutines.launch
import app.common.ImageCodec
import app.common.Router
import app.gateway.UserApi
import app.merchant.ApiClient
import app.model.CardBIN
import app.model.Province
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/auth/AuthSettleInfoActivity")
class AuthSettleInfoActivity : BaseActivity() {

    /**
     * 下一页面的地址
     */
    @JvmField
    @Autowired
    var fromPath: String? = null

    /**
     * Sent as legalPerson on submit; null becomes an empty string.
     */
    @JvmField
    @Autowired
    var name: String? = null

    /**
     * Sent as idNo on submit.
     */
    @JvmField
    @Autowired
    var idCardNo: String? = null

    /**
     * Sent as idRsPath on submit.
     */
    @JvmField
    @Autowired
    var idcardFrontPath: String? = null

    /**
     * Sent as identityExpData on submit.
     */
    @JvmField
    @Autowired
    var validDate: String? = null

    /**
     * Sent as idWsPath on submit.
     */
    @JvmField
    @Autowired
    var idcardBackPath: String? = null

    @JvmField
    @Autowired
    var email: String? = null

    /**
     * Replaced by the image id returned from the upload; submit refuses to continue while this is
     * empty.
     */
    @JvmField
    @Autowired
    var bankcardPath: String? = null

    /**
     * Filled from the OCR "bankCardNo" entry, but submit reads the card number from the input
     * field instead.
     */
    @JvmField
    @Autowired
    var bankcardNo: String? = null

    @JvmField
    @Autowired
    var bankcardArea: String? = null

    /**
     * Set by the bank list screen or by the BIN lookup, whichever finishes last.
     */
    @JvmField
    @Autowired
    var bankName: String? = null

    @JvmField
    @Autowired
    var bankCode: String? = null

    @JvmField
    @Autowired
    var bankPhoneNum: String? = null

    /**
     * Shown read-only when opened from the web merchant page; submit uses a local value from the
     * input field instead.
     */
    @JvmField
    @Autowired
    var bankAccountNo: String? = null

    @JvmField
    @Autowired
    var identityAddress: String? = null

    /**
     * 地址选择对话框
     */
    private var pickerView: OptionsPickerView<String>? = null
    /**
     * Current picker column positions, compared in the change listener to tell which column moved.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var districtIndex = 0
    /**
     * Code of the deepest level chosen in the picker; submit requires it.
     */
    private var areaCode: String? = null

    private var provinces = mutableListOf<Province>()
    /**
     * Holds only the children of the currently selected province, and districts only those of the
     * selected city.
     */
    private var cities = mutableListOf<Province>()
    private var districts = mutableListOf<Province>()

    /**
     * 开户银行选择
     */
    private val bankNameLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onBankNameResult(result)
    }

    override val binding: ActivityAuthSettleInfoBinding
        get() = super.binding as ActivityAuthSettleInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound before the binding is used below.
        bind(R.layout.activity_auth_settle_info)
        // Injection must come before the fromPath check, otherwise every route extra is still
        // null.
        ARouter.getInstance().inject(this)

        if ("/merchant/web/WebMerchantActivity" == fromPath) {
            binding.toolBar.changeTitle("补充结算信息")
            binding.authSettleInfo.text = bankAccountNo
            // The existing account row is shown only when a non-empty account number was passed
            // in.
            binding.authSettleInfoCl.visibility = if (bankAccountNo?.isNotEmpty() == true) {
                View.VISIBLE
            } else {
                View.GONE
            }
        } else {
            binding.toolBar.changeTitle("实名认证")
            binding.authSettleInfoCl.visibility = View.GONE
        }

        // 上传银行卡照片
        var bankCardClickTime = 0L
        // Taps within 800 ms of the previous tap are ignored, and the timestamp is updated even on
        // ignored taps. For taps at 0, 500 and 1000 ms, only the first runs, because the third is
        // also just 500 ms after the second.
        binding.settleBankCardImg.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val timeD = currentTimeMillis - bankCardClickTime
            bankCardClickTime = System.currentTimeMillis()
            if (timeD < 800) {
                return@setOnClickListener
            }
            // The "BANK_CARD" tag must match the branch in onCardImageUploaded, otherwise the
            // result is dropped.
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { type, info ->
                handleOcrResult(type, info)
            }
        }

        // 开户所在地区
        var bankAreaClickTime = 0L
        binding.itemBankArea.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val timeD = currentTimeMillis - bankAreaClickTime
            bankAreaClickTime = System.currentTimeMillis()
            if (timeD < 800) {
                return@setOnClickListener
            }
            onBankAreaClicked()
        }

        // 选择开户银行
        var bankNameClickTime = 0L
        binding.itemBankName.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val timeD = currentTimeMillis - bankNameClickTime
            bankNameClickTime = System.currentTimeMillis()
            if (timeD < 800) {
                return@setOnClickListener
            }
            // The result comes back through bankNameLauncher to onBankNameResult.
            bankNameLauncher.launch(Intent(this, BankNameMerActivity::class.java))
        }

        // 完成并提交
        var confirmClickTime = 0L
        binding.actionConfirm.setOnClickListener {
            val currentTimeMillis = System.currentTimeMillis()
            val timeD = currentTimeMillis - confirmClickTime
            confirmClickTime = System.currentTimeMillis()
            if (timeD < 800) {
                return@setOnClickListener
            }
            submitSettleInfo()
        }
    }

    /**
     * Resets the positions so the picker opens on the first entry of each column. The loading
     * dialog shown here is dismissed by showAreaPicker or by an empty loadCities call.
     */
    private fun onBankAreaClicked() {
        provinceIndex = 0
        cityIndex = 0
        districtIndex = 0
        ActivityUiHelper.showLoading(this)
        loadProvinces()
    }

    /**
     * 加载省份列表
     */
    private fun loadProvinces() {
        val service = ApiClient.createService(UserApi::class.java)
        service.getOrganizationList("PROVINCE", "").enqueue(
            LambdaCallback(
                { result: List<Province> ->
                    provinces.clear()
                    provinces.addAll(result)

                    // Loads the cities of the first province, which matches the picker's default
                    // position.
                    loadCities(provinces, 0)
                },
                {
                    ActivityUiHelper.showError(this@AuthSettleInfoActivity, it)
                }
            )
        )
    }

    /**
     * 加载城市列表
     */
    private fun loadCities(provinceList: List<Province>?, index: Int) {
        // Ends the chain without showing the picker when the list is missing or the index is past
        // its end.
        if (provinceList == null || index >= provinceList.size) {
            // 返回时为空，则隐藏加载中对话框
            ActivityUiHelper.dismissLoading(this)
            return
        }
        // Clears both lower levels so old districts are not kept for the new province.
        cities.clear()
        districts.clear()

        val service = ApiClient.createService(UserApi::class.java)
        service.getOrganizationList("CITY", provinceList[index].code).enqueue(
            LambdaCallback(
                { result: List<Province> ->
                    cities.clear()
                    cities.addAll(result)

                    // Loads the districts of the first city, matching position 0 in the city
                    // column.
                    loadDistricts(cities, 0)
                },
                {
                    ActivityUiHelper.showError(this@AuthSettleInfoActivity, it)
                }
            )
        )
    }

    /**
     * 加载区县列表
     */
    private fun loadDistricts(cityList: List<Province>?, index: Int) {
        // A city with no districts still shows the picker, with an empty third column.
        if (cityList == null || index >= cityList.size) {
            // 返回时为空，则清空区县并刷新选择框
            districts.clear()
            showAreaPicker()
            return
        }

        val service = ApiClient.createService(UserApi::class.java)
        service.getOrganizationList("DISTRICT", cityList[index].code).enqueue(
            LambdaCallback(
                { result: List<Province> ->
                    districts.clear()
                    districts.addAll(result)

                    showAreaPicker()
                },
                {
                    ActivityUiHelper.showError(this@AuthSettleInfoActivity, it)
                }
            )
        )
    }

    /**
     * 显示地区选择对话框
     */
    private fun showAreaPicker() {
        ActivityUiHelper.dismissLoading(this)

        val provinceNames = provinces.map { it.name }
        val cityNames = cities.map { it.name }
        val districtsNames = districts.map { it.name }
        // A dialog is created only when none exists or it is hidden. While it is open, column
        // changes reload data and refresh the same dialog in place.
        if (pickerView == null || pickerView?.isShowing == false) {
            // 选择所在地区
            pickerView = DialogFactory.showCityPicker(
                this,
                provinceNames,
                cityNames,
                districtsNames,
                OnOptionsSelectListener { options1: Int, options2: Int, options3: Int, v: View? ->
                    if (cities.isEmpty()) {
                        binding.itemBankArea.setContent(provinces[options1].name)
                        areaCode = provinces[options1].code
                    } else if (districts.isEmpty()) {
                        binding.itemBankArea.setContent("${provinces[options1].name}-${cities[options2].name}")
                        areaCode = cities[options2].code
                    } else {
                        binding.itemBankArea.setContent(
                            "${provinces[options1].name}-${cities[options2].name}-" +
                                    districts[options3].name
                        )
                        areaCode = districts[options3].code
                    }
                },
                OnOptionsSelectChangeListener { p: Int, c: Int, d: Int ->
                    if (p != provinceIndex) {
                        loadCities(provinces, p)
                        provinceIndex = p
                        cityIndex = 0
                        districtIndex = 0
                    } else if (c != cityIndex) {
                        loadDistricts(cities, c)
                        cityIndex = c
                        districtIndex = 0
                    }
                }
            )
        } else {
            // Updates the open dialog's columns and restores the tracked positions after a reload.
            pickerView?.setNPicker(provinceNames, cityNames, districtsNames)
            pickerView?.setSelectOptions(provinceIndex, cityIndex, districtIndex)
        }
    }

    /**
     * 选择开户银行返回的处理
     */
    private fun onBankNameResult(result: ActivityResult) {
        // Only RESULT_OK updates the bank; the "bankName" and "bankCode" extras may be null, and
        // the shown text then becomes empty.
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            bankName = data?.getStringExtra("bankName")
            bankCode = data?.getStringExtra("bankCode")
            binding.itemBankName.setContent(bankName ?: "")
        }
    }

    private fun handleOcrResult(type: String, info: HashMap<String, String>?) {
        // The OCR helper returns the captured image path on success or a message string on
        // failure.
        OCRUtil.handleBaseOcrResult(
            this@AuthSettleInfoActivity,
            info,
            { onCardImageUploaded(type, info, it) },
            { onOcrError(it) }
        )
    }

    private fun onCardImageUploaded(
        type: String,
        info: HashMap<String, String>?,
        cardImgPath: String,
    ) {
        // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed.
        lifecycleScope.launch {
            when (type) {
                "BANK_CARD" -> {
                    val src = ImageCodec.compressImageToBase64(cardImgPath)
                    // If compression gives nothing, the step stops quietly with no message and no
                    // loading dialog.
                    if (src.isNullOrBlank()) {
                        return@launch
                    }

                    ActivityUiHelper.showLoading(this@AuthSettleInfoActivity)
                    ImageService.uploadBase64Image(
                        src,
                        "CUST_INCR",
                        { imageId ->
                            ActivityUiHelper.dismissLoading(this@AuthSettleInfoActivity)
                            // Stores the server image id, not the local file path; this is what
                            // submit sends as cardPath.
                            bankcardPath = imageId
                            val imgSrc = ImageCodec.toDataUri(src)
                            binding.settleBankCardImg.loadRoundedImage(
                                imgSrc,
                                DisplayUtil.dp2px(8f, resources)
                            )
                            // Card number input becomes editable only after a successful upload.
                            // Each text change then runs a BIN lookup.
                            binding.itemCardNo.setInputEnable(true)
                            binding.itemCardNo.addTextChangedCallback { cardNo ->
                                queryBankByCardNo(cardNo)
                            }
                            bankcardNo = info?.get("bankCardNo")
                            binding.itemCardNo.setContent(bankcardNo ?: "")
                        },
                        { e ->
                            onOcrUploadError(e)
                        }
                    )
                }
            }
        }
    }

    private fun onOcrUploadError(error: Throwable) {
        ActivityUiHelper.showError(this@AuthSettleInfoActivity, error)
    }

    private fun onOcrError(message: String) {
        showToast(message)
    }

    private fun queryBankByCardNo(cardBinQueryNo: String) {
        // Queries the card BIN; a success overwrites any bank picked manually.
        ImageService.queryBankCard(
            cardBinQueryNo,
            { binInfo: CardBIN ->
                applyBankInfo(binInfo)
            },
            { e ->
                onBankQueryError(e)
            }
        )
    }

    private fun applyBankInfo(binInfo: CardBIN) {
        bankName = binInfo.bankName
        bankCode = binInfo.bankCode
        binding.itemBankName.setContent(binInfo.bankName)
    }

    private fun onBankQueryError(e: Throwable) {
        ActivityUiHelper.showError(this, e)
    }

    override fun onDestroy() {
        // Cancels a pending toast before the activity is torn down.
        DialogFactory.cancelToast()
        super.onDestroy()
    }

    /**
     * 提交实名认证信息
     */
    private fun submitSettleInfo() {
        // Reads the card number from the input field, so manual edits after OCR are what gets
        // sent.
        val bankAccountNo = binding.itemCardNo.getContent()
        // Checks run in order: card, area, bank, then phone. The first failure shows its toast and
        // stops.
        if (bankAccountNo.isNullOrEmpty() || bankcardPath.isNullOrEmpty()) {
            showToast("请上传并识别结算卡信息")
            return
        }

        val bankArea = binding.itemBankArea.getContent()
        if (bankArea.isNullOrEmpty() || areaCode.isNullOrEmpty()) {
            showToast("请选择开户银行所在地区")
            return
        }

        if (bankName.isNullOrEmpty() || bankCode.isNullOrEmpty()) {
            showToast("请选择开户银行")
            return
        }

        // Only emptiness is checked here; the phone number's format is not.
        val mobile = binding.itemPhoneNum.getContent()
        if (mobile.isNullOrEmpty()) {
            showToast("请输入正确的银行预留手机号")
            return
        }

        ActivityUiHelper.showLoading(this)
        val service = ApiClient.createService(UserApi::class.java)
        // Any null route extras are sent as empty strings.
        service.updateUser(
            idNo = idCardNo ?: "",
            legalPerson = name ?: "",
            identityExpData = validDate ?: "",
            idRsPath = idcardFrontPath ?: "",
            idWsPath = idcardBackPath ?: "",
            email = email ?: "",
            cardPath = bankcardPath ?: "",
            bankAccountNo = bankAccountNo,
            bankName = bankName ?: "",
            bankCode = bankCode ?: "",
            areaName = bankArea,
            areaCode = areaCode ?: "",
            prePhone = mobile,
            identityAddress = identityAddress ?: ""
        ).enqueue(
            LambdaCallback(
                {
                    onSubmitSuccess(it)
                },
                {
                    onSubmitError(it)
                }
            )
        )
    }

    private fun onSubmitSuccess(result: Any?) {
        ActivityUiHelper.dismissLoading(this)
        // The toast wording depends on whether the page was opened from the web merchant page.
        val message = if (fromPath == "/merchant/web/WebMerchantActivity") {
            "补充完成"
        } else {
            "认证成功！"
        }
        showToast(message)
        // Waits 1000 ms so the toast can be seen before navigating.
        MainHandler.postDelay(1000) {
            // When coming from the web merchant page, that page is reopened in a new task.
            if (fromPath == "/merchant/web/WebMerchantActivity") {
                if (fromPath.isNullOrEmpty()) {
                    finish()
                } else {
                    Router.openPageNewTask(this, fromPath!!)
                }
            } else {
                // Otherwise the page named by fromPath is opened if one was given, and then the
                // merchant type web page always opens.
                if (!fromPath.isNullOrEmpty()) {
                    Router.openPageNewTask(this, fromPath!!)
                }
                // 认证完成处理
                Router.openWebPage(
                    this, "/merchant/web/WebMerchantActivity",
                    "https://h5.merchant-portal.example/app-merchant-uk/merchantType"
                )
            }
        }
    }

    private fun onSubmitError(error: Throwable) {
        ActivityUiHelper.showError(this, error)
    }
}

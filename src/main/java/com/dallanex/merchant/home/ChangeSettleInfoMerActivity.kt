/*
 * Lets a merchant change the settlement bank card: the card is photographed and recognized, its
 * image uploaded, the bank filled from the card number or chosen in BankNameMerActivity, the bank
 * area picked from a three-level picker, and the form submitted. Area data loads as a chain:
 * loadProvinces fetches provinces, loadCities fetches the first province's cities, loadDistricts
 * fetches the first city's districts, and refreshPickerView shows or refills the picker. Scrolling
 * the picker restarts the chain from the level that changed, with the selected indexes tracking
 * what is loaded. fromPath decides which API submitSettleInfo calls.
 */
package com.dallanex.merchant.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectChangeListener
import com.tech.android.base.uikit.pickerview.listener.OnOptionsSelectListener
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadRoundedImage
import com.dallanex.merchant.R
import com.dallanex.merchant.auth.BankNameMerActivity
import com.dallanex.merchant.databinding.ActivityChangeSettleInfoMerBinding
import app.http.LambdaCallback
import app.image.ImageService
import app.common.ImageCodec
import ui.helper.ActivityUiHelper
import app.merchant.ApiClient
import app.gateway.AccountApi
import app.gateway.UserApi
import app.model.Province
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch

@Route(path = "/merchant/home/ChangeSettleInfoMerActivity")
class ChangeSettleInfoMerActivity : BaseActivity() {
    /** 来源页面 */
    @Autowired
    @JvmField
    var fromPath : String? = null
    /** 用户编号 */
    @Autowired
    @JvmField
    var userNo : String? = null
    /** 用户名称 */
    @Autowired
    @JvmField
    var name : String? = null
    /** 用户身份证号 */
    @Autowired
    @JvmField
    var idCardNo : String? = null
    /** 交易渠道 */
    @Autowired
    @JvmField
    var transChannel : String? = null
    /** 账单编号 */
    @Autowired
    @JvmField
    var billNo : String? = null

    /**
     * Kept so that a reload while the dialog is open refills that dialog instead of opening a
     * second one.
     */
    private var pickerView: OptionsPickerView<String>? = null  // 保存PickerView实例
    /**
     * Positions whose child lists are currently loaded; the scroll listener compares new positions
     * against them to decide which level to reload.
     */
    private var selectedProvinceIndex = 0
    private var selectedCityIndex = 0
    private var selectedDistrictIndex = 0

    /** 开户银行地区编码 */
    private var bankAreaCode : String? = null
    /** 银行卡照片地址 */
    private var cardImagePath : String? = null
    /** 开户银行名称 */
    private var bankName : String? = null
    /** 开户银行号 */
    private var bankCode : String? = null

    /**
     * Backing data for the picker columns; the select listener indexes into them with picker
     * positions, so they must match the names last given to the picker.
     */
    private val provinces = mutableListOf<Province>()
    private val cities = mutableListOf<Province>()
    private val districts = mutableListOf<Province>()

    /**
     * A RESULT_OK from BankNameMerActivity overwrites any bank name and code filled earlier by
     * queryBankInfo.
     */
    private val bankPickerLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data = result.data
            bankName = data?.getStringExtra("bankName")
            bankCode = data?.getStringExtra("bankCode")
            binding.itemBankName.setContent(bankName!!)
        }
    }

    /**
     * Shows name and ID number separated by a space; a null part appears as the text null, since
     * String?.plus converts it.
     */
    private fun initUI() {
        var settleUserInfo = name
        settleUserInfo+=" "
        settleUserInfo+= idCardNo
        binding.settleUserInfoText.text = settleUserInfo
    }

    /**
     * 获取省地址
     */
    private fun loadProvinces() {
        // Loading is dismissed at the end of the chain, either by the early return in loadCities
        // or by refreshPickerView.
        ActivityUiHelper.showLoading(this)
        // Fetches all provinces with an empty parent code; on success the three indexes are reset
        // to 0 and the chain continues with the first province.
        ApiClient.createService(UserApi::class.java)
            .getOrganizationList("PROVINCE", "")
            .enqueue(LambdaCallback(
                { data ->
                    provinces.clear()
                    provinces.addAll(data!!)
                    selectedProvinceIndex = 0
                    selectedCityIndex = 0
                    selectedDistrictIndex = 0
                    loadCities(provinces, 0)
                },
                { e ->  ActivityUiHelper.showError(this, e)}
            ))
    }

    /**
     * 获取市地址
     */
    private fun loadCities(provinceList: List<Province>?, position: Int) {
        // Ends the chain without showing the picker, only dismissing the loading; for example, an
        // empty province list with position 0 stops here.
        if(provinceList == null || position >= provinceList.size){
            ActivityUiHelper.dismissLoading(this)
            return
        }
        // Cleared before the request, so a confirm tapped while it is pending falls into the
        // province-only branch of the select listener.
        cities.clear()
        districts.clear()
        // Fetches the cities of the province at position, then continues with the districts of the
        // first city.
        ApiClient.createService(UserApi::class.java)
            .getOrganizationList("CITY", provinceList[position].code)
            .enqueue(LambdaCallback(
                { data ->
                    cities.clear()
                    cities.addAll(data!!)
                    loadDistricts(cities, 0)
                },
                { ActivityUiHelper.showError(this, it) }
            ))
    }

    /**
     * 获取区域地址
     */
    private fun loadDistricts(cityList: List<Province>?, position: Int) {
        // Ends the chain when a province has no cities, clearing districts and refreshing the
        // picker.
        if(cityList == null || position >= cityList.size){
            // For example, a province with no cities reaches here with position 0 and an empty
            // list, so the picker shows empty city and district columns.
            districts.clear()
            refreshPickerView()
            return
        }
        // Fetches the districts of the given city; on success the picker is refreshed with them.
        ApiClient.createService(UserApi::class.java)
            .getOrganizationList("DISTRICT", cityList[position].code)
            .enqueue(LambdaCallback(
                {data ->
                    districts.clear()
                    districts.addAll(data!!)
                    refreshPickerView()
                },
                { ActivityUiHelper.showError(this, it) }
            ))
    }

    /**
     * 更新地址PickerView，若已有实例则复用并通过setNPicker刷新数据
     */
    private fun refreshPickerView() {
        // Ends the loading shown in loadProvinces; scroll-triggered reloads reach here too.
        ActivityUiHelper.dismissLoading(this)
        val provinceNames = provinces.map { it.name }
        val cityNames = cities.map { it.name }
        val districtNames = districts.map { it.name }
        val currentPickerView = pickerView
        // When the dialog is open, the columns are replaced in place and the tracked selection is
        // restored, so the wheels keep their place after new data arrives.
        if(currentPickerView != null && currentPickerView.isShowing){
            currentPickerView.setNPicker(provinceNames, cityNames, districtNames)
            currentPickerView.setSelectOptions(selectedProvinceIndex, selectedCityIndex, selectedDistrictIndex)
            return
        }
        //城市选择
        pickerView = DialogFactory.showCityPicker(this,
            provinceNames,
            cityNames,
            districtNames,
            OnOptionsSelectListener { provincePos, cityPos, districtPos, _ ->
                when {
                    // The deepest level that has data supplies the code; for example, a province
                    // with cities but no districts gives the text Province-City and the city's
                    // code.
                    cities.isEmpty() -> {
                        binding.itemBankArea.setContent(provinces[provincePos].name)
                        bankAreaCode = provinces[provincePos].code
                    }
                    districts.isEmpty() -> {
                        binding.itemBankArea.setContent(provinces[provincePos].name + "-" + cities[cityPos].name)
                        bankAreaCode = cities[cityPos].code
                    }
                    else -> {
                        binding.itemBankArea.setContent(provinces[provincePos].name + "-" + cities[cityPos].name + "-" + districts[districtPos].name)
                        bankAreaCode = districts[districtPos].code
                    }
                }
            },
            OnOptionsSelectChangeListener { provincePos, cityPos, _ ->
                // 检测滚动索引变化并触发相应数据请求
                if(provincePos != selectedProvinceIndex){
                    loadCities(provinces, provincePos)
                    selectedProvinceIndex = provincePos
                    selectedCityIndex = 0
                    selectedDistrictIndex = 0
                }else if(cityPos != selectedCityIndex){
                    loadDistricts(cities, cityPos)
                    selectedCityIndex = cityPos
                    selectedDistrictIndex = 0
                }
            }
        )
    }

    /**
     * 提交结算表单数据，根据来源页面走对应的接口
     */
    private fun submitSettleInfo(cardNo: String, phoneNo: String, bankArea: String) {
    // Null optional fields are sent as empty strings; loading is dismissed in the success
    // callback.
    ActivityUiHelper.showLoading(this)
        // A null or different fromPath takes the AccountApi branch, which also sends the channel,
        // user number and bill number.
        if(fromPath.equals("/merchant/auth/AuthInfoActivity")){
            ApiClient.createService(UserApi::class.java)
                .updateUserSettleCard(cardImagePath ?: "", cardNo, bankName ?: "", bankCode ?: "", bankArea,
                    bankAreaCode ?: "", phoneNo)
                .enqueue(LambdaCallback(
                    {
                        ActivityUiHelper.dismissLoading(this)
                        // The dialog has no cancel button and ignores back, outside touches and
                        // keys, because the key listener returns true, so confirming is the only
                        // exit, and confirming closes this activity.
                        DialogFactory.showSimpleTipsDialog(this, "提示", "变更结算成功!", Gravity.CENTER)
                            .setCancelButton(View.GONE)
                            .setConfirmButton("确定", callback = { dialog ->
                                dialog.dismissAllowingStateLoss()
                                finish()
                            })
                            .setBackCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setKeyListener { _, _, _ -> true }
                    },
                    { ActivityUiHelper.showError(this, it) }
                ))
        }else{
            ApiClient.createService(AccountApi::class.java)
                .saveSettleCard(transChannel ?: "", cardImagePath ?: "", cardNo,
                    phoneNo, bankName ?: "", bankCode ?: "", bankArea, bankAreaCode ?: "", userNo ?: "", billNo ?:"")
                .enqueue(LambdaCallback(
                    {
                        ActivityUiHelper.dismissLoading(this)
                        DialogFactory.showSimpleTipsDialog(this, "提示", "变更结算成功!", Gravity.CENTER)
                            .setCancelButton(View.GONE)
                            .setConfirmButton("确定", callback = { dialog ->
                                dialog.dismissAllowingStateLoss()
                                finish()
                            })
                            .setBackCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            .setKeyListener { _, _, _ -> true }
                    },
                    { ActivityUiHelper.showError(this, it) }
                ))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_settle_info_mer)
        // Must run before initUI, which reads the injected name and idCardNo.
        ARouter.getInstance().inject(this)

        initUI()

        // 每个按钮各自记录上次点击时间，800ms内的重复点击忽略
        var lastBankCardClick = 0L
        // Each button keeps its own timestamp, updated on every tap, ignored or not; taps at 0,
        // 500 and 1400 ms run, skip and run, since the intervals are 500 and 900.
        binding.settleBankCardImg.setOnClickListener {
            val interval = System.currentTimeMillis() - lastBankCardClick
            lastBankCardClick = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener
            // BANK_CARD must match the photo type branch in handleOcrResult.
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { photoType, map ->
                handleOcrResult(photoType, map)
            }
        }

        var lastBankNameClick = 0L
        binding.itemBankName.setOnClickListener {
            val interval = System.currentTimeMillis() - lastBankNameClick
            lastBankNameClick = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener
            bankPickerLauncher.launch(Intent(this, BankNameMerActivity::class.java))
        }

        var lastBankAreaClick = 0L
        binding.itemBankArea.setOnClickListener {
            val interval = System.currentTimeMillis() - lastBankAreaClick
            lastBankAreaClick = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener
            // Each tap reloads the chain from provinces, resetting the selection to the first
            // entry.
            loadProvinces()
        }
        var lastConfirmClick = 0L
        binding.actionConfirm.setOnClickListener {
            val interval = System.currentTimeMillis() - lastConfirmClick
            lastConfirmClick = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener

            // Checks run in order and only the first failure shows a toast; the area text itself
            // is submitted as bankArea.
            when {
                binding.cardNoInput.getContent().isNullOrEmpty() || cardImagePath.isNullOrEmpty() -> showToast("请上传并识别结算卡信息")
                binding.itemBankArea.getContent().isNullOrEmpty() || bankAreaCode.isNullOrEmpty() -> showToast("请选择开户银行所在地区")
                bankName.isNullOrEmpty() || bankCode.isNullOrEmpty() -> showToast("请选择开户银行")
                binding.phoneNumInput.getContent().isNullOrEmpty() -> showToast("请输入正确的银行预留手机号")
                else -> submitSettleInfo(binding.cardNoInput.getContent()!!, binding.phoneNumInput.getContent()!!, binding.itemBankArea.getContent()!!)
            }
        }
    }

    private fun handleOcrResult(photoType: String, map: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(this, map,
            { imagePath ->
                lifecycleScope.launch {
                    // 根据不同的照片类型调用相应的方法
                    when (photoType) {
                        "BANK_CARD" -> {
                            // The card number comes from the OCR result map and may be null.
                            val bankCardNo = map?.get("bankCardNo")
                            // Only a non-blank compressed image is uploaded; otherwise the photo
                            // is dropped with no message.
                            val image = ImageCodec.compressImageToBase64(imagePath)
                            if (!image.isNullOrBlank()) {
                                recognizeBankCard(bankCardNo, image)
                            }
                        }
                    }
                }
            },
            { message -> showToast(message) }
        )
    }

    private fun recognizeBankCard(bankCardNo: String?, image: String) {
        ImageService.uploadBase64Image(
            image,
            "CUST_INCR",
            { data ->
                cardImagePath = data
                // Shows the local compressed image as a data URI with 8dp corners, while
                // cardImagePath holds the value returned by the upload.
                binding.settleBankCardImg.loadRoundedImage(
                    ImageCodec.toDataUri(image),
                    DisplayUtil.dp2px(8f, resources)
                )

                // The text callback is registered before the OCR number is filled in, and each
                // text change queries the bank for the current number.
                binding.cardNoInput.setInputEnable(true)
                binding.cardNoInput.addTextChangedCallback { text ->
                    queryBankInfo(text)
                }
                binding.cardNoInput.setContent(bankCardNo)
            },
            {
                ActivityUiHelper.showError(this, it)
            }
        )
    }

    private fun queryBankInfo(cardNo: String) {
        // Fills bank name and code from the card number; a later choice in the bank picker
        // overwrites both.
        ImageService.queryBankCard(
            cardNo,
            { data ->
                bankName = data.bankName
                bankCode = data.bankCode
                binding.itemBankName.setContent(data.bankName)
            },
            { ActivityUiHelper.showError(this, it) }
        )
    }

    /**
     * Narrows the base binding to this screen's type, relying on bind in onCreate using
     * activity_change_settle_info_mer.
     */
    override val binding: ActivityChangeSettleInfoMerBinding
        get() = super.binding as ActivityChangeSettleInfoMerBinding
}

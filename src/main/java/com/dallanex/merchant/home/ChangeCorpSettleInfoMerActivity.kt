/*
 * Collects a corporate merchant's new settlement bank details and submits them as a settlement
 * change. Route extras are injected first. The user then uploads a photo of the account-opening
 * licence, taken by camera, read by OCR, compressed to Base64 and uploaded; the returned path is
 * kept. The bank comes from a bank-name screen or from a lookup on each card-number edit, and the
 * area from a three-level picker whose lists are fetched by chained requests. Confirm checks each
 * required value, then sends everything to saveSettleCard, and on success shows a dialog that
 * closes the screen.
 */
package com.dallanex.merchant.home

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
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
import com.dallanex.merchant.databinding.ActivityChangeCorpSettleInfoMerBinding
import app.common.ImageCodec
import app.gateway.AccountApi
import app.gateway.UserApi
import app.http.LambdaCallback
import app.image.ImageService
import app.merchant.ApiClient
import app.model.Province
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.launch

@Route(path = "/merchant/home/ChangeCorpSettleInfoMerActivity")
class ChangeCorpSettleInfoMerActivity : BaseActivity() {

    @JvmField @Autowired var fromPath: String? = null
    @JvmField @Autowired var userNo: String? = null
    @JvmField @Autowired(name = "name") var corpName: String? = null
    @JvmField @Autowired var transChannel: String? = null
    @JvmField @Autowired var billNo: String? = null

    /**
     * Kept so later list loads can refresh the dialog already on screen instead of opening a
     * second one.
     */
    private var picker: OptionsPickerView<String>? = null
    /**
     * Picker positions last seen; the change listener compares new wheel positions against these
     * to tell which column moved.
     */
    private var provinceIndex = 0
    private var cityIndex = 0
    private var districtIndex = 0
    /**
     * Code of the deepest area level the user confirmed; set only by the picker's select listener,
     * and required before submitting.
     */
    private var areaCode: String? = null
    /**
     * Server path returned by the licence upload; submit is blocked while it is null or empty.
     */
    private var cardImagePath: String? = null
    /**
     * Bank name and code are set both by the bank-name screen and by the card-number lookup, so
     * whichever answers last wins.
     */
    private var bankName: String? = null
    private var bankCode: String? = null

    /**
     * The network callbacks refill these lists in place, and the picker listeners index into them
     * with wheel positions.
     */
    private var provinceList = mutableListOf<Province>()
    private var cityList = mutableListOf<Province>()
    private var districtList = mutableListOf<Province>()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires.
     */
    private val bankNameLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            bankName = result.data?.getStringExtra("bankName")
            bankCode = result.data?.getStringExtra("bankCode")
            // Runs only on RESULT_OK, so a cancelled bank-name screen leaves the earlier bank
            // values unchanged.
            binding.itemBankName.setContent(bankName!!)
        }
    }

    override val binding: ActivityChangeCorpSettleInfoMerBinding
        get() = super.binding as ActivityChangeCorpSettleInfoMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_corp_settle_info_mer)
        // Injection must come before initUI, which reads corpName.
        ARouter.getInstance().inject(this)
        initUI()

        // Each click handler ignores clicks that come within 800 ms of the previous one
        var lastCardImageClick: Long = 0
        binding.settleBankCardImg.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - lastCardImageClick
            // The timestamp is updated even for ignored clicks: taps at 0, 500 and 1000 ms give
            // gaps of 500 ms, so the second and third are both dropped.
            lastCardImageClick = System.currentTimeMillis()
            if (elapsedTime < 800) return@setOnClickListener
            // The content type passed here comes back to selectAndUploadImage, which uploads only
            // images tagged "SETTLE_CERTIFICATION".
            ActivityUiHelper.pickPhotoFromCamera(this, "SETTLE_CERTIFICATION") { contentType, extraBody ->
                selectAndUploadImage(contentType, extraBody)
            }
        }

        var lastBankNameClick: Long = 0
        binding.itemBankName.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - lastBankNameClick
            lastBankNameClick = System.currentTimeMillis()
            if (elapsedTime < 800) return@setOnClickListener
            val intent = Intent(this, BankNameMerActivity::class.java)
            bankNameLauncher.launch(intent)
        }

        var lastBankAreaClick: Long = 0
        binding.itemBankArea.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - lastBankAreaClick
            lastBankAreaClick = System.currentTimeMillis()
            if (elapsedTime < 800) return@setOnClickListener
            openAreaPicker()
        }

        var lastConfirmClick: Long = 0
        binding.actionConfirm.setOnClickListener {
            val currentClickTime = System.currentTimeMillis()
            val elapsedTime = currentClickTime - lastConfirmClick
            lastConfirmClick = System.currentTimeMillis()
            if (elapsedTime < 800) return@setOnClickListener

            // Checks run in form order and stop at the first missing value, showing only that
            // value's prompt.
            if (cardImagePath.isNullOrEmpty()) {
                showToast("请上传开户许可证")
                return@setOnClickListener
            }
            val cardAccount = binding.itemCardNo.getContent() ?: ""
            if (cardAccount.isNullOrEmpty()) {
                showToast("请输入企业银行账号")
                return@setOnClickListener
            }
            val bankAddr = binding.itemBankArea.getContent() ?: ""
            // Both the displayed text and areaCode are needed, because only a confirmed picker
            // selection sets the code.
            if (bankAddr.isNullOrEmpty() || areaCode.isNullOrEmpty()) {
                showToast("请选择开户银行所在地区")
                return@setOnClickListener
            }
            if (bankName.isNullOrEmpty() || bankCode.isNullOrEmpty()) {
                showToast("请选择开户银行")
                return@setOnClickListener
            }
            val bankMobile = binding.itemPhoneNum.getContent() ?: ""
            if (bankMobile.isNullOrEmpty()) {
                showToast("请输入正确的银行预留手机号")
                return@setOnClickListener
            }
            // bankAddr is the picker's display text, such as "Province-City-District".
            submitInfo(cardAccount, bankMobile, bankAddr)
        }

        // Each edit of the card number starts a lookup, and a successful lookup replaces any bank
        // chosen from the list.
        binding.itemCardNo.addTextChangedCallback {
            queryBankByCardNo(it)
        }
    }

    private fun initUI() {
        binding.settleUserInfo.setText(corpName.toString())
    }

    private fun queryBankByCardNo(cardNo: String) {
        ImageService.queryBankCard(
            cardNo,
            { bankInfo ->
                bankName = bankInfo.bankName
                bankCode = bankInfo.bankCode
                binding.itemBankName.setContent(bankInfo.bankName)
            },
            { error ->
                ActivityUiHelper.showError(this, error)
            }
        )
    }

    // Loads the provinces, then the cities and districts of the first entries, before the picker is shown
    private fun openAreaPicker() {
        // The loading indicator stays up through the chained requests; showAreaPicker dismisses
        // it, or loadCities does when there is no province to load.
        ActivityUiHelper.showLoading(this)
        val call = ApiClient
            .createService(UserApi::class.java)
            .getOrganizationList("PROVINCE", "")
        call.enqueue(LambdaCallback(
            { body ->
                provinceList.clear()
                provinceList.addAll(body!!)
                // Indices are reset so the picker opens on the first province, city and district.
                provinceIndex = 0
                cityIndex = 0
                districtIndex = 0
                loadCities(provinceList, 0)
            },
            { t -> ActivityUiHelper.showError(this, t) }
        ))
    }

    private fun loadCities(provinces: List<Province>?, index: Int) {
        // An empty province list or an out-of-range index ends the chain without showing a picker.
        if (provinces == null || index >= provinces.size) {
            ActivityUiHelper.dismissLoading(this)
            return
        }
        // Both lower levels are cleared at once, so the old districts never stay paired with a new
        // province.
        cityList.clear()
        districtList.clear()
        val call = ApiClient
            .createService(UserApi::class.java)
            .getOrganizationList("CITY", provinces[index].code)
        call.enqueue(LambdaCallback(
            { body ->
                cityList.clear()
                cityList.addAll(body!!)
                // After a province change, the picker shows the districts of that province's first
                // city.
                loadDistricts(cityList, 0)
            },
            { t -> ActivityUiHelper.showError(this, t) }
        ))
    }

    private fun loadDistricts(cities: List<Province>?, index: Int) {
        // With no cities, the picker opens with empty city and district columns, and a selection
        // then uses the province's own code.
        if (cities == null || index >= cities.size) {
            districtList.clear()
            showAreaPicker()
            return
        }
        val call = ApiClient
            .createService(UserApi::class.java)
            .getOrganizationList("DISTRICT", cities[index].code)
        call.enqueue(LambdaCallback(
            { body ->
                districtList.clear()
                districtList.addAll(body!!)
                showAreaPicker()
            },
            { t -> ActivityUiHelper.showError(this, t) }
        ))
    }

    private fun showAreaPicker() {
        ActivityUiHelper.dismissLoading(this)
        val provinceStrList = provinceList.map { it.name }
        val cityStrList = cityList.map { it.name }
        val districtStrList = districtList.map { it.name }

        // Reloads triggered by the change listener take this path: the open dialog's columns are
        // replaced and the remembered positions restored.
        if (picker != null && picker!!.isShowing) {
            picker?.setNPicker(provinceStrList, cityStrList, districtStrList)
            picker?.setSelectOptions(provinceIndex, cityIndex, districtIndex)
            return
        }
        picker = DialogFactory.showCityPicker(
            this, provinceStrList, cityStrList, districtStrList,
            OnOptionsSelectListener { option1, option2, options3, v ->
                if (cityList.isEmpty()) {
                    binding.itemBankArea.setContent(provinceList[option1].name)
                    areaCode = provinceList[option1].code
                } else if (districtList.isEmpty()) {
                    binding.itemBankArea.setContent(provinceList[option1].name + "-" + cityList[option2].name)
                    areaCode = cityList[option2].code
                } else {
                    binding.itemBankArea.setContent(
                        provinceList[option1].name + "-" + cityList[option2].name + "-" + districtList[options3].name
                    )
                    areaCode = districtList[options3].code
                }
            },
            OnOptionsSelectChangeListener { optionsCurrentItem1, optionsCurrentItem2, options3 ->
                if (optionsCurrentItem1 != provinceIndex) {
                    loadCities(provinceList, optionsCurrentItem1)
                    provinceIndex = optionsCurrentItem1
                    cityIndex = 0
                    districtIndex = 0
                } else if (optionsCurrentItem2 != cityIndex) {
                    loadDistricts(cityList, optionsCurrentItem2)
                    cityIndex = optionsCurrentItem2
                    districtIndex = 0
                }
            }
        )
    }

    private fun selectAndUploadImage(contentType: String?, extraBody: HashMap<String, String>?) {
        // The OCR helper reads the camera result carried in extraBody and, on success, hands back
        // a local image path.
        OCRUtil.handleBaseOcrResult(this, extraBody,
            { imagePath ->
                lifecycleScope.launch {
                    if (contentType == "SETTLE_CERTIFICATION") {
                        val originPic = ImageCodec.compressImageToBase64(imagePath)
                        // A blank compression result stops silently, leaving cardImagePath
                        // unchanged.
                        if (originPic.isNullOrBlank()) return@launch
                        uploadCardImage(originPic)
                    }
                }
            },
            { errMsg -> showToast(errMsg) }
        )
    }

    private fun uploadCardImage(base64: String) {
        ImageService.uploadBase64Image(
            base64, "CUST_INCR",
            { path ->
                cardImagePath = path
                val imageView = binding.settleBankCardImg
                // The 8 dp corner radius is converted to pixels for the current screen density.
                imageView.loadRoundedImage(ImageCodec.toDataUri(base64), DisplayUtil.dp2px(8f, resources))
            },
            { error -> ActivityUiHelper.showError(this, error) }
        )
    }

    private fun submitInfo(bankAccount: String, bankMobile: String, bankAddr: String?) {
        ActivityUiHelper.showLoading(this)
        val userService = ApiClient.createService(AccountApi::class.java)
        // Arguments are positional, and each null field is sent as an empty string.
        val call = userService.saveSettleCard(
            transChannel ?: "", cardImagePath ?: "", bankAccount, bankMobile,
            bankName ?: "", bankCode ?: "", bankAddr ?: "",
            areaCode ?: "", userNo ?: "", billNo ?: ""
        )
        call.enqueue(LambdaCallback(
            {
                ActivityUiHelper.dismissLoading(this)
                DialogFactory.showSimpleTipsDialog(this@ChangeCorpSettleInfoMerActivity, "提示", "变更结算成功!", Gravity.CENTER)
                    .setCancelButton(View.GONE)
                    .setConfirmButton("确定", callback = { dialog ->
                        dialog.dismissAllowingStateLoss()
                        finish()
                    })
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setKeyListener { dialog, keyCode, event -> true }
            },
            { t -> ActivityUiHelper.showError(this, t) }
        ))
    }
}

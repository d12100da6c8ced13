/*
 * Collects settlement bank card details for an agent and submits them through
 * AgentApi.addSettleCard. The form is first prefilled from a JSON record, then updated by
 * photographing both ID sides, the bank card and an authorization letter. Each photo goes through
 * OCR and is compressed to Base64 and uploaded; the returned server path is kept in a field, while
 * the local Base64 image is displayed. Typing a card number of at least 14 characters, or choosing
 * in BankNameAgentActivity, fills the bank name and code. The private fields are the shared state
 * that every callback reads and overwrites, and a template authorization letter can be downloaded
 * and saved.
 */
package com.dallanex.agent.prof

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dallanex.agent.R
import com.dallanex.agent.auth.BankNameAgentActivity
import com.dallanex.agent.databinding.ActivityOtherSettleInfoBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import app.http.LambdaCallback
import app.agent.AgentAuthHelper
import app.bean.CardBin
import app.bean.AuthPath
import app.common.MoneyFormatter
import app.common.ImageCodec
import app.common.PermissionRationale
import app.common.ValidationUtils
import app.common.Router
import app.network.agent.AgentApi
import app.network.headers.ApiClient
import gateway.api.GatewayApi
import ui.helper.ActivityUiHelper
import com.dallanex.common.ocr.OCRUtil
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.HashMap

@Route(path = "/agent/prof/OtherSettleInfoActivity")
class OtherSettleInfoActivity : BaseActivity() {

    /**
     * Set from the intent extra of the same name during injection in onCreate; it is sent as the
     * face path on submit, with null sent as an empty string.
     */
    @Autowired
    @JvmField
    var facePath: String? = null

    /**
     * When non-empty, onCreate parses this JSON record and copies its keys into the fields below
     * to prefill the form.
     */
    @Autowired
    @JvmField
    var jsonData: String? = null

    /**
     * Stays null when jsonData is empty, and is then sent as an empty string.
     */
    private var recordId: String? = null
    private var bankAccountNo: String? = null
    private var bankName: String? = null
    /**
     * Starts as an empty string rather than null; the JSON, the card BIN lookup or the bank picker
     * overwrites it, and whichever ran last wins.
     */
    private var bankCode: String? = ""
    private var accountName: String? = null
    private var phone: String? = null
    private var idNumber: String? = null
    /**
     * The four path fields hold server-side paths: from jsonData at start, then replaced by the
     * upload result of each new photo. submitSettleInfo checks the front, back and warranty paths
     * but not bankCardPath.
     */
    private var idCardFrontPath: String? = null
    private var idCardBackPath: String? = null
    private var warrantyPath: String? = null
    private var bankCardPath: String? = null

    /**
     * Narrows the base class binding to this layout's type; it is usable only after bind() in
     * onCreate.
     */
    override val binding: ActivityOtherSettleInfoBinding
        get() = super.binding as ActivityOtherSettleInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_other_settle_info)
        // Injection must come before the JSON check, because it is what sets jsonData and facePath
        // from the intent.
        ARouter.getInstance().inject(this)

        if (!TextUtils.isEmpty(jsonData)) {
            // org.json throws JSONException on malformed input, which would abort onCreate.
            // Missing keys become empty strings through getStringOrEmpty, so after parsing, absent
            // values are empty rather than null.
            val json = JSONObject(jsonData)
            recordId = json.getStringOrEmpty("id")
            bankAccountNo = json.getStringOrEmpty("bankAccountNo")
            bankName = json.getStringOrEmpty("bankName")
            bankCode = json.getStringOrEmpty("bankCode")
            accountName = json.getStringOrEmpty("bankAccountName")
            idNumber = json.getStringOrEmpty("identityNo")
            idCardFrontPath = json.getStringOrEmpty("idRsPath")
            idCardBackPath = json.getStringOrEmpty("idWsPath")
            warrantyPath = json.getStringOrEmpty("warrantyPath")
            bankCardPath = json.getStringOrEmpty("cardPath")
            phone = json.getStringOrEmpty("prePhone")
        }

        // Must run after parsing because it reads the fields just set; empty fields leave their
        // views untouched.
        showSavedInfo()

        // ID front photo; every click restarts the 800 ms window in which further clicks are ignored
        var lastFront = 0L
        binding.imgIdCardFront.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastFront
            lastFront = System.currentTimeMillis()
            // Elapsed is measured from the previous click, even an ignored one. Example: for
            // clicks at t, t+500, t+1000 and t+1900 ms, the first runs, the next two are ignored
            // (each gap is 500 ms), and the last runs (gap 900 ms).
            if (elapsed < 800L) return@setOnClickListener
            // The content type passed here comes back to recognizeImage and decides, in
            // onRecognizeResult, which field and image the upload updates.
            ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_RS") { contentType, extra ->
                recognizeImage(contentType, extra)
            }
        }

        // ID back photo
        var lastBack = 0L
        binding.imgIdCardBack.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastBack
            lastBack = System.currentTimeMillis()
            // Same debounce as the front photo, but with its own timestamp, so clicks on different
            // buttons never block each other.
            if (elapsed < 800L) return@setOnClickListener
            ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_WS") { contentType, extra ->
                recognizeImage(contentType, extra)
            }
        }

        // Bank card photo
        var lastBank = 0L
        binding.ivBankCard.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastBank
            lastBank = System.currentTimeMillis()
            if (elapsed < 800L) return@setOnClickListener
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType, extra ->
                recognizeImage(contentType, extra)
            }
        }

        // Authorization letter
        var lastAuth = 0L
        binding.imgAuthLetterAuthorization.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastAuth
            lastAuth = System.currentTimeMillis()
            if (elapsed < 800L) return@setOnClickListener
            // Uses pickPhotoFromCamera instead of takePhotoWithPermission; the result still flows
            // through recognizeImage under the AUTH_LETTER type.
            ActivityUiHelper.pickPhotoFromCamera(this, "AUTH_LETTER") { contentType, extra ->
                recognizeImage(contentType, extra)
            }
        }

        // Bank name selector
        var lastName = 0L
        binding.itemBankName.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastName
            lastName = System.currentTimeMillis()
            if (elapsed < 800L) return@setOnClickListener
            // bankCardLauncher is registered in a property initializer, which runs during
            // construction. registerForActivityResult requires that timing, before the activity
            // starts.
            bankCardLauncher.launch(Intent(this, BankNameAgentActivity::class.java))
        }

        // Next button
        var lastNext = 0L
        binding.actionNextStep.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastNext
            lastNext = System.currentTimeMillis()
            if (elapsed < 800L) return@setOnClickListener
            // submitSettleInfo checks fields in a fixed order and stops at the first failure with
            // a toast.
            submitSettleInfo()
        }

        // Bank card number: camera icon
        binding.etBankCardNo.setOnRightDrawClickListener { view: View? ->
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType, extra ->
                recognizeImage(contentType, extra)
            }
        }
        // Bank card number: auto-lookup bank name on input
        binding.etBankCardNo.addTextChangedCallback { cardNo: String ->
            queryBankByCardNo(cardNo)
        }

        // Example authorization letter
        var lastExample = 0L
        binding.tvCheckExample.setOnClickListener {
            val now = System.currentTimeMillis()
            val elapsed = now - lastExample
            lastExample = System.currentTimeMillis()
            if (elapsed < 800L) return@setOnClickListener
            // A new AgentApi service is created on every accepted click. On success the template
            // URL goes to downloadTempAuth, which returns without action on a null or empty path.
            ApiClient.createService(AgentApi::class.java).getTemplatePath().enqueue(
                LambdaCallback<AuthPath?>(
                    { path ->
                        downloadTempAuth(path?.warrantyPath)
                    },
                    { throwable: Throwable ->
                        ActivityUiHelper.showError(this, throwable)
                    }
                )
            )
        }
    }

    private fun queryBankByCardNo(cardNo: String?) {
        // Numbers under 14 characters are skipped; after that every change sends another lookup.
        // Example: typing a 16-digit number sends requests at 14, 15 and 16 characters. This check
        // is also what keeps the !! below from failing.
        if (TextUtils.isEmpty(cardNo) || (cardNo ?: "").length < 14) return
        val api = ApiClient.createService(GatewayApi::class.java)
        api.findByCardBin(cardNo!!).enqueue(
            LambdaCallback<CardBin?>(
                { cardBin -> onBankInfoResult(cardBin) },
                { throwable: Throwable -> onBankInfoFailure(throwable) }
            )
        )
    }

    /**
     * A null result changes nothing. A credit card only produces a warning toast; its bank name
     * and code are still stored and shown, and submit does not check the card type again.
     */
    private fun onBankInfoResult(cardBin: CardBin?) {
        if (cardBin != null) {
            val isCredit = cardBin.isCreditCard()
            if (isCredit) {
                showToast("结算卡不可为贷记卡")
            }
            bankName = cardBin.bankName
            bankCode = cardBin.bankCode
            binding.itemBankName.setContent(cardBin.bankName)
        }
    }

    /**
     * The bank name stays as it was, so the user can still choose it in the bank selector.
     */
    private fun onBankInfoFailure(throwable: Throwable) {
        // Card BIN lookup failures are ignored
    }

    /**
     * extra carries the recognized text values keyed by name. On success OCRUtil supplies a saved
     * image path; on failure it supplies a message, which is shown as a toast.
     */
    private fun recognizeImage(contentType: String, extra: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(this, extra,
            { imagePath -> onRecognizedImageSaved(contentType, extra, imagePath) },
            { message -> showRecognizeError(message) }
        )
    }

    /**
     * Compression runs in lifecycleScope, so the work is cancelled if the activity is destroyed.
     * An empty Base64 result ends the flow with no message, and all four photo types are uploaded
     * under the same SETTLE_CARD tag.
     */
    private fun onRecognizedImageSaved(contentType: String, extra: HashMap<String, String>?, imagePath: String) {
        lifecycleScope.launch {
            val base64 = ImageCodec.compressImageToBase64(imagePath)
            if (base64.isNullOrEmpty()) return@launch
            AgentAuthHelper.uploadBase64Image(base64, "SETTLE_CARD",
                { path -> onRecognizeResult(contentType, base64, extra, path) },
                { throwable -> onRecognizeError(throwable) }
            )
        }
    }

    /**
     * Stores the server path for the given type and displays the local Base64 image as a data URI
     * instead of downloading it back. An unrecognized type changes nothing.
     */
    private fun onRecognizeResult(contentType: String, base64: String, extra: HashMap<String, String>?, path: String?) {
        if ("ID_CARD_RS" == contentType) {
            idCardFrontPath = path
            binding.imgIdCardFront.loadImageWithPlaceholder(MoneyFormatter.toImageDataUri(base64))
            // OCR values replace earlier ones only when non-empty, so a retake that reads no name
            // or number keeps the previous values.
            val name = if (extra != null) extra["name"] else null
            val idNo = if (extra != null) extra["idcardNo"] else null
            if (!TextUtils.isEmpty(name)) {
                accountName = name
                binding.barAccountName.setContent(name)
                binding.barAccountName.setInputEnable(true)
            }
            if (!TextUtils.isEmpty(idNo)) {
                idNumber = idNo
                binding.barIdcard.setContent(idNo)
                binding.barIdcard.setInputEnable(true)
            }
        } else if ("ID_CARD_WS" == contentType) {
            idCardBackPath = path
            binding.imgIdCardBack.loadImageWithPlaceholder(MoneyFormatter.toImageDataUri(base64))
        } else if ("BANK_CARD" == contentType) {
            bankCardPath = path
            binding.ivBankCard.loadImageWithPlaceholder(MoneyFormatter.toImageDataUri(base64))
            // The OCR card number is placed in the card field, which is made editable so the user
            // can correct it before submitting.
            val cardNum = if (extra != null) extra["bankCardNo"] else null
            binding.etBankCardNo.setInputEnable(true)
            binding.etBankCardNo.addTextChangedCallback { cardNo: String? -> queryBankByCardNo(cardNo) }
            binding.etBankCardNo.setContent(cardNum)
        } else if ("AUTH_LETTER" == contentType) {
            warrantyPath = path
            binding.imgAuthLetterAuthorization.loadImageWithPlaceholder(MoneyFormatter.toImageDataUri(base64))
        }
    }

    private fun onRecognizeError(throwable: Throwable) {
        ActivityUiHelper.showError(this, throwable)
    }

    private fun showRecognizeError(message: String) {
        showToast(message)
    }

    /**
     * The image is written by MoneyFormatter.saveShareImage. Its returned file path is wrapped as
     * a file Uri, or null is returned when that call gives null.
     */
    private suspend fun saveBitmap(bitmap: Bitmap, fileName: String?, folder: String? = null, extraInt: Int = 100): Uri? {
        return MoneyFormatter.saveShareImage(this, bitmap, fileName)?.let { Uri.fromFile(java.io.File(it)) }
    }

    /**
     * Starts BankNameAgentActivity and passes the returned result to onBankNameResult.
     */
    private val bankCardLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            androidx.activity.result.ActivityResultCallback { result ->
                onBankNameResult(result)
            }
        )

    private fun onBankNameResult(result: ActivityResult) {
        // A cancelled pick leaves the bank unchanged. A missing bankCode extra is stored as an
        // empty string.
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val name = data?.getStringExtra("bankName")
            val code = data?.getStringExtra("bankCode") ?: ""
            bankCode = code
            bankName = name!!
            binding.itemBankName.setContent(name)
        }
    }

    /**
     * Checks run in this order: ID front with name and number, ID back, card number, authorization
     * letter, bank name, phone. Card number, bank name and phone are read from their views at
     * submit time, so edits there override OCR or lookup values. Name and ID number come from the
     * fields set by the JSON or by OCR.
     */
    fun submitSettleInfo() {
        if (TextUtils.isEmpty(idCardFrontPath) || TextUtils.isEmpty(accountName) || TextUtils.isEmpty(idNumber)) {
            showToast("身份证（人像面）信息识别有误，请重新上传")
            return
        }
        if (TextUtils.isEmpty(idCardBackPath)) {
            showToast("身份证（国徽面）信息识别有误，请重新上传")
            return
        }
        bankAccountNo = binding.etBankCardNo.getContent()
        if (TextUtils.isEmpty(bankAccountNo)) {
            showToast("银行卡信息识别有误，请重新上传")
            return
        }
        if (TextUtils.isEmpty(warrantyPath)) {
            showToast("授权书有误，请重新上传")
            return
        }
        bankName = binding.itemBankName.getContent()
        if (TextUtils.isEmpty(bankName)) {
            showToast("请选择开户行")
            return
        }
        phone = binding.barPhone.getContent()
        // Requires exactly 11 as counted by ValidationUtils.countNonSpaceChars; a 10-digit number,
        // for example, is rejected.
        if (TextUtils.isEmpty(phone) || ValidationUtils.countNonSpaceChars(phone) != 11) {
            showToast("银行预留手机号有误")
            return
        }
        // The loading indicator is shown before the request; any remaining null is sent as an
        // empty string, so the call always receives all twelve values.
        ActivityUiHelper.showLoading(this)
        val api = ApiClient.createService(AgentApi::class.java)
        // Arguments are positional, so their order must match the parameter order of
        // addSettleCard.
        api.addSettleCard(
            recordId ?: "",
            bankAccountNo ?: "",
            accountName ?: "",
            bankName ?: "",
            bankCode ?: "",
            idNumber ?: "",
            idCardFrontPath ?: "",
            idCardBackPath ?: "",
            bankCardPath ?: "",
            warrantyPath ?: "",
            facePath ?: "",
            phone ?: ""
        ).enqueue(
            LambdaCallback<Any?>(
                { result -> navigateToSettleInfoAgent(result) },
                { throwable: Throwable -> showSubmitError(throwable) }
            )
        )
    }

    /**
     * The response body is ignored; any successful response opens the settle info page in a new
     * task.
     */
    private fun navigateToSettleInfoAgent(data: Any?) {
        Router.openPageNewTask(this, "/agent/prof/SettleInfoAgentActivity")
    }

    private fun showSubmitError(throwable: Throwable) {
        ActivityUiHelper.showError(this, throwable)
    }

    fun downloadTempAuth(path: String?) {
        if (TextUtils.isEmpty(path)) return
        // From Android 13 (TIRAMISU), WRITE_EXTERNAL_STORAGE no longer grants access, so the
        // bitmap is saved without asking. Older versions request the permission first and save
        // only if it is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Glide.with(this)
                .asBitmap()
                .load(path)
                .into(object : SimpleTarget<Bitmap>() {
                    // saveBitmap is a suspend function, so it runs in lifecycleScope. The
                    // millisecond timestamp gives each save a distinct name of the form
                    // authorization2Proxy_<millis>.jpg.
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        lifecycleScope.launch {
                            val fileName = "authorization2Proxy_" + System.currentTimeMillis() + ".jpg"
                            val uri: Uri? = saveBitmap(bitmap, fileName)
                            showToast(if (uri == null) "保存失败" else "保存成功")
                        }
                    }
                })
        } else {
            requestPermission(
                PermissionRationale.getStorageDownloadRationale(),
                { granted ->
                    onStoragePermissionResult(path, granted)
                },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    private fun onStoragePermissionResult(path: String?, granted: Boolean?) {
        // A null result is treated the same as a denial.
        if (granted == true) {
            Glide.with(this)
                .asBitmap()
                .load(path)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                        lifecycleScope.launch {
                            val fileName = "authorization2Proxy_" + System.currentTimeMillis() + ".jpg"
                            val uri: Uri? = saveBitmap(bitmap, fileName)
                            showToast(if (uri == null) "保存失败" else "保存成功")
                        }
                    }
                })
        } else {
            showToast(getString(com.dallanex.common.R.string.required_storage_failed))
        }
    }

    /**
     * A missing key gives an empty string instead of the JSONException that getString would throw.
     */
    fun JSONObject.getStringOrEmpty(key: String): String {
        return if (this.has(key)) this.getString(key) else ""
    }

    /**
     * Image fetches run in a coroutine, one per non-empty path, and fill their views later; the
     * text fields below are filled right away. Name, ID number and card number are also made
     * editable, while bank name and phone are only filled.
     */
    fun showSavedInfo() {
        lifecycleScope.launch {
            if (!TextUtils.isEmpty(idCardFrontPath)) {
                AgentAuthHelper.fetchImage(idCardFrontPath, { path ->
                    binding.imgIdCardFront.loadImageWithPlaceholder(ImageCodec.toDataUri(path))
                })
            }
            if (!TextUtils.isEmpty(idCardBackPath)) {
                AgentAuthHelper.fetchImage(idCardBackPath, { path ->
                    binding.imgIdCardBack.loadImageWithPlaceholder(ImageCodec.toDataUri(path))
                })
            }
            if (!TextUtils.isEmpty(warrantyPath)) {
                AgentAuthHelper.fetchImage(warrantyPath, { path ->
                    binding.imgAuthLetterAuthorization.loadImageWithPlaceholder(ImageCodec.toDataUri(path))
                })
            }
            if (!TextUtils.isEmpty(bankCardPath)) {
                AgentAuthHelper.fetchImage(bankCardPath, { path ->
                    binding.ivBankCard.loadImageWithPlaceholder(ImageCodec.toDataUri(path))
                })
            }
        }

        if (!TextUtils.isEmpty(accountName)) {
            binding.barAccountName.setContent(accountName)
            binding.barAccountName.setInputEnable(true)
        }
        if (!TextUtils.isEmpty(idNumber)) {
            binding.barIdcard.setContent(idNumber)
            binding.barIdcard.setInputEnable(true)
        }
        if (!TextUtils.isEmpty(bankAccountNo)) {
            binding.etBankCardNo.setContent(bankAccountNo)
            binding.etBankCardNo.setInputEnable(true)
        }
        if (!TextUtils.isEmpty(bankName)) {
            binding.itemBankName.setContent(bankName)
        }
        if (!TextUtils.isEmpty(phone)) {
            binding.barPhone.setContent(phone)
        }
    }
}

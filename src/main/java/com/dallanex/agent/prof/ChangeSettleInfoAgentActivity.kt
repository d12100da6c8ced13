/*
 * Lets an agent replace the settlement bank card. The screen shows the name and ID number passed
 * in through ARouter and collects three inputs: a card number typed or read by OCR from a photo, a
 * bank picked on another screen or looked up from the card number, and a phone number. It then
 * sends them to the modify-settle-card API. bankCode is the shared state here: the bank picker and
 * the card-bin lookup both overwrite it, and submitSettleInfo sends whichever wrote last. On
 * success a blocking dialog closes the screen.
 */
package com.dallanex.agent.prof

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.agent.R
import com.dallanex.agent.auth.BankNameAgentActivity
import com.dallanex.agent.databinding.ActivityChangeSettleInfoAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BtnAvailableVM
import app.network.agent.AgentApi
import gateway.api.GatewayApi
import ui.helper.ActivityUiHelper
import ui.helper.createViewModel
import ui.helper.dismissLoading
import com.dallanex.common.ui.view.clickDelay
import ui.helper.showError
import ui.helper.showLoading
import app.http.LambdaCallback
import kotlinx.coroutines.launch
import app.network.headers.ApiClient
import com.dallanex.common.ocr.OCRUtil
import app.common.ImageCodec
import app.common.MoneyFormatter

@Route(path = "/agent/prof/ChangeSettleInfoAgentActivity")
class ChangeSettleInfoAgentActivity : BaseActivity() {

    @Autowired
    @JvmField
    var personName: String? = null

    @Autowired
    @JvmField
    var idCardNo: String? = null

    @Autowired
    @JvmField
    var agentId: String? = null

    /**
     * Bank code sent with the submission; it stays empty until a bank is picked or a card-bin
     * lookup returns one.
     */
    var bankCode = ""

    /**
     * Registered as a field so it exists before the activity starts, as the result API requires; a
     * non-OK result leaves both the bank name and bankCode unchanged.
     */
    private val bankNameLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            val bankName = data?.getStringExtra("bankName")
            bankCode = data?.getStringExtra("bankCode") ?: ""
            binding.itemBankName.setContent(bankName)
        }
    }

    override val binding: ActivityChangeSettleInfoAgentBinding
        get() = super.binding as ActivityChangeSettleInfoAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_change_settle_info_agent)
        binding.viewModel = createViewModel(BtnAvailableVM::class.java)
        // Injection has to run before the two fields below are filled; moved after them, the name
        // and ID number would be shown as null.
        ARouter.getInstance().inject(this)
        binding.itemName.setContent(personName)
        binding.itemIdCardNo.setContent(idCardNo)

        binding.itemCardNo.setOnRightDrawClickListener { onBankCardScanClick(it) }
        binding.itemBankName.clickDelay {
            bankNameLauncher.launch(Intent(this, BankNameAgentActivity::class.java))
        }
        // Checks run in the order card number, bank name, phone, and the first failure shows its
        // toast and stops; only the phone is checked for format rather than just emptiness.
        binding.btnConfirm.clickDelay {
            val cardNo = binding.itemCardNo.getContent()
            val bankName = binding.itemBankName.getContent()
            val phone = binding.itemPhoneNum.getContent()
            if (TextUtils.isEmpty(cardNo)) {
                showToast("银行卡号不正确")
                return@clickDelay
            }
            if (TextUtils.isEmpty(bankName)) {
                showToast("开户行不正确")
                return@clickDelay
            }
            if (!MoneyFormatter.isMobileNumber(phone)) {
                showToast("银行预留手机号不正确")
                return@clickDelay
            }
            submitSettleInfo(cardNo ?: "", bankName ?: "", phone ?: "")
        }
    }

    /**
     * Skips the lookup when the number has fewer than 14 characters, so a 13-digit prefix sends
     * nothing. On a hit it warns about a credit card but still takes the bank code and name, and
     * failures are ignored.
     */
    private fun fetchCardInfo(cardNo: String?) {
        if (cardNo.isNullOrEmpty() || cardNo.length < 14) {
            return
        }
        ApiClient.createService(GatewayApi::class.java).findByCardBin(cardNo)
            .enqueue(LambdaCallback(successListener = { cardBin ->
                if (cardBin != null) {
                    if (cardBin.isCreditCard()) {
                        showToast("结算卡不可为贷记卡")
                    }
                    bankCode = cardBin.bankCode
                    binding.itemBankName.setContent(cardBin.bankName)
                }
            }, failureListener = { }))
    }

    private fun recognizeBankCard(contentType: String, extra: HashMap<String, String>?) {
        // Runs after OCR succeeds, with the photo path. If the image cannot be compressed to
        // Base64, the recognised number is discarded; otherwise the field is made editable and its
        // watcher is replaced by fetchCardInfo before the number is filled in.
        val doAfterRecognition: (String) -> Unit = { imagePath: String ->
            lifecycleScope.launch {
                if ("BANK_CARD" == contentType) {
                    val cardNumber = extra?.get("bankCardNo")
                    val base64ImageContent = ImageCodec.compressImageToBase64(imagePath)
                    if (base64ImageContent.isNullOrBlank()) {
                        return@launch
                    }
                    binding.itemCardNo.unregisterTextWatcher()
                    binding.itemCardNo.setInputEnable(true)
                    binding.itemCardNo.addTextChangedCallback { fetchCardInfo(it) }
                    binding.itemCardNo.setContent(cardNumber)
                }
            }
        }
        OCRUtil.handleBaseOcrResult(
            this,
            extra,
            doAfterRecognition,
            { showOcrError(it) })
    }

    private fun showOcrError(message: String) {
        showToast(message)
    }

    private fun onBankCardScanClick(view: View) {
        ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType: String, extra: HashMap<String, String>? ->
            // 识别银行卡
            recognizeBankCard(contentType, extra)
        }
    }

    fun submitSettleInfo(cardNo: String, bankName: String, phone: String) {
        // The success dialog cannot be dismissed by back, by outside touches or by keys, so its
        // confirm button, which calls finish, is the only way out; agentId is sent as an empty
        // string if it was never injected.
        showLoading()
        ApiClient.createService(AgentApi::class.java)
            .modifySettleCard(agentId ?: "", cardNo, bankName, bankCode, phone)
            .enqueue(LambdaCallback(successListener = {
                dismissLoading()
                DialogFactory.showSimpleTipsDialog(this@ChangeSettleInfoAgentActivity, "提示","变更结算成功!",Gravity.CENTER)
                    .setCancelButton(8)
                    .setConfirmButton("确定", callback = { dialog -> dialog.dismissAllowingStateLoss()
                        finish()
                    })
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setKeyListener { _, _, _ -> true }
                return@LambdaCallback
            }, failureListener = {
                showError(it)
                return@LambdaCallback
            }))
    }

}

/*
 * Collects an agent's identity and settlement-card details and submits them for verification. Name
 * and ID number come from typing or an ID-card photo scan, and the card number from typing or a
 * card scan. Each card-number change of 14 or more characters starts a BIN lookup that fills in
 * the bank name and bankCode. The bank can also be picked in BankNameAgentActivity, whose result
 * comes back through bankLauncher, and whichever of the two ran last decides bankCode. verify
 * checks the fields in order, sends them with bankCode to the auth endpoint, and keeps the button
 * disabled until the request ends.
 */
package com.dallanex.agent.auth

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityAuthAgentBinding
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import app.http.LambdaCallback
import app.network.headers.ApiClient
import app.common.ImageCodec
import app.common.MoneyFormatter
import app.profile.AccountManager
import gateway.api.GatewayApi
import com.dallanex.agent.http.api.user.UserAgentApi
import com.dallanex.common.ocr.OCRUtil
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.launch

@Route(
    path = "/agent/auth/AuthAgentActivity",
)
class AuthAgentActivity : BaseActivity() {
    /**
     * Set either by the bank picker result or by the card BIN lookup, whichever ran last, and
     * cleared when a lookup fails; sent as-is on submit and empty if neither ran.
     */
    var bankCode: String? = ""

    /**
     * Opens the bank picker and, on RESULT_OK, copies its bankName and bankCode extras into the
     * form; a cancelled picker leaves the current values as they were.
     */
    val bankLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                val bankName = result.data?.getStringExtra("bankName")
                // A missing extra becomes an empty string rather than null, so bankCode stays
                // non-null after a pick.
                bankCode = result.data?.getStringExtra("bankCode").orEmpty()
                binding.itemAuthBankName.setContent(bankName)
            }
        }

    override val binding: ActivityAuthAgentBinding
        get() = super.binding as ActivityAuthAgentBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_auth_agent)

        // Prefills the phone item with the logged-in agent's username; if there is no profile or
        // agent info, the content is null.
        binding.itemAuthPhone.setContent(AccountManager.getUserProfile()?.agentInfo?.username)

        // The 800 ms window counts from the previous click, ignored clicks included. The counter
        // starts at 0, so the first click always passes. After an accepted click at t, clicks at
        // t+500 and t+1000 are both dropped, because each comes 500 ms after the one before it.
        var lastBankNameClick = 0L
        binding.itemAuthBankName.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - lastBankNameClick
            lastBankNameClick = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (interval < 800L) {
                return@setOnClickListener
            }
            bankLauncher.launch(Intent(this, BankNameAgentActivity::class.java))
        }

        binding.itemAuthName.setOnRightDrawClickListener { v -> scanIdCardFront(v) }

        binding.itemAuthBankCard.setOnRightDrawClickListener { v -> scanBankCard(v) }

        // Same debounce as the bank-name item, so a quick double tap cannot start two submissions.
        var lastVerifyClick = 0L
        binding.actionVerify.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - lastVerifyClick
            lastVerifyClick = System.currentTimeMillis()
            // ignore repeated clicks within 800 ms
            if (interval < 800L) {
                return@setOnClickListener
            }
            verify()
        }

        // Every edit of the card number runs the BIN lookup in checkBankCard again.
        binding.itemAuthBankCard.addTextChangedCallback { s -> checkBankCard(s) }
    }

    fun verify() {
        val name = binding.itemAuthName.getContent()
        val idCard = binding.itemAuthIdCard.getContent()
        val bankCard = binding.itemAuthBankCard.getContent()
        val bankName = binding.itemAuthBankName.getContent()
        val bankPhone = binding.itemAuthBankPhone.getContent()
        // Checks run in a fixed order and stop at the first failure: name and ID, ID format, card
        // and bank name, then the reserved phone. bankCode itself is never checked.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(idCard)) {
            showToast("请输入身份证信息")
            return
        }
        val flag = MoneyFormatter.validateIdCard(idCard)
        // validateIdCard returns Y when the number is valid and otherwise a message, which is
        // shown as-is.
        if ("Y" != flag) {
            showToast(flag)
            return
        }
        if (TextUtils.isEmpty(bankCard) || TextUtils.isEmpty(bankName)) {
            showToast("请输入结算卡信息")
            return
        }
        if (TextUtils.isEmpty(bankPhone)) {
            showToast("请输入银行预留手机号")
            return
        }
        ActivityUiHelper.showLoading(this)
        // The button stays disabled while the request runs and is enabled again on failure or when
        // OK is tapped in the success dialog.
        binding.actionVerify.setEnabled(false)
        ApiClient.createService(UserAgentApi::class.java).authVerify(
            name.orEmpty(),
            idCard.orEmpty(),
            bankCard.orEmpty(),
            bankName.orEmpty(),
            bankCode.orEmpty(),
            bankPhone.orEmpty()
        ).enqueue(
            LambdaCallback({o ->
                ActivityUiHelper.dismissLoading(this)
                val image = getDrawable(R.mipmap.agent_auth_succ)!!
                // The dialog cannot be closed with back or an outside touch, and its key listener
                // consumes every key. OK, which finishes the activity, is the only way to leave
                // it.
                DialogFactory
                    .showImageContentDialog(this, image, "修改成功")
                    .setImage(image, View.GONE)
                    .setOkButton { dialog ->
                        binding.actionVerify.setEnabled(true)
                        finish()
                    }
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setKeyListener { _, _, _ -> true }
            }, {e ->
                binding.actionVerify.setEnabled(true)
                ActivityUiHelper.showError(this, e)
            })
        )
    }

    /**
     * 识别银行卡
     */
    fun checkBankCard(no: String?) {
        // Skips empty input and anything shorter than 14 characters, so a 13-digit partial entry
        // sends no lookup.
        if (TextUtils.isEmpty(no) || (no?.length ?: 0) < 14) {
            return
        }
        ApiClient.createService(GatewayApi::class.java).findByCardBin(no!!).enqueue(
            LambdaCallback({o ->
                if (o != null) {
                    // A credit card only raises a warning; its bank code and name are still
                    // applied.
                    if (o.isCreditCard()) {
                        showToast("结算卡不可为贷记卡")
                    }
                    this@AuthAgentActivity.bankCode = o.bankCode
                    binding.itemAuthBankName.setContent(o.bankName)
                }
            }, { e ->
                this@AuthAgentActivity.bankCode = ""
                binding.itemAuthBankName.setContent("")
                ActivityUiHelper.showError(this, e)
            })
        )
    }

    /**
     * Handles the OCR result for both scan types. OCRUtil supplies the captured image path, and
     * recognised values from the map are written only if that image compresses to a non-empty
     * Base64 string. contentType chooses the fields: ID_CARD_RS fills name and ID number, and
     * BANK_CARD fills the card number.
     */
    private fun handleOcrResult(contentType: String, map: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(this, map, { imagePath ->
            lifecycleScope.launch {

                // Compression runs inside lifecycleScope, so the work is cancelled together with
                // the activity.
                val file = ImageCodec.compressImageToBase64(imagePath)
                if (!TextUtils.isEmpty(file)) {
                    if ("ID_CARD_RS" == contentType) {
                        binding.itemAuthName.setContent(map?.get("name"))
                        binding.itemAuthIdCard.setContent(map?.get("idcardNo"))
                    } else if ("BANK_CARD" == contentType) {
                        binding.itemAuthBankCard.setContent(map?.get("bankCardNo"))
                    }
                }
            }
        }, { errorMsg -> showToast(errorMsg) })
    }

    /**
     * 扫描身份证正面
     */
    private fun scanIdCardFront(v: View) {
        // The content-type tag is passed back to the callback, where handleOcrResult uses it to
        // decide which fields to fill.
        ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_RS"
        ) { contentType, map ->
            handleOcrResult(contentType, map)
        }
    }

    /**
     * 扫描银行卡
     */
    private fun scanBankCard(v: View) {
        ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD"
        ) { contentType, map ->
            handleOcrResult(contentType, map)
        }
    }
}

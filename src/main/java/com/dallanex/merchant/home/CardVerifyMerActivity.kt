/*
 * Runs a screen that verifies a bank card against a merchant. onCreate injects menuCode, wires the
 * listeners and calls loadMerchants, which picks a merchant and loads that merchant's stored card
 * info into the identity fields. Camera OCR can also fill these fields. agreeCheckBox decides
 * whether the identity fields hold the stored values and are locked, or are typed by hand.
 * submitVerification validates the fields and sends them with the current merchant's customerNo.
 */
package com.dallanex.merchant.home

import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityCardVerifyMerBinding
import app.common.MoneyFormatter
import app.gateway.HomeApi
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import kotlinx.coroutines.launch
import app.model.MerchantInfo
import app.model.MySelfCardInfo
import app.merchant.ApiClient
import com.dallanex.common.ocr.OCRUtil

/**
 * 银行卡核验页
 */
@Route(path = "/merchant/home/CardVerifyMerActivity")
class CardVerifyMerActivity : BaseActivity() {

    /**
     * The generated syringe sets this from the "menuCode" extra during ARouter inject;
     * loadMerchants sends "" when it is null.
     */
    @Autowired
    @JvmField
    var menuCode: String? = null

    /**
     * Its customerNo goes into submitVerification; while it is null, for example after a failed
     * merchant load, "" is sent.
     */
    private var currentMerchant: MerchantInfo? = null
    /**
     * Starts at 0 to match the first merchant, which loadMerchants selects automatically; only the
     * picker updates it.
     */
    private var selectedIndex = 0
    private var pickerView: OptionsPickerView<*>? = null
    /**
     * These cache loadCardInfo's values so the checkbox listener can restore them when the box is
     * checked again; they stay null if no card info arrived.
     */
    private var idCardNo: String? = null
    private var holderName: String? = null

    override val binding: ActivityCardVerifyMerBinding
        get() = super.binding as ActivityCardVerifyMerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_card_verify_mer)
        // This must run before loadMerchants, which reads menuCode.
        ARouter.getInstance().inject(this)

        // While the box is checked this icon does nothing, since the fields are locked; otherwise
        // an ID card photo fills the name and ID number.
        binding.cardNoItem.setOnRightDrawClickListener(View.OnClickListener { view ->
            if (binding.agreeCheckBox.isChecked()) return@OnClickListener
            ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_RS") { contentType, result ->
                recognizeCard(contentType, result)
            }
        })
        // This icon works whatever the checkbox state; the bank card number it reads goes into
        // cardHolderItem.
        binding.cardHolderItem.setOnRightDrawClickListener(View.OnClickListener { view ->
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType, result ->
                recognizeCard(contentType, result)
            }
        })

        // Clicks within 800 ms of the previous one are ignored
        var lastClickTime = 0L
        binding.confirmButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // lastClickTime starts at 0, so the first tap always passes. It is updated even on
                // ignored taps: taps at 0, 500 and 1000 ms after an accepted tap are all ignored.
                val interval = System.currentTimeMillis() - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (interval < 800L) return
                submitVerification()
            }
        })

        // Checking the box restores the cached stored values and locks both fields; unchecking
        // clears them for typing. Either way the bank card number in cardHolderItem is cleared.
        binding.agreeCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.bankItem.setContent(if (isChecked) idCardNo else "")
            binding.cardNoItem.setContent(if (isChecked) holderName else "")
            binding.bankItem.setInputEnable(!isChecked)
            binding.cardNoItem.setInputEnable(!isChecked)
            binding.cardHolderItem.setContent("")
        }

        loadMerchants()
    }

    private fun loadMerchants() {
        val api = ApiClient.createService(HomeApi::class.java)
        api.getMenuCustListByUserNo(menuCode ?: "").enqueue(LambdaCallback(
            successListener = { data ->
                val merchants = data ?: emptyList()
                if (merchants.size > 1) {
                    // With several merchants, the first is selected and tapping cardContainer
                    // opens the picker over the same list.
                    binding.cardLogo.visibility = View.VISIBLE
                    selectMerchant(merchants[0])
                    // Clicks within 800 ms of the previous one are ignored
                    var lastClickTime = 0L
                    binding.cardContainer.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            val interval = System.currentTimeMillis() - lastClickTime
                            lastClickTime = System.currentTimeMillis()
                            if (interval < 800L) return
                            showMerchantPicker(merchants)
                        }
                    })
                } else if (merchants.size == 1) {
                    binding.cardLogo.visibility = View.INVISIBLE
                    selectMerchant(merchants[0])
                } else {
                    // A null or empty list ends here.
                    showNoMerchantDialog()
                }
            },
            failureListener = {
                binding.cardLogo.visibility = View.INVISIBLE
            }
        ))
    }

    private fun showNoMerchantDialog() {
        // The key listener returns true, so it consumes every key including back. The only way out
        // is the confirm button, which finishes the activity.
        DialogFactory.showTipsDialog(this, "提示", "未找到可认证磁条卡的店铺", Gravity.CENTER)
            .setContentSec(visibility = View.GONE)
            .setConfirmButton("知道了", callback = { dialog: TipsContentDialog ->
                dialog.dismissAllowingStateLoss()
                finish()
            })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener { dialog, keyCode, event -> true }
    }

    private fun selectMerchant(merchant: MerchantInfo) {
        // This is set before the card info request, so a submit made while that request is pending
        // already uses the new merchant.
        currentMerchant = merchant
        loadCardInfo(merchant.customerNo ?: "")
        binding.descText.setText(merchant.fullName)
    }

    private fun loadCardInfo(customerNo: String) {
        ApiClient.createService(HomeApi::class.java)
            .toConsumerCardVer(customerNo).enqueue(LambdaCallback(
                successListener = { info: MySelfCardInfo? ->
                    info?.let {
                        idCardNo = it.identityNo
                        holderName = it.bankAccountName
                        binding.bankItem.setContent(idCardNo)
                        binding.cardNoItem.setContent(holderName)
                        binding.bankItem.setInputEnable(false)
                        binding.cardNoItem.setInputEnable(false)
                        // If the box was unchecked, this fires the checkbox listener, which writes
                        // the same cached values again and clears cardHolderItem.
                        binding.agreeCheckBox.setChecked(true)
                    }
                },
                failureListener = {}
            ))
    }

    private fun recognizeCard(contentType: String, result: HashMap<String, String>?) {
        // On success the fields are updated inside a lifecycleScope coroutine, by content type:
        // "ID_CARD_RS" puts name into cardNoItem and idcardNo into bankItem, and "BANK_CARD" puts
        // bankCardNo into cardHolderItem. A missing key sets null content, and any other type
        // changes nothing. Failure messages are shown as toasts.
        OCRUtil.handleBaseOcrResult(this, result, { path ->
            lifecycleScope.launch {
                val isIdCard = "ID_CARD_RS" == contentType
                if (isIdCard) {
                    val name = result?.get("name")
                    val idCardNum = result?.get("idcardNo")
                    binding.cardNoItem.setContent(name)
                    binding.bankItem.setContent(idCardNum)
                } else if ("BANK_CARD" == contentType) {
                    val bankCardNo = result?.get("bankCardNo")
                    binding.cardHolderItem.setContent(bankCardNo)
                }
            }
        }, { message ->
            showToast(message)
        })
    }

    private fun showMerchantPicker(merchants: List<MerchantInfo>) {
        val names = ArrayList<String>(merchants.size)
        for (item in merchants) {
            names.add(item.fullName)
        }
        // A negative index falls back to the first option.
        val optionPosition = if (selectedIndex < 0) 0 else selectedIndex
        pickerView = DialogFactory.showSingleOptionsPicker(
            this,
            "选择商户",
            names,
            optionPosition
        ) { option1, option2, option3, v ->
            selectedIndex = option1
            // Picking a merchant reloads card info for it.
            selectMerchant(merchants[option1])
        }
    }

    /**
     * The checks run in order, and the first failing one shows a toast and stops the submit.
     */
    private fun submitVerification() {
        val cardNo = binding.cardNoItem.getContent()
        val cardNoReg = binding.bankItem.getContent()
        val cardHolder = binding.cardHolderItem.getContent()

        // Both identity fields must be non-empty even when the box is checked, so a merchant with
        // no stored card info still needs manual entry.
        if (cardNo == null || cardNo.isEmpty() || cardNoReg == null || cardNoReg.isEmpty()) {
            showToast("持卡人姓名或身份证号不正确")
            return
        }
        if (!binding.agreeCheckBox.isChecked) {
            // Only hand-typed ID numbers are checked. validateIdCard returns "Y" on success, and
            // any other value is an error message shown to the user.
            val checkResult = MoneyFormatter.validateIdCard(cardNoReg)
            if ("Y" != checkResult) {
                showToast(checkResult)
                return
            }
        }
        if (cardHolder == null || cardHolder.isEmpty()) {
            showToast("银行卡号不正确")
            return
        }
        ActivityUiHelper.showLoading(this)
        val api = ApiClient.createService(HomeApi::class.java)
        // When the box is checked, the name and ID number are sent as empty strings with flag "Y";
        // otherwise the typed values are sent with "N". The bank card number from cardHolderItem
        // is always sent.
        api.consumerCardVer(
            if (binding.agreeCheckBox.isChecked) "" else cardNo,
            if (binding.agreeCheckBox.isChecked) "" else cardNoReg,
            cardHolder,
            if (binding.agreeCheckBox.isChecked) "Y" else "N",
            currentMerchant?.customerNo ?: ""
        ).enqueue(LambdaCallback(
            successListener = {
                ActivityUiHelper.dismissLoading(this)
                DialogFactory.showTipsDialog(this, "提示", "认证成功，请使用该卡进行交易", Gravity.CENTER)
                    .setContentSec(visibility = View.GONE)
                    .setConfirmButton(callback = { dialog: TipsContentDialog ->
                        finish()
                        dialog.dismissAllowingStateLoss()
                    })
                    .setBackCancelable(false)
                    .setCanceledOnTouchOutside(false)
            },
            failureListener = { throwable ->
                ActivityUiHelper.showError(this, throwable)
            }
        ))
    }
}

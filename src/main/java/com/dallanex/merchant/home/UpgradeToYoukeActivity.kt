/*
 * Lets the user pick a merchant from the upgrade-list query and submit an upgrade for it,
 * optionally with a changed phone number confirmed by an SMS code. onCreate starts the list
 * request. Its callback either binds the first merchant, with a picker when there are several, or
 * shows a blocking dialog that finishes the activity. bindMerchant fills the form and replaces the
 * modify, send-code and confirm listeners, each closing over the bound merchant and its own local
 * state. A code request passes through an image verification dialog first, and a successful
 * upgrade shows a dialog whose confirm finishes the activity.
 */
package com.dallanex.merchant.home

import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.tech.android.base.uikit.pickerview.view.OptionsPickerView
import com.tech.android.base.uikit.utils.MainHandler
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.dialog.TipsContentDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.merchant.databinding.ActivityUpgradeToYoukeBinding
import app.common.ResourceTexts
import app.gateway.CustomerUpgradeApi
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.model.UpgradeMerchant
import ui.helper.ActivityUiHelper
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/merchant/home/UpgradeToYoukeActivity")
class UpgradeToYoukeActivity : BaseActivity() {
    /**
     * The cast holds only after onCreate has called bind with activity_upgrade_to_youke, so no
     * view may be touched before that.
     */
    override val binding: ActivityUpgradeToYoukeBinding
        get() = super.binding as ActivityUpgradeToYoukeBinding

    /**
     * Written by bindMerchant on every bind; the listeners use the merchant they captured, not
     * this field.
     */
    private var currentMerchant: UpgradeMerchant? = null
    /**
     * Preselects the picker; it stays 0 until the user picks, which matches the first merchant
     * bound when the list loads.
     */
    private var selectedIndex = 0
    /**
     * Holds the last picker shown and is replaced each time the picker opens.
     */
    private var optionsPicker: OptionsPickerView<*>? = null

    /**
     * The result arrives asynchronously at onMerchantListLoaded or onMerchantListError.
     */
    private fun loadMerchants() {
        ApiClient
            .createService(CustomerUpgradeApi::class.java)
            .queryCustUpgradeList()
            .enqueue(LambdaCallback(
                successListener = { list -> onMerchantListLoaded(list) },
                failureListener = { e -> onMerchantListError(e) }
            ))
    }

    /**
     * Reached only after the image verification succeeds; on success the button countdown starts.
     */
    private fun requestVerifyCode(customerNo: String, phoneNo: String) {
        ApiClient
            .createService(CustomerUpgradeApi::class.java)
            .sendCode(customerNo, phoneNo)
            .enqueue(LambdaCallback(
                successListener = { data -> onVerifyCodeSent(data) },
                failureListener = { e -> onVerifyCodeError(e) }
            ))
    }

    private fun onMerchantListLoaded(list: List<UpgradeMerchant>?) {
        // A null list counts as size 0: two or more binds the first and lets the row open a
        // picker, exactly one binds it with the arrow hidden, and null or empty shows the dialog
        // that ends the activity.
        if ((list?.size ?: 0) > 1) {
            binding.merchantInfoArrow.visibility = View.VISIBLE
            bindMerchant(list!![0])
            // Captured by the click listener, so each loaded list keeps its own debounce time.
            // Taps at 1000 and 1500 ms give an interval of 500 and the second is ignored, but
            // lastClick still moves to 1500, so a tap at 2400 (interval 900) opens the picker.
            var lastClick = 0L
            binding.merchantInfoLayout.setOnClickListener {
                // Ignore taps that come within 800 ms of the previous one
                val now = System.currentTimeMillis()
                val interval = now - lastClick
                lastClick = System.currentTimeMillis()
                if (interval < 800) return@setOnClickListener
                showMerchantPicker(list)
            }
        } else if ((list?.size ?: 0) == 1) {
            binding.merchantInfoArrow.visibility = View.INVISIBLE
            bindMerchant(list!![0])
        } else {
            showNotEligibleDialog()
        }
    }

    private fun onMerchantListError(e: Throwable) {
        // On failure nothing is bound, so the form stays empty and the modify, send-code and
        // confirm listeners are never set.
        binding.merchantInfoArrow.visibility = View.INVISIBLE
        ActivityUiHelper.showError(this, e)
    }

    private fun onVerifyCodeSent(data: Any?) {
        showToast(ResourceTexts.sendVerifyCodeSuccess)
        startCountDown()
    }

    private fun onVerifyCodeError(e: Throwable) {
        ActivityUiHelper.showError(this, e)
    }

    private fun showMerchantPicker(list: List<UpgradeMerchant>) {
        val items = ArrayList<String>()
        for (item in list) {
            items.add(item.fullName)
        }
        // A negative index falls back to 0; selectedIndex is otherwise set only from the picker
        // callback.
        val index = if (selectedIndex < 0) 0 else selectedIndex
        optionsPicker = DialogFactory.showSingleOptionsPicker(
            this,
            "选择商户",
            items,
            index
        ) { options1, _, _, _ ->
            onMerchantOptionSelected(list, options1)
        }
    }

    /**
     * options1 indexes the same list the picker names were built from, so the position maps
     * straight to a merchant.
     */
    private fun onMerchantOptionSelected(list: List<UpgradeMerchant>, options1: Int) {
        selectedIndex = options1
        bindMerchant(list[options1])
    }

    /**
     * No cancel button, no back key and no outside tap, so confirm, which finishes the activity,
     * is the only way out.
     */
    private fun showNotEligibleDialog() {
        DialogFactory
            .showTipsDialog(this, "提示", "\u2f46可升级优客的店铺，请知悉", Gravity.CENTER)
            .setCancelButton(View.GONE)
            .setConfirmButton("知道了", callback = { dialog -> onNotEligibleConfirmed(dialog) })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
            .setKeyListener { _, keyCode, event -> consumeNotEligibleKey(keyCode, event) }
    }

    private fun onNotEligibleConfirmed(dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        finish()
    }

    // Swallows every key so the dialog cannot be closed with the back key
    private fun consumeNotEligibleKey(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * Runs in lifecycleScope, so the loop stops if the activity is destroyed. The button shows 60,
     * 59 … 1, one step per second, then is re-enabled after about 60 seconds. Because it is
     * disabled meanwhile, it cannot start a second countdown.
     */
    private fun startCountDown() {
        lifecycleScope.launch {
            binding.sendVerifyCode.isEnabled = false
            binding.sendVerifyCode.setTextColor(resources.getColor(R.color.color_999))
            for (i in 60 downTo 1) {
                binding.sendVerifyCode.text = this@UpgradeToYoukeActivity
                    .getString(R.string.count_send_verify_code, i)
                delay(1000L)
            }
            binding.sendVerifyCode.isEnabled = true
            binding.sendVerifyCode.text = getString(R.string.get_verify_code)
            binding.sendVerifyCode.setTextColor(resources.getColor(R.color.color_FF991F))
        }
    }

    private fun onUpgradeSuccessConfirmed(dialog: TipsContentDialog) {
        dialog.dismissAllowingStateLoss()
        finish()
    }

    // Swallows every key so the dialog cannot be closed with the back key
    private fun consumeUpgradeSuccessKey(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    /**
     * Set up like the not-eligible dialog: it cannot be escaped, and confirm finishes the
     * activity.
     */
    private fun showUpgradeSuccessDialog() {
        DialogFactory
            .showTipsDialog(this, "提示", "成为优客成功", Gravity.CENTER)
            .setConfirmButton("知道了", callback = { dialog -> onUpgradeSuccessConfirmed(dialog) })
            .setCancelButton(View.GONE)
            .setCanceledOnTouchOutside(false)
            .setBackCancelable(false)
            .setKeyListener { _, keyCode, event -> consumeUpgradeSuccessKey(keyCode, event) }
    }

    /**
     * Every call replaces all three listeners, dropping the previous merchant's closures,
     * modifying flag and debounce times. It also resets the form: the phone is read-only and the
     * code field is hidden and cleared.
     */
    private fun bindMerchant(upgradeMerchant: UpgradeMerchant) {
        currentMerchant = upgradeMerchant
        binding.upgradeMerchantName.text = upgradeMerchant.fullName
        binding.upgradeMerchantSn.setContentHint(upgradeMerchant.posSn)
        binding.upgradeMerchantPhoneNum.setContent(upgradeMerchant.phoneNo)
        binding.upgradeModify.text = "修改"
        binding.upgradeMerchantPhoneNum.setInputEnable(false)
        binding.upgradeVerifyCodeLayout.visibility = View.GONE
        binding.upgradeMerchantVerifyCode.setContent("")
        // Toggled by the modify button and read by the confirm listener to decide whether a code
        // is required.
        var modifying = false

        binding.upgradeModify.setOnClickListener {
            modifying = !modifying
            binding.upgradeMerchantPhoneNum.setInputEnable(modifying)
            binding.upgradeModify.text = if (modifying) "取消" else "修改"
            if (modifying) {
                binding.upgradeMerchantPhoneNum.focusAndMoveCursorToEnd()
                binding.upgradeVerifyCodeLayout.visibility = View.VISIBLE
            } else {
                // Cancelling restores the merchant's own phone and clears the code, so a later
                // submit goes back to the original number.
                binding.upgradeMerchantPhoneNum.setContent(upgradeMerchant.phoneNo)
                binding.upgradeVerifyCodeLayout.visibility = View.GONE
                binding.upgradeMerchantVerifyCode.setContent("")
            }
        }
        var lastClick = 0L

        binding.sendVerifyCode.setOnClickListener {
            val now = System.currentTimeMillis()
            val interval = now - lastClick
            lastClick = System.currentTimeMillis()
            if (interval < 800) return@setOnClickListener
            val phone = binding.upgradeMerchantPhoneNum.getContent()
            // Only the length is checked, which must be exactly 11; the characters are not.
            if (phone.isNullOrEmpty() || phone.length != 11) {
                showToast("请输入正确格式的手机号")
                return@setOnClickListener
            }
            // The code request is sent only after the image check succeeds. It then waits 1 s on
            // the main handler before requesting and dismissing the dialog. phone is read at tap
            // time, so edits made during the wait are not sent.
            DialogFactory.showImageVerifyDialog(this) { dialog, success ->
                if (!success) return@showImageVerifyDialog
                MainHandler.postDelay(1000L) {
                    requestVerifyCode(upgradeMerchant.customerNo, phone)
                    dialog.dismissAllowingStateLoss()
                }
            }
        }

        // Holds the time of the last tap; inside the listener, lastClick is the gap since then and
        // taps under 800 ms are dropped.
        var upgradeInterval = 0L
        binding.actionConfirm.setOnClickListener {
            val now = System.currentTimeMillis()
            val lastClick = now - upgradeInterval
            upgradeInterval = System.currentTimeMillis()
            if (lastClick < 800) return@setOnClickListener

            val phone = binding.upgradeMerchantPhoneNum.getContent()
            if (phone.isNullOrEmpty() || phone.length != 11) {
                showToast("请输入正确格式的手机号")
                return@setOnClickListener
            }

            val verifyCode = binding.upgradeMerchantVerifyCode.getContent()
            // A code of at least 6 characters is required only while modifying. Otherwise an empty
            // code is sent, and a null code becomes "".
            if (modifying && (verifyCode.isNullOrEmpty() || verifyCode.length < 6)) {
                showToast("请输入验证码")
                return@setOnClickListener
            }
            requestUpgrade(upgradeMerchant.customerNo, phone, verifyCode ?: "")
        }
    }

    private fun requestUpgrade(customerNo: String, phoneNo: String, verifyCode: String) {
        ApiClient
            .createService(CustomerUpgradeApi::class.java)
            .custUpgrade(customerNo, phoneNo, verifyCode)
            .enqueue(LambdaCallback(
                successListener = { data -> onUpgradeSubmitted(data) },
                failureListener = { e -> onUpgradeSubmitError(e) }
            ))
    }

    /**
     * The response body is ignored; any success shows the success dialog.
     */
    private fun onUpgradeSubmitted(data: Any?) {
        showUpgradeSuccessDialog()
    }

    private fun onUpgradeSubmitError(e: Throwable) {
        ActivityUiHelper.showError(this, e)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must run before any binding access, and loadMerchants comes last so the views exist
        // when its callback runs.
        bind(com.dallanex.merchant.R.layout.activity_upgrade_to_youke)
        ARouter.getInstance().inject(this)
        loadMerchants()
    }
}

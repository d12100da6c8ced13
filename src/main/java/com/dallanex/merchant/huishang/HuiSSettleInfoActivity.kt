/*
 * Shows a customer's settlement bank card and links to the screen that changes it. On every
 * onResume, and again after a successful return from the change screen, loadSettleInfo queries
 * JhAccountApi and bindSettleInfo fills in the bank, holder and ID fields. The change action
 * appears only for INDIVIDUAL cards and is hidden when the query fails. A click, with repeated
 * taps filtered out, forwards the shown name and ID number, the card's channel and customerNo to
 * the change screen under request code 202.
 */
package com.dallanex.merchant.huishang

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.ActivityHuiSSettleInfoBinding
import app.http.LambdaCallback
import app.common.BankLogoProvider
import app.common.Router
import app.merchant.ApiClient
import app.gateway.JhAccountApi
import app.model.SettleCardInfo
import ui.helper.ActivityUiHelper

@Route(path = "/merchant/huishang/HuiSSettleInfoActivity")
class HuiSSettleInfoActivity : BaseActivity() {

    /**
     * Injected in onCreate, which runs before the first onResume reads it.
     */
    @JvmField @Autowired
    var customerNo: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_hui_s_settle_info)
        ARouter.getInstance().inject(this)
    }

    override val binding: ActivityHuiSSettleInfoBinding
        get() = super.binding as ActivityHuiSSettleInfoBinding

    /**
     * Reloading here refreshes the card each time the screen comes back into view.
     */
    override fun onResume() {
        super.onResume()
        loadSettleInfo()
    }

    private fun loadSettleInfo() {
        val api = ApiClient.createService(JhAccountApi::class.java)

        api.queryJhSettleInfo(customerNo ?: "").enqueue(
            LambdaCallback(
                { body ->
                    bindSettleInfo(body)
                },
                { error ->
                    ActivityUiHelper.showError(this, error)
                    // Hiding the action on error stops a change from starting while no card data
                    // is shown.
                    binding.actionChangeBankInfo.visibility = View.GONE
                }
            )
        )
    }

    private fun bindSettleInfo(info: SettleCardInfo?) {
        // A null body keeps whatever the last successful load displayed.
        info ?: return
        binding.apply {
            tvBankName.text = info.bankName
            tvBankNo.text = info.bankAccountNo
            itemName.text = info.bankAccountName
            itemIdCardNo.text = info.identityNo
            ivBankLogo.setImageDrawable(BankLogoProvider.getBankLogo(this@HuiSSettleInfoActivity, info.bankName))

            // Any cardType other than INDIVIDUAL, null included, hides the change action.
            actionChangeBankInfo.visibility = if ("INDIVIDUAL" == info.cardType) View.VISIBLE else View.GONE

            // Each bind creates a new counter, so every reload resets it. Ignored clicks also
            // update it: clicks at 1000, 1500 and 2200 ms give gaps of 500 and 700, so only the
            // first one runs.
            var lastClickTime = 0L
            actionChangeBankInfo.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    // Ignore repeated clicks within 800 ms
                    val interval = System.currentTimeMillis() - lastClickTime
                    lastClickTime = System.currentTimeMillis()
                    if (interval < 800L) {
                        return
                    }
                    // Uses the transChannel from the info captured by this bind.
                    handleChangeBankInfo(info.transChannel)
                }
            })
        }
    }

    private fun handleChangeBankInfo(transChannel: String?) {
        launchChangeSettleInfo(transChannel)
    }

    private fun launchChangeSettleInfo(transChannel: String?) {
        // Reads the text currently on screen, so the values come from the latest successful bind.
        val name = binding.itemName.text.toString()
        val idCardNo = binding.itemIdCardNo.text.toString()

        val params = Bundle().apply {
            putString("name", name)
            putString("idCardNo", idCardNo)
            putString("transChannel", transChannel)
            putString("userNo", customerNo)
        }
        // The request code lets onActivityResult pick out the result of this screen.
        Router.navigate(this, "/merchant/home/ChangeSettleInfoMerActivity", params, requestCode = REQUEST_CODE_MODIFY_BANK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK triggers a reload; a cancel leaves the shown data as it is.
        if (requestCode == REQUEST_CODE_MODIFY_BANK && resultCode == RESULT_OK) {
            loadSettleInfo()
        }
    }

    companion object {
        private const val REQUEST_CODE_MODIFY_BANK = 202
    }
}

/*
 * Hosts a routed web page on top of BrowserActivity and lets page script open native merchant
 * screens. BrowserActivity reads the overridden properties for request headers, parameters, user
 * agent, cookies and the bridge object. NativeBridge turns each script call into a Router
 * navigation with a Bundle of the passed values. The four account fields are filled by ARouter
 * injection from the launching intent, so they stay null until onCreate has called inject.
 */
package com.dallanex.merchant.web

import app.profile.AccountManager
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.dallanex.common.web.BrowserActivity
import com.dallanex.common.web.JsBridgeHandler
import app.common.AppConfig
import app.common.Router
import app.merchant.HeaderInterceptor
import org.json.JSONObject

@Route(path = "/merchant/web/WebMerchantActivity")
class WebMerchantActivity : BrowserActivity() {

    companion object {

    }

    inner class NativeBridge : JsBridgeHandler() {

        /**
         * Throws JSONException if data is not a JSON object. optString returns an empty string
         * when dest is missing, so a missing or unknown dest matches no branch and nothing is
         * opened beyond what the super call does.
         */
        override fun onGoOrigPage(data: String) {
            super.onGoOrigPage(data)
            val curObj = JSONObject(data)
            val dest = curObj.optString("dest")
            when (dest) {
                "SecuritySetting" -> {
                    Router.navigate(this@WebMerchantActivity, "/merchant/setting/SecuritySettingMerActivity")
                }
                "paymentAgreement" -> {
                    // Forwards the values injected from this activity's own intent, so they are
                    // null when the page was opened without those extras.
                    val param = Bundle().apply {
                        putString("accountType", accountType)
                        putString("customerNo", customerNo)
                        putString("aviBal", aviBal)
                        putString("origin", origin)
                    }
                    // The trailing lambda passed to navigate finishes this web page through
                    // closeActivity.
                    Router.navigate(this@WebMerchantActivity,
                        "/merchant/account/WithdrawActivity",
                        param) {
                        closeActivity(this@WebMerchantActivity)
                    }
                }
                "SupplementAuthInfo" -> {
                    // The page's identityNo and bankAccountNo keys are passed on as idCardNo and
                    // bankAccountNo, and fromPath names this route.
                    val idCardNo = curObj.optString("identityNo")
                    val bankAccNo = curObj.optString("bankAccountNo")
                    val param = Bundle().apply {
                        putString("idCardNo", idCardNo)
                        putString("bankAccountNo", bankAccNo)
                        putString("fromPath", "/merchant/web/WebMerchantActivity")
                    }
                    Router.navigate(this@WebMerchantActivity, "/merchant/auth/AuthBasicInfoActivity", param)
                }
            }
        }

        fun closeActivity(activity: WebMerchantActivity) {
            activity.finish()
        }

        override fun onWillingnessCheck(merchantNo: String?,
                                        question: String?,
                                        answer: String?,
                                        variableValue: String?,
                                        posSn: String) {
            val param = Bundle().apply {
                putString("merchantNo", merchantNo)
                putString("question", question)
                putString("answer", answer)
                putString("variableValue", variableValue)
                putString("posSn", posSn)
            }
            // Request code 181 differs from the 161 used for face checks, so the two launches can
            // be told apart.
            Router.navigate(this@WebMerchantActivity,
                "/merchant/willingness/WillingnessIntroduceActivity",
                param,
                requestCode = 181)
        }

        override fun onFaceActive(type: String, typeDesc: String?) {
            // A null typeDesc is sent as an empty string. targetPath is passed on to the face
            // screen alongside this route as fromPath.
            val param = Bundle().apply {
                putString("fromPath", "/merchant/web/WebMerchantActivity")
                putString("targetPath", "/merchant/face/FaceLiveMerActivity")
                putString("type", type)
                putString("typeDesc", typeDesc ?: "")
            }
            Router.navigate(this@WebMerchantActivity, "/common/face/FaceIdActivity", param, requestCode = 161)
        }
    }

    /**
     * Cached so that webClientConfig returns the same bridge instance on every read.
     */
    private var jsBridge: NativeBridge? = null

    override val headers: Map<String, String>
        get() = HeaderInterceptor().getCommonHeaders()

    override val params: Map<String, String>
        get() = HeaderInterceptor().getCommonHeaders()

    override val webClientConfig: NativeBridge
        get() {
            if (jsBridge == null) {
                jsBridge = NativeBridge()
            }
            return jsBridge!!
        }

    override val userAgent: String?
        get() = AccountManager.getAuthToken()

    override val cookies: String
        get() = "CUST_ANDROID/${AppConfig.version}"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the account fields are still null during the base class's
        // own onCreate.
        ARouter.getInstance().inject(this)
    }

    @JvmField
    @Autowired
    var customerNo: String? = null

    @JvmField
    @Autowired
    var accountType: String? = null

    @JvmField
    @Autowired
    var origin: String? = null

    @JvmField
    @Autowired
    var aviBal: String? = null
}

/*
 * Shows a web page through BrowserActivity and answers the page's JavaScript bridge calls by
 * opening native screens. In onCreate, ARouter fills accountType and availableBalance from the
 * intent, and then the "posSns" list is read. The bridge later hands these values back, either to
 * the withdraw screen or to the page. The bridge object is created once and reused through
 * webClientConfig. Face and willingness checks start with request codes 161 and 181, so their
 * results come back to this activity.
 */
package com.dallanex.agent.web

import android.os.Bundle
import android.webkit.JavascriptInterface
import app.common.AppConfig
import app.common.Router
import app.network.headers.AppHeaders
import app.profile.AccountManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.log.VLog
import com.dallanex.common.web.BrowserActivity
import com.dallanex.common.web.JsBridgeHandler
import org.json.JSONArray
import org.json.JSONObject

@Route(path = "/agent/web/WebAgentActivity")
class WebAgentActivity:BrowserActivity() {

    @Autowired
    var availableBalance: String? = null
    @Autowired
    var accountType: String? = null
    private var posSnList: ArrayList<String>? = null

    /**
     * The auth token is sent as the user agent string, and the cookie string is
     * "UK_AGENT_ANDROID/" followed by the app version.
     */
    override val userAgent: String?
        get() = AccountManager.getAuthToken()

    override val cookies: String
        get() = "UK_AGENT_ANDROID/"+ AppConfig.version

    override fun onPageUrlChanged(url: String?) {
        super.onPageUrlChanged(url)
    }

    private var bridge: JsBridge? = null
    /**
     * The bridge is built on first access, and the same instance is returned on every later read.
     */
    override val webClientConfig: JsBridge
        get() {
            if (bridge == null) {
                bridge = JsBridge()
            }
            return bridge!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the bridge reads accountType or availableBalance, or they stay
        // null.
        ARouter.getInstance().inject(this)
        posSnList = intent.getStringArrayListExtra("posSns")

    }

    /**
     * Headers and params both return the common header map, which is built anew on each read.
     */
    override val headers: Map<String, String>
        get() = AppHeaders().getCommonHeaders()

    override val params: Map<String, String>
        get() = AppHeaders().getCommonHeaders()

    inner class JsBridge : JsBridgeHandler() {
        override fun onGoOrigPage(data:String){
            super.onGoOrigPage(data)

            val ret = JSONObject(data)
            // A missing "dest", or one not listed here, matches no branch and does nothing.
            when (ret.optString("dest")) {
                "paymentAgreement" -> {
                    val bundle = Bundle()
                    // The two injected values are passed on under the same keys this activity was
                    // launched with, and a callback that finishes this activity goes with the
                    // navigation.
                    bundle.putString("accountType", accountType)
                    bundle.putString("aviBal", availableBalance)
                    Router.navigate(this@WebAgentActivity, "/agent/account/WithdrawActivity", bundle) { this@WebAgentActivity.finish() }

                }
                "withdraw" -> {
                    Router.navigate(this@WebAgentActivity, "/agent/account/BalanceActivity")
                }
                "SecuritySetting" -> {
                    Router.navigate(this@WebAgentActivity, "/agent/setting/SecuritySettingAgentActivity")
                }
            }
        }
        @JavascriptInterface
        fun addActivityForTerminaList(obj:String):String{

            val posArray = JSONArray()
            posSnList?.forEach {
                posArray.put(it)
            }
            val ret = JSONObject().apply {
                put("posSN", posArray)
            }
            VLog.d("回传pos列表： $ret")
            return ret.toString()
        }


        override fun onFaceActive(type:String,typeDesc:String?) {//处理活体认证
            val faceBundle = Bundle()
            faceBundle.putString("fromPath", "/agent/web/WebAgentActivity")
            faceBundle.putString("targetPath", "/agent/face/FaceLiveAgentActivity")
            faceBundle.putString("type",type)
            faceBundle.putString("typeDesc",typeDesc?:"")

            Router.navigate(this@WebAgentActivity, "/common/face/FaceIdActivity", faceBundle, requestCode = 161)
        }

        override fun onWillingnessCheck(merchantNo: String?, question: String?, answer: String?, variableValue: String?, posSn: String) {//意愿校验
            val bidBundle = Bundle()
            bidBundle.putString("merchantNo", merchantNo)
            bidBundle.putString("question", question)
            bidBundle.putString("answer", answer)
            bidBundle.putString("variableValue", variableValue)
            bidBundle.putString("posSn", posSn)

            Router.navigate(this@WebAgentActivity, "/agent/willingness/WillingnessIntroduceActivity", bidBundle, requestCode = 181)
        }

        override fun onGoNewWeb(url:String,isClose:String) {
            // The URL opens in a new WebAgentActivity, and this one finishes only when isClose is
            // exactly "true".
            Router.openWebPage(this@WebAgentActivity, "/agent/web/WebAgentActivity", url, "");
            if(isClose == "true"){
                finish()
            }

        }

    }

}

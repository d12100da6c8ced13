/*
 * A developer test screen whose buttons start agent flows: a bundled web page, ID card and bank
 * card capture with OCR, a plain camera photo, face liveness, a willingness introduction, and a
 * cycling grade icon. Each capture button goes through ActivityUiHelper, whose callback passes a
 * content type and OCR params to OCRUtil.handleBaseOcrResult. On success, the returned image path
 * is compressed to Base64 inside lifecycleScope and shown in resultImage, and for OCR types the
 * recognised fields go to resultText. Failures show a toast. This activity is also the
 * pull-to-refresh listener, and each refresh closes itself after three seconds.
 */
package com.dallanex.agent.test

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.SPUtils
import com.tech.android.base.uikit.refresh.ExtRefresh
import com.tech.android.base.uikit.refresh.ExtRefreshLayout
import com.tech.android.base.uikit.refresh.ExtTextOverView
import com.dallanex.agent.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.loadUrl
import com.dallanex.common.ocr.OCRUtil
import app.common.ImageCodec
import app.common.Router
import ui.helper.ActivityUiHelper
import kotlinx.coroutines.launch

@Route(path = "/setting/TestAgentActivity")
class TestAgentActivity : BaseActivity(), ExtRefresh.RefreshListener {

    /**
     * These are bound in onCreate, and every write uses a safe call, so a callback that runs while
     * they are still null changes nothing.
     */
    private var resultText: TextView? = null
    private var resultImage: ImageView? = null

    /**
     * Uses the main looper so the delayed refreshFinished call runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    //刷新控件
    var refreshOverView: ExtTextOverView? = null
    var refreshLayout: ExtRefreshLayout? = null

    override fun enableRefresh(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test_agent)
        refreshLayout = findViewById<ExtRefreshLayout>(R.id.refresh_layout)
        refreshOverView = ExtTextOverView(this)
        // The over view is created with this activity as context and attached before the listener
        // is registered.
        refreshLayout?.setRefreshOverView(refreshOverView)
        refreshLayout?.setRefreshListener(this)

        resultText = findViewById<TextView>(R.id.text_result)
        resultImage = findViewById<ImageView>(R.id.image_result)

        // 防止 800ms 内重复点击
        findViewById<View>(R.id.web_test).setOnClickListener(object : View.OnClickListener {

            // Kept inside the anonymous listener, so it lasts across clicks on this one button; it
            // starts at 0, so the first click always passes.
            var lastClick : Long = 0
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                val time = currentTimeMillis - lastClick
                // Updated before the check, so suppressed taps also restart the window: taps at T,
                // T+500 and T+1000 open the page only at T, because each later gap is 500 ms.
                lastClick =  System.currentTimeMillis()
                if(time < 800){
                    return
                }
                // Opens the bundled asset page through the web agent route, with an empty last
                // argument.
                Router.openWebPage(
                    this@TestAgentActivity,
                    "/agent/web/WebAgentActivity",
                    "file:android_asset/agentTest.html",
                    ""
                )
            }

        })
        // Each button is bound by method reference; the handlers ignore their View parameter.
        findViewById<Button>(R.id.id_card_rs).setOnClickListener(this::onIdCardRsClick)
        findViewById<Button>(R.id.id_card_ws).setOnClickListener(this::onIdCardWsClick)
        findViewById<Button>(R.id.bank_card).setOnClickListener(this::onBankCardClick)
        findViewById<Button>(R.id.take_photo).setOnClickListener(this::onTakePhotoClick)
        findViewById<Button>(R.id.face_live).setOnClickListener(this::onFaceLiveClick)
        findViewById<Button>(R.id.willingness).setOnClickListener(this::onWillingnessClick)
        findViewById<Button>(R.id.test_btn).setOnClickListener(this::onGradeTestClick)

    }

    /**
     * The type key passed here must match a branch in handleOcrResult, or the result is silently
     * dropped.
     */
    private fun onIdCardRsClick(view: View) {
        ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_RS") { contentType, ocrParams ->
            startOcr(contentType, ocrParams)
        }
    }

    private fun onIdCardWsClick(view: View) {
        ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_WS") { contentType, ocrParams ->
            startOcr(contentType, ocrParams)
        }
    }

    private fun onBankCardClick(view: View) {
        ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType, ocrParams ->
            startOcr(contentType, ocrParams)
        }
    }
    /**
     * Uses the camera picker and startTestRecognition, which shows only the image and no OCR text.
     */
    private fun onTakePhotoClick(view: View) {
        val contentType = "TEST"
        // The lambda's contentType shadows the local value, so the value the helper hands back is
        // the one used.
        ActivityUiHelper.pickPhotoFromCamera(this, contentType) { contentType, ocrParams ->
            startTestRecognition(contentType, ocrParams)
        }
    }
    /**
     * On success the image path goes to handleCameraResult; on failure the tip goes to a toast.
     */
    fun startTestRecognition(contentType: String, ocrParams: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(
            this,
            ocrParams,
            { image -> handleCameraResult(contentType, image) },
            this::showCallbackToast
        )
    }


    /**
     * 处理拍照回调
     *
     */
    private fun handleCameraResult(contentType: String, image: String) {
        lifecycleScope.launch {
            // Runs in lifecycleScope, so the work is cancelled when the activity is destroyed; a
            // null or empty Base64 result ends it without touching the UI.
            val imageBase64 = ImageCodec.compressImageToBase64(image)
            if (TextUtils.isEmpty(imageBase64)) return@launch
            if ("TEST" == contentType) {
                // Only the TEST type is displayed, with -1 passed for both size arguments.
                resultImage?.loadUrl(ImageCodec.toDataUri(imageBase64!!), -1, -1)
            }
        }
    }

    private fun showCallbackToast(tip: String) {
        showToast(tip)
    }

    /**
     * Keeps ocrParams in the success lambda so the recognised fields can be shown next to the
     * image.
     */
    private fun startOcr(contentType: String, ocrParams: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(
            this@TestAgentActivity,
            ocrParams,
            { image -> this@TestAgentActivity.handleOcrResult(contentType, ocrParams, image) },
            { tip ->  this@TestAgentActivity.showOcrError(tip) },
        )
    }

    private fun handleOcrResult(
        contentType: String,
        ocrParams: HashMap<String, String>?,
        image: String
    ) {
        lifecycleScope.launch {
            val imageBase64 = ImageCodec.compressImageToBase64(image)
            // A null or empty Base64 result returns early, so the previous text and image stay on
            // screen.
            if (TextUtils.isEmpty(imageBase64)) return@launch
            // Missing keys in ocrParams, or null params, print as "null" in these templates, and
            // an unknown contentType matches no branch and changes nothing.
            if ("ID_CARD_RS" == contentType) {
                val value = "姓名：${ocrParams?.get("name")},身份证号：${ocrParams?.get("idcardNo")}"
                resultText?.text = value
                resultImage?.loadUrl(ImageCodec.toDataUri(imageBase64!!), -1, -1)
            } else if ("ID_CARD_WS" == contentType) {
                val value = "有效期：${ocrParams?.get("vaildStart")}-${ocrParams?.get("vaildEnd")}"
                resultText?.text = value
                resultImage?.loadUrl(ImageCodec.toDataUri(imageBase64!!), -1, -1)
            } else if ("BANK_CARD" == contentType) {
                val value =
                    "卡号：${ocrParams?.get("bankCardNo")},银行卡名称：${ocrParams?.get("bankName")}"
                resultText?.text = value
                resultImage?.loadUrl(ImageCodec.toDataUri(imageBase64!!), -1, -1)
            }
        }
    }

    private fun showOcrError(tip: String) {
        showToast(tip)
    }

    private fun onFaceLiveClick(view: View) {
        // fromPath names this screen and targetPath the face-live agent route; the remaining
        // strings set the type, title, title colour and description for FaceIdActivity.
        val agentParams = Bundle()
        agentParams.putString("fromPath", "/setting/TestAgentActivity")
        agentParams.putString("targetPath", "/agent/face/FaceLiveAgentActivity")
        agentParams.putString("type", "SETTLE_CARD")
        agentParams.putString("titleDesc", "请账户用户进行人脸认证")
        agentParams.putString("titleColor", "#F5A623")
        agentParams.putString("typeDesc", "为了您的资金安全，请确保本人操作")
        Router.navigate(this@TestAgentActivity, "/common/face/FaceIdActivity", agentParams)
    }

    //意愿金介绍
    private fun onWillingnessClick(view: View) {
        // Fixed test values; variableValue is passed as a raw JSON string and posSn is empty.
        val params = Bundle()
        params.putString("merchantNo", "T_9069804096421")
        params.putString(
            "question",
            "为了确保您本人操作，POS激活时需支付服务费198元,交易达标后返回 , 如业务员承诺其他事项，与示例支付无关；若您知晓并同意以上内容，请语音回答：同意"
        )
        params.putString("answer", "同意")
        params.putString("variableValue", "{\"flFlag\":\"N\",\"insId\":\"9802\",\"yjAmt\":198}")
        params.putString("posSn", "")
        // Started with request code 181 so the result of this launch can be matched by that code.
        Router.navigate(
            this@TestAgentActivity,
            "/agent/willingness/WillingnessIntroduceActivity",
            params,
            requestCode = 181
        )
    }

    //// 点了测试按钮
    private fun onGradeTestClick(view: View) {
        //模拟等级弹框变化
        val index = SPUtils.getInstance().getInt("test-dialog-grade", 1)
        // The stored index defaults to 1 and its last digit picks the level: index 12 gives "M2",
        // while index 10 gives "M0", which falls to the level-1 icon.
        resultImage?.setImageResource(getGradeIconRes("M" + (index % 10)))
        // Saving index + 1 makes each tap advance one level, and the count persists across
        // launches of the screen.
        SPUtils.getInstance().put("test-dialog-grade", index + 1)
    }

    override fun onRefresh() {
        // Simulates a refresh by ending it after 3000 ms, whatever the refresh was.
        handler.postDelayed({
            refreshLayout?.refreshFinished()
        }, 3000)
        System.out.println("-----------  onRefresh -------------------");
    }

    /**
     * Maps "M2" to "M9" to their icons; any other string, including "M1" and "M0", returns the
     * level-1 icon.
     */
    fun getGradeIconRes(level: String) : Int {
        when(level) {
            "M2" -> { //二级
                return R.mipmap.prof_grade_level_2
            }

            "M3" -> { //三级
                return R.mipmap.prof_grade_level_3
            }

            "M4" -> { //四级
                return R.mipmap.prof_grade_level_4
            }

            "M5" -> { //五级
                return R.mipmap.prof_grade_level_5
            }

            "M6" -> { //六级
                return R.mipmap.prof_grade_level_6
            }

            "M7" -> { //七级
                return R.mipmap.prof_grade_level_7
            }

            "M8" -> { //八级
                return R.mipmap.prof_grade_level_8
            }

            "M9" -> { //九级
                return R.mipmap.prof_grade_level_9
            }

            else -> { //一级
                return R.mipmap.prof_grade_level_1
            }
        }
    }
}

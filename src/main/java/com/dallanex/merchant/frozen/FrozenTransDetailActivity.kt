/*
 * Shows the detail of one frozen-transaction record and lets the merchant upload the supporting
 * photos and resubmit the record for audit. ARouter injects the record and an example image path
 * in onCreate, and initUI then fills the labels and reveals one photo slot per audit entry. A
 * photo slot's click goes through the camera or gallery helper, OCRUtil, onImageUploaded and
 * applyImageResult, which stores the uploaded URL in that slot's path field and redraws the
 * thumbnail. Submitting checks those path fields against the record's audit entries and sends
 * every path to FrozenApi.putFrozen. Every click listener is debounced by 800 ms, and the photo
 * listeners do nothing while the record is AUDITING or SUCCESS.
 */
package com.dallanex.merchant.frozen

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.R
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadCenterCroppedImage
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import com.dallanex.common.ui.view.loadRoundedImage
import com.dallanex.merchant.R.layout
import com.dallanex.merchant.databinding.ActivityFrozenTransDetailBinding
import app.gateway.FrozenApi
import com.dallanex.common.ocr.OCRUtil
import com.dallanex.common.utils.ImgUtil
import ui.helper.ActivityUiHelper
import app.http.LambdaCallback
import app.image.ImageService
import kotlinx.coroutines.launch
import app.model.FrozenTransRecord
import app.merchant.ApiClient
import app.common.ImageCodec
import app.common.ImageSaver
import app.common.MoneyFormatter
import app.common.PermissionRationale

@Route(path = "/frozen/FrozenTransDetailActivity")
class FrozenTransDetailActivity : BaseActivity() {
    /**
     * Stays null until ARouter.inject runs in onCreate, so initUI must not run before injection.
     * Every read uses ?. and a null record hides every optional row.
     */
    @JvmField @Autowired var record: FrozenTransRecord? = null
    /**
     * Source of the example image that the tvCheckExample button saves to the gallery. A null or
     * empty value makes that button do nothing.
     */
    @JvmField @Autowired var tempImgPath: String? = null

    /**
     * These six fields each hold the server URL of one photo slot. initUI fills them from the
     * record's audit entries and applyImageResult overwrites them after an upload.
     * hasAllRequiredImages and the submit call read them, and null is sent to the server as "".
     */
    var idCardPath: String? = null
    var bankCardPath: String? = null
    var transEvidencePath: String? = null
    var placeOnePath: String? = null
    var placeTwoPath: String? = null
    var admitTransPath: String? = null

    companion object {
        @JvmStatic
        fun saveImageWithPermission(activity: FrozenTransDetailActivity, path: String?, granted: Boolean?) {
            // Any result other than true is treated as denied, including a null result, and shows
            // the storage-failure toast.
            if (granted != true) activity.showToast(activity.getString(R.string.required_storage_failed))
            else Glide.with(activity).asBitmap().load(path).into(SaveImagrTarget(activity))
        }

        @JvmStatic
        fun onImageUploaded(activity: FrozenTransDetailActivity, type: String?, path: String) {
            // Compression and upload run in the activity's lifecycleScope, so the coroutine is
            // cancelled if the activity is destroyed first.
            activity.lifecycleScope.launch {
                val p = ImageCodec.compressImageToBase64(path)
                // An empty or null compression result ends the flow quietly. Nothing is uploaded,
                // no toast is shown, and no path field changes.
                if (p.isNullOrEmpty()) return@launch
                // The upload is tagged with "CUST_FROZEN". On success the returned URL and the
                // local base64 both go to applyImageResult, so the thumbnail shows the local image
                // rather than downloading it again.
                ImageService.uploadBase64Image(
                    p, "CUST_FROZEN",
                    { url -> applyImageResult(type, activity, p, url) },
                    { e -> handleError(activity, e) }
                )
            }
        }

        @JvmStatic
        fun onUploadFailed(activity: FrozenTransDetailActivity, msg: String) = activity.showToast(msg)

        /**
         * type is the content type passed to the camera or gallery helper, and it selects the path
         * field and the image view to update. For example, "BANK_CARD" with url u sets
         * bankCardPath to u and draws the base64 into ivTransCard.
         */
        @JvmStatic
        fun applyImageResult(
            type: String?, activity: FrozenTransDetailActivity,
            base64: String, url: String
        ) {
            // A type outside these six values matches no branch, so the uploaded URL is dropped
            // and no field or view changes.
            when (type) {
                "RC_TRANS_VOUCHER" -> {
                    activity.transEvidencePath = url
                    activity.binding.ivTransVoucher.loadRoundedImage(
                        ImageCodec.toDataUri(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
                "RC_TRANS_PLACE_ONE" -> {
                    activity.placeOnePath = url
                    activity.binding.ivTransScenarioOne.loadRoundedImage(
                        ImageCodec.toDataUri(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
                "RC_TRANS_PLACE_TWO" -> {
                    activity.placeTwoPath = url
                    activity.binding.ivTransScenarioTwo.loadRoundedImage(
                        ImageCodec.toDataUri(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
                "RC_TRANS_DESCRIPTION" -> {
                    // The description slot is stored in admitTransPath, which the submit call
                    // sends as its last argument.
                    activity.admitTransPath = url
                    activity.binding.ivTransDescription.loadCenterCroppedImage(ImgUtil.getWrapBase64(base64), 0)
                    activity.binding.ivTransDescription.loadRoundedImage(
                        ImageCodec.toDataUri(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
                "ID_CARD_RS" -> {
                    // The upload type here is "ID_CARD_RS", and it differs from the audit entry
                    // type "ID_CAED_RS" that initUI and hasAllRequiredImages match. Both are tied
                    // to idCardPath.
                    activity.idCardPath = url
                    activity.binding.ivIdCardFront.loadRoundedImage(
                        ImgUtil.getWrapBase64(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
                "BANK_CARD" -> {
                    activity.bankCardPath = url
                    activity.binding.ivTransCard.loadImageWithPlaceholder(
                        ImgUtil.getWrapBase64(base64),
                        DisplayUtil.dp2px(8f, activity.resources)
                    )
                }
            }
        }

        /**
         * Upload errors are passed to the shared error display and leave the path fields
         * unchanged.
         */
        private fun handleError(activity: FrozenTransDetailActivity, t: Throwable) =
            ActivityUiHelper.showError(activity, t)

        @JvmStatic
        fun copySerialNumber(activity: FrozenTransDetailActivity, v: View) {
            // Copies whatever transFlowTv currently shows, which initUI sets to record.flowId. The
            // view parameter is not used.
            val text: CharSequence = activity.binding.transFlowTv.text
            MoneyFormatter.copyToClipboard(text)
            activity.showToast("流水号已复制")
        }

        /**
         * The six show*Image helpers below are the callbacks for ImageService.loadImage in initUI.
         * Each wraps the received string with ImageCodec.toDataUri and draws it into one slot with
         * 8 dp corners.
         */
        @JvmStatic
        fun showBankCardImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivTransCard.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }

        @JvmStatic
        fun showVoucherImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivTransVoucher.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }

        @JvmStatic
        fun showPlaceOneImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivTransScenarioOne.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }

        @JvmStatic
        fun showPlaceTwoImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivTransScenarioTwo.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }

        @JvmStatic
        fun showAdmitTransImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivTransDescription.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }

        @JvmStatic
        fun showIdCardImage(activity: FrozenTransDetailActivity, base64Img: String) {
            activity.binding.ivIdCardFront.loadRoundedImage(ImageCodec.toDataUri(base64Img), DisplayUtil.dp2px(8f, activity.resources))
        }
    }

    // Saves the loaded bitmap to the gallery and reports the outcome
    private class SaveImagrTarget(private val activity: FrozenTransDetailActivity) : SimpleTarget<Bitmap>() {
        /**
         * Glide calls this once the bitmap at the requested path has been decoded. The save runs
         * in lifecycleScope because saveBitmapToGallery is called from a coroutine.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            activity.lifecycleScope.launch {
                // The epoch-millisecond suffix gives each save its own display name, so repeated
                // saves do not reuse one name.
                val uri: Uri? = activity.saveBitmapToGallery(resource, "trans_commit_temp_${System.currentTimeMillis()}.jpg")
                // A null Uri from ImageSaver counts as failure, and any non-null Uri counts as
                // success.
                activity.showToast(if (uri == null) "保存失败" else "保存成功")
            }
        }
    }

    /**
     * Saves the example image to the gallery. Only the permission step depends on the API level,
     * and both branches end in SaveImagrTarget.
     */
    private fun downTempAuth(path: String?) {
        if (TextUtils.isEmpty(path)) return
        // From API 33 on the image is saved without asking for the storage permission
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Glide.with(this).asBitmap().load(path).into(SaveImagrTarget(this))
        } else {
            // Below API 33 the WRITE_EXTERNAL_STORAGE grant result is passed to
            // saveImageWithPermission, which decides between saving and showing a toast.
            requestPermission(
                PermissionRationale.getStorageDownloadRationale(),
                { saveImageWithPermission(this, path, it) },
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
    }

    /**
     * contentType is the tag given to the camera or gallery helper. It is carried through the OCR
     * result to onImageUploaded so the uploaded URL reaches the right slot.
     */
    private fun handleCameraResult(contentType: String, map: HashMap<String, String>?) {
        OCRUtil.handleBaseOcrResult(
            this, map,
            { path -> onImageUploaded(this, contentType, path) },
            { onUploadFailed(this, it) }
        )
    }

    private fun initUI() {
        with(binding) {
            // Maps the four known status codes to display labels. A null record or any other
            // status leaves the label empty.
            statusTv.text = when (record?.status) {
                "SUCCESS" -> "审核通过"
                "AUDIT_REJECT" -> "审核拒绝"
                "INIT" -> "待处理"
                "AUDITING" -> "审核中"
                else -> ""
            }

            // Submitting is offered only for records in INIT or AUDIT_REJECT. The photo click
            // guards in onCreate likewise block only AUDITING and SUCCESS.
            if ((record?.status == "AUDIT_REJECT") || (record?.status == "INIT")) {
                actionNextStep.visibility = View.VISIBLE
            } else {
                actionNextStep.visibility = View.GONE
            }
            if (record?.status == "AUDIT_REJECT") {
                // A null or empty reject reason still shows the reason block, with empty text.
                rejectReasonTv.text = if (!TextUtils.isEmpty(record?.rejectReason)) record?.rejectReason else ""
                clRejectReason.visibility = View.VISIBLE
            } else {
                clRejectReason.visibility = View.GONE
            }
            // Each of the optional rows below follows the same rule: an empty or null value hides
            // both the title and the value, and otherwise the text is set and both are shown.
            if (TextUtils.isEmpty(record?.flowId)) {
                transFlowTitle.visibility = View.GONE
                transFlowTv.visibility = View.GONE
            } else {
                transFlowTv.text = record?.flowId
                // The click listener is attached only when a flow id exists, so a hidden row never
                // copies anything.
                transFlowTv.setOnClickListener { v: View -> copySerialNumber(this@FrozenTransDetailActivity, v) }
                transFlowTitle.visibility = View.VISIBLE
                transFlowTv.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(record?.addDate)) {
                transTimeTitle.visibility = View.GONE
                transTimeTv.visibility = View.GONE
            } else {
                transTimeTv.text = record?.addDate
                transTimeTitle.visibility = View.VISIBLE
                transTimeTv.visibility = View.VISIBLE
            }
            // Only null hides the amount row, so an empty amount string still shows the row with
            // blank text.
            if (record?.amount == null) {
                csTransAmount.visibility = View.GONE
            } else {
                transAmountTv.text = record?.amount
                csTransAmount.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(record?.frozenType)) {
                frozenModeTitle.visibility = View.GONE
                frozenModeTv.visibility = View.GONE
            } else {
                frozenModeTv.text = record?.frozenType
                frozenModeTitle.visibility = View.VISIBLE
                frozenModeTv.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(record?.frozenReason)) {
                frozenReasonTitle.visibility = View.GONE
                frozenReasonTv.visibility = View.GONE
            } else {
                frozenReasonTv.text = record?.frozenReason
                frozenReasonTitle.visibility = View.VISIBLE
                frozenReasonTv.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(record?.pan)) {
                transPanTitle.visibility = View.GONE
                transPanTv.visibility = View.GONE
            } else {
                transPanTv.text = record?.pan
                transPanTitle.visibility = View.VISIBLE
                transPanTv.visibility = View.VISIBLE
            }
            if (TextUtils.isEmpty(record?.remark)) {
                remarkTitle.visibility = View.GONE
                remarkTv.visibility = View.GONE
            } else {
                remarkTv.text = record?.remark
                remarkTitle.visibility = View.VISIBLE
                remarkTv.visibility = View.VISIBLE
            }
            // Each audit entry reveals one photo slot, and its type decides which slot. A slot
            // whose url is empty stays visible with a null path, so hasAllRequiredImages fails
            // until the user uploads it. Entry types not listed here are ignored.
            if (record?.auditInfo != null) {
                for (auditInfo in record!!.auditInfo!!) {
                    when (auditInfo.auditInfoType) {
                        "BANK_CARD_RS" -> {
                            clTransCard.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                // Storing the existing URL lets an already uploaded photo count
                                // toward submission without uploading it again. If two entries
                                // share a type, the later URL wins.
                                bankCardPath = auditInfo.url
                                ImageService.loadImage(
                                    bankCardPath!!,
                                    { img -> showBankCardImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                        "PLACE1" -> {
                            clTransScenarioOne.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                placeOnePath = auditInfo.url
                                ImageService.loadImage(
                                    placeOnePath!!,
                                    { img -> showPlaceOneImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                        "PLACE2" -> {
                            clTransScenarioTwo.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                placeTwoPath = auditInfo.url
                                ImageService.loadImage(
                                    placeTwoPath!!,
                                    { img -> showPlaceTwoImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                        "ID_CAED_RS" -> {
                            clIdCardFront.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                idCardPath = auditInfo.url
                                ImageService.loadImage(
                                    idCardPath!!,
                                    { img -> showIdCardImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                        "ADMIT_TRANS" -> {
                            clTransDescription.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                admitTransPath = auditInfo.url
                                ImageService.loadImage(
                                    admitTransPath!!,
                                    { img -> showAdmitTransImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                        "TRANS_EVIDENCE" -> {
                            clTransVoucher.visibility = View.VISIBLE
                            if (!TextUtils.isEmpty(auditInfo.url)) {
                                transEvidencePath = auditInfo.url
                                ImageService.loadImage(
                                    transEvidencePath!!,
                                    { img -> showVoucherImage(this@FrozenTransDetailActivity, img) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns false as soon as a slot requested by an audit entry has no path. For example,
     * entries [PLACE1, TRANS_EVIDENCE] with only placeOnePath set return false. A null or empty
     * audit list returns true, and types not listed here are not checked.
     */
    private fun hasAllRequiredImages(): Boolean {
        if (record?.auditInfo != null && record!!.auditInfo!!.isNotEmpty()) {
            for (auditInfo in record!!.auditInfo!!) {
                when (auditInfo.auditInfoType) {
                    "BANK_CARD_RS" -> { if (TextUtils.isEmpty(bankCardPath)) return false }
                    "PLACE1" -> { if (TextUtils.isEmpty(placeOnePath)) return false }
                    "PLACE2" -> { if (TextUtils.isEmpty(placeTwoPath)) return false }
                    "ID_CAED_RS" -> { if (TextUtils.isEmpty(idCardPath)) return false }
                    "ADMIT_TRANS" -> { if (TextUtils.isEmpty(admitTransPath)) return false }
                    "TRANS_EVIDENCE" -> { if (TextUtils.isEmpty(transEvidencePath)) return false }
                }
            }
        }
        return true
    }

    /**
     * Casts the binding created by bind() in onCreate, so it is valid only after that call.
     */
    override val binding: ActivityFrozenTransDetailBinding get() = super.binding as ActivityFrozenTransDetailBinding

    /**
     * By default the bitmap is saved with no sub-path at quality 100. The Uri result is null on
     * failure, as SaveImagrTarget expects.
     */
    fun saveBitmapToGallery(
        bitmap: Bitmap, displayName: String,
        subPath: String? = null, quality: Int = 100
    ): Uri? = ImageSaver.save(bitmap, this, displayName, subPath, quality)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // bind must come before any access to binding, and inject must come before initUI, because
        // initUI reads both record and binding.
        bind(layout.activity_frozen_trans_detail)
        ARouter.getInstance().inject(this)
        initUI()

        // Each listener ignores a click that follows the previous one within 800 ms
        var lastIdFrontClick = 0L
        binding.ivIdCardFront.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            // lastIdFrontClick is updated even when the click is then ignored, so the 800 ms window
            // restarts on every click. Clicks at t, t+500 and t+1100 ms: the first passes, and the
            // second and third come 500 and 600 ms after their predecessors, so both are ignored.
            val timeDiff = currentTime - lastIdFrontClick
            lastIdFrontClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            // The debounce check runs before the status check, so a click on a locked slot still
            // resets the 800 ms window.
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            // The ID card and bank card slots use takePhotoWithPermission, while the other four
            // slots use pickPhotoFromCamera. Every result goes through handleCameraResult with its
            // content type.
            ActivityUiHelper.takePhotoWithPermission(this, "ID_CARD_RS") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        var lastTransCardClick = 0L
        binding.ivTransCard.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastTransCardClick
            lastTransCardClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            ActivityUiHelper.takePhotoWithPermission(this, "BANK_CARD") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        // The debounce pattern explained above is repeated for each remaining listener, and each
        // listener has its own timestamp, so clicks on different views do not block each other.
        var lastVoucherClick = 0L
        binding.ivTransVoucher.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastVoucherClick
            lastVoucherClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            ActivityUiHelper.pickPhotoFromCamera(this, "RC_TRANS_VOUCHER") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        var lastScenarioOneClick = 0L
        binding.ivTransScenarioOne.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastScenarioOneClick
            lastScenarioOneClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            ActivityUiHelper.pickPhotoFromCamera(this, "RC_TRANS_PLACE_ONE") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        var lastScenarioTwoClick = 0L
        binding.ivTransScenarioTwo.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastScenarioTwoClick
            lastScenarioTwoClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            ActivityUiHelper.pickPhotoFromCamera(this, "RC_TRANS_PLACE_TWO") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        var lastDescriptionClick = 0L
        binding.ivTransDescription.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastDescriptionClick
            lastDescriptionClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            if (record?.status == "AUDITING" || record?.status == "SUCCESS") return@setOnClickListener
            ActivityUiHelper.pickPhotoFromCamera(this, "RC_TRANS_DESCRIPTION") { contentType, map ->
                handleCameraResult(contentType, map)
            }
        }

        var lastExampleClick = 0L
        binding.tvCheckExample.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastExampleClick
            lastExampleClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            // The example button has no status guard, so it works in every status.
            downTempAuth(tempImgPath)
        }

        // Submission is guarded only by the debounce. The button itself is visible only in INIT or
        // AUDIT_REJECT.
        var lastNextStepClick = 0L
        binding.actionNextStep.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            val timeDiff = currentTime - lastNextStepClick
            lastNextStepClick = System.currentTimeMillis()
            if (timeDiff < 800L) return@setOnClickListener
            // The check runs on the client against the current path fields, so uploads made in
            // this session count without reloading the record.
            if (hasAllRequiredImages()) {
                ActivityUiHelper.showLoading(this)
                // A new FrozenApi service is created for each submission.
                val api = ApiClient.createService(FrozenApi::class.java)
                // A null record id is sent as -1 and a null path as "". The argument order is
                // fixed: ID card, bank card, evidence, place one, place two, admit trans.
                api.putFrozen(
                    record?.id?.toInt() ?: -1,
                    idCardPath ?: "",
                    bankCardPath ?: "",
                    transEvidencePath ?: "",
                    placeOnePath ?: "",
                    placeTwoPath ?: "",
                    admitTransPath ?: ""
                ).enqueue(LambdaCallback(
                    successListener = {
                        ActivityUiHelper.dismissLoading(this)
                        val dialog = DialogFactory.showSimpleTipsDialog(
                            this@FrozenTransDetailActivity, "提示", "提交成功！",
                            Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                        )
                        dialog.setContentSec(visibility = 8)
                            .setConfirmButton(callback = { d ->
                                setResult(Activity.RESULT_OK)
                                finish()
                                d.dismissAllowingStateLoss()
                            })
                            .setBackCancelable(false)
                            .setCanceledOnTouchOutside(false)
                            // Swallows every key so the dialog cannot be dismissed with Back
                            .setKeyListener { dialog2, keyCode, event -> true }
                    },
                    failureListener = { ActivityUiHelper.showError(this, it) }
                ))
            } else {
                // Shown whenever any required slot lacks a path. No request is made in that case.
                showToast("请上传资料")
            }
        }
    }
}

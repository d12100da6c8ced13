/*
 * Shows a course's PDF, downloaded once into the app's external files directory and rendered in a
 * PDF view, together with a favourite checkbox that adds or removes the course on the server.
 * onCreate injects the routed arguments, wires the checkbox and calls initUI, which sets the cache
 * directory and starts downloadPdf. downloadPdf either opens a file already on disk or downloads
 * it, passing progress and states back to the main thread. A failed download or a render error
 * goes to showState, which deletes the cached file and offers a retry until the retry counter
 * passes three.
 */
package com.dallanex.agent.college

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.resful.ResfCallback
import com.tech.android.base.uikit.resful.ResfResponse
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityClassDetailBinding
import com.dallanex.agent.pdf.PdfCache
import com.dallanex.agent.pdf.PdfCache.PdfState
import com.dallanex.common.ui.component.BaseActivity
import app.http.LambdaCallback
import app.network.college.CollegeApi
import app.network.headers.ApiClient
import ui.helper.showError
import com.github.barteksc.pdfviewer.listener.OnErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener
import okhttp3.ResponseBody
import java.io.File

@Route(path = "/agent/college/ClassDetailActivity")
class ClassDetailActivity : BaseActivity(), OnPageErrorListener, OnPageChangeListener, OnPageScrollListener,
    OnErrorListener {
    /**
     * Counts every downloadPdf call, including the first one and those that find a cached file;
     * the retry buttons in showState check it.
     */
    private var retryCount = 0
    /**
     * Holds the last page reported by the PDF view's page-change callback.
     */
    private var pageIndex = 0

    /**
     * Filled from the "id" extra by the ARouter inject call in onCreate, and sent as the course id
     * in the favourite requests.
     */
    @Autowired(name = "id")
    @JvmField
    var courseId: String? = ""

    @Autowired
    @JvmField
    var classTitle: String? = ""

    /**
     * Remote address of the PDF; the first download and every retry read it, and a null or empty
     * value means nothing is loaded.
     */
    @Autowired(name = "path")
    @JvmField
    var pdfPath: String? = ""

    /**
     * "Y" marks the course as already favourited; any other value, null included, leaves the
     * checkbox unchecked.
     */
    @Autowired
    @JvmField
    var isFavourite: String? = ""

    /**
     * Set in initUI to the "pdf" folder under the external files directory; file paths are this
     * value plus pdfName, so it ends with a slash.
     */
    private var pdfDir = ""
    /**
     * Cache file name that PdfCache.cacheKey derives from the PDF address, so the same address
     * maps to the same file on disk.
     */
    private var pdfName = ""

    private val mainHandler = Handler(Looper.getMainLooper())

    override val binding get() = super.binding as ActivityClassDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bind(R.layout.activity_class_detail)
        // Injection must come before the fields are read below, or they still hold their empty
        // defaults.
        ARouter.getInstance().inject(this)
        binding.className.text = classTitle
        binding.checkbox.isChecked = "Y" == isFavourite
        // The listener returns true for every event, so the checkbox never toggles itself and its
        // checked state changes only when the server call succeeds. On release, an unchecked box
        // sends addCollect and a checked box sends removeCollect.
        binding.checkbox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                if (!binding.checkbox.isChecked) {
                    ApiClient.createService(CollegeApi::class.java)
                        .addCollect(courseId ?: "")
                        .enqueue(LambdaCallback({
                            showToast("收藏成功")
                            binding.checkbox.isChecked = true
                        }, {
                            showError(it)
                        }))
                } else {
                    ApiClient.createService(CollegeApi::class.java)
                        .removeCollect(courseId ?: "")
                        .enqueue(LambdaCallback({
                            showToast("已取消收藏")
                            binding.checkbox.isChecked = false
                        }, {
                            showError(it)
                        }))
                }
            }
            true
        }
        initUI()
    }

    private fun initUI() {
        VLog.d("iamgePath = " + (pdfPath ?: ""))
        // Must be set before downloadPdf runs, because every file path is built from it.
        pdfDir = "${getExternalFilesDir(null)}/pdf/"
        downloadPdf(pdfPath ?: "")
    }

    private fun downloadPdf(pdfPath: String) {
        // The counter goes up before the empty check, so even an empty path uses up one attempt.
        retryCount++
        if (TextUtils.isEmpty(pdfPath)) return
        pdfName = PdfCache.cacheKey(pdfPath)
        // A file already on disk is shown without any network call; showState deletes the file
        // after a failure so a broken file is not reopened here.
        if (File(pdfDir + pdfName).exists()) {
            showPdf(pdfName)
            return
        }
        ApiClient.createService(CollegeApi::class.java).downloadFile(pdfPath).enqueue(object :
            ResfCallback<ResponseBody> {
            override fun onSuccess(response: ResfResponse<ResponseBody>) {
                super.onSuccess(response)
                PdfCache.writeFile(pdfDir, pdfName, response.data!!, {
                    // Values from 0 to 99 move the bar; any other value, such as 100 at
                    // completion, hides it.
                    if (it in 0..99) {
                        binding.progressBar.progress = it
                    } else {
                        binding.progressBar.visibility = View.GONE
                    }
                }) {
                    // The states come from the download's IO thread: the views change on the main thread.
                    runOnUiThread { when (it) {
                        PdfState.FINISH -> {
                            if (!isDestroyed) {
                                try {
                                    // The runnable can still run after the activity is destroyed,
                                    // which is why showPdf checks isDestroyed again.
                                    mainHandler.postDelayed({
                                        showPdf(pdfName)
                                    }, 500)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }

                        PdfState.START -> binding.progressBar.visibility = View.VISIBLE
                        // A failed write takes the same network-error path as a failed request.
                        PdfState.FAILED -> showState(1)
                        else -> {
                        }
                    } }
                }
            }

            override fun onFailed(throwable: Throwable) {
                super.onFailed(throwable)
                showError(throwable)
                showState(1)
            }
        })
    }

    /**
     * State 1 means the download failed and state 2 means the PDF view could not render the file.
     * Both delete the cached file first, so a retry downloads again instead of reopening it.
     * Retries are allowed while retryCount is at most 3: the first load sets it to 1, three
     * retries bring it to 4, and after that the button only shows a toast.
     */
    private fun showState(state: Int) {
        PdfCache.deleteFile(pdfDir, pdfName)
        when (state) {
            //下载失败
            1 -> {
                binding.emptyView.showNetworkError { view ->
                    if (retryCount <= 3) {
                        binding.emptyView.visibility = View.GONE
                        binding.contentLoading.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        downloadPdf(pdfPath ?: "")
                    } else {
                        showToast("加载失败，稍后再试")
                    }
                }
            }
            //加载失败
            2 -> {
                binding.emptyView.showLoadFailed { view ->
                    if (retryCount <= 3) {
                        binding.emptyView.visibility = View.GONE
                        binding.contentLoading.visibility = View.VISIBLE
                        binding.progressBar.visibility = View.VISIBLE
                        downloadPdf(pdfPath ?: "")
                    } else {
                        showToast("加载失败，稍后再试")
                    }
                }
            }
        }
        // These run after the when for both states: they hide the loading views and show the empty
        // view that holds the retry button.
        binding.contentLoading.visibility = View.GONE
        binding.progressBar.progress = 0
        binding.progressBar.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun showPdf(name: String) {
        if (!isDestroyed) {
            val pdf = File(pdfDir + name)
            // A missing file is skipped without any message, and the loading view stays visible.
            if (pdf.exists()) {
                binding.contentLoading.visibility = View.GONE
                // The activity itself receives the page change, scroll, page error and load error
                // callbacks; both kinds of error lead to showState(2).
                binding.pdfView.fromFile(pdf)
                    .defaultPage(0)
                    .onPageChange(this)
                    .enableAnnotationRendering(true)
                    .onPageScroll(this)
                    .spacing(0)
                    .enableSwipe(true)
                    .onPageError(this)
                    .onError(this)
                    .load()
            }
        }
    }

    override fun onPageError(page: Int, t: Throwable?) {
        t?.printStackTrace()
        showState(2)
    }

    override fun onPageChanged(page: Int, pageCount: Int) {
        pageIndex = page
    }

    override fun onPageScrolled(page: Int, positionOffset: Float) {

    }

    override fun onError(t: Throwable?) {
        t?.printStackTrace()
        showState(2)
    }


}

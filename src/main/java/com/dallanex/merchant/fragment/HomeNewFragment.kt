/*
 * Builds the merchant home screen. When the view is created it starts separate network loads for
 * the banner carousel, the function grid, the message strip and the added-config grid. It then
 * runs one coroutine that chains the startup popups: update, notice, start page, main navigation
 * and daily popup. Each popup check suspends on a continuation that is resumed by the request's
 * callback or by the dialog's dismiss, close or back handling, so the steps run strictly in order.
 * The function grid is built by updateFuncs, and badge counts from a separate request are merged
 * into its items by menuCode. Device cache keys remember the last closed message and the last
 * shown notice, so an id matching the stored one is not shown again.
 */
package com.dallanex.merchant.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.gateway.HomeApi
import app.http.LambdaCallback
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.tech.android.base.uikit.item.UiAdapter
import com.tech.android.base.uikit.item.UiDataItem
import com.tech.android.base.uikit.item.UiViewHolder
import com.tech.android.base.uikit.pagegrid.PageGridLayoutManager
import com.tech.android.base.uikit.utils.DisplayUtil
import com.tech.android.base.uikit.utils.MainHandler
import com.tech.android.ui.banner.BannerAdapter
import com.tech.android.ui.banner.BannerMo
import com.tech.android.ui.banner.IBanner
import com.tech.android.ui.banner.IBindAdapter
import com.dallanex.common.download.UpdateDownloadTask
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.dialog.UpdateVersionDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.ui.view.loadCroppedImage
import com.dallanex.common.ui.view.loadImageFromFragment
import com.dallanex.common.ui.view.loadImageFromFragmentWithPlaceholders
import com.dallanex.merchant.R
import com.dallanex.merchant.databinding.FragmentHomeNewBinding
import app.common.AppUpdater
import app.common.CacheStore
import app.common.MoneyFormatter
import app.common.Router
import app.common.ValidationUtils
import com.dallanex.merchant.MerchantConstants
import ui.helper.FragmentUiHelper
import kotlinx.coroutines.launch
import app.model.BannerInfo
import app.model.HomeBaseFunc
import app.model.HomeTransTotal
import app.model.MerMsgInfo
import app.model.NotifyInfo
import app.model.VersionInfo
import app.merchant.ApiClient
import app.merchant.MerchantAuthHelper
import app.profile.AccountManager
import android.content.DialogInterface
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref

/** 商户端首页 */
class HomeNewFragment : BaseFragment() {

    /** 商户功能列表 */
    private var funcs = mutableListOf<HomeBaseFunc>()
    /**
     * Adapter of the function grid. Each updateFuncs call replaces it, and applyFuncState reads
     * it, so badges always go into the grid that was built most recently.
     */
    private var adapter: UiAdapter? = null

    /** 功能角标是否已加载 */
    private var dataLoaded = false

    /**
     * The running update download, kept so the dialog's close action can cancel it. It stays null
     * until downloadApk starts a task.
     */
    private var downloader: UpdateDownloadTask? = null

    override fun getLayoutId(): Int = R.layout.fragment_home_new

    /**
     * Casts the base class's binding on every access, so it is only usable while the fragment has
     * a view.
     */
    private val binding: FragmentHomeNewBinding
        get() = getBinding() as FragmentHomeNewBinding

    /**
     * Stats reload on every refresh. Badges reload only once a badge request has finished with
     * either outcome. If loadFuncs failed, loadFuncPrices never ran and dataLoaded stays false, so
     * refreshes skip badges.
     */
    override fun refreshData() {
        loadStats()
        // 数据加载后刷新功能列表角标
        if (dataLoaded) loadFuncPrices()
        binding.banner.startPlay()
    }

    /**
     * Stops the carousel's auto-play while the screen is hidden. refreshData and setupBanner start
     * it again.
     */
    override fun onStop() {
        super.onStop()
        binding.banner.stopPlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loads started here are asynchronous, so their results arrive in callbacks after the
        // click listeners below are set.
        startInitTasks()
        // Each listener gets its own new Ref.LongRef together with this fragment, so no two views
        // share that holder.
        binding.myStoresView.setOnClickListener(ShopListClickListener(Ref.LongRef(), this))
        binding.settleInfoView.setOnClickListener(SettleInfoClickListener(Ref.LongRef(), this))
        binding.creditRateView.setOnClickListener(ShopQuotarateClickListener(Ref.LongRef(), this))
        binding.transAmountCheck.setOnClickListener(TransAmountClickListener(Ref.LongRef(), this))
        binding.transCountLayout.setOnClickListener(TransCountClickListener(Ref.LongRef(), this))
        binding.settleCountLayout.setOnClickListener(SettleCountClickListener(Ref.LongRef(), this))
        binding.tapPayView.setOnClickListener(TapPayClickListener(Ref.LongRef(), this))
    }

    /** 配置Banner轮播 */
    private fun setupBanner(data: List<BannerInfo>?) {
        // 设置页面切换动画时长
        binding.banner.setScrollDuration(1200)
        // 启用自动轮播
        binding.banner.setAutoPlay(true)
        // 设置Banner点击监听器
        binding.banner.setOnBannerClickListener(object : IBanner.OnBannerClickListener {
            // A null item or one that is not a BannerInfo gives an empty path and name. These pass
            // through openUrl's http check like any other path.
            override fun onBannerClick(
                viewHolder: BannerAdapter.BannerViewHolder, bannerMo: BannerMo, i: Int
            ) {
                val data = bannerMo as? BannerInfo
                var jumpUrl = data?.path ?: ""
                val dispName = data?.name ?: ""
                openUrl(jumpUrl, dispName)
            }
        })
        // 设置Banner图片加载器
        binding.banner.setBindAdapter(object : IBindAdapter {
            // Each slide loads its imgUrl with corners rounded by 8dp, converted to pixels for the
            // current resources.
            override fun onBind(viewHolder: BannerAdapter.BannerViewHolder, mo: BannerMo, position: Int) {
                (viewHolder.itemView as ImageView).loadCroppedImage(
                    url = mo.imgUrl.orEmpty(),
                    round = DisplayUtil.dp2px(8f, resources),
                    placeHolderId = R.mipmap.ic_loan_market_mer
                )
            }
        })
        // A null or empty list, including the null that loadHomePage passes on failure, is
        // replaced by the single default slide. The carousel therefore always gets at least one
        // item from here.
        if (!data.isNullOrEmpty()) {
            binding.banner.setBannerData(data)
        } else {
            binding.banner.setBannerData(
                listOf(MerchantConstants.bannerDefault)
            )
        }
        // Playback starts again after the data is set, because this callback can arrive after
        // refreshData has already called startPlay.
        binding.banner.startPlay()
    }

    /** 显示商户消息提示 */
    private fun showMsgBanner(msgInfo: MerMsgInfo?) {
        // The strip is hidden when there is no message or when this message's id equals the one
        // stored when the user last closed the strip. A message with a new id shows again.
        if (msgInfo == null || CacheStore.getDeviceValue("merchantMsgId") == msgInfo.id) {
            binding.notifyLayout.visibility = View.GONE
            return
        }
        binding.notifyText.text = msgInfo.content
        binding.notifyLayout.visibility = View.VISIBLE
        binding.msgCloseIcon.setOnClickListener(View.OnClickListener {
            binding.notifyLayout.visibility = View.GONE
            // Storing the id on close keeps this same message hidden on every later load.
            CacheStore.putDeviceValue("merchantMsgId", msgInfo.id)
        })
    }

    /**
     * The id is stored before anything is shown, so an image notice skipped for a non-http imgUrl
     * still counts as seen. Such a notice resumes the chain at once.
     */
    private fun showNotifyDialog(data: NotifyInfo, cont: Continuation<Boolean>) {
        CacheStore.putDeviceValue("merchantNotifyId", data.id)
        if ("IMAGE" == data.msgType && !ValidationUtils.isHttpUrl(
                data.imgUrl
            )
        ) {
            cont.resume(true)
            return
        }
        // Text notices pass their content and an empty image URL, and image notices pass the
        // reverse, so only one of the two is ever set.
        DialogFactory.showNotifyDialog(
            fragment = this,
            content = if ("IMAGE" == data.msgType) "" else {
                // 非图片类型使用
                data.content.orEmpty()
            },
            imgUrl = if ("IMAGE" == data.msgType) {
                // [图片类]通知/弹窗特有
                data.imgUrl.orEmpty()
            } else {
                ""
            }
        ).setCallback {
            // Closing the dialog through its own callback lets the startup chain go on to the
            // start-page check.
            cont.resume(true)
        }.setKeyListener { dialog, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss()
                cont.resume(true)
                return@setKeyListener true
            }
            return@setKeyListener false
        }
    }

    /** 显示每天弹窗 */
    private fun showActionDialog(data: NotifyInfo, cont: Continuation<Boolean>) {
        // Confirm opens jumpUrl in the merchant web page only when it is non-empty, then
        // dismisses. The dismiss callback resumes the chain however the dialog was closed.
        DialogFactory.showTipsDialogForFragment(this, data.title, data.content.orEmpty())
            .setConfirmButton(callback = { dialog ->
                if (!data.jumpUrl.isNullOrEmpty()) {
                    Router.openWebPage(
                        requireContext(), "/merchant/web/WebMerchantActivity", data.jumpUrl
                    )
                }
                dialog.dismissAllowingStateLoss()
            }).setDismissCallback {
                cont.resume(true)
            }
    }

    /** 显示更新弹窗并处理下载逻辑 */
    private fun showUpdateDialog(data: VersionInfo?, cont: Continuation<Boolean>) {
        // True for every upType other than MANDATORY. It shows the close button, and it decides
        // what the back key does below.
        val closable = "MANDATORY" != data?.UP_TYPE
        // onOk goes to the download path only when AppUpdater.updateViaStore returns true. It then
        // switches the dialog to its download layout and fetches UP_URL. onClose cancels any
        // running download, and dismissal resumes the chain.
        DialogFactory
            .showUpdateDialogForFragment(
                fragment = this,
                content = data?.CONTENT.orEmpty(),
                showClose = closable,
                onOk = { dialog ->
                    if (AppUpdater.updateViaStore(
                            requireContext(),
                            "",
                            data?.MARKET_NAME.orEmpty()
                        )
                    ) {
                        dialog.showDownloadLayout()
                        downloadApk(
                            data?.UP_URL.orEmpty(),
                            dialog
                        )
                    }
                },
                cancelCall = DialogInterface.OnKeyListener { dialog, keyCode, event ->
                    if (!closable && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back on a mandatory update (upType MANDATORY) finishes the host
                        // activity instead of dismissing the dialog.
                        activity?.finish()
                        return@OnKeyListener true
                    }
                    if (closable && event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                        // Back on a closable update dismisses the dialog; its dismiss callback
                        // lets the startup chain go on.
                        dialog.dismiss()
                        return@OnKeyListener true
                    }
                    return@OnKeyListener false
                },
                onClose = {
                    downloader?.cancel()
                }).setDismissCallback { cont.resume(true) }
    }

    /** 下载安装包，地址为空时关闭弹窗 */
    private fun downloadApk(url: String, dialog: UpdateVersionDialog) {
        if (TextUtils.isEmpty(url)) {
            // With no URL the dialog is closed right away. Its dismiss callback then resumes the
            // startup chain.
            dialog.dismissAllowingStateLoss()
            return
        }
        // The task is stored before it starts so onClose can cancel it. Its callback is bound to
        // this dialog.
        downloader = UpdateDownloadTask(requireContext(), url, false, UpdateVersionCallback(dialog))
        downloader?.start()
    }

    /** 检查App更新 */
    private suspend fun checkAppUpdate(): Boolean = suspendCoroutine { cont ->
        ApiClient.createService(HomeApi::class.java).checkVersions().enqueue(LambdaCallback(
            { data ->
                if (data != null && MoneyFormatter.isYes(data.UP_FLAG)) {
                    // An update dialog is shown only when data exists and UP_FLAG passes
                    // MoneyFormatter.isYes. The chain then waits for that dialog's dismissal.
                    showUpdateDialog(data, cont)
                    return@LambdaCallback
                }
                cont.resume(true)
            }, {
                // A failed version request shows the error and still resumes with true, so the
                // check never stops the startup chain. Every path of this method yields true.
                FragmentUiHelper.showError(this, it)
                cont.resume(true)
            }))
    }

    /** 检查系统通知 */
    private suspend fun checkNotify(): Boolean =
        suspendCoroutine { cont ->
            ApiClient.createService(HomeApi::class.java).findNoticeList()
                .enqueue(LambdaCallback({ data ->
                    if (!data.isNullOrEmpty()) {
                        // Only the first notice in the list is considered. It pops up when isPop
                        // is exactly "Y" and its id differs from the stored merchantNotifyId. An
                        // empty list or an error resumes at once.
                        val notifyInfo = data[0]
                        // 开关 为Y && 展示即刻
                        if ("Y" != notifyInfo.isPop) {
                            cont.resume(true)
                            return@LambdaCallback
                        }
                        // 去重
                        val notifyId = CacheStore.getDeviceValue("merchantNotifyId")
                        if (notifyId == notifyInfo.id) {
                            cont.resume(true)
                            return@LambdaCallback
                        }
                        showNotifyDialog(notifyInfo, cont)
                        return@LambdaCallback
                    }
                    cont.resume(true)
                },
                    { cont.resume(true) }))
        }

    /** 检查开屏弹窗 */
    private suspend fun checkStartPage(): Boolean = suspendCoroutine { cont ->
        ApiClient.createService(HomeApi::class.java).findAppBanner("START_PAGE")
            .enqueue(LambdaCallback({ data ->
                if (!data.isNullOrEmpty()) {
                    // All START_PAGE banners go into one ad dialog, and the chain waits until that
                    // dialog is closed. An error is shown and the chain continues.
                    showImagePopup(data, cont)
                } else {
                    cont.resume(true)
                }
            }, {
                FragmentUiHelper.showError(this, it)
                cont.resume(true)
            }))
    }

    /** 检查每日弹窗 */
    private suspend fun checkDailyPopup(): Boolean =
        suspendCoroutine { cont ->
            ApiClient.createService(HomeApi::class.java).queryPop().enqueue(LambdaCallback({ data ->
                if (!data.isNullOrEmpty()) {
                    // The key is built per notice code, so each code keeps its own last-shown
                    // date. Only the first popup in the list is used.
                    val notifyInfo = data.first()
                    val tagTime = "${notifyInfo.code}_LastShowTime"
                    val nowTime = TimeUtils.getNowString(
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                    )
                    val lastTime = SPUtils.getInstance().getString(tagTime)
                    // Dates in yyyy-MM-dd form are zero-padded with the most significant field
                    // first, so string order matches calendar order. A later day compares greater,
                    // while the same day is equal and falls through. Today's date is saved before
                    // the dialog shows, so each code pops at most once per day.
                    if (nowTime > lastTime) {
                        SPUtils.getInstance().put(tagTime, nowTime)
                        showActionDialog(notifyInfo, cont)
                        return@LambdaCallback
                    }
                }
                cont.resume(true)
            }, { cont.resume(true) }))
        }

    /** 进入首页 */
    private suspend fun navigateToMain(needLogin: Boolean = true): Boolean =
        MerchantAuthHelper.checkRealNameAuth(
            "/merchant/main/MainActivity", activity as BaseActivity?, needLogin
        )

    /** 登录校验 */
    internal fun checkLogin(): Boolean = AccountManager.isLogin()

    /** 实名校验 */
    internal suspend fun checkVerified(): Boolean = navigateToMain()

    /** 加载首页 */
    private fun loadHomePage() {
        // HOME_PAGE banners feed the carousel. On failure null is passed, and setupBanner turns
        // that into the default slide.
        ApiClient.createService(HomeApi::class.java).findAppBanner("HOME_PAGE")
            .enqueue(LambdaCallback({ data ->
                setupBanner(data)
            }, {
                setupBanner(null)
            }))
    }

    /** 加载功能 */
    private fun loadFuncs() {
        // On success the grid is built and badges are requested next. On failure the grid is built
        // from the defaults and no badge request is made.
        ApiClient.createService(HomeApi::class.java).queryMenuByApp()
            .enqueue(LambdaCallback({ data ->
                onLoadFuncsSuccess(data)
            }, {
                onLoadFuncsFailed(null)
            }))
    }

    /** 功能列表加载成功后，拉取角标数据 */
    private fun onLoadFuncsSuccess(data: List<HomeBaseFunc>?) {
        // A null response counts as empty, which makes updateFuncs use the defaults. Badges are
        // requested only after the grid exists, so applyFuncState has items to update when its
        // reply arrives.
        val list = data ?: emptyList()
        updateFuncs(list)
        loadFuncPrices()
    }

    /**
     * loadFuncs always passes null here, so a failed menu request shows the built-in defaults.
     */
    private fun onLoadFuncsFailed(data: List<HomeBaseFunc>?) {
        updateFuncs(data ?: emptyList())
    }

    /** 加载增加 */
    private fun loadAddedConfig() {
        // ADDED_CFG entries fill the two-column grid. Null from a failure hides the whole section.
        ApiClient.createService(HomeApi::class.java)
            .findAppBanner("ADDED_CFG")
            .enqueue(LambdaCallback({ data -> bindIncrList(data) },
                { bindIncrList(null) }))
    }

    /** 加载消息轮播 */
    private fun loadMsgBanner() {
        // The message strip shows at most one message. Both outcomes go through showMsgBanner,
        // which hides the strip when given null.
        ApiClient.createService(HomeApi::class.java)
            .findByPageAll()
            .enqueue(LambdaCallback({ data -> onLoadMsgBannerSuccess(data) },
                { onLoadMsgBannerFailed(null) }))
    }

    /**
     * Only the first message is used. An empty or null list gives null, which hides the strip.
     */
    private fun onLoadMsgBannerSuccess(data: List<MerMsgInfo>?) {
        // data本身是List<MerMsgInfo>，直接取第一条
        val info = if (!data.isNullOrEmpty()) data[0] else null
        showMsgBanner(info)
    }

    /**
     * The failure path always passes null, so a failed request hides the strip.
     */
    private fun onLoadMsgBannerFailed(data: MerMsgInfo?) {
        showMsgBanner(data)
    }

    /**
     * A failed stats request leaves the figures from the previous successful load on screen.
     */
    private fun loadStats() {
        ApiClient.createService(HomeApi::class.java)
            .getTransHome()
            .enqueue(LambdaCallback(
                { data -> bindStats(data) },
                {
                    // 加载失败，不阻断页面
                }
            ))
    }

    /** 加载功能标签角标 */
    private fun loadFuncPrices() {
        // dataLoaded is set after either outcome. This is what lets later refreshData calls
        // re-request badges.
        ApiClient.createService(HomeApi::class.java)
            .queryTipByMenu()
            .enqueue(LambdaCallback(
                { data -> applyFuncState(data); dataLoaded = true },
                {
                    // 加载失败，不阻断页面
                    dataLoaded = true
                }
            ))
    }

    /** 启动初始任务 */
    private fun startInitTasks() {
        // These four loads run side by side and do not depend on one another. Each one updates its
        // own part of the screen when its reply arrives.
        loadHomePage()
        loadFuncs()
        loadMsgBanner()
        loadAddedConfig()
        // Each check returns only after its dialog has closed, so two startup popups never
        // overlap. The Boolean results are ignored. Because the coroutine runs in the fragment's
        // lifecycleScope, it is cancelled when that lifecycle is destroyed, and any step still
        // suspended then never continues.
        lifecycleScope.launch {
            // 检查更新
            checkAppUpdate()
            // 检查系统通知
            checkNotify()
            // 查询开屏页引导弹窗
            checkStartPage()
            // 跳转首页
            navigateToMain()
            // 检查每日弹窗
            checkDailyPopup()
        }
    }

    /** 跳转页面 */
    private fun openUrl(url: String?, title: String?, needCloseUrl: Boolean = true) {
        // Only http URLs are opened. Any other path, including an empty one, makes the tap do
        // nothing.
        if (!ValidationUtils.isHttpUrl(url)) {
            return
        }
        lifecycleScope.launch {
            Router.openWebPage(
                requireContext(),
                "/merchant/web/WebMerchantActivity",
                url,
                title.orEmpty()
            )
        }
    }

    /** 增加列表样式 */
    private fun bindIncrList(data: List<BannerInfo>?) {
        // Every call builds a new two-column grid and adapter. With one span per item there are
        // two tiles per row, so five entries give three rows and the last row holds one tile.
        if (data.isNullOrEmpty()) {
            binding.incrFuncLayout.visibility = View.GONE
            return
        }
        binding.incrFuncLayout.visibility = View.VISIBLE
        val manager = GridLayoutManager(requireContext(), 2)
        binding.incrFuncRv.layoutManager = manager
        val adapter = UiAdapter(requireContext())
        binding.incrFuncRv.adapter = adapter
        val dataItemList = arrayListOf<UiDataItem<*, *>>()
        data.forEach {
            dataItemList.add(IncrItem(it))
        }
        adapter.clearItems()
        adapter.addItems(dataItemList, true)
    }

    /**
     * The listener captures this response. Each radio id picks the totals for its period, and null
     * totals are left to formatMoney and defaultZero. An unknown id returns before any text is
     * changed.
     */
    private fun bindStats(data: HomeTransTotal?) {
        binding.dataRadioGroup.setOnCheckedChangeListener { group, checkedId ->
            val totalCount = when (checkedId) {
                R.id.home_data_today -> data?.todayCount
                R.id.home_data_yesterday -> data?.yesterDayCount
                R.id.home_data_month -> data?.thisMonthCount
                else -> return@setOnCheckedChangeListener
            }
            binding.transAmount.text = ValidationUtils.formatMoney(totalCount?.transAmount)
            binding.transCount.text = ValidationUtils.defaultZero(totalCount?.transNum)
            binding.settleCount.text = ValidationUtils.defaultZero(totalCount?.settleNum)
        }
        // Today is selected by default whenever stats are bound.
        binding.dataRadioGroup.check(R.id.home_data_today)
    }

    /** 弹窗 */
    private fun showImagePopup(
        data: List<BannerInfo>?, cont: Continuation<Boolean>
    ) {
        if (data.isNullOrEmpty()) {
            return
        }
        // The image URLs keep the order of data, so the index `which` from a click maps back to
        // the same entry. Tapping the second image opens data[1].path through openUrl's http
        // check.
        val popData = data.map { it.imgUrl.orEmpty() }
        DialogFactory
            .showAdDialog(fragment = this, imgUrl = popData,
                callback = { _, which ->
                    openUrl(data[which].path, "")
                })
            .setCloseCallback {
                // Closing the ad dialog resumes the chain, which then moves on to main navigation.
                cont.resume(true)
            }.setKeyListener { dialog, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    dialog.dismiss()
                    cont.resume(true)
                    return@setKeyListener true
                }
                return@setKeyListener false
            }
    }

    /**
     * Every call creates a new layout manager and adapter. A rebuilt grid therefore shows only the
     * tipNum values already on its item objects until applyFuncState runs again.
     */
    private fun updateFuncs(data: List<HomeBaseFunc>) {
        // An empty response uses the built-in defaults. A non-empty one drops entries without
        // jumpPath, and if that leaves nothing the grid stays empty rather than falling back.
        val realFuncs: List<HomeBaseFunc> = if (data.isEmpty()) {
            listOf(
                reachActivityItem, upgradeYoukeItem, magneticCardAuthItem,
                specialCardItem, mobileWifiItem, unfreezeItem,
                shoppingMallItem
            )
        } else {
            data.filter { !it.jumpPath.isNullOrEmpty() }
        }
        funcs = realFuncs.toMutableList()
        // Page count changes are posted to the main handler before the indicator is inflated. Page
        // selection updates the indicator's point directly.
        val manager = PageGridLayoutManager(3, 4, 0)
        manager.setPageChangedListener(object : PageGridLayoutManager.PageChangedListener {
            override fun onPageCountChanged(pageCount: Int) {
                MainHandler.post { binding.pageGridIndicator.onInflate(pageCount) }
            }

            override fun onPageIndexSelected(oldIndex: Int, newIndex: Int) {
                binding.pageGridIndicator.onPointChange(newIndex)
            }
        })
        manager.setHandlingSlidingConflictsEnabled(true)
        binding.baseFuncRv.layoutManager = manager
        // Replacing the field here makes later applyFuncState calls update this grid and not a
        // discarded one.
        adapter = UiAdapter(
            requireContext()
        )
        binding.baseFuncRv.adapter = adapter
        val items = mutableListOf<UiDataItem<*, *>>()
        funcs.forEach {
            items.add(FuncItem(it))
        }
        adapter?.addItems(items, true)
    }

    /** 更新功能角标 */
    private fun applyFuncState(data: List<HomeBaseFunc>?) {
        // The method returns without changes when there are no tips or no grid items yet, so
        // badges can only be applied after updateFuncs has run.
        if (data.isNullOrEmpty()) {
            return
        }
        val currentData = adapter?.getOriginalData()
        if (currentData.isNullOrEmpty()) {
            return
        }
        // associateBy keeps the last tip for a repeated menuCode. An item with no matching tip
        // gets tipNum set to null, which clears its old badge. For tips [A:3] and a grid of A and
        // B, A shows 3 and B's badge is hidden.
        val tipMap = data.associateBy { it.menuCode }
        for (item in currentData) {
            val funcItem = item as? FuncItem ?: continue
            funcItem.getItem().tipNum = tipMap[funcItem.getItem().menuCode]?.tipNum
        }
        // 刷新功能项
        adapter?.notifyDataSetChanged()
    }

    /**
     * 功能项Item
     */
    inner class FuncItem(private val item: HomeBaseFunc) :
        UiDataItem<HomeBaseFunc, UiViewHolder>(item) {

        /**
         * This exposes the wrapped object so applyFuncState can write tipNum into it in place
         * before the rebind.
         */
        fun getItem(): HomeBaseFunc {
            return item
        }

        /**
         * Both image branches dereference imageResId with !!, so every item in the grid needs a
         * non-null imageResId. The item is used as the placeholder while the icon URL loads.
         */
        override fun onBindData(viewHolder: UiViewHolder, position: Int) {
            val imgView = viewHolder.itemView.findViewById<ImageView>(R.id.func_img)
            val descView = viewHolder.itemView.findViewById<TextView>(R.id.func_desc)
            val tipView = viewHolder.itemView.findViewById<TextView>(R.id.func_tips)
            val funcUrl = item.icon
            if (funcUrl.isNullOrEmpty()) {
                imgView.loadImageFromFragment(
                    fragment = this@HomeNewFragment,
                    placeHolderId = item.imageResId!!
                )
            } else {
                // icon is the icon URL, with imageResId as the placeholder while it loads.
                imgView.loadImageFromFragmentWithPlaceholders(
                    fragment = this@HomeNewFragment,
                    url = funcUrl,
                    placeHolderId = item.imageResId!!
                )
            }
            descView.text = item.menuName.orEmpty()
            // The badge shows only for a positive count. For example, 5 shows "5", while 0 or null
            // hides the badge.
            if ((item.tipNum ?: 0) > 0) {
                tipView.visibility = View.VISIBLE
                tipView.text = item.tipNum.toString()
            } else {
                tipView.visibility = View.GONE
            }
            // A new listener is made on every bind, with its own Ref.LongRef, the fragment and
            // this item.
            viewHolder.itemView.setOnClickListener(FuncItemClickListener(Ref.LongRef(), this@HomeNewFragment, this))
        }

        override fun getItemLayoutRes(): Int {
            return R.layout.mer_home_new_item_func
        }
    }

    /**
     * One tile of the added-config grid. Its image and tap target both come from the wrapped
     * banner.
     */
    inner class IncrItem(private val banner: BannerInfo) :
        UiDataItem<BannerInfo, UiViewHolder>(banner) {
        fun getItem(): BannerInfo {
            return banner
        }

        override fun getItemLayoutRes(): Int =
            R.layout.item_incr

        /**
         * One span in the two-column GridLayoutManager from bindIncrList puts two tiles side by
         * side.
         */
        override fun getSpanSize(): Int = 1

        override fun onBindData(viewHolder: UiViewHolder, position: Int) {
            val imgView = viewHolder.itemView.findViewById<ImageView>(R.id.img_incr)
            imgView.loadCroppedImage(
                url = banner.imgUrl.orEmpty(),
                round = DisplayUtil.dp2px(
                    8f,
                    this@HomeNewFragment.resources
                ),
                placeHolderId = R.mipmap.ic_loan_market_mer
            )
            // A tap goes through openUrl, so only paths that pass its http check open the web
            // page.
            viewHolder.itemView.setOnClickListener {
                openUrl(banner.path, banner.name)
            }
        }
    }

    //<editor-fold desc="默认功能">
    private val reachActivityItem = HomeBaseFunc(
        "达标活动", "",
        R.drawable.mer_func_reach_active,
        "https://h5.merchant-pay.example/app-merchant-uk/activityList"
    )

    /**
     * These defaults are properties initialised when the fragment is constructed, before any view
     * callback can reach updateFuncs, so the fallback list never sees them unset. Each fragment
     * instance has its own objects, so badge writes stay within that instance.
     */
    private val upgradeYoukeItem = HomeBaseFunc(
        "成为优客", "",
        R.drawable.mer_func_upgrade_youke,
        "UpgradeToYouke"
    )
    private val simCardItem = HomeBaseFunc(
        "号卡专区", "",
        R.drawable.mer_func_sim_card,
        ""
    )
    private val shopMallItem = HomeBaseFunc(
        "兑鱼商城", "",
        R.drawable.mer_func_shop_mall,
        "https://mall.partner-a.example/app-mall/intelIndex?agencySno=AGENCY_SNO"
    )
    private val creditCardItem = HomeBaseFunc(
        "申卡专区", "",
        R.drawable.mer_func_credit_card,
        ""
    )
    private val magneticCardAuthItem = HomeBaseFunc(
        "磁条卡认证", "",
        R.drawable.mer_func_credit_verify,
        "MagneticCardAccreditation"
    )
    private val specialCardItem = HomeBaseFunc(
        "特惠卡包", "",
        R.drawable.mer_func_favor_cards,
        "https://h5.merchant-pay.example/app-merchant-uk/specialCardPackage"
    )
    private val mobileWifiItem = HomeBaseFunc(
        "移动wifi", "",
        R.drawable.mer_func_mobile_wifi,
        "https://h5.merchant-pay.example/app-merchant-uk/mobileWifi"
    )
    private val unfreezeItem = HomeBaseFunc(
        "交易解冻", "",
        R.drawable.mer_func_trans_frozen,
        "UnfreezeTransRecord"
    )
    private val bigSettleItem = HomeBaseFunc(
        "大额结算", "",
        R.drawable.mer_func_big_settle,
        ""
    )
    private val faceVerifyItem = HomeBaseFunc(
        "人脸认证", "",
        R.drawable.mer_func_face_verify,
        ""
    )
    private val settleSettingItem = HomeBaseFunc(
        "结算设置", "",
        R.drawable.mer_func_settle_setting,
        ""
    )
    private val linkHuishangItem = HomeBaseFunc(
        "联动惠商", "",
        R.drawable.mer_func_ld_huishang,
        "DallanexHuiShang"
    )
    private val shoppingMallItem = HomeBaseFunc(
        "购物商城", "",
        R.drawable.mer_func_shopping_mall,
        "https://saas.partner-b.example/?vccChannel=VCC_CHANNEL&sonVccChannel=SON_VCC_CHANNEL&tenantId=TENANT_ID&ka=1"
    )
    //</editor-fold>

    companion object {

    }
}

/*
 * Shows one course. It reads navigation extras into fields, fills the header, sets up a video
 * player that draws the agent's inviter code as a bitmap watermark through a custom GL renderer,
 * and builds a two-page tab bar and pager holding the class list and the introduction. The tab bar
 * and pager follow each other both ways, and currentTab keeps the pager-to-tab path from
 * reselecting a tab that is already selected. The adapter creates the fragment for each position
 * once and keeps the first as classListFragment, which playVideo and toggleCollect update with the
 * playing id and its favourite state. One second after creation, playback starts if the video
 * path, class title and class id are all non-empty, and onDestroy removes that pending callback.
 */
package com.dallanex.agent.college

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.shuyu.gsyvideoplayer.utils.GSYVideoType
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import com.tech.android.base.uikit.tab.common.ITabLayout
import com.tech.android.base.uikit.tab.top.TabTopInfo
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.agent.R
import com.dallanex.agent.databinding.ActivityCourseDetailAgentBinding
import com.dallanex.common.R as CommonR
import com.dallanex.common.ui.view.loadImageWithPlaceholder
import com.dallanex.common.ui.view.loadImageWithOptions
import com.dallanex.common.video.VideoBaseActivityDetail
import app.http.LambdaCallback
import app.common.MoneyFormatter
import app.network.college.CollegeApi
import app.network.headers.ApiClient
import app.profile.AccountManager
import com.bumptech.glide.request.RequestOptions
import render.BitmapRenderer
import render.GlRenderer
import ui.helper.ActivityUiHelper

/**
 * 服务商端课程详情页面
 * Android View 实现
 */
@Route(path = "/agent/college/CourseDetailAgentActivity")
class CourseDetailAgentActivity : VideoBaseActivityDetail() {

    /**
     * Filled from the extra "id" by ARouter.inject in onCreate. All the injected fields below are
     * null until then, and also when an extra is absent.
     */
    @Autowired(name = "id")
    @JvmField
    var courseId: String? = null
    @Autowired
    @JvmField
    var imagePath: String? = null
    @Autowired
    @JvmField
    var title: String? = null
    @Autowired
    @JvmField
    var clickTimes: String? = null
    @Autowired
    @JvmField
    var createTime: String? = null
    @Autowired
    @JvmField
    var content: String? = null
    @Autowired
    @JvmField
    var videoPath: String? = null
    @Autowired
    @JvmField
    var classTitle: String? = null
    @Autowired
    @JvmField
    var classId: String? = null


    /**
     * Holds the page last reached through the pager, starting at 0. initTabs selects this tab, and
     * the page listener compares against it.
     */
    private var currentTab: Int = 0
    private val tabInfos = mutableListOf<TabTopInfo<*>>()
    /**
     * Set only when the adapter first builds position 0. Until then, the ?. calls that pass it the
     * course id and favourite state do nothing.
     */
    private var classListFragment: CourseClassListFragment? = null
    /**
     * Runs the delayed autoplay on the main thread; onDestroy clears it.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Initialize binding
        bind(R.layout.activity_course_detail_agent)

        // Must come before the reads below, because the header and the delayed autoplay depend on
        // the injected extras.
        ARouter.getInstance().inject(this)

        // 传递参数
        binding.courseImg.loadImageWithPlaceholder(imagePath ?: "")
        binding.courseInfoName.text = title
        // For example, clickTimes "120" shows "120+人学过", and a null value shows only "+人学过".
        binding.courseInfoStudyCount.setText((clickTimes ?: "") + "+人学过")
        binding.courseInfoDate.setText(createTime)

        // 返回按钮
        binding.actionBack.setOnClickListener(BackClickListener(this))

        // The GL surface render type is chosen before the custom GL renderer is attached to the
        // player below.
        GSYVideoType.setRenderType(GSYVideoType.GLSURFACE)

        // Watermark text is the agent's inviter code, with a fallback
        val userProfile = AccountManager.getUserProfile()
        val agentInfo = userProfile?.agentInfo
        // The fixed fallback is used when the profile, its agent info or the inviter code is null.
        val ineviteCode = agentInfo?.inviterCode?: "88888888";
        // Generate watermark bitmap
        val fontSize = DisplayUtil.dp2px(13f, resources)
        val bitmap =
            MoneyFormatter.createTextBitmap(fontSize.toFloat(), ineviteCode)
        // Set custom renderer
        glRenderer = GlRenderer();
        // Both renderers are kept in fields declared outside this class.
        watermarkRenderer = BitmapRenderer(bitmap, 0.4f)


        glRenderer?.setWatermark(watermarkRenderer);
        getVideoPlayer().setCustomGLRenderer(glRenderer)
        getVideoPlayer().setGLRenderMode(0)

        // Add tab info
        initTabs()

        // TextUtils.isEmpty treats null as empty, so all three checks passing makes the !! safe.
        // Playback starts with collected set to true, which shows the checkbox as checked.
        handler.postDelayed(
            {
                if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(classTitle) && !TextUtils.isEmpty(classId)) {
                    playVideo(videoPath!!, classTitle!!, classId!!, true)
                }
            },
            1000
        )
    }


    /**
     * Moves the pager when a tab is selected, without animation.
     */
    private val tabSelectListener: ITabLayout.OnTabSelectedListener<TabTopInfo<*>> =
        object : ITabLayout.OnTabSelectedListener<TabTopInfo<*>> {
            override fun onTabSelectedChange(
                index: Int,
                prevInfo: TabTopInfo<*>?,
                nextInfo: TabTopInfo<*>
            ) {

                // Skipped when the pager is already on that page, for example when the tab was
                // selected by the page listener below.
                if (binding.viewPager.currentItem != index) {
                    binding.viewPager.setCurrentItem(index, false)
                }
            }
        }

    /**
     * Casts the binding set up by bind(). It is only valid after bind() runs in onCreate.
     */
    override val binding: ActivityCourseDetailAgentBinding
        get() = super.binding as ActivityCourseDetailAgentBinding

    /**
     * Both tabs use the same two colours and 14f text in both states. The order they are added in
     * decides the page order: index 0 is the class list and index 1 is the introduction, which
     * getItem depends on.
     */
    private fun initTabs() {
         val yellow = resources.getColor(CommonR.color.color_666)
         val red = resources.getColor(CommonR.color.color_f23939)
        val courseClassTabInfo =
            TabTopInfo(
                "课程目录",
                yellow,
                red
            )
        courseClassTabInfo.defaultSize = 14f
        courseClassTabInfo.selectedSize = 14f
        val courseDescTabInfo =
            TabTopInfo(
                "课程介绍",
                yellow,
                red
            )
        courseDescTabInfo.defaultSize = 14f
        courseDescTabInfo.selectedSize = 14f

        tabInfos.add(courseClassTabInfo)
        tabInfos.add(courseDescTabInfo)
        binding.tabTopLayout.inflateInfo(tabInfos)
        binding.tabTopLayout.addTabSelectedChangeListener(tabSelectListener)
        // Set up ViewPager
         if (binding.viewPager.adapter == null) {
            binding.viewPager.adapter =
                CourseTypeAdapter(
                    supportFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                )
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {

                    // Updates the tab bar only on a real page change and records the new page, so
                    // the tab listener finds the pager already in place.
                    if (position != currentTab) {
                        binding.tabTopLayout.defaultSelect(tabInfos[position]!!)
                        currentTab = position
                    }
                }
            })
        }
        val adapter = binding.viewPager.adapter as CourseTypeAdapter
        // The adapter copies the list and notifies the pager, which sets its page count to 2.
        adapter.updateTabs(tabInfos)

        // Select the current tab
        binding.tabTopLayout.defaultSelect(tabInfos[currentTab]!!)
    }

    /**
     * Chooses add or remove by the checkbox's current checked state. The checkbox flips, and the
     * class list gets "Y" or "N", only after the server call succeeds, so a failed call leaves the
     * state unchanged and shows the error instead.
     */
    private fun toggleCollect(courseId: String) {
        if (!binding.checkbox.isChecked) {
            ApiClient.createService(CollegeApi::class.java)
                .addCollect(courseId).enqueue(
                    LambdaCallback(
                        {
                            showToast("收藏成功")
                            binding.checkbox.isChecked = true
                            classListFragment?.setCourseAndFavourite(courseId, "Y")
                        },
                        {
                            ActivityUiHelper.showError(this, it)
                        }
                    )
                )
        } else {
            ApiClient.createService(CollegeApi::class.java)
                .removeCollect(courseId).enqueue(
                    LambdaCallback(
                        {
                            showToast("已取消收藏")
                            binding.checkbox.isChecked = false
                            classListFragment?.setCourseAndFavourite(courseId, "N")
                        },
                        {
                            ActivityUiHelper.showError(this, it)
                        }
                    )
                )
        }
    }

    override fun getDetailOrientationRotateAuto(): Boolean {
        return true
    }

    /**
     * Swaps the cover and back button for the favourite checkbox. The touch listener consumes
     * every event, so the checkbox never toggles itself: only ACTION_UP calls toggleCollect, which
     * waits for the server. Each call replaces the listener, so it acts on the latest id.
     */
    fun playVideo(url: String, title: String, id: String, collected: Boolean) {
        binding.courseImg.visibility = View.GONE
        binding.actionBack.visibility = View.GONE
        binding.checkbox.visibility = View.VISIBLE
        binding.checkbox.isChecked = collected
        binding.checkbox.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                toggleCollect(id)
            }
            true
        }
        // Starts playback through the base class, then tells the class list which item is playing.
        startPlay(url, title)
        classListFragment?.setCourseId(id)
    }

    override fun clickForFullScreen() {

    }

    /**
     * Glide's frame option is in microseconds, so 2000000L takes the frame 2 s into the video as
     * the cover.
     */
    fun loadCover(imageView: ImageView, url: String) {
        // 设置ImageView的scaleType为CENTER_CROP以保持宽高比
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP

        // 创建ImageOptions，取视频帧并居中裁剪
        val options = RequestOptions().frame(2000000L).centerCrop()

        // 使用loadImageWithOptions加载图片
        imageView.loadImageWithOptions(url, options)
    }

    @Override
    override fun buildVideoOptions(url: String, title: String): GSYVideoOptionBuilder {
        // A new thumbnail view is built each time, showing a frame taken from the same video URL.
        val imageView = ImageView(this)
        loadCover(imageView, url)

        return GSYVideoOptionBuilder()
            .setThumbImageView(imageView) //设置视频封面图
            .setUrl(url)
            .setCacheWithPlay(true)
            .setVideoTitle(title)
            .setIsTouchWiget(true)
            .setAutoFullWithSize(true)
            .setRotateViewAuto(false)
            //在全屏情况下是否锁定
            .setLockLand(false)
            //是否需要全屏动画效果
            .setShowFullAnimation(true)
            .setNeedLockFull(true)
            //滑动的进度与手指滑动窗口的比率
            .setSeekRatio(1f)
    }

    override fun getVideoPlayer(): StandardGSYVideoPlayer {
        return binding.detailPlayer
    }

    /**
     * Drops the pending autoplay before teardown, so playVideo cannot run on a destroyed activity.
     */
    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


    /**
     * An inner class, so that getItem can read courseId and content and store classListFragment on
     * the activity.
     */
    inner class CourseTypeAdapter constructor(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(
            fm, behavior
        ) {
        private val tabInfos: MutableList<TabTopInfo<*>> =
            java.util.ArrayList<TabTopInfo<*>>()
        /**
         * Its initial capacity comes from tabInfos, which is still empty at this point; the
         * SparseArray grows as fragments are added.
         */
        private val fragmentCache: SparseArray<Fragment> = SparseArray<Fragment>(
            tabInfos.size
        )

        fun updateTabs(localTabInfos: List<TabTopInfo<*>>) {
            tabInfos.clear()
            tabInfos.addAll(localTabInfos)
            notifyDataSetChanged()
        }

        override fun getCount(): Int {
            return tabInfos.size
        }

        override fun getItem(position: Int): Fragment {
            // Returns the cached instance when there is one. Otherwise position 0 builds the class
            // list from courseId, or "" if it is null, and stores it in classListFragment. Any
            // other position, such as 1, builds the introduction from content, or "" if it is
            // null.
            var fragment = fragmentCache[position, null]
            if (fragment == null) {
                if (position == 0) {
                    classListFragment = CourseClassListFragment.newInstance(
                        courseId ?: ""
                    )
                    fragment = classListFragment
                } else {
                    fragment = CourseIntroduAgentFragment.createInstance(content ?: "")
                }
                fragmentCache.put(position, fragment)
            }
            return fragment!!
        }
    }
}

/*
 * Presents a two-page login screen, merchant page first and agent page second, and runs quick
 * login through the WX or QQ platform via ThirdPlatManager. A ViewPager hosts the two login
 * fragments, and the current page's agreement check must pass before a platform login starts. The
 * unionId returned by the platform goes to the merchant or agent login endpoint chosen by the
 * current page, together with the stored push id. On success the profile is stored in
 * AccountManager and the user is sent either to the matching main screen or to a blocking
 * change-password prompt. One specific API error routes to phone binding instead, and other errors
 * are shown to the user.
 */
package com.dallanex.linkageguest.user

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.utils.DisplayUtil
import com.dallanex.common.ui.component.BaseActivity
import com.dallanex.common.ui.component.BaseFragment
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.linkageguest.R
import com.dallanex.linkageguest.databinding.ActivityLoginBinding
import com.dallanex.linkageguest.user.fragment.FragmentAgentLogin
import com.dallanex.linkageguest.user.fragment.FragmentMerchantLogin
import app.http.ApiException
import app.http.LambdaCallback
import app.merchant.ApiClient
import app.gateway.LoginApi
import app.common.JPushIdStore
import app.common.Router
import app.common.SdkInitializer
import com.dallanex.common.utils.ThirdPlatManager
import app.profile.AccountManager
import app.profile.AgentUserProfile
import app.profile.MerchantUserProfile
import app.profile.UserProfile
import com.dallanex.agent.http.api.user.UserAgentApi
import ui.helper.dismissLoading
import ui.helper.showError
import ui.helper.showLoading

/**
 * Reached through the router path /user/login; ARouter fills the autowired fields from the launch
 * extras when onCreate calls inject.
 */
@Route(path = "/user/login")
class LoginActivity : BaseActivity() {

    @JvmField
    @Autowired(name = "type")
    var loginType: String? = null

    /**
     * Stays false unless the launch extras set it; when true, onCreate runs SdkInitializer.initAll
     * before the layout is bound.
     */
    @JvmField
    @Autowired
    var init: Boolean = false

    /**
     * Page classes in position order: index 0 is the merchant page and index 1 the agent page, and
     * loginWithPlatform and requestLogin depend on that order.
     */
    private lateinit var loginFragments: List<Class<out Fragment>>
    private lateinit var loginAdapter: LoginAdapter

    override val binding: ActivityLoginBinding
        get() = super.binding as ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to come before the init check below, otherwise init would still hold its
        // default false.
        ARouter.getInstance().inject(this)
        if (init) {
            SdkInitializer.initAll(this)
        }
        // The layout must be bound before initViewPager and the click listeners, because both go
        // through binding.
        bind(R.layout.activity_login)
        initViewPager()

        // Clicks within 800 ms of the previous one are ignored
        binding.ivWxAction.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                val timeInterval = currentTimeMillis - lastClickTime
                // lastClickTime is updated even on ignored taps, so a run of taps less than 800 ms
                // apart keeps being dropped: after an accepted tap at T, taps at T+500 and T+1000
                // are both ignored. The first tap always passes, since lastClickTime starts at 0.
                lastClickTime = System.currentTimeMillis()
                if (timeInterval < 800) return
                // The page index passed here picks both the agreement check and the merchant or
                // agent endpoint.
                loginWithPlatform("WX", binding.loginContentVp.currentItem)
            }
        })

        // Same debounce as the WX button but with its own lastClickTime, so a WX tap never delays
        // a QQ tap.
        binding.ivQqAction.setOnClickListener(object : View.OnClickListener {
            private var lastClickTime: Long = 0
            override fun onClick(v: View?) {
                val currentTimeMillis = System.currentTimeMillis()
                val timeInterval = currentTimeMillis - lastClickTime
                lastClickTime = System.currentTimeMillis()
                if (timeInterval < 800) return
                loginWithPlatform("QQ", binding.loginContentVp.currentItem)
            }
        })
    }

    private fun initViewPager() {
        // Must be assigned before LoginAdapter is built, because the adapter's cache sizes itself
        // from loginFragments.
        loginFragments = listOf(
            FragmentMerchantLogin::class.java,
            FragmentAgentLogin::class.java
        )
        // With this behavior only the visible page's fragment is moved to the resumed state; the
        // other stays started.
        loginAdapter = LoginAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        binding.loginContentVp.pageMargin = DisplayUtil.dp2px(10f, resources)
        binding.loginContentVp.adapter = loginAdapter
        binding.loginContentVp.currentItem = 0
        // The indicator gets one point per page, two here, and the page-change listener below
        // moves the highlight on each selection.
        binding.vpIndicator.onInflate(loginFragments.size)
        binding.loginContentVp.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                binding.vpIndicator.onPointChange(position)
            }
        })
    }

    private inner class LoginAdapter constructor(fm: FragmentManager, behavior: Int) :
        FragmentPagerAdapter(fm, behavior) {
        /**
         * Fragments are cached by page position. The cache is filled by getItem and instantiateItem.
         */
        private val fragmentCache = SparseArray<BaseFragment>(loginFragments.size)

        /**
         * Returns null for a position that has not been instantiated yet.
         */
        fun getFragment(position: Int): BaseFragment? {
            return try {
                fragmentCache[position]
            } catch (e: Exception) {
                null
            }
        }

        override fun getCount(): Int {
            return loginFragments.size
        }

        /**
         * FragmentPagerAdapter calls this only when its FragmentManager holds no fragment for the
         * page. The page is created by reflection from loginFragments, which needs a public
         * no-argument constructor, and is cached by position.
         */
        override fun getItem(position: Int): Fragment {
            var fragment: BaseFragment? = fragmentCache.get(position, null)
            if (fragment == null) {
                val cla = loginFragments[position]
                fragment = cla?.newInstance() as BaseFragment?
                fragmentCache.put(position, fragment)
            }
            return fragment!!
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // super.instantiateItem reuses a fragment that the FragmentManager already holds, for
            // example after the activity is recreated, without calling getItem. Storing the result
            // here keeps getFragment pointing at the instance actually on screen.
            val item = super.instantiateItem(container, position)
            (item as? BaseFragment)?.let { fragmentCache.put(position, it) }
            return item
        }
    }

    private fun loginWithPlatform(platformName: String, position: Int) {
        // The fragment is looked up by the pager's current item, and the click handlers pass that
        // same value as position, so the cast below matches the page.
        val fragment = loginAdapter.getFragment(binding.loginContentVp.currentItem)
        when (position) {
            0 -> {
                val merchantFragment = fragment as FragmentMerchantLogin
                // If the merchant page's agreement check fails, no platform login is started.
                if (!merchantFragment.isAgreementChecked()) {
                    return
                }
            }

            1 -> {
                val agentFragment = fragment as FragmentAgentLogin
                if (!agentFragment.checkAgreementChecked()) {
                    return
                }
            }
        }
        // Both branches use the same flow and differ only in the platform object handed to
        // ThirdPlatManager; platform failures go to showError.
        if ("WX" == platformName) {
            ThirdPlatManager
                .login(ThirdPlatManager.getWX(),
                    { unionId ->
                        VLog.d("quick login unionId received")
                        // Page 0 selects the merchant endpoint and any other page the agent
                        // endpoint.
                        requestLogin(position == 0, platformName, unionId)
                    }, { e -> showError(e) })
        } else if ("QQ" == platformName) {
            ThirdPlatManager.login(ThirdPlatManager.getQQ(),
                { unionId ->
                    VLog.d("quick login unionId received")
                    requestLogin(position == 0, platformName, unionId)
                }, { e -> showError(e) })
        } else {
            // Reached for any platform name other than WX or QQ; the click handlers in this class
            // pass only those two.
            showToast("功能尚未开通")
        }
    }


    private fun requestLogin(isMerchant: Boolean, thirdType: String, unionId: String) {
        // The loading indicator is dismissed by both success handlers and by the phone-binding
        // branch of the error handlers.
        showLoading()
        // 处理登录逻辑
        if (isMerchant) {
            // Merchant logins go through app.merchant.ApiClient and agent logins through
            // app.network.headers.ApiClient. Both send the unionId and the push id.
            ApiClient.createService(LoginApi::class.java)
                .tripartiteLogin(unionId, JPushIdStore.jpushId)
                .enqueue(
                    LambdaCallback(
                        successListener = { data: MerchantUserProfile ->
                            onMerchantLoginSuccess(
                                this,
                                data
                            )
                        },
                        failureListener = { e: Throwable ->
                            onMerchantLoginError(
                                this,
                                unionId,
                                thirdType,
                                e
                            )
                        })
                )
        } else {
            // The agent call uses a different ApiClient and service from the merchant one, but
            // passes the same unionId and push id.
            app.network.headers.ApiClient.createService(UserAgentApi::class.java)
                .quickAgentLogin(unionId, JPushIdStore.jpushId)
                .enqueue(
                    LambdaCallback(
                        successListener = { data: AgentUserProfile ->
                            onAgentLoginSuccess(
                                this, data
                            )
                        },
                        failureListener = { e: Throwable ->
                            onAgentLoginError(
                                this,
                                unionId,
                                thirdType,
                                e
                            )
                        })
                )
        }
    }

    /**
     * The dialog cannot be closed with back or by touching outside, so confirming, which opens
     * ModifyPasswordActivity with the given type and a page title, is the way forward. This login
     * screen stays open on this path.
     */
    fun showInitialPasswordTip(type: String) {
        DialogFactory.showSimpleTipsDialog(
            this, "提示",
            "当前登录密码为初始密码，为了您的账户和资金安全，请修改密码"
        )
            .setConfirmButton(callback = { dialog ->
                val args = Bundle()
                args.putString("pageTitle", "设置")
                args.putString("type", type)
                Router.navigate(this, "/user/ModifyPasswordActivity", args)
                dialog.dismissAllowingStateLoss()
            })
            .setBackCancelable(false)
            .setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * On success the activity is passed in explicitly, and it is used for dismissing loading,
         * showing the tip and navigation.
         */
        private fun onMerchantLoginSuccess(
            activity: LoginActivity,
            response: MerchantUserProfile
        ) {
            // The merchant response goes in the second UserProfile slot with the first left null;
            // the agent path uses the reverse order.
            val profile = UserProfile(null, response)
            activity.dismissLoading()
            // The account is recorded before the password check, so the user is already logged in
            // even when the change-password prompt is shown.
            AccountManager.loginSuccess(AccountManager.UserType.MERCHANT, profile)
            // When merchantInfo is null or its passwordType is not "I", login goes straight to the
            // main screen.
            if (profile.merchantInfo != null) {
                val merchantInfo = profile.merchantInfo
                // The value "I" in passwordType is what triggers the password tip instead of
                // navigation.
                if ("I" == merchantInfo!!.passwordType) {
                    activity.showInitialPasswordTip("MERCHANT")
                    return
                }
            }

            // The callback given to Router.navigate finishes the login screen, so it does not stay
            // behind the merchant main screen.
            Router.navigate(
                activity,
                "/merchant/main/MainActivity"
            ) { finishMerchantNavigation(activity) }
        }


        private fun finishMerchantNavigation(activity: LoginActivity) {
            activity.finish()
        }

        private fun onMerchantLoginError(
            activity: LoginActivity,
            unionId: String, thirdType: String,
            e: Throwable
        ) {
            if (e is ApiException) {
                // Phone binding is chosen only when both code "98" and failCode "1003" match. Any
                // other ApiException, and every non-API error, goes to showError.
                if ("98" == e.code && "1003" == e.failCode) {
                    activity.dismissLoading()
                    val args = Bundle()
                    args.putString("type", "MERCHANT")
                    args.putString("unionId", unionId)
                    args.putString("thirdType", thirdType)
                    // BindPhoneActivity receives the account type, the unionId and the platform
                    // name, so it can finish the same quick login after binding.
                    Router.navigate(activity, "/user/BindPhoneActivity", args)
                } else {
                    activity.showError(e)
                }
            } else {
                activity.showError(e)
            }
        }

        private fun onAgentLoginSuccess(
            activity: LoginActivity,
            response: AgentUserProfile
        ) {
            // The agent response fills the first UserProfile slot, mirroring the merchant handler.
            val profile = UserProfile(response, null)
            activity.dismissLoading()
            AccountManager.loginSuccess(AccountManager.UserType.AGENT, profile)

            if (profile.agentInfo != null) {
                val agentInfo = profile.agentInfo
                if ("I" == agentInfo!!.passwordType) {
                    activity.showInitialPasswordTip("AGENT")
                    return
                }
            }
            // Navigation and finishing work as in the merchant handler, but target the agent main
            // screen.
            Router.navigate(
                activity,
                "/agent/main/MainActivity"
            ) { finishAgentNavigation(activity) }
        }

        private fun finishAgentNavigation(activity: LoginActivity) {
            activity.finish()
        }

        private fun onAgentLoginError(
            activity: LoginActivity,
            unionId: String, thirdType: String,
            e: Throwable
        ) {
            if (e is ApiException) {
                // This is the same error split as onMerchantLoginError, except that the type
                // passed to phone binding is "AGENT".
                if ("98" == e.code && "1003" == e.failCode) {
                    activity.dismissLoading()
                    val args = Bundle()
                    args.putString("type", "AGENT")
                    args.putString("unionId", unionId)
                    args.putString("thirdType", thirdType)
                    Router.navigate(activity, "/user/BindPhoneActivity", args)
                } else {
                    activity.showError(e)
                }
            } else {
                activity.showError(e)
            }
        }
    }
}

/*
 * Base activity that pins font scale and display density, forces light mode, and relaunches the
 * app when BaseApplication.state is not 1. Subclasses call bind or bindLayout to set a
 * data-binding layout. bindLayout also creates a view model and forwards each LiveData message to
 * onObserved. Permission requests and activity results go through launchers registered at
 * construction. Each launcher has a single callback slot, so a new request replaces the callback
 * of one still pending.
 */
package com.dallanex.common.ui.component

import android.content.Intent
import android.content.res.Configuration
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.common.Logger
import app.http.ApiException
import com.tech.android.base.uikit.log.VLog
import com.tech.android.base.uikit.utils.ExtStatusBar
import com.dallanex.common.ui.dialog.PermissionDescDialog
import com.dallanex.common.ui.view.DialogFactory
import com.dallanex.common.viewmodel.BaseVM
import com.dallanex.common.jpush.Message
import java.util.Objects

@Suppress("UNCHECKED_CAST")
abstract class BaseActivity : AppCompatActivity() {
    private var _binding: ViewDataBinding? = null
    private var _permissionCallback: ((Boolean) -> Unit)? = null

    private var _callback: ((ActivityResult) -> Unit)? = null
    /**
     * Registered as a field initializer because launchers must be registered before the activity
     * reaches STARTED. The result goes to whichever callback startForResult stored last.
     */
    private val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            _callback?.invoke(result)
        }

    private var mPermissionDescDialog: PermissionDescDialog? = null
    private val startForPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { list ->
            mPermissionDescDialog?.dismissAllowingStateLoss()
            // Granted only if every requested permission came back true. An empty result map also
            // counts as granted, because all on an empty set is true.
            val permissionGranted =
                list.entries.all { it.value } || Objects.nonNull(list.entries) && list.entries.isEmpty()
            _permissionCallback?.invoke(permissionGranted)
        }

    /**
     * Computed once, by reflection on the window manager service: the density the default display
     * started with. Any exception yields -1, which getResources treats as unknown.
     */
    private val defaultDisplayDensity by lazy {
        try {
            val wmgClass = Class.forName("android.view.WindowManagerGlobal")
            val getWindowManagerServiceMethod = wmgClass.getMethod("getWindowManagerService")
            getWindowManagerServiceMethod.isAccessible = true
            val iWindowManager = getWindowManagerServiceMethod.invoke(wmgClass)
            val getInitialDisplayDensityMethod = iWindowManager.javaClass.getMethod(
                "getInitialDisplayDensity",
                Int::class.javaPrimitiveType
            )
            getInitialDisplayDensityMethod.isAccessible = true
            getInitialDisplayDensityMethod.invoke(iWindowManager, Display.DEFAULT_DISPLAY) as Int
        } catch (e: Exception) {
            e.printStackTrace()
            -1
        }
    }

    /**
     * Forces fontScale back to 1 so the system font-size setting does not resize text. When the
     * initial density is known, it also restores densityDpi to that density. For example, a
     * fontScale of 1.3 is rewritten to 1.0 and applied in place by updateConfiguration. All of
     * this is skipped when the scale is already 1, so density is only reset on that path.
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources != null && resources.configuration.fontScale != 1f) {
            resources.configuration.fontScale = 1.0f
            if (defaultDisplayDensity > 0) resources.configuration.densityDpi = defaultDisplayDensity
            resources.updateConfiguration(resources.configuration, resources.displayMetrics)
        }
        return resources!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {
            // Reading resources runs the override above, which reapplies the fixed scale before
            // the superclass handles the change.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // call when any screen opens to stop auto dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Any state other than 1 relaunches the app through WelcomeActivity and finishes this
        // activity. It returns before the status bar is set.
        if (BaseApplication.state != 1) {
            VLog.d("重启应用")
            BaseApplication.restartApp(application)
            finish()
            return
        }
        ExtStatusBar.setStatusBar(this, true)
    }

    /**
     * Throws if read before bind or bindLayout has set a layout.
     */
    open val binding: ViewDataBinding
        get() = _binding!!

    fun bind(layoutId: Int) {
        _binding = DataBindingUtil.setContentView(this, layoutId)
    }

    open fun onObserved(msg: Message) {

    }

    fun <T : BaseVM> bindLayout(clazz: Class<T>, @LayoutRes layoutId: Int): T {
        // NewInstanceFactory builds a new view model through its no-argument constructor on each
        // call. It is not kept in this activity's ViewModelStore, so it does not survive
        // recreation.
        val vm = ViewModelProvider.NewInstanceFactory().create(clazz)
        _binding = DataBindingUtil.setContentView(this, layoutId)
        // Observed with this activity as the lifecycle owner. A null value would throw at the
        // non-null assertion.
        vm.liveData.observe(this) {
            onObserved(it!!)
        }
        return vm
    }

    private fun explainRequestReason(permissionDesc: String): PermissionDescDialog {
        return DialogFactory.showPermissionDescDialog(this, permissionDesc)
    }

    open fun requestPermission(
        explainRequestReason: String,
        callback: ((Boolean) -> Unit)? = null,
        vararg permission: String
    ) {
        _permissionCallback = callback
        // Stops at the first permission not granted (0 is PERMISSION_GRANTED). If no permissions
        // are passed, the flag stays false and the request is still launched.
        var allPermitted = false
        for (item in permission) {
            allPermitted = ContextCompat.checkSelfPermission(this, item) == 0
            if (!allPermitted) break
        }
        if (!allPermitted) {
            startForPermission.launch(arrayOf(*permission))
            // The explanation dialog is shown alongside the system prompt and dismissed in the
            // startForPermission handler.
            mPermissionDescDialog = this.explainRequestReason(explainRequestReason)
        } else {
            _permissionCallback?.invoke(allPermitted)
        }
    }

    /**
     * Launches the request without checking current grants or showing an explanation.
     */
    open fun requestPermission(callback: ((Boolean) -> Unit)? = null, vararg permission: String) {
        _permissionCallback = callback
        startForPermission.launch(arrayOf(*permission))
    }

    fun callPhone(number: String) {
        // The number is URI-encoded so characters such as # stay part of the tel: URI. ACTION_CALL
        // dials directly and needs the CALL_PHONE permission.
        val dialIntent = Intent(Intent.ACTION_CALL, Uri.parse("tel:${Uri.encode(number)}"))
        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(dialIntent)
    }

    /**
     * @param isOverlap 是否覆盖模式
     */
    fun changeStatusBar(isOverlap: Boolean) {
        ExtStatusBar.setStatusBar(this, isOverlap)
    }

    fun startForResult(
        cls: Class<*>,
        extras: Bundle? = null,
        callback: ((ActivityResult) -> Unit)? = null
    ) {
        val intent = Intent(this, cls)
        if (extras != null) {
            intent.putExtras(extras)
        }
        // Replaces any earlier callback, so only the latest launch's result reaches a caller.
        _callback = callback
        startForResult.launch(intent)
    }

    fun showToast(msg: String?) {
        // Null or empty messages show nothing.
        if (!TextUtils.isEmpty(msg)) {
            DialogFactory.showCenteredToast(this, msg)
        }
    }

    fun showToast(error: ApiException) {
        showToast(error.msg)
    }

    override fun onResume() {
        super.onResume()
        // Logs the concrete subclass name each time a screen comes to the foreground.
        Logger.log("-->${this::class.java.name}")
    }
}

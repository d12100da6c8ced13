package com.dallanex.common.provider

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager

/**
 * Mirrors Activity members so callers depend on this interface, not an Activity.
 */
interface ActivityProvider {

    val resources: Resources

    fun getString(resId: Int): String

    fun <T : View> findViewById(idx: Int): T

    fun finish()

    fun changeStatusBar(darkContent: Boolean)

    val supportFragmentManager: FragmentManager
}

/*
 * Exposes the host activity's resources, strings, view lookup, finishing, status-bar styling and
 * fragment manager to code that holds only this interface.
 */
package com.dallanex.common.provider

import android.content.res.Resources
import android.view.View
import androidx.fragment.app.FragmentManager

interface ActivityProvider {

    fun getResources(): Resources

    fun getString(resId: Int): String

    fun <T : View> findViewById(idx: Int): T

    fun finish()

    fun changeStatusBar(darkContent: Boolean)

    fun getSupportFragmentManager(): FragmentManager
}

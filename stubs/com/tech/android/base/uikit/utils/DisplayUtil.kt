// Stand-in for the base kit's DisplayUtil: unit conversion for layout sizes.
package com.tech.android.base.uikit.utils

import android.content.res.Resources

object DisplayUtil {
    fun dp2px(dp: Float, resources: Resources): Int {
        return (dp * resources.displayMetrics.density + 0.5f).toInt()
    }
}

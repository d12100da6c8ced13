// Stand-in for part of the base kit's tab bars: reads a tab colour given as a colour int or a "#rrggbb" string.
package com.tech.android.base.uikit.tab

import android.graphics.Color

internal fun tabColor(value: Any?, fallback: Int): Int = when (value) {
    is Int -> value
    is String -> runCatching { Color.parseColor(value) }.getOrDefault(fallback)
    else -> fallback
}

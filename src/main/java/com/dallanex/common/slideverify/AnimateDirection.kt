/*
 * Limits annotated Int values to ScrollerAnimatorView.Scroll LEFT or RIGHT for lint checks.
 */
package com.dallanex.common.slideverify

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(ScrollerAnimatorView.Scroll.LEFT.toLong(), ScrollerAnimatorView.Scroll.RIGHT.toLong())
annotation class AnimateDirection

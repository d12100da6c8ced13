/*
 * Marks Int values that lint restricts to the three ScrollerAnimatorView.Speed constants.
 */
package com.dallanex.common.slideverify

import androidx.annotation.IntDef

@Retention(AnnotationRetention.RUNTIME)
@IntDef(
    ScrollerAnimatorView.Speed.SPEED_200.toLong(),
    ScrollerAnimatorView.Speed.SPEED_300.toLong(),
    ScrollerAnimatorView.Speed.SPEED_500.toLong()
)
annotation class TranslateSpeed

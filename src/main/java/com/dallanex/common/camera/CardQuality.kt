/*
 * Serializable holder of three quality flags, each kept as a String.
 */
package com.dallanex.common.camera

import java.io.Serializable

data class CardQuality(
    val IsClear: String,
    val IsComplete: String,
    val IsNoCover: String,
) : Serializable

/*
 * Serializable record of a card's position: top, left, width and height.
 */
package com.dallanex.common.camera

import java.io.Serializable

data class CardLocation(
    val top: Int,
    val left: Int,
    val width: Int,
    val height: Int,
) : Serializable

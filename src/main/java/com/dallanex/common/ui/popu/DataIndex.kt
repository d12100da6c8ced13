/*
 * Serializable code and name pair with a mutable checked flag.
 */
package com.dallanex.common.ui.popu

import java.io.Serializable

data class DataIndex(
    val code: String,
    val name: String,
    var checked: Boolean = false
) : Serializable

/*
 * Holds one withdrawal explanation text as an immutable, serializable value.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class HuiSAccDesc(val withDrawExplain: String) : Serializable

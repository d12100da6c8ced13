/*
 * Name and code with a mutable nullable checked flag defaulting to false; unlike its neighbours,
 * it is not Serializable.
 */
package com.dallanex.merchant.http.model

data class ScreenRecord(val name: String, val code: String,var checked:Boolean? = false)

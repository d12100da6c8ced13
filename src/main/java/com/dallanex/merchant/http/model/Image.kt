/*
 * Wraps one base64 text field; nothing here encodes or decodes it.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class Image(val base64: String) : Serializable

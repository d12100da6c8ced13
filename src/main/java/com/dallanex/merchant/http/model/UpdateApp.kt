/*
 * Wraps a single UpApp value in a Serializable data class.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class UpdateApp(
        val UP_APP: UpApp
) : Serializable

/*
 * Holds six non-null strings as an immutable, Java-serializable record with generated value
 * equality and copy.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

data class VersionInfo (val APP_CODE: String,
                        val CONTENT: String,
                        val UP_TYPE: String,
                        val UP_FLAG: String,
                        val UP_URL: String,
                        val MARKET_NAME: String) : Serializable

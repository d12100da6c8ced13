/*
 * Carries the user, signing, nonce, order, app and identity strings as one Serializable parameter
 * set.
 */
package app.model

import java.io.Serializable

data class WillingnessParams(
    val userId: String,
    val sign: String,
    val nonce: String,
    val orderNo: String,
    val appId: String,
    val version:String,
    val name: String,
    val idNo: String
): Serializable

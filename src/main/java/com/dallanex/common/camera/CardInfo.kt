/*
 * Serializable record of an ID-card recognition result; only cardLocation may be null, and every
 * other field is required.
 */
package com.dallanex.common.camera

import java.io.Serializable

data class CardInfo(
    val logId: String,
    val direction: Int,
    val idNumber: String,
    val birthday: String,
    val name: String,
    val address: String,
    val gender: String,
    val ethnic: String,
    val signDate: String,
    val expiryDate: String,
    val imageStatus: String,
    val cardLocation: CardLocation?
) : Serializable

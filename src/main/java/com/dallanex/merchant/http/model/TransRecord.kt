/*
 * Holds one transaction record as an immutable, Serializable value object with no behaviour of its
 * own.
 */
package com.dallanex.merchant.http.model

import java.io.Serializable

/**
 * Every field, amounts and fees included, is a non-null String, so a null value fails construction
 * and any arithmetic or date comparison needs parsing first.
 */
data class TransRecord(
        val transStatus: String,
        val transType: String,
        val transTime: String,
        val flowId: String,
        val settleDate: String,
        val settleStatus: String,
        val transWayName: String,
        val cardType: String,
        val settleCycleName: String,
        val transStatusCode: String,
        val settleStatusCode: String,
        val amount: String,
        val settleAmount: String,
        val posType: String,
        val custFee: String,
        val incrFee: String,
        val simCardFee: String,
        val marktingFee: String,
        val transWay: String,
        val pan: String,
        val settleCard: String,
        val remitTime: String,
        val settleWay: String,
        val settleWayName: String
) : Serializable

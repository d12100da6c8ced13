/*
 * Pairs a bank logo resource ID with its background resource ID.
 */
package com.dallanex.common.utils

data class BankInfo(val logo: Int, val bg: Int)

package com.dallanex.common.pay

/**
 * The result map of an Alipay payV2 call; resultStatus "9000" means the payment succeeded.
 */
class PayResult(private val raw: Map<String, String>?) {
    val resultStatus: String? get() = raw?.get("resultStatus")

    override fun toString(): String = raw.toString()
}

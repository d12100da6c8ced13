/*
 * Serializable record of one merchant: identity, device serial, origin, and four count fields kept
 * as strings.
 */
package app.model

import java.io.Serializable

/**
 * The counts are strings, so parse them before doing arithmetic.
 */
data class FrozenMerchantInfo(
    private var agentNo: String,
    var origin: String,
    var originName: String,
    var fullName: String,
    private var phoneNo: String,
    var posSn: String,
    var customerNo: String,
    private var custType: String,
    private var custStatus: String,
    var pendingCount: String,
    var auditingCount: String,
    var successCount: String,
    var auditRejectCount: String
) : Serializable

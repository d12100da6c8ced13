/*
 * Serializable identity and bank-card details plus a status code and its display name, all
 * strings.
 */
package app.model

import java.io.Serializable

data class AuthInfo(val phoneNo: String, val identityNo: String, val legalPerson: String, val status: String, val statusName: String,
                    val bankAccountNo: String, val bankName: String, val bankCode: String, val prePhone: String): Serializable

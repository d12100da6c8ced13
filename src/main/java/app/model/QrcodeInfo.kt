/*
 * Serializable pairing of a QR code URL with a customer number.
 */
package app.model

import java.io.Serializable

data class QrcodeInfo(val qrUrl: String, val customerNo: String): Serializable

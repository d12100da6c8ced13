/*
 * Serializable audit item pairing a name and type string with a URL.
 */
package app.model

import java.io.Serializable

data class AuditInfo(val name: String, val auditInfoType: String, val url: String): Serializable

/*
 * Serializable holder for a push message's text, time and voice fields.
 */
package app.push

import java.io.Serializable

data class PushData(
  var title: String?,
  var content: String?,
  var createTime: String?,
  var voiceContent: String?,
  var voiceStatus: String?
) : Serializable

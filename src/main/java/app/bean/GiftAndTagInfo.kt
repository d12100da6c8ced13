/*
 * Two optional GiftInfo values; either one may be null.
 */
package app.bean

import com.dallanex.agent.http.model.GiftInfo
import java.io.Serializable

data class GiftAndTagInfo(val PROFIT : GiftInfo?, val BOUNTY : GiftInfo?):Serializable

package app.bean

import java.io.Serializable

/**
 * Either item may be null, so callers must handle a missing PROFIT or BOUNTY.
 */
data class GiftAndTagInfo(val PROFIT : GiftTagItem?, val BOUNTY : GiftTagItem?):Serializable

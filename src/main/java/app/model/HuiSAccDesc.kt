/*
 * Carries a single withdrawal explanation text as a Serializable value.
 */
package app.model

import java.io.Serializable

data class HuiSAccDesc(
    var withDrawExplain: String
):Serializable

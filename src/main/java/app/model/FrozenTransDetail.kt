/*
 * Groups time labels, FrozenTransRecord entries and a template image path.
 */
package app.model

import java.io.Serializable

data class FrozenTransDetail(
    var timeList: List<String>,
    var dataList: List<FrozenTransRecord>,
    var templateImgPath: String
) : Serializable

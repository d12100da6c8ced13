package com.dallanex.agent.http.model

import java.io.Serializable

/**海报分类 **/
data class PosterCategory(val dictCode: String, val dictName: String) : Serializable

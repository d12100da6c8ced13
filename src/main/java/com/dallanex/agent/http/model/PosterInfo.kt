package com.dallanex.agent.http.model

import java.io.Serializable

/**海报图地址 **/
data class PosterInfo(val picUrl: String) : Serializable

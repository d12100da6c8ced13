/*
 * Serializable agent number paired with its list of Tag entries.
 */
package com.dallanex.agent.http.model

import app.bean.Tag
import java.io.Serializable

data class SurPlusPackage(
    val agentNo: String,//用户Id
    val statists: List<Tag>
) : Serializable

/*
 * Carries a terminal check flag with a question, answer and variable value.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class CheckBindTerm(
        val checkFlag: String,//checkFlag的标识：null或1需要做终端加强核查;0无需进行终端加强核查
        val question: String,
        val answer: String,
        val variableValue: String
): Serializable

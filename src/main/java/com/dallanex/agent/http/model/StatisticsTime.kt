/*
 * Serializable pair of date strings marking a statistics range's bounds.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class StatisticsTime(val minDate: String, val maxDate: String) : Serializable

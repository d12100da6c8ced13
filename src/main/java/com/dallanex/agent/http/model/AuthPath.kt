/*
 * Immutable Serializable wrapper around a single non-null warrantyPath string.
 */
package com.dallanex.agent.http.model

import java.io.Serializable

data class AuthPath(val warrantyPath: String) : Serializable

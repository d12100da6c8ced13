/*
 * Wraps a single UpApp under the property UP_APP, and is serializable.
 */
package app.model

import java.io.Serializable

data class UpdateApp(var UP_APP: UpApp) : Serializable

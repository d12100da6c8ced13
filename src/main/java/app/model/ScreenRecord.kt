/*
 * Selectable name and code option; checked is mutable and nullable, and the class is not
 * Serializable.
 */
package app.model

data class ScreenRecord(val name: String,
                        val code: String,
                        var checked: Boolean?)

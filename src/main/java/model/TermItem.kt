package model

/**
 * One option of a label pop-up: its key, the shown title, and whether it is the selected one.
 */
data class TermItem(val key: String, val title: String, var selected: Boolean = false)

// Stand-in for the base kit's UpdateConfig: where an app update may be taken from an app store.
package com.tech.android.base.update.model

/**
 * @param isDebug logs AppUpdate's decisions
 * @param packageName the app whose store page is opened
 * @param targetStoreUri store page to open; empty for the system's market://details page of [packageName]
 * @param targetBrandList device brands (comma separated) whose store carries the app; empty: none
 */
data class UpdateConfig(
    val isDebug: Boolean = false,
    val packageName: String,
    val targetStoreUri: String?,
    val targetBrandList: String?
)

/*
 * Starts an app-store update for this package: it builds an UpdateConfig from the given store URI
 * and brand list, sets it on AppUpdate and returns storeUpdate's result.
 */
package app.common

import android.content.Context
import com.tech.android.base.update.AppUpdate
import com.tech.android.base.update.model.UpdateConfig

object AppUpdater {
    fun updateViaStore(context: Context, targetStoreUri: String, targetBrandList: String): Boolean {
        val updateConfig = UpdateConfig(false, context.packageName, targetStoreUri, targetBrandList)
        return AppUpdate.setUpdateConfig(updateConfig).storeUpdate(context)
    }
}

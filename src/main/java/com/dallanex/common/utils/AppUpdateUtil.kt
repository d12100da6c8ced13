/*
 * Builds an update config from this app's package name, target store URI and brand list, then asks
 * AppUpdate whether a store update exists.
 */
package com.dallanex.common.utils

import android.content.Context
import com.tech.android.base.update.AppUpdate
import com.tech.android.base.update.model.UpdateConfig

object AppUpdateUtil {

    fun checkStoreUpdate(
        context: Context,
        targetStoreUri: String,
        targetBrandList: String
    ): Boolean {
        // The config is set before storeUpdate runs, so the check uses these values.
        return AppUpdate
            .setUpdateConfig(
                UpdateConfig(
                    packageName = context.packageName,
                    targetStoreUri = targetStoreUri,
                    targetBrandList = targetBrandList
                )
            )
            .storeUpdate(context)
    }

}

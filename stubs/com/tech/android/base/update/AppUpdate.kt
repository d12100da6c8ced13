// Stand-in for the base kit's AppUpdate: sends the user to an app store for an update when the device's store carries the app.
package com.tech.android.base.update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import com.tech.android.base.update.model.UpdateConfig

object AppUpdate {
    private var config: UpdateConfig? = null

    fun setUpdateConfig(config: UpdateConfig): AppUpdate {
        this.config = config
        return this
    }

    /**
     * Opens the store page when the device brand is in the configured brand list and a store can show it.
     * Returns false when the store was opened, true when the caller has to download the update itself.
     */
    fun storeUpdate(context: Context): Boolean {
        val cfg = config ?: return true
        val brands = cfg.targetBrandList.orEmpty()
            .split(',', ';', '|', ' ')
            .map { it.trim().lowercase() }
            .filter { it.isNotEmpty() }
        val device = setOf(Build.BRAND.orEmpty().lowercase(), Build.MANUFACTURER.orEmpty().lowercase())
        if (brands.none { it in device }) {
            log(cfg, "brand ${Build.BRAND} not in [${cfg.targetBrandList}]: download")
            return true
        }
        val uri = if (cfg.targetStoreUri.isNullOrBlank()) "market://details?id=${cfg.packageName}" else cfg.targetStoreUri
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (intent.resolveActivity(context.packageManager) == null) {
            log(cfg, "no store for $uri: download")
            return true
        }
        return try {
            context.startActivity(intent)
            log(cfg, "store opened: $uri")
            false
        } catch (e: Exception) {
            log(cfg, "store failed ($e): download")
            true
        }
    }

    private fun log(cfg: UpdateConfig, message: String) {
        if (cfg.isDebug) Log.d("AppUpdate", message)
    }
}

package app.common

import android.app.Application

object AppConfig {
    /**
     * Stays null until assigned. version and configVersion hold defaults until overwritten.
     */
    var application: Application? = null
    var version: String = "1.0.0"
    var configVersion = 1
}

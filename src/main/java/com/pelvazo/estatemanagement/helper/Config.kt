package com.pelvazo.estatemanagement.helper

import android.content.Context
import android.content.pm.PackageManager

object Config {
    /**
     * The device's last known position, written by ForegroundService and read when an SOS is sent.
     */
    @Volatile
    var GPS_LAT: Double = 0.0

    @Volatile
    var GPS_LONG: Double = 0.0

    /**
     * A setting from the manifest's meta-data, such as the server's address.
     */
    fun setting(context: Context, name: String): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData.getString(name).orEmpty()
}

/*
 * Builds the snapshot from the default time zone id, the default locale's language, the Build
 * model and release fields, and the package's own versionName.
 */
package com.melvilia.sdk.internal

import android.content.Context
import android.os.Build
import java.util.Locale
import java.util.TimeZone

/** The device facts sent with each registration, read at sync time. */
internal data class DeviceSnapshot(
    val timezone: String?,
    val languageCode: String?,
    val deviceModel: String?,
    val osVersion: String?,
    val appVersion: String?,
) {
    companion object {
        fun current(context: Context): DeviceSnapshot {
            // Any exception from the package lookup leaves appVersion null, so the other fields
            // are still sent; versionName itself may also be null.
            val appVersion = try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Exception) {
                null
            }
            return DeviceSnapshot(
                timezone = TimeZone.getDefault().id,
                languageCode = Locale.getDefault().language,
                deviceModel = Build.MODEL,
                osVersion = Build.VERSION.RELEASE,
                appVersion = appVersion,
            )
        }
    }
}

/*
 * Every method writes under the tag "Beacon" only when level compares at or above that method's
 * own BeaconLogLevel, so setting level decides which calls reach logcat.
 */
package com.melvilia.sdk.internal

import com.melvilia.sdk.BeaconLogLevel

/** The SDK's logcat writer: a message is written when its level is within [level]. */
internal object Log {
    private const val TAG = "Beacon"

    /**
     * Volatile, so a level set on one thread is seen by log calls made on any other.
     */
    @Volatile
    var level: BeaconLogLevel = BeaconLogLevel.WARNING

    fun debug(message: String) {
        if (level >= BeaconLogLevel.DEBUG) android.util.Log.d(TAG, message)
    }

    fun info(message: String) {
        if (level >= BeaconLogLevel.INFO) android.util.Log.i(TAG, message)
    }

    /**
     * JvmOverloads gives Java callers a one-argument form where error is null.
     */
    @JvmOverloads
    fun warning(message: String, error: Throwable? = null) {
        if (level >= BeaconLogLevel.WARNING) android.util.Log.w(TAG, message, error)
    }

    @JvmOverloads
    fun error(message: String, error: Throwable? = null) {
        if (level >= BeaconLogLevel.ERROR) android.util.Log.e(TAG, message, error)
    }
}

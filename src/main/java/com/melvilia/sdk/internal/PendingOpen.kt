package com.melvilia.sdk.internal

/** A notification open waiting to be reported to the server. */
public data class PendingOpen(val notificationId: String, val openedAtMillis: Long)

package com.melvilia.sdk.internal

/**
 * A queued change to a string field. The nullability of [value] matters:
 * `StringChange(null)` is an *explicit* clear, while the field being absent entirely
 * is "no pending change" — two different operations, so encoding and decoding must
 * never collapse them.
 */
public data class StringChange(val value: String?)

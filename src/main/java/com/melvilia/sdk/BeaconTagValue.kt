package com.melvilia.sdk

import org.json.JSONObject
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Wire format for a single tag value.
 *
 * Use the type-specific factories (`of`, `from`) rather than the constructors directly.
 *
 * ```kotlin
 * val value: BeaconTagValue = BeaconTagValue.of("gold")
 * val count: BeaconTagValue = BeaconTagValue.of(42)
 * val flag: BeaconTagValue = BeaconTagValue.of(true)
 * val ts: BeaconTagValue = BeaconTagValue.of(Date())
 * val union: BeaconTagValue? = BeaconTagValue.from(maybeUnknown)
 * ```
 */
sealed class BeaconTagValue {

    data class StringValue(val value: String) : BeaconTagValue()
    /**
     * All integer widths are widened to Long; floating-point values have no case.
     */
    data class IntValue(val value: Long) : BeaconTagValue()
    data class BoolValue(val value: Boolean) : BeaconTagValue()
    /**
     * Date is mutable and its own equality is already time-based, but overriding pins equality to
     * the millisecond timestamp only.
     */
    data class DateValue(val value: Date) : BeaconTagValue() {
        // Equality and hashing are based on the timestamp only
        override fun equals(other: Any?): Boolean = other is DateValue && other.value.time == value.time

        override fun hashCode(): Int = value.time.hashCode()
    }

    companion object {

        const val MAX_STRING_LENGTH: Int = 256
        /**
         * 2^53 - 1, the largest integer a double holds exactly, so values survive JSON readers
         * that parse numbers as doubles.
         */
        const val MAX_SAFE_INTEGER: Long = 9007199254740991L

        @JvmStatic
        fun of(value: String): BeaconTagValue = StringValue(value)
        @JvmStatic
        fun of(value: Int): BeaconTagValue = IntValue(value.toLong())
        @JvmStatic
        fun of(value: Long): BeaconTagValue = IntValue(value)
        @JvmStatic
        fun of(value: Boolean): BeaconTagValue = BoolValue(value)
        @JvmStatic
        fun of(value: Date): BeaconTagValue = DateValue(Date(value.time))

        /**
         * Wrap a raw value as a [BeaconTagValue], or return null if its type isn't
         * supported.
         *
         * Recognized inputs:
         * - [String] → [StringValue]
         * - Int, Long, Short, Byte → [IntValue]
         * - Floating-point numbers are NOT supported
         * - [Boolean] → [BoolValue]
         * - [Date] → [DateValue] (the Date is copied)
         * - Existing [BeaconTagValue] instances are passed through
         * - Anything else → null
         */
        @JvmStatic
        fun from(value: Any): BeaconTagValue? = when (value) {
            is BeaconTagValue -> value
            is String -> StringValue(value)
            is Int -> IntValue(value.toLong())
            is Long -> IntValue(value)
            is Short -> IntValue(value.toLong())
            is Byte -> IntValue(value.toLong())
            is Boolean -> BoolValue(value)
            is Date -> DateValue(Date(value.time))
            else -> null
        }

        /** Inverse of [toJson]. */
        internal fun fromJson(o: Any?): BeaconTagValue? = when (o) {
            is String -> StringValue(o)
            is Boolean -> BoolValue(o)
            is Int -> IntValue(o.toLong())
            is Long -> IntValue(o)
            is JSONObject -> {
                // A missing key yields an empty string, which fails to parse, so the object maps
                // to null rather than a date.
                val iso = o.optString("\$date")
                parseDate(iso)?.let { DateValue(it) }
            }
            else -> null
        }

        /**
         * A new formatter is built per call because SimpleDateFormat is not thread-safe; sharing
         * one instance across threads could corrupt results. UTC plus the literal 'Z' keeps output
         * and parsing consistent regardless of device time zone.
         */
        private fun isoFormat() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        internal fun formatDate(date: Date): String = isoFormat().format(date)

        internal fun parseDate(string: String): Date? = try { isoFormat().parse(string) }
            catch (e: ParseException) { null }
    }

    /**
     * JSON-compatible value for the wire batch payload.
     * Returns String, Long, Boolean, or a [JSONObject] `{"$date": "..."}`.
     */
    internal fun toJson(): Any = when (this) {
        is StringValue -> value
        is IntValue -> value
        is BoolValue -> value
        is DateValue -> JSONObject().put("\$date", formatDate(value))
    }

    /**
     * Returns a non-null error message if this value violates serialization constraints
     * (oversized strings, unsafe integers), or null if it's valid.
     */
    internal fun getValidationError(): String? = when {
        // Length counts UTF-16 code units, so a string of 200 emoji (400 units) fails the 256
        // limit.
        this is StringValue && value.length > MAX_STRING_LENGTH ->
            "string values are limited to $MAX_STRING_LENGTH characters"
        // Symmetric bounds: -MAX_SAFE_INTEGER is accepted, anything beyond either side is
        // rejected; Long.MIN_VALUE cannot overflow here since the bound is compared directly.
        this is IntValue && (value > MAX_SAFE_INTEGER || value < -MAX_SAFE_INTEGER) ->
            "integer values must be between -(2^53 - 1) and 2^53 - 1"
        else -> null
    }
}

package app.profile.support

import android.icu.util.Calendar
import android.icu.util.ULocale
import java.util.TimeZone

/**
 * One instant (milliseconds) read on the device's clock as a Persian (solar hijri) date, a
 * Gregorian date and a time of day; months count from 1.
 */
class ExpiryDate(millis: Long) {
    val persianYear: Int
    val persianMonth: Int
    val persianDay: Int
    val year: Int
    val month: Int
    val day: Int
    val hour: Int
    val minute: Int

    init {
        // The Java default zone's id is turned into an ICU zone, so both calendars read the same
        // instant in the device's local time.
        val zone = android.icu.util.TimeZone.getTimeZone(TimeZone.getDefault().id)
        val persian = Calendar.getInstance(zone, ULocale("fa_IR@calendar=persian"))
        persian.timeInMillis = millis
        persianYear = persian.get(Calendar.YEAR)
        // ICU months count from 0. Adding 1 makes the first month 1 in both calendars, e.g. ICU 0
        // reads 1 and ICU 11 reads 12.
        persianMonth = persian.get(Calendar.MONTH) + 1
        persianDay = persian.get(Calendar.DAY_OF_MONTH)
        val gregorian = Calendar.getInstance(zone, ULocale("en_US@calendar=gregorian"))
        gregorian.timeInMillis = millis
        year = gregorian.get(Calendar.YEAR)
        month = gregorian.get(Calendar.MONTH) + 1
        day = gregorian.get(Calendar.DAY_OF_MONTH)
        hour = gregorian.get(Calendar.HOUR_OF_DAY)
        minute = gregorian.get(Calendar.MINUTE)
    }
}

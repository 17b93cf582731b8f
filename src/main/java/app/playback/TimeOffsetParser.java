/*
 * Holds a date-time pattern whose groups capture the date, the time, optional seconds and
 * fraction, and an optional zone. parseOffset turns such zone text into a millisecond shift.
 */
package app.playback;

import kotlin.text.Regex;

public final class TimeOffsetParser {

    public static final Regex DATE_TIME_REGEX = new Regex("^(\\d{4})-(\\d{2})-(\\d{2})[T ](\\d{2}):(\\d{2})(?::(\\d{2})(?:[.,](\\d+))?)?\\s*(Z|z|[+-]\\d{2}(?::?\\d{2})?)?$");

    /** Converts a zone offset such as "+02:00", "-0530" or "Z" to milliseconds. */
    public static long parseOffset(String offset) {
        if (offset.length() == 0 || offset.equalsIgnoreCase("Z")) {
            return 0L;
        }

        // The first character is taken as the sign. For example, "-0530" gives -(5 × 3_600_000 +
        // 30 × 60_000) = -19_800_000, and "+02" gives 7_200_000 with minutes defaulting to 0.
        int sign = offset.charAt(0) == '-' ? -1 : 1;
        String absValue = offset.substring(1).replace(":", "");
        int hours = Integer.parseInt(absValue.substring(0, 2));
        int minutes = absValue.length() >= 4 ? Integer.parseInt(absValue.substring(2, 4)) : 0;

        return sign * (hours * 3_600_000L + minutes * 60_000L);
    }
}

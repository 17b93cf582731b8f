/*
 * Static, stateless helpers that turn numbers and timestamps into display text: zero-padded
 * calendar strings, relative "ago" labels in English or fa, and clock-style durations. The
 * relative label for a timestamp string is measured against System.currentTimeMillis at call time,
 * so the same input yields different text as time passes.
 */
package app.profile.support;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class TimeFormatter {
    public static final int UNSET = 0;

    public static String formatDate(int year, int month, int day, boolean useSlash) {
        String monthStr = String.valueOf(month);
        // Padding checks string length, so month 3 becomes 03 while 10 stays 10. With useSlash
        // true, month 3 and day 7 give year/03/07.
        if (monthStr.length() == 1) monthStr = "0" + month;
        String dayStr = String.valueOf(day);
        if (dayStr.length() == 1) dayStr = "0" + day;
        String sep = useSlash ? "/" : "-";
        return year + sep + monthStr + sep + dayStr;
    }

    public static String formatElapsedLocalized(long hours, long minutes, long seconds, String language) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(language, "language");
        // Hours take priority over minutes and seconds. For example, hours 50 gives 2 days ago by
        // integer division, and hours 5 gives 5 hours ago.
        if (hours >= 24) {
            // For language fa, each branch uses its fa label in place of the English one; any
            // other language value gets English.
            String unit = language.equals("fa") ? "روز قبل" : "days ago";
            return (hours / 24) + " " + unit;
        } else if (1 <= hours && hours < 24) {
            String unit = language.equals("fa") ? "ساعت قبل" : "hours ago";
            return hours + " " + unit;
        } else if (1 <= minutes && minutes < 60) {
            String unit = language.equals("fa") ? "دقیقه قبل" : "minutes ago";
            return minutes + " " + unit;
        } else {
            String unit = language.equals("fa") ? "ثانیه قبل" : "seconds ago";
            return seconds + " " + unit;
        }
    }

    public static String formatTimestampAgo(String isoDate) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(isoDate, "date");
            // The quoted Z means only strings ending in a literal Z with three fraction digits
            // parse, and the GMT zone reads them as UTC. A mismatch makes parse throw
            // ParseException, which reaches the caller unchanged through rethrow.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            df.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date parsed = df.parse(isoDate);
            kotlin.jvm.internal.Intrinsics.checkNotNull(parsed);
            long timestamp = parsed.getTime();

            long now = System.currentTimeMillis();
            // Epoch values under 1_000_000_000_000 are treated as seconds and scaled to
            // milliseconds before the comparison.
            if (timestamp < 1_000_000_000_000L) timestamp *= 1000;

            // A future instant or a non-positive one yields an empty string instead of a label.
            if (timestamp > now || timestamp <= 0) return "";

            long diff = now - timestamp;

            // Less than one minute
            if (diff < 60_000) {
                return "just now";
            }
            // Less than one hour
            else if (diff < 60L * 60 * 1000) {
                return (diff / (60 * 1000)) + " Minute ago";
            }
            // Less than 24 hours
            else if (diff < 24L * 60 * 60 * 1000) {
                return (diff / (60 * 60 * 1000)) + " Hour ago";
            }

            // For example, a diff of 10 days gives days 10, weeks 1 and the label 1 Week ago,
            // while 6 days gives weeks 0 and 6 Day ago.
            long days = diff / (24L * 60 * 60 * 1000);
            long weeks = days / 7;

            if (weeks == 0) {
                return days + " Day ago";
            } else if (weeks <= 3) {
                return weeks + " Week ago";
            } else if (4 <= weeks && weeks < 48) {
                // Months count four weeks each, so weeks 10 gives 2 Month ago.
                return (weeks / 4) + " Month ago";
            } else {
                // Years count 48 weeks, so weeks 100 gives 100 / 4 / 12 = 2 Year ago.
                return (weeks / 4 / 12) + " Year ago";
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static String formatDuration(long millis) {
        if (millis == 0L) return "00:00";
        StringBuffer sb = new StringBuffer();
        int hours = (int) (millis / (1000 * 60 * 60));
        // For example, 3_725_000 ms gives hours 1, minutes 2 and seconds 5, printed as 01:02:05.
        // 65_000 ms gives 01:05, because the hour field is left out when it is zero. Leftover
        // milliseconds below a second are dropped.
        int minutes = (int) ((millis % (1000 * 60 * 60)) / (1000 * 60));
        int seconds = (int) ((millis % (1000 * 60)) / 1000);
        if (hours == 0) {
            sb.append(String.format(Locale.US, "%02d", Integer.valueOf(minutes)));
            sb.append(":");
            sb.append(String.format(Locale.US, "%02d", Integer.valueOf(seconds)));
        } else {
            sb.append(String.format(Locale.US, "%02d", Integer.valueOf(hours)));
            sb.append(":");
            sb.append(String.format(Locale.US, "%02d", Integer.valueOf(minutes)));
            sb.append(":");
            sb.append(String.format(Locale.US, "%02d", Integer.valueOf(seconds)));
        }
        return sb.toString();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves as it is. The
        // RuntimeException return type only lets callers write throw rethrow(th).
        throw (T) thrown;
    }
}

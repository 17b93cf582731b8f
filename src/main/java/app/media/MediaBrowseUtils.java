package app.media;

import android.os.Bundle;

import java.util.Locale;

/**
 * Utility functions for media browsing and for formatting byte sizes.
 */
public final class MediaBrowseUtils {
    /**
     * Compare the page extras. A null bundle counts as a bundle without page information, so it
     * equals another bundle only if that one carries no page and no page size either.
     */
    public static boolean areBrowsePagesEqual(Bundle extras1, Bundle extras2) {
        // Catches the same instance and the case where both are null, so the branches below can
        // assume at most one side is null.
        if (extras1 == extras2) {
            return true;
        }

        // extras2 is non-null here, because both being null already returned true above.
        if (extras1 == null) {
            return (extras2.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && extras2.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1);
        }
        if (extras2 == null) {
            return (extras1.getInt("android.media.browse.extra.PAGE", -1) == -1
                    && extras1.getInt("android.media.browse.extra.PAGE_SIZE", -1) == -1);
        }

        // A missing key reads as -1, so a bundle without PAGE equals one that stores PAGE as -1.
        return (extras1.getInt("android.media.browse.extra.PAGE", -1)
                == extras2.getInt("android.media.browse.extra.PAGE", -1)
                && extras1.getInt("android.media.browse.extra.PAGE_SIZE", -1)
                == extras2.getInt("android.media.browse.extra.PAGE_SIZE", -1));
    }

    /**
     * Units are powers of 1024. For example, 1048524 / 1024 = 1023.949, which shows as "1023.9
     * KB". One byte more gives 1023.950, which would round to "1024.0 KB".
     */
    public static final String formatByteSize(final long bytes) {
        if (bytes == Long.MIN_VALUE || bytes < 0L)
            return "N/A";

        if (bytes < 1024L)
            return "0 B";

        // Upper bounds sit just below the next unit so that the rounded value never shows 1024.0
        if (bytes <= 1048524L)
            return String.format(Locale.getDefault(), "%.1f KB", (double) bytes / 1024);

        if (bytes <= 1073689395L)
            return String.format(Locale.getDefault(), "%.1f MB", (double) bytes / 1048576);

        if (bytes <= 1099457940684L)
            return String.format(Locale.getDefault(), "%.1f GB", (double) bytes / 1073741824);

        if (bytes <= 1125844931261235L)
            return String.format(Locale.getDefault(), "%.1f TB", (double) bytes / 1099511627776L);

        // Shifting right by 10 first, then dividing by 2^40, scales the value by 2^50 overall.
        if (bytes <= 1152865209611504844L)
            return String.format(Locale.getDefault(), "%.1f PB", (double) (bytes >> 10) / 1099511627776L);

        return String.format(Locale.getDefault(), "%.1f EB", (double) (bytes >> 20) / 1099511627776L);
    }

}

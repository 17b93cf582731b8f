package app.util;

/**
 * File-name helpers for downloads and media files (written from the callers: getFileName of a
 * path or link, sanitizeFileName of a song or video title).
 */
public final class FileNameUtils {
    private FileNameUtils() {
    }

    /** The last path segment of a path or link, without a query. */
    public static String getFileName(String path) {
        String name = path;
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** The title with the characters a file name can't hold replaced by "_". */
    public static String sanitizeFileName(String title) {
        return title.replaceAll("[\\\\/:*?\"<>|\\n\\r\\t]", "_").trim();
    }
}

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
        // The query is cut first, so a '/' inside it can't pick the segment: "h/a/b.mp3?x=1/2"
        // gives "b.mp3".
        int query = name.indexOf('?');
        if (query >= 0) name = name.substring(0, query);
        // With no '/' the whole string is returned; with a trailing '/' the result is "".
        return name.substring(name.lastIndexOf('/') + 1);
    }

    /** The title with the characters a file name can't hold replaced by "_". */
    public static String sanitizeFileName(String title) {
        // Backslash, / : * ? " < > | and newline, carriage return and tab each become "_", then
        // ends are trimmed. "AC/DC: Live?" becomes "AC_DC_ Live_". A title of only spaces gives
        // "".
        return title.replaceAll("[\\\\/:*?\"<>|\\n\\r\\t]", "_").trim();
    }

    /** The text a field holds, as a String (written from the screens' search and name fields). */
    public static String textOf(android.widget.TextView view) {
        return String.valueOf(view.getText());
    }

    /** Gravity.RIGHT for text whose first strong letter is right-to-left (Farsi), else Gravity.LEFT. */
    public static int gravityFor(String text) {
        // The first strong character decides, and digits, spaces and punctuation are skipped.
        // Empty or all-neutral text gives LEFT.
        for (int i = 0; i < text.length(); i++) {
            byte direction = Character.getDirectionality(text.charAt(i));
            if (direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT || direction == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                return android.view.Gravity.RIGHT;
            }
            if (direction == Character.DIRECTIONALITY_LEFT_TO_RIGHT) {
                return android.view.Gravity.LEFT;
            }
        }
        return android.view.Gravity.LEFT;
    }
}

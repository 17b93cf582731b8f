package util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Share helpers (written from the caller, the share-link dialog's copy button: copyText only).
 */
public final class ShareUtils {
    private ShareUtils() {
    }

    /** Puts text on the clipboard under label. */
    public static void copyText(Context context, String label, String text) {
        // The cast assumes CLIPBOARD_SERVICE returns a ClipboardManager; a null context throws
        // here.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // setPrimaryClip replaces what was on the clipboard; label describes the clip and text is
        // what gets pasted.
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
    }
}

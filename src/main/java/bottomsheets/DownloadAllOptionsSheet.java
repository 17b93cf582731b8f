/*
 * Passes the cover photo, count, typeface and action callback straight to SongMenu's constructor
 * and adds no behavior of its own.
 */
package bottomsheets;

import android.graphics.Typeface;

import app.ui.listeners.SongMenu;
import kotlin.jvm.functions.Function1;

/** DownloadAllClickListener's name for the selection sheet (app/ui/listeners/SongMenu). */
public final class DownloadAllOptionsSheet extends SongMenu {
    public DownloadAllOptionsSheet(String photo, int count, Typeface typeface, Function1<MenuItem, ?> onAction) {
        super(photo, count, typeface, onAction);
    }
}

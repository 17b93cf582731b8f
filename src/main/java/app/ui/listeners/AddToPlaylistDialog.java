package app.ui.listeners;

import android.graphics.Typeface;

import kotlin.jvm.functions.Function1;

/**
 * The public playlist detail's name for the selection sheet (SongMenu; AddSongsClickListener opens
 * it): its Option is SongMenu's MenuItem of the same ordinal (SongActionDispatcher maps the ordinals).
 */
public final class AddToPlaylistDialog extends SongMenu {
    public enum Option {
        AddToPlaylist, AddToQueue, ShareFiles, AddToSongs, DeleteFromSongs, AddAndDownloadToSongs
    }

    public AddToPlaylistDialog(String photo, int count, Typeface typeface, Function1<Option, ?> onAction) {
        // Maps by ordinal. Option and MenuItem must list the same constants in the same order, or
        // a tap reports the wrong option or throws.
        super(photo, count, typeface, item -> onAction.invoke(Option.values()[item.ordinal()]));
    }
}

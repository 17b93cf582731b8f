/*
 * Runnable that, when run, passes a stored id and name to the song adapter's onSongPathChanged.
 */
package ui.library.songs;

import kotlin.jvm.internal.Intrinsics;
import app.songlist.BaseSongAdapter;

public final class SongAdapterUpdateTask implements Runnable {
    public final LibrarySongsFragment fragment;
    public final String itemId;
    public final String itemName;

    public SongAdapterUpdateTask(LibrarySongsFragment librarySongsFragment, String itemId, String itemName) {
        this.fragment = librarySongsFragment;
        this.itemId = itemId;
        this.itemName = itemName;
    }

    @Override
    public final void run() {
        // The adapter is read when the task runs, not when it is built. It must be set by then, or
        // the call throws.
        BaseSongAdapter adapter = this.fragment.songAdapter;
        if (adapter != null) {
            String fieldName = this.itemId;
            String value = this.itemName;
            adapter.onSongPathChanged(fieldName, value);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
        }
    }
}

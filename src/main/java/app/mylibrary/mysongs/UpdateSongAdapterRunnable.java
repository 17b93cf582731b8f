/*
 * Runnable holding a fragment, a song id and a string, all fixed at construction, that forwards
 * the two strings to onSongPathChanged when run.
 */
package app.mylibrary.mysongs;

import app.songlist.BaseSongAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Passes songId's new path (message) to the adapter; fails if songAdapter is not
 * yet set.
 */
public final class UpdateSongAdapterRunnable implements Runnable {
    public final MySongsFragment fragment;
    public final String songId;
    public final String message;

    public UpdateSongAdapterRunnable(MySongsFragment fragment, String songId, String message) {
        this.fragment = fragment;
        this.songId = songId;
        this.message = message;
    }

    @Override
    public final void run() {
        // The adapter is looked up when run, so one assigned after construction is still used.
        BaseSongAdapter baseSongAdapter = fragment.songAdapter;
        if (baseSongAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("songAdapter");
            throw null;
        }
        baseSongAdapter.onSongPathChanged(songId, message);
    }
}

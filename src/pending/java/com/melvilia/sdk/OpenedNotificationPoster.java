/*
 * Runnable that carries two captured values and does one of two jobs, chosen by kind. Kind 0
 * passes an opened-notification listener and the opened notification to Beacon.deliverOpened. Any
 * other kind asks a liked-songs fragment's song adapter to refresh one song by its ID.
 */
package com.melvilia.sdk;

import com.valnodex.ui.views.base_fragments.library.liked_songs.UserLikedSongsFragment;

import app.songlist.BaseSongAdapter;

import kotlin.jvm.functions.Function1;

public final class OpenedNotificationPoster implements Runnable {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    /**
     * For kind 0, first is the listener function and second is the BeaconOpenedNotification.
     * Otherwise first is the fragment and second is the song ID String.
     */
    public final Object first;
    public final Object second;

    public OpenedNotificationPoster(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Beacon.deliverOpened((Function1) this.first, (BeaconOpenedNotification) this.second);
                return;
            default:
                UserLikedSongsFragment userLikedSongsFragment = (UserLikedSongsFragment) this.first;
                String songId = (String) this.second;
                // The adapter is read when run executes, not when the runnable is created.
                BaseSongAdapter baseSongAdapter = userLikedSongsFragment.songsAdapter;
                baseSongAdapter.updateSong(songId);
                return;
        }
    }
}

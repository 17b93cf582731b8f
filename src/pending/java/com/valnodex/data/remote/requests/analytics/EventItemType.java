package com.valnodex.data.remote.requests.analytics;

import enums.EnumEntries;
import enums.EnumEntriesKt;

import md.b_2;

public enum EventItemType {
    /**
     * These camelCase strings, not the constant names, are what gets sent, so keep them unchanged
     * when renaming constants.
     */
    @b_2("songPlayed")
    SongPlayed,
    @b_2("songListened")
    SongListened,
    @b_2("artistVisited")
    ArtistVisited,
    @b_2("albumVisited")
    AlbumVisited,
    @b_2("playlistVisited")
    PlaylistVisited;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventItemType> getEntries() {
        return $ENTRIES;
    }
}

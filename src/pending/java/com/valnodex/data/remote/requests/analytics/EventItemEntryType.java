package com.valnodex.data.remote.requests.analytics;

import enums.EnumEntries;
import enums.EnumEntriesKt;

import md.b_2;

public enum EventItemEntryType {
    /**
     * The annotation value is the wire name, so renaming a constant leaves the serialized form
     * unchanged; changing the string breaks the contract.
     */
    @b_2("song")
    Song,
    @b_2("artist")
    Artist,
    @b_2("album")
    Album,
    @b_2("playlist")
    Playlist;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventItemEntryType> getEntries() {
        return $ENTRIES;
    }
}

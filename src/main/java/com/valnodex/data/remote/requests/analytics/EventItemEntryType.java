/*
 * Kinds of item an analytics event can point at; Gson reads and writes each constant by the
 * lowercase string in its @SerializedName, so renaming a constant leaves the JSON unchanged while
 * editing an annotation changes it.
 */
package com.valnodex.data.remote.requests.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum EventItemEntryType {
    @SerializedName("song")
    Song,
    @SerializedName("artist")
    Artist,
    @SerializedName("album")
    Album,
    @SerializedName("playlist")
    Playlist;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventItemEntryType> getEntries() {
        return $ENTRIES;
    }
}

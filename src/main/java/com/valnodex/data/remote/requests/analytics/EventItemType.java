/*
 * Analytics event kinds, two for songs and one each for artist, album and playlist visits; Gson
 * maps each constant to the camelCase string in its @SerializedName, so those strings, not the
 * Java names, are what appear in the JSON.
 */
package com.valnodex.data.remote.requests.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import com.google.gson.annotations.SerializedName;

public enum EventItemType {
    @SerializedName("songPlayed")
    SongPlayed,
    @SerializedName("songListened")
    SongListened,
    @SerializedName("artistVisited")
    ArtistVisited,
    @SerializedName("albumVisited")
    AlbumVisited,
    @SerializedName("playlistVisited")
    PlaylistVisited;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EventItemType> getEntries() {
        return $ENTRIES;
    }
}

/*
 * Holds the songs screen's loading, empty-collection and song-list state, updated through copy.
 */
package ui.library.songs

import com.valnodex.data.local.models.song.Song

/**
 * Each copy keeps the same allSongs list, which is cleared and refilled in place.
 */
data class LibrarySongsState(
    val isLoading: Boolean = false,
    val failedToUpdateCollection: Boolean = false,
    val collectionEmpty: Boolean = false,
    val allSongs: ArrayList<Song> = ArrayList(),
    val newListOfSongs: List<Song> = emptyList()
)

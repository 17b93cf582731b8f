package app.library.likedsongs

import com.valnodex.data.local.models.song.Song

/** The Kotlin copy the liked songs jobs call on the Java state. */
fun LikedSongsState.copy(
    isLoading: Boolean = this.isLoading,
    listOfSongs: List<Song>? = this.listOfSongs,
    searchResult: List<Song>? = this.searchResult,
): LikedSongsState = LikedSongsState(isLoading, listOfSongs, searchResult)

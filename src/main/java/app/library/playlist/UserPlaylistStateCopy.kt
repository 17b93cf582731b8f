package app.library.playlist

import com.valnodex.data.local.models.playlist.Playlist

/**
 * The Kotlin copy the screen's jobs call on the Java state: a copy is a new state for the
 * collectors, so its playlists are not yet handled; a one-time event given (Unit or true) is raised,
 * otherwise the collection flags carry over.
 */
fun UserPlaylistState.copy(
    isLoading: Boolean = this.isLoading,
    messageId: Int? = this.messageId,
    message: String? = this.message,
    playlists: List<Playlist>? = this.playlists,
    searchResult: List<Playlist>? = this.searchResult,
    failedToUpdateCollection: Any? = null,
    collectionEmpty: Any? = null,
): UserPlaylistState = UserPlaylistState(isLoading, messageId, message, playlists, false, searchResult,
    if (failedToUpdateCollection != null) true else this.failedToUpdateCollection,
    if (collectionEmpty != null) true else this.collectionEmpty)

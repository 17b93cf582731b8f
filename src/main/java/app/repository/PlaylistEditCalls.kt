package app.repository

/** The user's playlist deleted on the server (deleteUserPlaylist), by the name the playlist detail's DeletePlaylistJob calls it. */
class DeleteUserPlaylistContinuation(private val repository: PlaylistRepository, private val playlistId: String) {
    /**
     * Returns deleteUserPlaylist's result unchanged.
     */
    suspend operator fun invoke() = repository.deleteUserPlaylist(playlistId)
}

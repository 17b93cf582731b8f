package app.repository

internal class PlaylistAccessibilityUpdate(
    private val repository: PlaylistRepository,
    private val playlistId: String,
    private val isPrivate: Boolean,
) {
    /**
     * Returns true only when a stored playlist row exists; finding one sets the result to true
     * and the row is updated and saved.
     */
    suspend operator fun invoke(): Boolean {
        var successful = false
        repository.playlistDao.getPlaylist(playlistId)?.let { playlistTable ->
            successful = true
            playlistTable.isPrivate = isPrivate
            repository.savePlaylist(playlistTable)
        }

        // The cached detail is removed first, then reinserted with the new flag, so a cache miss
        // changes nothing here.
        repository.deletePlaylistFromCache(playlistId)?.let { playlistDetail ->
            playlistDetail.isPrivate = isPrivate
            repository.insertPlaylistDetail(playlistDetail)
        }
        return successful
    }
}

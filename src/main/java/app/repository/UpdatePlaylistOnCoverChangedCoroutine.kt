/*
 * After a playlist cover change, copies the new thumbnail, photo and update time into both the
 * saved playlist row and the cached playlist detail, so both copies show the new cover.
 */
package app.repository

import com.valnodex.data.remote.responses.ChangeCoverResponse

class UpdatePlaylistOnCoverChangedCoroutine(
    private val repository: PlaylistRepository,
    private val response: ChangeCoverResponse,
    private val playlistId: String
) {
    suspend fun execute() {
        val playlist = repository.playlistDao.getPlaylist(response.id)
        if (playlist != null) {
            playlist.thumbnail = response.thumbnail
            playlist.photo = response.photo
            playlist.updatedAt = response.updatedAt
            repository.playlistDao.updatePlaylist(playlist)
        }
        // The cached detail is removed, edited, then inserted again; when nothing is cached, no
        // detail is created.
        val cachedPlaylist = repository.deletePlaylistFromCache(playlistId)
        if (cachedPlaylist != null) {
            cachedPlaylist.thumbnail = response.thumbnail
            cachedPlaylist.photo = response.photo
            cachedPlaylist.updatedAt = response.updatedAt
            repository.insertPlaylistDetail(cachedPlaylist)
        }
    }
}

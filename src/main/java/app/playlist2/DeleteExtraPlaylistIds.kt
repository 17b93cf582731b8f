package app.playlist2

import com.valnodex.data.local.dao.PlaylistDao

/**
 * Deletes the library playlists whose ids are not in the given (server) list.
 */
class DeleteExtraPlaylistIds(val playlistDao: PlaylistDao) {

    /**
     * Returns whatever deleteExtraIds returns; the id list is passed through unchanged.
     */
    suspend operator fun invoke(playlistIds: List<String>) = playlistDao.deleteExtraIds(playlistIds)
}

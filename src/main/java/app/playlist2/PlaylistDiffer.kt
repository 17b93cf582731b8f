package app.playlist2

import com.valnodex.data.local.dao.PlaylistDao

/**
 * Utility class to compare playlist ids against the locally stored ones.
 */
class PlaylistDiffer(private val playlistDao: PlaylistDao) {
    
    /**
     * Returns the given ids that are not stored locally.
     */
    suspend fun findMissingPlaylistIds(remoteIds: List<String>): ArrayList<String> {
        val localIds = playlistDao.getAllPlaylistIds()
        
        val missingIds = ArrayList(remoteIds)
        // removeAll drops every copy of a stored id, while remote ids repeated but not stored stay
        // duplicated. Example: remote [a, b, b, c] with local [a] gives [b, b, c].
        missingIds.removeAll(localIds)

        return missingIds
    }
}

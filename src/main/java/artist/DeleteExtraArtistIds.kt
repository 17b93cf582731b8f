package artist

import com.valnodex.data.local.dao.ArtistDao

/**
 * Deletes the library artists whose ids are not in the given (server) list.
 */
class DeleteExtraArtistIds(val artistDao: ArtistDao) {

    /**
     * The list is the full set of ids to keep; artists missing from it are deleted.
     */
    suspend operator fun invoke(artistIds: List<String>) = artistDao.deleteExtraIds(artistIds)
}

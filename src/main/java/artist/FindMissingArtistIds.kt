package artist

import com.valnodex.data.local.dao.ArtistDao

/**
 * Returns the given ids that are not stored locally yet.
 */
class FindMissingArtistIds(private val artistDao: ArtistDao) {

    suspend operator fun invoke(artistIds: List<String>): List<String> {
        val existingIds = artistDao.getAllArtistIds()
        // Works on a copy, so the caller's list is untouched. Order and duplicates of the kept ids
        // stay: [a, b, c] with b stored gives [a, c].
        return artistIds.toMutableList().apply { removeAll(existingIds) }
    }
}
